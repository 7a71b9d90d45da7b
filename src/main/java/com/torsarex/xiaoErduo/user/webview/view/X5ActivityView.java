/*
 * Contract whose view takes title text and progress updates and whose presenter declares no
 * methods.
 */
package com.torsarex.xiaoErduo.user.webview.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface X5ActivityView {
    interface View extends MvpView{
        void updateTitlte(String s);
        void updateProgress(int newProgress);
    }

    interface Presenter{}
}
