/*
 * Checks that a verification code and phone number are present, then sends them with a device
 * identifier to the unbind endpoint, showing the server's message and notifying the view on
 * success.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.view.UnbindView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

public class UnbindPresenter extends MvpPresenter<UnbindView.View> implements UnbindView.Presenter {

    
    public UnbindPresenter(UnbindView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * Both code and phone must be non-empty, and TextUtils treats null as empty. Otherwise the
     * view gets the parameter-error string and no request is sent. The service takes the phone
     * before the code, the reverse of this method's parameters, so the order in the call below
     * must be kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void unbind(String code, String phone) {
        String deviceId = PhoneUtils.imei(mContext);
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }

        HttpApiProxy.getInstance().create(IUserService.class).unbind(deviceId, phone, code).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                v.showTip(true, bean.getInfo());
                v.unbindSuccess();
            }

            @Override
            public void onErrors(String e) {

                v.showTip(false, e);
            }
        });

    }
}
