/*
 * Loads one admin list for its screen: it queries the messages of one kind and marks that kind
 * read, then reports whether the list is empty and hands over the rows. All of this runs
 * synchronously on the calling thread.
 */
package com.torsarex.xiaoErduo.message.mvp.presenter;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.message.AdminMessages;
import com.torsarex.xiaoErduo.message.mvp.view.AdminMessageView;

import java.util.List;

public class AdminMessagePresenter extends MvpPresenter<AdminMessageView.View> implements AdminMessageView.Presenter {

    public AdminMessagePresenter(AdminMessageView.View viewProxy) {
        super(viewProxy);
    }

    @Override
    public void loadMessages(boolean order) {
        List<IMMessage> messages = AdminMessages.query(order);
        // Stores the current time as this kind's read time, so MessageFragment's unread count for
        // it drops to 0 on its next load.
        AdminMessages.markRead(order);
        if (messages.isEmpty()) {
            v.showEmpty();
        } else {
            v.showContent();
        }
        // Sent even when empty, so rows from an earlier load are cleared.
        v.showMessages(messages);
    }
}
