/*
 * Fetches a user's VIP level for a room and user id through ApiInterface.getUserLevel and passes
 * the response data to the view's getVipLevelBack, or the error text to showTip.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.http.beans.VipLevelBean;
import com.torsarex.xiaoErduo.mvp.view.VipLevelVIew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VipLevelPresenter extends MvpPresenter<VipLevelVIew.View> implements VipLevelVIew.Presenter {

    public VipLevelPresenter(VipLevelVIew.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getVipLevel(String roomId, String userId) {
        // A new ApiInterface proxy is created on every call instead of being kept in a field.
        HttpApiProxy.getInstance()
                .create(ApiInterface.class)
                .getUserLevel(roomId,userId)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<VipLevelBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<VipLevelBean> bean) {
                        VipLevelBean tmBean = bean.getData();
                        // The data is forwarded without a null check, so the view must handle a
                        // missing body.
                        v.getVipLevelBack(tmBean);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false,msg);
                    }
                });
    }
}
