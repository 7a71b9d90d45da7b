/*
 * Backs a user profile screen with five independent one-shot requests: profile data, gift counts,
 * live status, and two user actions. One action goes to ApiInterface.action and the other to
 * IChatrooomInterface.blackaction. Each request runs on the io scheduler, passes through the
 * inherited lifecycleProvider, and calls a matching view method on the main thread. Every failure
 * goes to showTip(false, msg). No state is kept between calls, so their order does not matter.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.LiveStatusBean;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.http.beans.SendGiftBean;
import com.torsarex.xiaoErduo.http.beans.UserInfoBean;
import com.torsarex.xiaoErduo.mvp.view.UserInfoView;
import com.torsarex.xiaoErduo.user.beans.AttentionStatus;
import com.torsarex.xiaoErduo.user.beans.BlackStaBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenter extends MvpPresenter<UserInfoView.View> implements UserInfoView.Presenter {
    public UserInfoPresenter(UserInfoView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getUserInfo(String user_id) {
        HttpApiProxy.getInstance()
                .create(ApiInterface.class)
                .getUserDataInfo(user_id)
                .compose(this.lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<UserInfoBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfoBean> response) {
                        v.getUserInfoBack(response.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getGiftNum(String attention_id, String user_num) {
        HttpApiProxy.getInstance()
                .create(ApiInterface.class)
                .getGiftSend(attention_id, user_num)
                .compose(this.lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<SendGiftBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<SendGiftBean> response) {
                        v.getGiftNumBack(response.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getLiveStatus(String user_id) {
        HttpApiProxy.getInstance()
                .create(ApiInterface.class)
                .getLiveStatus(user_id)
                .compose(this.lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<LiveStatusBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<LiveStatusBean> response) {
                        v.getLiveStatusBack(response.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getAttenUser(String attentionId) {
        HttpApiProxy.getInstance()
                .create(ApiInterface.class)
                .action( attentionId)
                .compose(this.lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<AttentionStatus>>() {
                    @Override
                    public void onSuccess(ResponseBean<AttentionStatus> response) {
                        v.getAttenUserBack(response.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void blackUser(String attentionId) {
        // This request goes through IChatrooomInterface, whose responses use the base.app.beans
        // ResponseBean. That class shares its simple name with the imported http.beans one, hence
        // the fully qualified name in the type argument.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .blackaction(attentionId)
                .compose(this.lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<com.torsarex.xiaoErduo.base.app.beans.ResponseBean<BlackStaBean>>() {
                    @Override
                    public void onSuccess(com.torsarex.xiaoErduo.base.app.beans.ResponseBean<BlackStaBean> response) {
                        // Unlike the other callbacks, this one passes on only the black_status
                        // field, not the whole BlackStaBean.
                        v.showUserBalack(response.getData().getBlack_status());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
