/*
 * Binds a phone number or email with a verification code to a third-party sign-in and returns the
 * resulting user. The request goes through the base scheduler, progress-dialog and lifecycle
 * transformers. On success the view closes its committing state, receives the user data and then
 * shows the server message. On failure only a tip is shown.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.mvp.view.BindView;

import io.reactivex.schedulers.Schedulers;

public class BindPresenter extends MvpPresenter<BindView.View>
        implements BindView.Presenter {

    public BindPresenter(BindView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void bind(String phoneOrEmail, String code, int type, String open_id, String provider, String extra, String token, String channel, String deviceNo, String inviteCode) {
        HttpApiProxy.getInstance()
                .create(IUserService.class)
                .bind(phoneOrEmail, code, type,open_id,provider,token,extra,channel,deviceNo,inviteCode)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> responseBean) {
                        // The committing indicator is closed before success is reported, so the
                        // view can move on without it still showing.
                        v.dissmissCommiting();
                        v.success(responseBean.getData());
                        v.showTip(true, responseBean.getInfo());
                    }

                    @Override
                    public void onErrors(String msg) {
                        // On failure dismissCommiting is not called here, so closing the
                        // committing indicator is left to the view or to the dialog transformer.
                        v.showTip(false, msg);
                    }
                });

    }
}
