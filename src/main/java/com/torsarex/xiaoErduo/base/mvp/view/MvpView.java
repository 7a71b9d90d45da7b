/*
 * Declares the calls a presenter makes on its view: content, empty, error and loading states, a
 * commit-progress indicator, a two-button dialog and short tips.
 */
package com.torsarex.xiaoErduo.base.mvp.view;

import android.content.DialogInterface;

public interface MvpView {
    void showContent();

    void showEmpty();

    void showError();

    void showLoading();

    void showCommiting();

    void dissmissCommiting();

    void showDialog(String title, String body, DialogInterface.OnClickListener onClickListener, String bt1, DialogInterface.OnClickListener onClickListener2);

    void showTip(boolean state, String msg);

    void showTip2(String s);

}
