package com.torsarex.xiaoErduo.message.mvp.activities;

/**
 * 系统通知: the system account's notices (types 901–999).
 */
public class NotifyMessageActivity extends AdminMessageActivity {

    @Override
    protected boolean isOrder() {
        return false;
    }

    @Override
    protected String title() {
        return "系统通知";
    }
}
