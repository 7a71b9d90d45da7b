/*
 * Contract for an attention list. The presenter loads a user's entries and applies an action at a
 * position, and the view shows the list and each status change.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.user.beans.AttentionBean;

import java.util.List;

public interface AttentionView {
    interface View extends MvpView {
        void showAttentions(List<AttentionBean.DataBean> attentions);

        /**
         * The position stays a String here, matching the presenter's action call.
         */
        void actionStatus(String position, int status, int action);
    }

    interface Presenter {
        void attentions(String user);

        void action(String position, int action);
    }
}
