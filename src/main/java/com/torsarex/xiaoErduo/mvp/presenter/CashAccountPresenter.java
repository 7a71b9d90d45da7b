/*
 * Issues three network calls for the cash-account screen: send a verification message, update a
 * Zfb account with a code, and bind a Zfb account with a code. Each call builds an ApiInterface
 * from the HttpApiProxy singleton, composes RxUtil.scheduler() and then lifecycleProvider, and
 * reports to the view v. On success it shows a tip and fires a callback; on failure it shows the
 * server message. No state is kept between calls.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.CashAccountView;
import com.torsarex.xiaoErduo.utils.RxUtil;

public class CashAccountPresenter extends MvpPresenter<CashAccountView.View> implements CashAccountView.Presenter{
    public CashAccountPresenter(CashAccountView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getsendMsg(String mobile, int sendMsgType) {

        // A new service proxy is built on every call. The Disposable returned by subscribeWith is
        // not kept, which the CheckResult suppression silences. Binding to the view's lifecycle
        // comes from lifecycleProvider, inherited from MvpPresenter.
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getSendMsg(mobile,sendMsgType)
                .compose(RxUtil.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {

                        v.showTip(true,"已发送!");
                        v.getSendMsgBack();

                    }

                    @Override
                    public void onErrors(String msg) {

                        // A failed send goes to showTip2 with the message. The two account calls
                        // below use showTip(false, msg) instead.
                        v.showTip2(msg);
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void getUpdateZfbAccount(String mTrim, String code) {
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getUpdateZfbAccount(mTrim,code)
                .compose(RxUtil.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {

                        v.showTip(true,"修改成功!");
                        // The view learns that the update succeeded only through
                        // getUpdateZfbAccountBack, after the success tip.
                        v.getUpdateZfbAccountBack();

                    }

                    @Override
                    public void onErrors(String msg) {

                        v.showTip(false,msg);
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void getBindZfbAccount(String mTrim, String code) {
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getBindZfbAccount(mTrim,code)
                .compose(RxUtil.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {

                        v.showTip(true,"绑定成功!");
                        // Binding reports through the same getUpdateZfbAccountBack as an update.
                        // Only the tip text tells the two outcomes apart.
                        v.getUpdateZfbAccountBack();

                    }

                    @Override
                    public void onErrors(String msg) {

                        v.showTip(false,msg);
                    }
                });

    }
}
