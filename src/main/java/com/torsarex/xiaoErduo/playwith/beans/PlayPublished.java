/*
 * Result model of publishPlay and editPlay, carrying a single qq string.
 */
package com.torsarex.xiaoErduo.playwith.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

public class PlayPublished extends BaseBean {

    public String qq;
}
