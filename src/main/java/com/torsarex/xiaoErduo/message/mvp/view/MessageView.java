package com.torsarex.xiaoErduo.message.mvp.view;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

import java.util.List;

/**
 * Contract of the messages tab: the system notice and order entries on top, the recent chats
 * with users below.
 */
public interface MessageView {

    interface View extends MvpView {

        void showContacts(List<RecentContact> contacts);

        /**
         * order true is the order message entry, false the system notice entry; lastContent is
         * null when the list is empty.
         */
        void showAdminEntry(boolean order, int unread, String lastContent);
    }

    interface Presenter {

        void observe(boolean register);

        void loadMessages();

        void openSession(String account);
    }
}
