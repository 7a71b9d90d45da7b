/*
 * Lets the user pick a city, either from a list loaded from the server or from a single device
 * location fix. getCities fills a shared list that findCityIdWidthLocal later searches, so
 * matching a located city only finds something after that list has loaded. check drives the flow:
 * with no stored fix it asks for coarse-location permission and starts the location client, whose
 * callback stores the fix and shows the city name. A later check maps that stored city onto the
 * list and either returns the match to the view or shows a no-city tip. stopLocation resets both
 * the client and the fix, so the next check starts locating again.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.ChinaCityData;
import com.torsarex.xiaoErduo.user.mvp.view.CityView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 城市选择的presenter
 */

public class CityPresenter extends MvpPresenter<CityView.View> implements CityView.Presenter, AMapLocationListener {
    /**
     * City list from the last successful getCities call; it is empty until then, so lookups made
     * before it loads return null.
     */
    private List<ChinaCityData> dataList;
    /**
     * Last fix delivered to onLocationChanged, possibly null; check uses its presence to choose
     * between starting location and matching a city.
     */
    private AMapLocation aMapLocation;
    /**
     * Created on the first granted permission and reused after that; stopLocation drops it, so the
     * next start builds a fresh client.
     */
    private AMapLocationClient locationClient;

    public CityPresenter(CityView.View viewProxy) {
        super(viewProxy);
        dataList = new ArrayList<>();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getCities() {
        HttpApiProxy.getInstance().create(IUserService.class)
                .getCities()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<ChinaCityData>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<ChinaCityData>> cityData) {
                        // Clearing first replaces the list rather than appending to it, so calling
                        // getCities again does not duplicate cities.
                        dataList.clear();
                        dataList.addAll(cityData.getData());
                        v.notifyList(dataList);
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }

    /**
     * Returns the first city, in list order, whose name with every 市 removed appears inside the
     * given location text. For example, a stored 杭州市 becomes 杭州, which 杭州市 contains, so it
     * matches. Returns null when nothing matches or when the list is empty.
     */
    @Override
    public ChinaCityData findCityIdWidthLocal(String mCity) {
        if (dataList != null) {
            for (ChinaCityData cityData : dataList) {
                String city = cityData.getName();
                if (city.contains("市")) {
                    city = deleteCharString9(city, '市');
                }

                if (mCity.contains(city)) {
                    return cityData;
                }
            }
        }

        return null;
    }

    /**
     * Finds and deletes the first occurrence of the char, repeating until indexOf returns -1; for
     * example, A市B市 becomes AB.
     */
    private String deleteCharString9(String sourceString, char res) {
        String old = res + "";
        StringBuffer sb = new StringBuffer(sourceString);
        int i = -1;
        do {
            i = sb.indexOf(old);
            if (i != -1) {
                sb = sb.replace(i, i + 1, "");
            }
        } while (i != -1);
        return sb.toString();
    }

    @Override
    public void check(Activity activity) {
        // Any non-null fix counts as located here, even one with no city name, so only a null fix
        // starts location again.
        if (aMapLocation == null) {
            startLocation(activity);
        } else {
            ChinaCityData cityData = findCityIdWidthLocal(aMapLocation.getCity());
            if (cityData == null) {
                v.showTip(false, activity.getString(R.string.noCity));
            } else {
                v.backTo(cityData);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void startLocation(Activity activity) {
        PermissionAPIProxy.getInstance()
                .request(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                .compose(RxUtils.scheduler())
                .subscribe((granted) -> {
                    if (granted) {
                        // The client, its options and this listener are set up once; later calls
                        // only restart the same client.
                        if (locationClient == null) {
                            locationClient = new AMapLocationClient(activity);
                            AMapLocationClientOption defaultOption = getDefaultOption();
                            locationClient.setLocationOption(defaultOption);
                            locationClient.setLocationListener(this);
                        }
                        // The default option is set for a single fix rather than continuous
                        // updates.
                        locationClient.startLocation();
                    } else {
                        v.showTip2(activity.getString(R.string.noAccess));
                    }
                });
    }

    @Override
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            // Nulling the client makes the next startLocation build a new one. Clearing the fix
            // makes the next check locate again instead of matching an old city.
            locationClient = null;
        }
        if (aMapLocation != null) {
            aMapLocation = null;
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
        return mOption;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The fix is stored before it is checked, so a non-null fix with an empty city still sends
        // the next check down the matching path.
        this.aMapLocation = aMapLocation;
        if (aMapLocation == null || TextUtils.isEmpty(aMapLocation.getCity())) {
            v.showLocation(mContext.getString(R.string.locErr));
        } else {
            v.showLocation(aMapLocation.getCity());
        }
    }
}
