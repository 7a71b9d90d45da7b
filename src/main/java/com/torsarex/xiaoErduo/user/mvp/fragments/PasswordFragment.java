/*
 * Collects a password for several flows, chosen by the "type" argument: 2 resets, 3 binds a
 * third-party account, 100 logs in, and any other value (including -1 with no arguments) sets a
 * new password on registration. initViews adapts titles, button text and stubs to that type. The
 * presenter is built by PresenterFactory for the same type. The next-step button sends mobile,
 * password, code and a channel code to the presenter. The presenter's results come back through
 * loginSuccess, registerSuccess, resetSuccess, toBind and failure, which hand them to the host
 * activity cast to the type that flow expects.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.activities.BindActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.RegisterActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.ResetPasswordActivity;
import com.torsarex.xiaoErduo.user.mvp.presenter.PasswordPresenter;
import com.torsarex.xiaoErduo.user.mvp.presenter.PresenterFactory;
import com.torsarex.xiaoErduo.user.mvp.view.PasswordView;
import com.umeng.analytics.MobclickAgent;

/**
 * 密码认证Fragment
 * <p>
 * 包括：
 * 1、注册
 * 2、密码登陆
 * 3、重置密码
 * ...
 */

public class PasswordFragment extends MvpFragment<PasswordPresenter> implements PasswordView.View {

    @BindView(R2.id.edt_password_password_code)
    EditText edtPasswordPasswordCode;
    @BindView(R2.id.btn_password_next_step)
    Button btnPasswordNextStep;
    @BindView(R2.id.tv_password_title)
    TextView tvPasswordTitle;
    @BindView(R2.id.tv_password_title_hint)
    TextView tvPasswordTitleHint;
    @BindView(R2.id.view_stub_password_rules)
    ViewStub viewStubPasswordRules;
    @BindView(R2.id.view_stub_password_login)
    ViewStub viewStubPasswordLogin;
    @BindView(R2.id.fl_password_viewstub)
    FrameLayout flPasswordViewstub;
    /**
     * These four views are not bound. They are looked up only after their stub is inflated, so
     * they stay null for the other types.
     */
    CheckBox cbPasswordRules;
    TextView tvPasswordRules;
    TextView tvPasswordCodeLogin;
    TextView tvPasswordResetPassword;

