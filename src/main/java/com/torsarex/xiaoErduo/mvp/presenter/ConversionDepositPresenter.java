/*
 * Backs the cash-out and conversion screen with four independent requests: page info for a user, a
 * diamond conversion with type, amount and pay password, getTxPwd keyed by a code, and a charm
 * cash-out. All four share one chain: ApiInterface from HttpApiProxy, then RxUtil.scheduler(),
 * then lifecycleProvider. Every failure ends in showTip(false, msg). Successes differ: page info
 * passes its TxInfoBean to the view, conversion adds a success tip, and the other two only fire a
 * callback.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.http.beans.TxInfoBean;
import com.torsarex.xiaoErduo.mvp.view.ConversionDepositView;
import com.torsarex.xiaoErduo.utils.RxUtil;

public class ConversionDepositPresenter extends MvpPresenter<ConversionDepositView.View> implements ConversionDepositView.Presenter {
    public ConversionDepositPresenter(ConversionDepositView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getTxPageInfo(String userId) {
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getTxPageInfo(userId)
                .compose(RxUtil.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<TxInfoBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<TxInfoBean> responseBean) {

                        // getData() is passed on unchecked. If the response carries no data,
                        // getTxPageInfoBack receives null.
                        TxInfoBean resultBean=responseBean.getData();

                        v.getTxPageInfoBack(resultBean);

                    }

                    @Override
                    public void onErrors(String msg) {

                        v.showTip(false,msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getConversionDiamond(String userId, String type, String amount, String payPwd) {

        // All four arguments are sent as the strings given. Nothing here checks or parses amount
        // or payPwd, so any validation must happen before this call.
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getConversionDiamond(userId,type,amount,payPwd)
                .compose(RxUtil.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {

                        v.showTip(true,"兑换成功");
                        v.getConversionDiamondBack();


                    }

                    @Override
                    public void onErrors(String msg) {

                        v.showTip(false,msg);
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void getTxPwd(String code) {
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getTxPwd(code)
                .compose(RxUtil.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {

                        // No tip is shown on success; only getTxPwdBack fires, and anything that
                        // follows is up to the view.
                        v.getTxPwdBack();

                    }

                    @Override
                    public void onErrors(String msg) {

                        v.showTip(false,msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getCharmTx(String userId, String amount) {
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getCharmTx(userId,amount)
                .compose(RxUtil.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {


                        // Success carries no data and shows no tip; the view only gets the
                        // getCharmTx callback.
                        v.getCharmTx();
                    }

                    @Override
                    public void onErrors(String msg) {

                        v.showTip(false,msg);
                    }
                });

    }
}
