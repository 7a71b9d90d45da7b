/*
 * Signs a user in with phone and password. The phone from the previous screen is shown masked. The
 * eye button switches the field between dots and plain text, and the next-step tap hands phone and
 * password to the presenter. loginSuccess, the view callback for a signed-in user, stores the
 * session and replaces the whole task with the main screen. The two text links open the code
 * screen for the same phone.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.sdks.ApplicationWithSDK;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.presenter.LoginPwdPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.LoginPwdView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.qiniu.android.utils.StringUtils;

/**
 * 密码登录: the phone comes from LoginActivity (extra "phone"), the user types the password.
 * "忘记密码" and "验证码登录" go on to VerifyActivity with the same phone.
 */
public class LoginPwdActivity extends MvpActivity<LoginPwdPresenter> implements LoginPwdView.View {

    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.phone_num)
    TextView phoneNum;
    @BindView(R2.id.et_pwd)
    EditText etPwd;
    @BindView(R2.id.rl_eye)
    RelativeLayout rlEye;
    @BindView(R2.id.iv_eye)
    ImageView ivEye;
    @BindView(R2.id.btn_login_next_step)
    ImageView btnLoginNextStep;
    @BindView(R2.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R2.id.tv_code_login)
    TextView tvCodeLogin;

    /**
     * Null when the starting Intent had no "phone" extra; it is still passed on to the presenter
     * and to VerifyActivity as it is.
     */
    private String mPhone;
    /** True while the password shows as dots. */
    private boolean isHide = true;

    @Override
    public int applyContent() {
        return R.layout.activity_login_pwd;
    }

    @Override
    public LoginPwdPresenter createPresenter() {
        return new LoginPwdPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used from here on, so super.onCreate has to have set the layout and
        // bound them first.
        super.onCreate(savedInstanceState);
        tvTitle.setText("密码登录");
        mPhone = getIntent().getStringExtra("phone");
        // 13800001234 shows as 138****1234; a number shorter than 7 digits is shown as it is.
        if (mPhone != null && mPhone.length() >= 7) {
            phoneNum.setText(new StringBuilder(mPhone).replace(3, 7, "****"));
        } else {
            phoneNum.setText(mPhone);
        }
        // The field starts hidden, which matches isHide starting as true.
        etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This changes only the button image; an empty password is still stopped again
                // when the button is tapped.
                btnLoginNextStep.setBackgroundResource(s.length() > 0 ? R.drawable.go_login_icon : R.drawable.go_login_gray_icon);
            }
        });
    }

    @OnClick({R2.id.rl_back, R2.id.rl_eye, R2.id.btn_login_next_step, R2.id.tv_forget_pwd, R2.id.tv_code_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.rl_eye) {
            isHide = !isHide;
            ivEye.setBackgroundResource(isHide ? R.drawable.close_eye_icon : R.drawable.show_eye_icon);
            etPwd.setTransformationMethod(isHide ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            // Moves the caret back to the end after the display method is swapped, so typing goes
            // on where it stopped.
            etPwd.setSelection(etPwd.getText().length());
        } else if (id == R.id.btn_login_next_step) {
            // Without this check an empty password would go to the presenter; the user gets a tip
            // and stays on the screen.
            if (StringUtils.isNullOrEmpty(etPwd.getText().toString())) {
                Toasty.showTip(mContext, false, "请输入密码!");
                return;
            }
            p.loginPwd(mPhone, etPwd.getText().toString());
        } else if (id == R.id.tv_forget_pwd) {
            // The "type" extra tells VerifyActivity which code flow to run: "find_pwd" here,
            // "login" for the code-login link.
            toVerify("find_pwd");
        } else if (id == R.id.tv_code_login) {
            toVerify("login");
        }
    }

    private void toVerify(String type) {
        Intent intent = new Intent(mContext, VerifyActivity.class);
        intent.putExtra("phone", mPhone);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * The same steps as every other login screen: role flag, push alias, store the user, then the
     * main screen on a fresh task.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void loginSuccess(UserInfo user) {
        ApplicationWithSDK.firstLoginFirstEnterChatRoom = true;
        // Only a positive is_short_chat_role stores 1. For example 3 stores 1, while 0 or -1
        // stores 0.
        SharedPreferenceUtils.getInstance().addConfig("roleStatus", user.getIs_short_chat_role() <= 0 ? 0 : 1);
        // The push alias is the uid as text, so uid 1234 becomes "1234".
        JPushInterface.setAlias(this, 1012, String.valueOf(user.getUid()));
        ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).login(user);
        // NEW_TASK together with CLEAR_TASK removes every activity of the task, including the
        // login screens, so Back from the main screen does not return here.
        ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        // finish is called as well, so this screen does not stay on the back stack after the
        // navigation.
        finish();
    }
}
