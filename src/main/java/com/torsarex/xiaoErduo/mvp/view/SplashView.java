/*
 * Contract for the launch screen: the Presenter offers splashTimer, looks and parseIntent for an
 * Intent, while the View offers goNext, looksUpdate with ChatRoomLookBean entries, and addAdvert.
 */
package com.torsarex.xiaoErduo.mvp.view;

import android.content.Intent;

import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

import java.util.List;

/**
 * 启动界面
 *
 */

public interface SplashView {

    interface Presenter {
        void splashTimer();
        void looks();
        void parseIntent(Intent intent);
    }

    interface View extends MvpView {
        void goNext();
        void looksUpdate(List<ChatRoomLookBean> looks);
        void addAdvert();
    }
}
