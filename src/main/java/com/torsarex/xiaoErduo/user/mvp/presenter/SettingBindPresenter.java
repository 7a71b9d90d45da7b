/*
 * Sends a phone number, verification code and password together with a device identifier to the
 * bind endpoint and reports the outcome to the view.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.mvp.view.SettingBindView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

public class SettingBindPresenter extends MvpPresenter<SettingBindView.View> implements SettingBindView.Presenter {

    public SettingBindPresenter(SettingBindView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * The device id comes from PhoneUtils.imei and goes first. The service takes the code before
     * the phone, unlike this method's parameters. On success the server's info text is shown as a
     * positive tip before bindSuccess, so the view gets both.
     */
    @SuppressLint("CheckResult")
    @Override
    public void bind(String phone, String vificationCode, String password) {
        String deviceId = PhoneUtils.imei(mContext);
        HttpApiProxy.getInstance().create(IUserService.class).settingBind(deviceId, vificationCode, phone, password).compose(RxUtils.scheduler()).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                v.showTip(true, bean.getInfo());
                v.bindSuccess();
            }

            @Override
            public void onErrors(String e) {

                v.showTip(false, e);
            }
        });
    }


}
