/*
 * Gets the device's city through the AMap location client and passes it to the view as text. The
 * flow is: `requestPermission` asks for coarse and fine location, a grant calls `requestLocation`,
 * and the client's listener delivers one result to `v.updateLocation`. The client is the
 * presenter's shared state; it is created on first use and released in `onDetach`.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.Manifest;
import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.LocaltionView;

import io.reactivex.functions.Consumer;

public class LocationPresenter extends MvpPresenter<LocaltionView.View> implements LocaltionView.Presenter {
    public LocationPresenter(LocaltionView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * Both location permissions are requested together, and the consumer gets one Boolean result
     * for the pair. True starts locating; false shows a tip asking for the permission.
     */
    @Override
    public void requestPermission(Activity target) {
        PermissionAPIProxy.getInstance()
                .request(target, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            requestLocation();
                        } else {
                            v.showTip(false, "请授予定位权限");
                        }
                    }
                });
    }

    /**
     * Created lazily on the first requestLocation and reused after that; onDetach stops and destroys it.
     */
    AMapLocationClient locationClient;

    /**
     * The client is created and configured only once; every call starts a new request on it.
     * Because the option asks for a single fix, a retry after a failure is simply another call to
     * this method.
     */
    @Override
    public void requestLocation() {
        if (locationClient == null) {
            // Uses the application context, so the long-lived client does not keep the screen's
            // context alive.
            locationClient = new AMapLocationClient(mContext.getApplicationContext());
            AMapLocationClientOption defaultOption = getDefaultOption();
            locationClient.setLocationOption(defaultOption);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // A null or failed result shows retry text instead of a city.
                    v.updateLocation(aMapLocation == null || aMapLocation.getErrorCode() != 0 ? "定位失败,点击重试" : aMapLocation.getCity());
                }
            });
            locationClient.setLocationOption(defaultOption);
        }
        locationClient.startLocation();
    }

    /**
     * Stops and destroys the client, then clears the field. A later `requestLocation` therefore
     * builds a new client instead of using a destroyed one.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Builds the options for a single high-accuracy fix that includes the address. The address is
     * needed so that `getCity` returns a value. Network lookups time out after 30000 ms, and the
     * location cache is allowed.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        // This setter is static, so the HTTP protocol choice applies at class level, not only to
        // this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }
}
