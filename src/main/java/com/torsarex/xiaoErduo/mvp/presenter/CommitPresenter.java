/*
 * Simulates a submission with no request: it shows the committing state, then after 3000 ms hides
 * it and shows a success tip.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.os.Handler;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.CommitView;

public class CommitPresenter extends MvpPresenter<CommitView.View> implements CommitView.Presenter {
    public CommitPresenter(CommitView.View viewProxy) {
        super(viewProxy);
    }

    @Override
    public void commitData() {
        v.showCommiting();

        // new Handler() binds to the calling thread's Looper, so commitData needs a thread that
        // has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                v.dissmissCommiting();

                v.showTip(true,"提交成功");

            }
        },3000);

    }
}
