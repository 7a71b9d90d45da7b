package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.AboutUsView;

/**
 * Presenter of the about-us screen; the screen only shows local app data.
 */
public class AboutUsPresenter extends MvpPresenter<AboutUsView.View> implements AboutUsView.Presenter {

    public AboutUsPresenter(AboutUsView.View viewProxy) {
        super(viewProxy);
    }
}
