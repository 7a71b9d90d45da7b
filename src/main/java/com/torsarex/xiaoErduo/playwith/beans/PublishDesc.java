/*
 * Selectable tag; EditPlayActivity sets is_select to 1 when the tag is chosen and 0 when it is
 * cleared.
 */
package com.torsarex.xiaoErduo.playwith.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

public class PublishDesc extends BaseBean {

    public String title;
    public int id;
    public int is_select;
}
