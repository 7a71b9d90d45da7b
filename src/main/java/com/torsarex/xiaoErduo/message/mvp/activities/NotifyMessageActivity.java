/*
 * Makes the base list show system notices: isOrder returns false, so AdminMessages keeps only
 * notice types, under the 系统通知 heading.
 */
package com.torsarex.xiaoErduo.message.mvp.activities;

import com.torsarex.xiaoErduo.message.mvp.view.AdminMessageView;

/**
 * 系统通知: the system account's notices (types 901–999).
 */
public class NotifyMessageActivity extends AdminMessageActivity implements AdminMessageView.View {

    @Override
    protected boolean isOrder() {
        return false;
    }

    @Override
    protected String title() {
        return "系统通知";
    }
}
