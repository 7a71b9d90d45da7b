/*
 * Drives the verification-code screen through its View. sendVerifyCode checks the phone and SMS
 * type, asks the server to send a code, and on success starts timer, which pushes the seconds left
 * to the view. The isTimer flag joins the two: sends are ignored while a countdown runs, and the
 * countdown's finally step clears it. checkCode lets subclasses submit a 4-character code and get
 * an answer through VerifyListener. requestPermission asks for SMS permissions so the view can
 * watch incoming messages.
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
import com.torsarex.xiaoErduo.user.mvp.view.VerifyView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class VerifyPresenter extends MvpPresenter<VerifyView.View> implements VerifyView.Presenter {

    public VerifyPresenter(VerifyView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * Set when timer starts and cleared in its finally step; while true, sendVerifyCode returns at
     * once, so the user cannot send again during a countdown.
     */
    private boolean isTimer = false;

    @Override
    @SuppressLint("CheckResult")
    public void sendVerifyCode(String mobile, int smstype) {
        // Checks run in this order: active countdown, phone format, then smstype, where -1 counts
        // as a parameter error; any failing check ends without a request.
        if (isTimer) return;
        if (!PhoneUtils.phoneFormat(mobile)) {
            Toasty.showTip(mContext, mContext.getString(R.string.phoneErr));
            return;
        }
        if (smstype == -1) {
            Toasty.showTip(mContext, mContext.getString(R.string.paramsException));
            return;
        }
        // The request runs on io. The later subscribeOn(mainThread) only decides where
        // doOnSubscribe runs, so showCommiting touches the view on the main thread, and observeOn
        // brings results and doFinally back to it.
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
                        // Only a successful send starts the 60-second countdown; a failed send
                        // leaves isTimer false, so the user can retry at once.
                        timer(60);
                    }

                    @Override
                    public void onErrors(String errors) {
                        v.verifyTips(false, errors);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void timer(int times) {
        isTimer = true;
        // interval emits 0, 1, 2... once a second, starting at once, and take(times + 1) ends it;
        // map turns each tick into seconds left. For times 60 it emits 60, 59, ..., 0, which is 61
        // values over 60 seconds, then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(times + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(integer -> {
                    return (int) (times - integer);
                })
                .doFinally(() -> {
                    // Runs on completion, error or disposal; it clears isTimer and restores the
                    // resend label only while both view and context are present.
                    if (v != null && mContext != null) {
                        isTimer = false;
                        v.updateTimer(false, mContext.getString(R.string.resend));
                    }
                })
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<Integer>() {
                    @Override
                    public void onSuccess(Integer t) {
                        // Each value is stored under timerPause before the label changes, so the
                        // key holds the last tick shown.
                        SharedPreferenceUtils.getInstance().addConfig("timerPause", t);
                        v.updateTimer(true, mContext.getString(R.string.resendTimer, t.toString()));
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.updateTimer(false, mContext.getString(R.string.resend));
                    }
                });
    }

    @SuppressLint("CheckResult")
    protected void checkCode(int smstype, String mobile, String smscode, VerifyListener verifyListener) {
        if (!PhoneUtils.phoneFormat(mobile)) {
            Toasty.showTip(mContext, mContext.getString(R.string.phoneErr));
            return;
        }
        if (smstype == -1) {
            Toasty.showTip(mContext, mContext.getString(R.string.paramsException));
            return;
        }
        // A code that is null, empty or not exactly 4 characters returns silently, with no toast
        // and no request.
        if (TextUtils.isEmpty(smscode) || smscode.length() != 4) {

            return;
        }
        HttpApiProxy.getInstance().create(IUserService.class)
                .checkCode(mobile, smstype, smscode)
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
                        // Code 0 means the check passed and fires the listener; any other code
                        // shows the server's info, and transport failures arrive in onErrors.
                        if (response.getCode() == 0) {
                            verifyListener.verifySuccess();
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
    public void requestPermission(Activity activity) {
        // A null activity is ignored. The view registers its SMS observer only when the permission
        // result is true.
        if (activity == null) return;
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
     * Supplied by callers of checkCode; verifySuccess runs on the main thread once the server
     * returns code 0.
     */
    public interface VerifyListener {
        void verifySuccess();
    }
}
