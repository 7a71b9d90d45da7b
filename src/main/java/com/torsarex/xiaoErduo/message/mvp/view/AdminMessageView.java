package com.torsarex.xiaoErduo.message.mvp.view;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

import java.util.List;

/**
 * Contract of the system notice and order message lists.
 */
public interface AdminMessageView {

    interface View extends MvpView {

        void showMessages(List<IMMessage> messages);
    }

    interface Presenter {

        /**
         * Loads the order messages (order true) or the system notices and marks them read.
         */
        void loadMessages(boolean order);
    }
}
