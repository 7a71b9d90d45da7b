/*
 * Sends the mobile number and code to updateMobile to bind the number, then reports either success
 * or the server's message to the view.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.mvp.view.VisitorPwdView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

public class VisitorPwdPresenter extends MvpPresenter<VisitorPwdView.View> implements VisitorPwdView.Presenter {
    public VisitorPwdPresenter(VisitorPwdView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void nextStep(String mobile, String code) {
        // No local checks are made here; mobile and code go to the server as given, and a
        // rejection shows up as a non-zero code or through onErrors.
        HttpApiProxy.getInstance().create(IUserService.class)
                .updateMobile(mobile, code)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean response) {
                        // Only code 0 counts as bound. Any other code, and any transport failure,
                        // ends in showTip with the message.
                        if (response.getCode() == 0) {
                            // 绑定成功
                            v.onBindSuccess();
                        } else {
                            v.showTip(false, response.getInfo());
                        }
                    }

                    @Override
                    public void onErrors(String errors) {
                        v.showTip(false, errors);
                    }
                });

    }
}
