/*
 * Lets the user type a new password twice, with a show/hide and a clear button for each field,
 * then submits it through the presenter. The from extra picks the path: find calls findPwd with
 * the phone and code extras, and set calls setPwd with the password alone. Text watchers keep each
 * clear button visible only while its field has text, and the two isHide flags track each field's
 * masking. The presenter reports back through resetSuccess, which restarts at LoginActivity in a
 * fresh task, or setPwdBack, which just closes the screen.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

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

import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.presenter.ForgetPwdPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ForgetPwdView;
import com.torsarex.xiaoErduo.user.utils.StringUtil;
import com.qiniu.android.utils.StringUtils;

/**
 * @作用 忘记密码模块
 */
public class ForgetPwdActivity extends MvpActivity<ForgetPwdPresenter> implements ForgetPwdView.View {
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.iv_eye_2)
    ImageView ivEye2;
    @BindView(R.id.rl_clear2)
    RelativeLayout rlClear2;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * true while the first field is masked; each rl_eye click flips it together with the eye icon.
     * isHideSecond does the same for the confirm field.
     */
    private Boolean isHideFirst = true;
    private Boolean isHideSecond = true;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.rl_eye)
    RelativeLayout rlEye;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.rl_eye2)
    RelativeLayout rlEye2;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_ensure)
    RelativeLayout rlEnsure;
    private String mPhone;
    /**
     * Holds find or set, which decides the presenter call made by the ensure click; any other
     * string makes that click do nothing after validation.
     */
    private String mFrom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String mCode;
    /**
     * Read only when a code extra is present, and -1 when the type extra is absent.
     */
    private int mType;


    @Override
    public int applyContent() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("设置密码");
        Intent intent = getIntent();
        mFrom = intent.getStringExtra("from");
        // Phone and code are assigned only when their extras are non-empty, so otherwise they stay
        // null.
        if (!StringUtils.isNullOrEmpty(intent.getStringExtra("phone"))) {
            mPhone = intent.getStringExtra("phone");
        }
        if (!StringUtils.isNullOrEmpty(intent.getStringExtra("code"))) {
            mCode = intent.getStringExtra("code");
            mType = intent.getIntExtra("type", -1);
        }

        // Shows the clear button only while the field holds text; the second watcher does the same
        // for the confirm field.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() <= 0) {
                    rlClear.setVisibility(View.GONE);
                } else {
                    rlClear.setVisibility(View.VISIBLE);
                }
            }
        });
        etPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() <= 0) {
                    rlClear2.setVisibility(View.GONE);
                } else {
                    rlClear2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.rl_eye, R.id.rl_clear, R.id.rl_eye2, R.id.rl_clear2, R.id.rl_back, R.id.rl_ensure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_eye) {
            // Switching between the HideReturns and Password transformations reveals or masks the
            // text, and the icon swap keeps the eye in step with isHideFirst.
            if (isHideFirst) {
                ivEye.setBackgroundResource(R.drawable.show_eye_icon);
                HideReturnsTransformationMethod passwordHideEye = HideReturnsTransformationMethod.getInstance();
                etPwd.setTransformationMethod(passwordHideEye);
                isHideFirst = false;
            } else {
                ivEye.setBackgroundResource(R.drawable.close_eye_icon);
                PasswordTransformationMethod passwordHideEye = PasswordTransformationMethod.getInstance();
                etPwd.setTransformationMethod(passwordHideEye);
                isHideFirst = true;
            }
            // Puts the cursor back at the end after the transformation change, so typing continues
            // after the last character.
            etPwd.setSelection(etPwd.getText().toString().length());
        } else if (id == R.id.rl_clear) {
            etPwd.getText().clear();
        } else if (id == R.id.rl_eye2) {
            if (isHideSecond) {
                ivEye2.setBackgroundResource(R.drawable.show_eye_icon);
                HideReturnsTransformationMethod passwordHideEye2 = HideReturnsTransformationMethod.getInstance();
                etPwdAgain.setTransformationMethod(passwordHideEye2);
                isHideSecond = false;
            } else {
                ivEye2.setBackgroundResource(R.drawable.close_eye_icon);
                PasswordTransformationMethod passwordHideEye2 = PasswordTransformationMethod.getInstance();
                etPwdAgain.setTransformationMethod(passwordHideEye2);
                isHideSecond = true;
            }
            etPwdAgain.setSelection(etPwdAgain.getText().toString().length());
        } else if (id == R.id.rl_clear2) {
            etPwdAgain.getText().clear();
        } else if (id == R.id.rl_ensure) {
            // Checks run in order: empty password, empty confirmation, mismatch, fewer than 6
            // characters, special characters. The first failure shows its tip and returns.
            if (StringUtils.isNullOrEmpty(etPwd.getText().toString())) {
                Toasty.showTip(mContext, false, "请输入密码");
                return;
            }
            if (StringUtils.isNullOrEmpty(etPwdAgain.getText().toString())) {
                Toasty.showTip(mContext, false, "请再次输入密码");
                return;
            }
            if (!etPwd.getText().toString().equals(etPwdAgain.getText().toString())) {
                Toasty.showTip(mContext, false, "两次输入密码不一致");
                return;
            }
            // The two fields already match, so checking the first covers both; for example, abc12
            // has 5 characters and is rejected here.
            if (etPwd.getText().toString().length() < 6) {
                Toasty.showTip(mContext, false, "请输入6~13位密码");
                return;
            }

            // inputJudge returning true means the text has a character that is not allowed, which
            // blocks submission.
            if (StringUtil.inputJudge(etPwd.getText().toString())) {
                Toasty.showTip(mContext, false, "密码不能包含特殊字符");
                return;
            }

            // find sends the phone, code and new password; set sends only the new password.
            if (mFrom.equals("find")) {
                p.findPwd(mPhone, mCode, etPwd.getText().toString());
            } else if (mFrom.equals("set")) {
                p.setPwd(etPwd.getText().toString());
            }
        } else if (id == R.id.rl_back) {
            ForgetPwdActivity.this.finish();
        }
    }

    /**
     * Shows success, then opens LoginActivity in a new task, which removes every screen below it.
     */
    @Override
    public void resetSuccess() {
        Toasty.showTip(mContext, true, "密码设置成功");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Shows success and closes, returning to the screen that launched this one.
     */
    @Override
    public void setPwdBack() {
        Toasty.showTip(mContext, true, "密码设置成功!");
        finish();
    }
}
