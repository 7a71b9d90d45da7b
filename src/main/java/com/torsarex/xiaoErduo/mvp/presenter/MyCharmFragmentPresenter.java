/*
 * Loads three pieces of account data for a charm screen, each through an API proxy from
 * HttpApiProxy and subscribed with a BaseObservable whose onSuccess unwraps getData() and whose
 * onErrors receives a message string. getTxUserInfo and getUserReal use ApiInterface and the
 * http.beans ResponseBean, written out in full, while getMyCharm uses IChatrooomInterface and the
 * imported base.app.beans ResponseBean, so the two bean types must not be swapped. The methods
 * share no state and may be called in any order.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.TxInfoBean;
import com.torsarex.xiaoErduo.mvp.view.MyCharmFragmentView;
import com.torsarex.xiaoErduo.user.beans.TxUserBean;
import com.torsarex.xiaoErduo.utils.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyCharmFragmentPresenter extends MvpPresenter<MyCharmFragmentView.View> implements MyCharmFragmentView.Presenter {
    public MyCharmFragmentPresenter(MyCharmFragmentView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribeWith is discarded; the
     * chain is composed with lifecycleProvider instead.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getTxUserInfo() {
        // Threading here comes from RxUtil.scheduler(), unlike the two methods below, and a
        // failure goes to showTip with false rather than showTip2.
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getTxUserInfo()
                .compose(RxUtil.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<com.torsarex.xiaoErduo.http.beans.ResponseBean<TxUserBean>>() {
                    @Override
                    public void onSuccess(com.torsarex.xiaoErduo.http.beans.ResponseBean<TxUserBean> stringResponseBean) {
                        TxUserBean bean = stringResponseBean.getData();
                        v.getTxUserInfoBack(bean);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }


    @SuppressLint("CheckResult")
    @Override
    public void getUserReal(String phone) {
        // The phone is passed unchanged to getTxInfo; subscribeOn(Schedulers.io()) runs the
        // request off the main thread whatever its place in the chain, and observeOn delivers both
        // callbacks on the Android main thread.
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getTxInfo(phone)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<com.torsarex.xiaoErduo.http.beans.ResponseBean<TxInfoBean>>() {
                    @Override
                    public void onSuccess(com.torsarex.xiaoErduo.http.beans.ResponseBean<TxInfoBean> bean) {
                        TxInfoBean resInfo = bean.getData();
                        v.getUserReal(resInfo);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip2(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getMyCharm() {
        // Uses the same mymoney endpoint as the wallet presenters and hands the MyMoney data to
        // getMyCharm.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .mymoney()
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<MyMoney>>() {
                    @Override
                    public void onSuccess(ResponseBean<MyMoney> bean) {
                        MyMoney resResponseBean = bean.getData();
                        v.getMyCharm(resResponseBean);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip2(msg);
                    }
                });
    }
}
