/*
 * Routed screen at "/user/path/settingbind" that reports the outcome of an account binding to
 * whoever started it. Success sets RESULT_OK and closes the screen, while a failed tip, an error
 * or a cancellation also close it. The error and cancel handlers show a localized message before
 * finishing. The "type" intent extra is read through `getType`.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.presenter.SettingBindPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.SettingBindView;

import java.util.HashMap;

import okhttp3.internal.platform.Platform;

@Route(path = "/user/path/settingbind")
public class SettingBindActivity extends MvpActivity<SettingBindPresenter> implements SettingBindView.View {

    String TAG = getClass().getSimpleName();

    @Override
    public int applyContent() {
        return R.layout.activity_auth;
    }

    @Override
    public SettingBindPresenter createPresenter() {
        return new SettingBindPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getType();
    }

    @Override
    public void bindSuccess() {
        // RESULT_OK is set before finish so the starting activity sees success in its result
        // callback.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showTip(boolean isSuccess, String msg) {
        super.showTip(isSuccess, msg);
        // Only failures close the screen; a success tip leaves it open until bindSuccess finishes
        // it.
        if (!isSuccess) finish();
    }

    private String getType() {
        // Returns null when the starter put no "type" extra.
        return getIntent().getStringExtra("type");
    }

    private void requestAuth(Platform platform) {
    }

    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
    }

    public void onError(Platform platform, int action, Throwable throwable) {
        // The tip is shown before finish, and the stack trace is printed last.
        showTip2(getString(R.string.authErr));
        finish();
        throwable.printStackTrace();
    }

    public void onCancel(Platform platform, int action) {
        // Cancel is handled like an error but with its own message and no trace.
        showTip2(getString(R.string.authCancel));
        finish();
    }
}
