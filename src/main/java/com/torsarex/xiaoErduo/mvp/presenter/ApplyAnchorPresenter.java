package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.ApplyAnchorView;

/**
 * Sends the anchor application (WeChat id) of a user.
 */
public class ApplyAnchorPresenter extends MvpPresenter<ApplyAnchorView.View> implements ApplyAnchorView.Presenter {

    public ApplyAnchorPresenter(ApplyAnchorView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * The screen keeps the uid as text; the endpoint takes it as a number.
     */
    @SuppressLint("CheckResult")
    public void applyAnchor(String wechat, String uid) {
        int id;
        try {
            id = Integer.parseInt(uid.trim());
        } catch (NumberFormatException e) {
            v.showTip(false, "参数异常,请稍后再试!");
            return;
        }
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .applyAnchor(wechat, id)
                .compose(RxUtils.<ResponseBean>scheduler())
                .compose(RxUtils.<ResponseBean>withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.applyCallBack();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
