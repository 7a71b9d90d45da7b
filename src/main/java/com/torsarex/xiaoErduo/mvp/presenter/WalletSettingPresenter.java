/*
 * Loads wallet-related account data for the view through two independent requests. getUserReal
 * fetches TxInfoBean data for a user id and reports errors with showTip2. getTxUserInfo fetches
 * TxUserBean data and reports errors with showTip(false, ...). Both forward the response data to
 * the view unchecked and bind to lifecycleProvider.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.http.beans.TxInfoBean;
import com.torsarex.xiaoErduo.mvp.view.WalletSettingVIew;
import com.torsarex.xiaoErduo.user.beans.TxUserBean;
import com.torsarex.xiaoErduo.utils.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletSettingPresenter extends MvpPresenter<WalletSettingVIew.View> implements WalletSettingVIew.Presenter{

    public WalletSettingPresenter(WalletSettingVIew.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getUserReal(String userId) {
        // Threading is set explicitly here: subscribe on the io scheduler, observe on the Android
        // main thread.
        HttpApiProxy.getInstance()
                .create(ApiInterface.class)
                .getTxInfo(userId)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<TxInfoBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<TxInfoBean> bean) {
                        TxInfoBean tmBean = bean.getData();
                        v.getUserReal(tmBean);
                    }

                    @Override
                    public void onErrors(String msg) {
                        // Failures in this request use the single-argument showTip2, unlike
                        // getTxUserInfo.
                        v.showTip2(msg);
                    }
                });
    }

  @SuppressLint("CheckResult")
  @Override
  public void getTxUserInfo() {

    // Threading comes from RxUtil.scheduler() rather than explicit scheduler calls.
    HttpApiProxy.getInstance()
        .create(ApiInterface.class)
        .getTxUserInfo()
        .compose(RxUtil.scheduler())
        .compose(lifecycleProvider)
        .subscribeWith(new BaseObservable<ResponseBean<TxUserBean>>() {
          @Override
          public void onSuccess(ResponseBean<TxUserBean> bean) {

            TxUserBean userBean = bean.getData();
            v.getTxUserInfoBack(userBean);
          }

          @Override
          public void onErrors(String message) {
            v.showTip(false, message);
          }
        });
  }
}
