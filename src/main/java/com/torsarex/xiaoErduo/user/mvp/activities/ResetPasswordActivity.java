/*
 * Hosts a two-step password reset: first a verify fragment for a mobile number, then a password
 * fragment given the mobile number and a code. Through its overrides it supplies its layout,
 * fragment container, fragment factory and argument refresh to BaseActivity. It starts only when
 * the intent carries a "mobile" extra that passes PhoneUtils.phoneFormat. resetSuccess returns
 * RESULT_OK to the caller that launched it with toResetPassword's request code.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.fragments.PasswordFragment;
import com.torsarex.xiaoErduo.user.mvp.fragments.VerifyFragment;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;

/**
 * 重置密码
 **/
@Route(path = "/user/path/reset_password")
public class ResetPasswordActivity extends BaseActivity {
    private static final String TAG = "ResetPasswordActivity";
    private static final int INNER_TYPE_VERIFY = 21;
    public static final int INNER_TYPE_PASSWORD = 22;

    @Override
    protected int contentView() {
        return R.layout.user_activity_reset_password;
    }

    @Override
    protected int fragmentContainerView() {
        return R.id.fl_resetpassword_container;
    }

    @Override
    protected void initViews() {
        String mobile = getMobile();
        // With an invalid mobile, getMobile has already shown a toast, and no fragment is shown.
        if (mobile == null) return;
        // A recreated screen already has its restored back stack; nothing is pushed over it.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            showFragment(INNER_TYPE_VERIFY, false, mobile);
    }

    @Override
    protected int defaultType() {
        return 2;
    }

    @Override
    protected Fragment fragmentInstance(int type, String... args) {
        // A loginType of -1 produces no fragment for any step.
        int loginType = getType();
        if (loginType == -1) return null;
        switch (type) {
            case INNER_TYPE_PASSWORD:
                // The password step needs args[0] as the mobile number and args[1] as the code.
                if (args.length > 1) {
                    return PasswordFragment.newInstance(loginType, args[0], args[1]);
                }
                // without a code, fall back to the verify step
            case INNER_TYPE_VERIFY:
                if (args.length > 0) {
                    return VerifyFragment.newInstance(loginType, args[0]);
                }
                // Any other type, or a verify request without a mobile number, returns null.
                break;
        }
        return null;
    }

    @Override
    protected void updateArguments(Fragment fragment, String... args) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) return;
        // A PasswordFragment has its mobile and code refreshed only when both values are supplied.
        // A VerifyFragment only receives the mobile number.
        if (fragment instanceof PasswordFragment && args.length > 1) {
            arguments.putString("mobile", args[0]);
            arguments.putString("code", args[1]);
        } else if (fragment instanceof VerifyFragment) {
            arguments.putString("mobile", args[0]);
        }
    }

    private String getMobile() {
        String mobile = getIntent().getStringExtra("mobile");
        // An empty extra and one that fails PhoneUtils.phoneFormat are both rejected with the same
        // parameter error.
        if (TextUtils.isEmpty(mobile) || !PhoneUtils.phoneFormat(mobile)) {
            Toasty.showTip(this, false, getString(R.string.paramsException));
            return null;
        }
        return mobile;
    }

    /**
     * The request code lets the calling activity receive the RESULT_OK that resetSuccess sets.
     */
    public static void toResetPassword(String mobile, Activity activity, int requestCode) {
        ARouter.getInstance()
                .build("/user/path/reset_password")
                .withString("mobile", mobile)
                .navigation(activity, requestCode);
    }

    public void resetSuccess() {
        Toasty.showTip(this, true, getString(R.string.resetPasswordSuccess));
        // The result is set before finish so the caller sees RESULT_OK when this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
