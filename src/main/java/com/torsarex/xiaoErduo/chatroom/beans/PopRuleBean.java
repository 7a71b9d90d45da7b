package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * The lucky box rules page text.
 */
public class PopRuleBean extends BaseBean {
    private String content;

    public String getContent() {
        return content;
    }
}
