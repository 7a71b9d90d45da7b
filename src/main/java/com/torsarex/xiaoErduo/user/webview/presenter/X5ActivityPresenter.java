/*
 * Presenter for the X5 activity contract that adds no behavior and only hands the view to
 * MvpPresenter.
 */
package com.torsarex.xiaoErduo.user.webview.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.webview.view.X5ActivityView;

public class X5ActivityPresenter extends MvpPresenter<X5ActivityView.View> implements X5ActivityView.Presenter {
    public X5ActivityPresenter(X5ActivityView.View view) {
        super(view);
    }
}
