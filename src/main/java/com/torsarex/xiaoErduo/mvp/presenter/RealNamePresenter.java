/*
 * Handles real-name checks: senMsg asks the server to send a code to a phone, verify checks that
 * code, and realName submits a key and value with the phone. Each reports success through its own
 * callback and failure through showTip with false. getReqestJurisdiction requests storage and
 * camera permission and calls getFace only when the request reports granted. The presenter keeps
 * no state between these calls, so each request stands alone.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.RealNameView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RealNamePresenter extends MvpPresenter<RealNameView.View> implements RealNameView.Presenter {
    public RealNamePresenter(RealNameView.View viewProxy) {
        super(viewProxy);
    }


    @SuppressLint("CheckResult")
    public void senMsg(String phone, int type) {
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .sendCode(phone, type)
                .subscribeOn(Schedulers.io())//io线程请求接口，主线程判断处理结果
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // The success tip is shown with Toasty through mContext directly, then
                        // sendMsgBack is called.
                        Toasty.showTip(mContext, true, bean.getInfo());
                        v.sendMsgBack();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }


    @SuppressLint("CheckResult")
    public void verify(String phone, String code, int type) {
        // checkCode takes type before code, the reverse of this method's own parameter order, so
        // callers pass phone, code, type here.
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .checkCode(phone, type, code)
                .subscribeOn(Schedulers.io())//io线程请求接口，主线程判断处理结果
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.verify();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void realName(String key, String value, String phone) {
        // key, value and phone go unchanged to getRealName; the response body is not read, and
        // only success triggers getRealNameBack.
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getRealName(key, value, phone)
                .subscribeOn(Schedulers.io())//io线程请求接口，主线程判断处理结果
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.getRealNameBack();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void getReqestJurisdiction(Activity context) {
        // Unlike the network calls, this subscription has no lifecycleProvider or scheduler
        // transformer and consumes the Boolean result directly.
        PermissionAPIProxy.getInstance().request(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                           v.getFace();
                        } else {
                            // A denial shows the noAccess string and does not ask again.
                            v.showTip2(mContext.getString(R.string.noAccess));
                        }
                    }
                });

    }
}
