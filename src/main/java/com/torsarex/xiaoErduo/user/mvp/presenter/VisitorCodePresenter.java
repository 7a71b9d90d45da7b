/*
 * Checks the visitor's SMS code and handles resending it. nextStep verifies the code with the
 * server and, if it passes, hands mobile and code to the view's verifyPassword step.
 * sendVerifyCode asks for a new code and, after a successful send, starts timer. The isTimer flag
 * blocks further sends until that countdown ends. requestPermission asks for SMS permissions so
 * the view can watch incoming messages.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.view.VisitorCodeView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VisitorCodePresenter extends MvpPresenter<VisitorCodeView.View> implements VisitorCodeView.Presenter {

    /**
     * True from the start of timer until its finally step; sendVerifyCode does nothing while it is
     * set.
     */
    private boolean isTimer = false;

    public VisitorCodePresenter(VisitorCodeView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void nextStep(final String mobile, final String code) {
        if (!PhoneUtils.phoneFormat(mobile)) {
            Toasty.showTip(mContext, mContext.getString(R.string.phoneErr));
            return;
        }

        // Codes that are null, empty or not exactly 4 characters are dropped silently, so a
        // request is made only for a full code.
        if (TextUtils.isEmpty(code) || code.length() != 4) return;

        // The check always uses smstype 1, while sendVerifyCode takes the type from its caller.
        // The request runs on io; the second subscribeOn puts showCommiting on the main thread.
        HttpApiProxy.getInstance().create(IUserService.class)
                .checkCode(mobile, 1, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    v.showCommiting();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    v.dissmissCommiting();
                })
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean response) {
                        Logy.e(response.toString());
                        v.dissmissCommiting();
                        // Code 0 forwards both mobile and code to the view; any other code shows
                        // the server's info.
                        if (response.getCode() == 0) {
                            v.verifyPassword(mobile, code);
                        } else {
                            v.verifyTips(true, response.getInfo());
                        }
                    }

                    @Override
                    public void onErrors(String errors) {
                        v.verifyTips(false, errors);
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void sendVerifyCode(String mobile, int smstype) {
        // Order of checks: running countdown, phone format, then smstype, where -1 is a parameter
        // error; each failure stops before any request.
        if (isTimer) return;
        if (!PhoneUtils.phoneFormat(mobile)) {
            Toasty.showTip(mContext, mContext.getString(R.string.phoneErr));
            return;
        }
        if (smstype == -1) {
            Toasty.showTip(mContext, mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance().create(IUserService.class)
                .sendCode(mobile, smstype)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    v.showCommiting();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    v.dissmissCommiting();
                })
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean response) {
                        Logy.e(response.toString());
                        v.verifyTips(true, response.getInfo());
                        // The 60-second countdown starts only after the server accepts the send.
                        timer(60);
                    }

                    @Override
                    public void onErrors(String errors) {
                        v.verifyTips(false, errors);
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void requestPermission(Activity activity) {
        if (activity == null) return;
        // A null activity is ignored; RECEIVE_SMS and READ_SMS are requested together, and the SMS
        // observer is registered only on a true result.
        PermissionAPIProxy.getInstance().request(activity,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if (b) {
                        v.registerSmsObserver();
                    }
                });
    }

    /**
     * interval ticks from 0 once a second, take(times + 1) ends it, and map returns times minus
     * the tick. For 60 the view sees 60 down to 0, which is 61 values over 60 seconds.
     */
    @SuppressLint("CheckResult")
    public void timer(int times) {
        isTimer = true;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(times + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(integer -> {
                    return (int) (times - integer);
                })
                .doFinally(() -> {
                    // Runs after completion, error or disposal; isTimer is cleared and the resend
                    // label restored only if view and context are both present.
                    if (v != null && mContext != null) {
                        isTimer = false;
                        v.updateTimer(false, mContext.getString(R.string.resend));
                    }
                })
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<Integer>() {
                    @Override
                    public void onSuccess(Integer t) {
                        // The seconds left are saved under timerPause on every tick, before the
                        // label is updated.
                        SharedPreferenceUtils.getInstance().addConfig("timerPause", t);
                        v.updateTimer(true, mContext.getString(R.string.resendTimer, t.toString()));
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.updateTimer(false, mContext.getString(R.string.resend));
                    }
                });
    }
}
