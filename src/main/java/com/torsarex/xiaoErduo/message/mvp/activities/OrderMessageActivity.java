/*
 * Makes the base list show order messages: isOrder returns true, so AdminMessages keeps only order
 * types, under the 订单消息 heading.
 */
package com.torsarex.xiaoErduo.message.mvp.activities;

import com.torsarex.xiaoErduo.message.mvp.view.AdminMessageView;

/**
 * 订单消息: the system account's order messages (types 301–400).
 */
public class OrderMessageActivity extends AdminMessageActivity implements AdminMessageView.View {

    @Override
    protected boolean isOrder() {
        return true;
    }

    @Override
    protected String title() {
        return "订单消息";
    }
}
