/*
 * The presenter reports a target id with a reasons string, and the view is told on success.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ReportView {
    interface View extends MvpView {
        void reportSuccess();
    }

    interface Presenter {
        void report(String targetId,String reasons);
    }
}
