/*
 * Empty MVP contract pairing the web screen's view and presenter types.
 */
package com.torsarex.xiaoErduo.widget.webview.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface X5WebView {
    interface View extends MvpView {
    }

    interface Presenter {
    }
}
