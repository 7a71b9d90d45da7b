/*
 * Contract for a paged fans list. fans takes a page number and an append flag, and showFans gets
 * the append flag back along with isFollows.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.user.beans.FansBean;

import java.util.List;

public interface FansView {
    interface View extends MvpView {
        void showFans(List<FansBean> fans, boolean append, boolean isFollows);

        /**
         * The position is an int here but a String in the presenter's action call.
         */
        void actionStatus(int position, int status);

    }

    interface Presenter {
        void action(String position, int action);

        void fans(long page, boolean append);
    }
}
