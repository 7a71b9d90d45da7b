/*
 * Sends the old password, the new one and its repetition to the password-change endpoint and
 * reports the result to the view.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.mvp.view.UpdatePwdView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

public class UpdatePwdPresenter extends MvpPresenter<UpdatePwdView.View> implements UpdatePwdView.Presenter {

    public UpdatePwdPresenter(UpdatePwdView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * All three values go to the server as given; no match between newPassword and rePassword is
     * checked here. Success only calls v.updatePwd, without showing the server's message, while
     * errors show the message as a negative tip.
     */
    @SuppressLint("CheckResult")
    public void UpdatePwd(String oldPassword, String newPassword, String rePassword) {
        HttpApiProxy.getInstance().create(IUserService.class).getUpdatePwd(oldPassword, newPassword, rePassword).
                compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {

                v.updatePwd();
            }

            @Override
            public void onErrors(String e) {

                v.showTip(false, e);
            }
        });
    }
}