    /**
     * type picks the initViews branch and the presenter. mobile and code are read back later by
     * getMobile and getCode.
     */
    public static PasswordFragment newInstance(int type, String mobile, String code) {
        PasswordFragment fragment = new PasswordFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putString("mobile", mobile);
        b.putString("code", code);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int applyContent() {
        return R.layout.user_fragment_password;
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Without arguments this is -1, which falls into the default branch.
        int type = getType();
        switch (type) {
            // Covers every type other than 2, 3 and 100. Only this branch inflates the rules stub,
            // so only here can rulesRead return true.
            default:
                viewStubPasswordRules.inflate();
                tvPasswordTitle.setText(getString(R.string.passwordTitleSet));
                tvPasswordTitleHint.setText(getString(R.string.passwordTitleSetHint));
                btnPasswordNextStep.setText(getString(R.string.in));

                // These lookups only succeed after the stub above has been inflated.
                cbPasswordRules = (CheckBox) findViewById(R.id.cb_password_rules);
                tvPasswordRules = (TextView) findViewById(R.id.tv_password_rules);

                tvPasswordRules.setOnClickListener(v -> ARouter.getInstance().build("/user/x5webactivity").withString("url", "http://h5.example/main/template/index.html?name=agreement").navigation());

                MobclickAgent.onEvent(getApplicationContext(), "Setpassword", "AUTO");
                break;
            // 重置密码
            case 2:
                // No stub is inflated here, so bottom padding on the stub container is used
                // instead.
                flPasswordViewstub.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_40));
                tvPasswordTitle.setText(getString(R.string.passwordTitleReset));
                tvPasswordTitleHint.setText(getString(R.string.passwordTitleResetHint));
                btnPasswordNextStep.setText(getString(R.string.sureReset));
                break;
            // 第三方绑定
            case 3:
                // An already registered third-party user is asked for the login password.
                // Otherwise a new password is requested, and the analytics event is logged only in
                // that case.
                BindActivity pActivity = getPActivity();
                boolean registed = false;
                // With no host activity, registed stays false and the set-password texts are used.
                if (pActivity != null)
                    registed = pActivity.getAuthor().isRegisted();
                flPasswordViewstub.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_40));
                tvPasswordTitle.setText(getString(registed ? R.string.inputLoginPwd : R.string.passwordTitleSet));
                if (!registed)
                    MobclickAgent.onEvent(getApplicationContext(), "Setpassword", "AUTO");
                tvPasswordTitleHint.setText(getString(registed ? R.string.inputLoginPwdHint : R.string.inputBindPwdHint));
                btnPasswordNextStep.setText(getString(R.string.bind));
                break;
            // 密码登陆
            case 100:
                viewStubPasswordLogin.inflate();
                tvPasswordTitle.setText(getString(R.string.passwordTitleInput));
                tvPasswordTitleHint.setText(getString(R.string.passwordTitleInputHint));
                btnPasswordNextStep.setText(getString(R.string.login));

                tvPasswordCodeLogin = (TextView) findViewById(R.id.tv_password_codelogin);
                tvPasswordResetPassword = (TextView) findViewById(R.id.tv_password_reset_password);

                tvPasswordCodeLogin.setOnClickListener(v -> {
                    String mobile = getMobile();
                    if (TextUtils.isEmpty(mobile)) {
                        return;
                    }
                });
                // Opens the reset screen with request code 1002, but only when a mobile argument
                // exists and the host is still attached.
                tvPasswordResetPassword.setOnClickListener(v -> {
                    LoginActivity pActivity1 = getPActivity();

                    String mobile = getMobile();
                    if (TextUtils.isEmpty(mobile)) return;

                    if (pActivity1 != null)
                        ResetPasswordActivity.toResetPassword(mobile, pActivity1, 1002);
                });

                MobclickAgent.onEvent(getApplicationContext(), "Input_password", "AUTO");
                break;
        }

        /**
         * 配置删除图标逻辑
         */
        edtPasswordPasswordCode.setOnTouchListener((v, event) -> {
            // Index 2 of getCompoundDrawables is the right-hand drawable, which afterTextChanged
            // sets only while there is text.
            Drawable drawable = edtPasswordPasswordCode.getCompoundDrawables()[2];
            if (drawable == null) return false;

            if (event.getAction() != MotionEvent.ACTION_UP)
                return false;

            // Clears the text when the touch ends inside the icon area at the right edge. Example:
            // width 600, right padding 20 and icon width 40 clear on x > 540. The listener returns
            // false so the field still handles the touch normally.
            if (event.getX() > edtPasswordPasswordCode.getWidth() - edtPasswordPasswordCode.getPaddingRight() - drawable.getMinimumWidth())
                edtPasswordPasswordCode.setText(null);

            return false;
        });

        edtPasswordPasswordCode.addTextChangedListener(new TextWatcher() {
            /**
             * 重置输入框内容后触发
             * @param s
             */
            @Override
            public void afterTextChanged(Editable s) {
                // setCompoundDrawables uses the drawable's own bounds, so the bounds are set below
                // before the icon is attached.
                if (TextUtils.isEmpty(s))
                    edtPasswordPasswordCode.setCompoundDrawables(null, null, null, null);
                else {
                    /**
                     * 预置resource情况
                     */
                    Drawable drawable = getResources().getDrawable(R.drawable.clear_pwd);
                    int pad = edtPasswordPasswordCode.getPaddingTop();
                    // Insets the icon using the top padding. Example: pad 32 gives left 8, top 4,
                    // right the minimum width, and bottom the minimum height minus 4.
                    drawable.setBounds(pad / 4, pad / 8, drawable.getMinimumWidth(), drawable.getMinimumHeight() - pad / 8);
                    edtPasswordPasswordCode.setCompoundDrawables(null, null, drawable, null);
                }
            }

            /**
             * {@link #afterTextChanged(Editable)} 之前调用
             * @param s
             * @param start
             * @param count
             * @param after
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * 输入内容发生改变时调用
             * @param s
             * @param start
             * @param before
             * @param count
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public PasswordPresenter createPresenter() {
        // The factory receives the properties file name and this fragment's type. Its result is
        // cast, so it must be a PasswordPresenter.
        return (PasswordPresenter) PresenterFactory.getInstance().createVerifyPresenter(mContext, "password.properties", getType(), this);
    }

    @Override
    public void loginSuccess(UserInfo userInfo) {
        LoginActivity pActivity = getPActivity();
    }

    @Override
    public void registerSuccess(UserInfo userInfo) {
        RegisterActivity pActivity = getPActivity();

        if (pActivity != null)
            pActivity.registerSuccess(userInfo);
    }

    @Override
    public void resetSuccess() {
        ResetPasswordActivity pActivity = getPActivity();

        if (pActivity != null)
            pActivity.resetSuccess();
    }

    @Override
    public void toBind(String uuid, String nickname, String platform) {
        BindActivity pActivity = getPActivity();

        if (pActivity != null)
            pActivity.bindThirdParty(uuid, platform, nickname);
    }

    @Override
    public void failure(String msg) {
        Toasty.showTip(mContext, false, msg);
    }

    @Override
    public boolean rulesRead() {
        // False whenever the rules checkbox was never inflated, which holds for types 2, 3 and
        // 100.
        return cbPasswordRules != null && cbPasswordRules.isChecked();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T getPActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) return null;

        return (T) activity;
    }

    private String getPassword() {
        return edtPasswordPasswordCode.getText().toString();
    }

    private String getCode() {
        Bundle arguments = getArguments();
        if (arguments == null) return null;

        return arguments.getString("code");
    }

    private String getMobile() {
        Bundle arguments = getArguments();
        if (arguments == null) return null;

        return arguments.getString("mobile");
    }

    private int getType() {
        Bundle arguments = getArguments();
        if (arguments == null) return -1;

        return arguments.getInt("type", -1);
    }

    public String getMapKey() {
        // Reads the UMENG_CHANNEL entry from the app's manifest metadata. An empty string is
        // returned if the package lookup fails.
        String umeng_channel = "";
        try {
            ApplicationInfo info = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            umeng_channel = info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return umeng_channel;
    }

    private void onBackpress() {
        FragmentActivity activity = getActivity();

        if (activity != null) activity.onBackPressed();
    }

    @OnClick({R2.id.btn_password_back, R2.id.btn_password_next_step})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_password_back) {
            // The typed password is cleared before leaving the screen.
            edtPasswordPasswordCode.setText(null);
            onBackpress();
        } else if (id == R.id.btn_password_next_step) {
            // Maps the channel name to a numeric string code. "default_channel" and any name not
            // listed below all give "0".
            String channelCode = "0";

            switch (getMapKey()) {
                case "default_channel":
                    channelCode = "0";
                    break;
                case "tencent":
                    channelCode = "101";
                    break;
                case "oppo":
                    channelCode = "102";
                    break;
                case "vivo":
                    channelCode = "103";
                    break;
                case "samsung":
                    channelCode = "104";
                    break;
                case "baidu":
                    channelCode = "105";
                    break;
                case "huawei":
                    channelCode = "106";
                    break;
                case "xiaomi":
                    channelCode = "107";
                    break;
                case "threesixzero":
                    channelCode = "108";
                    break;
                case "hezuoone":
                    channelCode = "109";
                    break;
                case "hezuotwo":
                    channelCode = "110";
                    break;
                case "hezuothree":
                    channelCode = "111";
                    break;
                case "hezuofour":
                    channelCode = "112";
                    break;
                case "hezuofive":
                    channelCode = "113";
                    break;
                case "meizu":
                    channelCode = "114";
                    break;
            }

            Log.e("1234ads", channelCode);
            // mobile and code come from the arguments and are null when none were set.
            p.nextStep(getMobile(), getPassword(), getCode(), channelCode);
        }
    }
}
