/*
 * Handles the visitor's phone-binding step. After a local format check, it asks the server about
 * the number and sends the view either to registration or to a failure message.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.Constants;
import com.torsarex.xiaoErduo.user.mvp.view.VisitorBindView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

public class VisitorBindPrasenter extends MvpPresenter<VisitorBindView.View> implements VisitorBindView.Presenter {
    public VisitorBindPrasenter(VisitorBindView.View viewProxy) {
        super(viewProxy);
    }

    @Override
    @SuppressLint("CheckResult")
    public void nextStep(final String mobile) {
        if (!PhoneUtils.phoneFormat(mobile)) {
            Toasty.showTip(mContext, mContext.getString(R.string.phoneErr));
            return;
        }
        // Only the mobile is sent; checkPhone's other two arguments are passed as null.
        HttpApiProxy.getInstance().create(IUserService.class)
                .checkPhone(mobile, null, null)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean response) {
                        // Only PHONE_STATE_UNREGISTERED leads to registration with the same
                        // mobile. Every other response code is reported as the number already
                        // being bound. Failures delivered to onErrors appear as a tip.
                        if (response.getCode() == Constants.PHONE_STATE_UNREGISTERED) {
                            v.dispatchRegister(mobile);
                        } else {
                            // 失败
                            v.failure(mContext.getString(R.string.phoneIsBounded));
                        }
                    }

                    @Override
                    public void onErrors(String errors) {
                        v.showTip(false, errors);
                    }
                });
    }
}
