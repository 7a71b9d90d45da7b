/*
 * Presenter for the web screen that only hands the view to MvpPresenter and adds no behaviour.
 */
package com.torsarex.xiaoErduo.widget.webview.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.widget.webview.view.X5WebView;

public class X5WebPresenter extends MvpPresenter<X5WebView.View> implements X5WebView.Presenter {

    public X5WebPresenter(X5WebView.View view) {
        super(view);
    }
}
