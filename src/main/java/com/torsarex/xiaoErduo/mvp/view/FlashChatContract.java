package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.FlashChatInfoBean;
import com.torsarex.xiaoErduo.http.beans.OvertimeBean;

/**
 * The flash chat itself: its partner and length, and more time on request.
 */
public interface FlashChatContract {
    interface View extends MvpView {
        void fillChat(FlashChatInfoBean info);

        void timeAdded(OvertimeBean overtime);
    }

    interface Presenter {
        void chatInfo(int id);

        void addTime(int id);
    }
}
