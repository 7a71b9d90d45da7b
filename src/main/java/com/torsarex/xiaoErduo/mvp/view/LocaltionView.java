/*
 * Contract in which the presenter requests permission through an Activity and then a location, and
 * the view receives the result as an address string.
 */
package com.torsarex.xiaoErduo.mvp.view;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface LocaltionView {

    interface View extends MvpView {

        void updateLocation(String address);
    }

    interface Presenter {

        void requestPermission(Activity activity);

        void requestLocation();
    }
}
