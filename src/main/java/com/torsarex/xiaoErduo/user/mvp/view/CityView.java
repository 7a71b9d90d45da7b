/*
 * Contract for picking a city. The presenter loads cities for notifyList, runs location between
 * startLocation and stopLocation, and maps an address to a city entry. The view returns the chosen
 * area through backTo.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.user.beans.ChinaCityData;

import java.util.List;

public interface CityView {
    interface View extends MvpView {
        void backTo(ChinaCityData area);

        void showLocation(String address);

        void notifyList(List<ChinaCityData> list);

    }

    interface Presenter {
        void getCities();

        /**
         * check, startLocation and the address lookup all take an Activity or a plain String, so
         * the presenter needs a live Activity for the first two.
         */
        void check(Activity activity) ;

        void startLocation(Activity activity);

        void stopLocation();

        ChinaCityData findCityIdWidthLocal(String address);
    }
}
