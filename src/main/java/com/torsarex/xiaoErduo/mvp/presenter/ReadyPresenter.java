/*
 * Runs the ready flow for a room: readyInfo asks for coarse location and audio permission, starts
 * a one-shot location fix when granted, then loads ReadyInfoBean whether or not permission was
 * given. On success the info is filled in and a 10-second countdown starts that calls toRefuse
 * when it ends. The location client reports through onLocationChanged, which stores the fix in
 * mapLocation; ready later sends that fix with the room id, or 0 and 0 if none has arrived. Both
 * readyInfo and ready reject a room id of zero or below with the paramsException string.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.ReadyInfoBean;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.ReadyContract;
import com.torsarex.xiaoErduo.user.utils.RxUtils;
import com.torsarex.xiaoErduo.utils.RxUtil;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ReadyPresenter extends MvpPresenter<ReadyContract.View> implements ReadyContract.Presenter, AMapLocationListener {
    public ReadyPresenter(ReadyContract.View viewProxy) {
        super(viewProxy);
    }

    private final ApiInterface apiInterface = HttpApiProxy.getInstance().create(ApiInterface.class);

    /**
     * Created on the first granted permission request and kept for later calls, so the option and
     * listener are set only once.
     */
    private AMapLocationClient locationClient;
    /**
     * Last fix delivered by the client; null until onLocationChanged runs and overwritten on each
     * later callback.
     */
    private AMapLocation mapLocation;

    @SuppressLint("CheckResult")
    @Override
    public void readyInfo(Activity activity, int roomId, int type) {
        if (roomId <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        PermissionAPIProxy.getInstance()
                .request(activity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO)
                .compose(RxUtils.scheduler())
                .subscribe(b -> {
                    // A denied request skips only the location step; the info request below still
                    // runs, so ready may later send 0 coordinates.
                    if (b) {
                        if (locationClient == null) {
                            locationClient = new AMapLocationClient(mContext);
                            AMapLocationClientOption clientOption = getDefaultOption();
                            locationClient.setLocationOption(clientOption);
                            locationClient.setLocationListener(this);
                        }
                        // startLocation is called on every granted request, repeats included, and
                        // the fix arrives asynchronously through onLocationChanged.
                        locationClient.startLocation();
                    }
                    readyInfo(roomId, type);
                });
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setOnceLocation(true); //单次定位
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位模式
        return mOption;
    }

    @SuppressLint("CheckResult")
    private void readyInfo(int roomId, int type) {
        apiInterface.readyInfo(roomId)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ReadyInfoBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ReadyInfoBean> bean) {
                        v.fillInfo(bean.getData());
                        // The countdown starts only after fillInfo, and a new one starts on each
                        // successful load.
                        startTimer(10);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    private void autoReady(int roomId) {
        if (roomId <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void ready(int roomId) {
        if (roomId <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        // These 0 defaults are sent when location was denied or has not yet been reported.
        double lon = 0;
        double lat = 0;
        if (mapLocation != null) {
            lon = mapLocation.getLongitude();
            lat = mapLocation.getLatitude();
        }
        apiInterface.ready(roomId, lon, lat)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // The server's info text is shown as a success tip before readyGo.
                        v.showTip(true, bean.getInfo());
                        v.readyGo();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    /**
     * With second = 10, take(11) lets through ticks 0 to 10, the first at once and then one per
     * second, and map turns them into 10, 9, down to 0, so updateTime sees 0 about ten seconds in.
     * doFinally then calls toRefuse when the sequence completes or is disposed, so it also runs if
     * the chain stops early.
     */
    @SuppressLint("CheckResult")
    private void startTimer(int second) {
        // counts down from second to 0, one tick per second
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(second + 1)
                .map(times -> second - times)
                .compose(RxUtil.scheduler())
                .compose(lifecycleProvider)
                .doFinally(() -> v.toRefuse())
                .subscribeWith(new BaseObservable<Long>() {
                    @Override
                    public void onSuccess(Long l) {
                        v.updateTime(l);
                    }

                    @Override
                    public void onErrors(String msg) {
                    }
                });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        this.mapLocation = aMapLocation;
    }
}
