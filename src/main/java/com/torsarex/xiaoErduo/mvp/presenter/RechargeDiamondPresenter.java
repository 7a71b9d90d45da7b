/*
 * Drives a diamond recharge screen through three one-shot HTTP calls made on HttpApiProxy's
 * ApiInterface proxy. One call loads the recharge list. The other two create an order from the
 * same four arguments: one returns a DiamondOrderBean and the other a WxPayBean. Each chain runs
 * the request on the RxJava io scheduler and delivers its callbacks on the Android main thread. On
 * success it forwards response.getData() unchanged to a matching view method, and on failure it
 * passes the message to showTip(false, msg). The presenter keeps no state, so the calls may come
 * in any order and overlapping calls report independently.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.DiamondOrderBean;
import com.torsarex.xiaoErduo.http.beans.RechargeDiamondBean;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.http.beans.WxPayBean;
import com.torsarex.xiaoErduo.mvp.view.RechargeDiamondView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RechargeDiamondPresenter extends MvpPresenter<RechargeDiamondView.View> implements RechargeDiamondView.Presenter {

    public RechargeDiamondPresenter(RechargeDiamondView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * The disposable returned by subscribeWith is not kept, hence the lint suppression; the chain
     * only passes through the inherited lifecycleProvider transformer.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getRechargeInfo() {
        HttpApiProxy.getInstance()
                .create(ApiInterface.class)
                .getRecharge_diamond_list()
                .compose(this.lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<RechargeDiamondBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<RechargeDiamondBean> response) {
                        v.getRechargeInfo(response.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    /**
     * This method takes the same four arguments and follows the same flow as getDiamondWxOrder
     * below; only the endpoint and the result type differ.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getDiamondOrder(String recharge_diamond_id,String pay_id, String old_money,String ad_id) {
        HttpApiProxy.getInstance()
                .create(ApiInterface.class)
                .getDiamondOrder( recharge_diamond_id,pay_id, old_money,ad_id)
                .compose(this.lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<DiamondOrderBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<DiamondOrderBean> response) {
                        v.getDiamondOrderBack(response.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getDiamondWxOrder(String recharge_diamond_id,String pay_id, String old_money,String ad_id) {
        HttpApiProxy.getInstance()
                .create(ApiInterface.class)
                .getDiamonWxdOrder( recharge_diamond_id,pay_id, old_money,ad_id)
                .compose(this.lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<WxPayBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<WxPayBean> response) {
                        v.getDiamondWxOrder(response.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
