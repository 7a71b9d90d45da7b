/*
 * Change-password screen: the user enters the old password, the new one and a repeat, and the form
 * is checked locally before the presenter is asked to update. Text watchers show or hide each
 * field's clear button as text appears. Eye buttons toggle masking on the two new-password fields.
 * Validation runs in a fixed order and stops at the first failure with a tip. A successful update
 * signs the analytics profile off, logs out through the user service, and runs the jumper check
 * with the default callback.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.interceptors.DefaultCheckCallBack;
import com.torsarex.xiaoErduo.user.interceptors.Jumper;
import com.torsarex.xiaoErduo.user.mvp.presenter.UpdatePwdPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.UpdatePwdView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.torsarex.xiaoErduo.user.utils.StringUtil;
import com.qiniu.android.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class UpdatePwdActivity  extends MvpActivity<UpdatePwdPresenter> implements UpdatePwdView.View {

    @BindView(R2.id.rl_back)//返回
    RelativeLayout rl_back;
    @BindView(R2.id.tv_title)//标题
    TextView tv_title;
    @BindView(R2.id.old_clear)
    RelativeLayout oldClear;//旧密码清除
    @BindView(R2.id.et_Pwd)
    EditText etPwd;//新密码
    @BindView(R2.id.et_pwd_again)
    EditText etPwdAgain;//再次输入
    @BindView(R2.id.rl_eye)
    RelativeLayout rlEye;//新密码显示切换
    @BindView(R2.id.iv_eye)
    ImageView ivEye;//小眼睛

    @BindView(R2.id.rl_clear)
    RelativeLayout rlClear;//新密码清除
    @BindView(R2.id.rl_eye2)
    RelativeLayout rlEye2;
    @BindView(R2.id.iv_eye2)
    ImageView ivEye2;
    @BindView(R2.id.rl_clear2)
    RelativeLayout rlClear2;
    @BindView(R2.id.rl_ensure)//确定
    RelativeLayout rlEnsure;

    @BindView(R2.id.old_pwd)
    EditText oldPwd;

    /**
     * Taken from the "phone" extra and sent to the presenter unchecked, so it is null when the
     * extra is absent.
     */
    private String mPhone;

    /**
     * True means the first new-password field is treated as masked; the first eye press therefore
     * shows plain text.
     */
    private Boolean isHideFirst = true;
    /**
     * Same role as isHideFirst, for the repeat field.
     */
    private Boolean isHideSecond = true;

    @Override
    public int applyContent() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title.setText("修改密码");
        mPhone = getIntent().getStringExtra("phone");
        // The old-password field is given the plain-text transformation from the start, so its
        // content is visible and it has no eye toggle.
        HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
        oldPwd.setTransformationMethod(method1);
        oldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is GONE, not INVISIBLE, when the field is empty, so it takes no
                // space in the row.
                if (editable.length() > 0) {
                    oldClear.setVisibility(View.VISIBLE);
                } else {
                    oldClear.setVisibility(View.GONE);
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    rlClear.setVisibility(View.VISIBLE);
                } else {
                    rlClear.setVisibility(View.GONE);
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
                if (editable.length() > 0) {
                    rlClear2.setVisibility(View.VISIBLE);
                } else {
                    rlClear2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The click annotation lists R2 ids, but the method dispatches on R.id, because the R2 values
     * only serve the annotation.
     */
    @OnClick({R2.id.old_clear,R2.id.rl_eye,R2.id.rl_clear,
        R2.id.rl_eye2,R2.id.rl_clear2,R2.id.rl_ensure,R2.id.rl_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.old_clear) {//清除旧密码
            oldPwd.getText().clear();
        } else if (id == R.id.rl_eye) {//显示密码
            // Each press flips both the icon and the transformation, and the flag records the new
            // state so the next press reverses it.
            if (isHideFirst){
                ivEye.setBackgroundResource(R.drawable.show_eye_icon);
                HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                etPwd.setTransformationMethod(method1);
                isHideFirst = false;
            }else {
                ivEye.setBackgroundResource(R.drawable.close_eye_icon);
                PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();
                etPwd.setTransformationMethod(method2);
                isHideFirst = true;
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            etPwd.setSelection(etPwd.getText().toString().length());
        } else if (id == R.id.rl_clear) {//清除密码
            etPwd.getText().clear();
        } else if (id == R.id.rl_eye2) {//显示密码
            if (isHideSecond){
                ivEye2.setBackgroundResource(R.drawable.show_eye_icon);
                HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                etPwdAgain.setTransformationMethod(method1);
                isHideSecond = false;
            }else {
                ivEye2.setBackgroundResource(R.drawable.close_eye_icon);
                PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();
                etPwdAgain.setTransformationMethod(method2);
                isHideSecond = true;
            }
            etPwdAgain.setSelection(etPwdAgain.getText().toString().length());
        } else if (id == R.id.rl_clear2) {//清除密码
            etPwdAgain.getText().clear();
        } else if (id == R.id.rl_ensure) {//确定
            // Checks run in order: old present, new present, repeat present, match, length at
            // least 6, then the special-character test; the first to fail shows its tip and
            // returns. Example: new "abc12" and repeat "abc12" pass the match but fail length,
            // since 5 < 6.
            if(StringUtils.isNullOrEmpty(oldPwd.getText().toString())){
                Toasty.showTip(mContext,false,"请输入旧密码");
                return;
            }
            if(StringUtils.isNullOrEmpty(etPwd.getText().toString())){
                Toasty.showTip(mContext,false,"请输入新密码");
                return;
            }
            if(StringUtils.isNullOrEmpty(etPwdAgain.getText().toString())){
                Toasty.showTip(mContext,false,"请再次输入密码");
                return;
            }
            if(!etPwd.getText().toString().equals(etPwdAgain.getText().toString())){
                Toasty.showTip(mContext,false,"两次输入密码不一致");
                return;
            }
            // Only the lower bound of 6 is compared here.
            if (etPwd.getText().toString().length()<6){
                Toasty.showTip(mContext,false,"请输入6~13位密码");
                return;
            }
            // A true result from inputJudge rejects the password with the special-character tip.
            if (StringUtil.inputJudge(etPwd.getText().toString())){
                Toasty.showTip(mContext,false,"密码不能包含特殊字符");
                return;
            }
            // The presenter receives the phone, old password and new password; only the first
            // entry is sent, since the two were equal.
            p.UpdatePwd(mPhone,oldPwd.getText().toString(),etPwd.getText().toString());
        } else if (id == R.id.rl_back) {//返回
            finish();
        }
    }

    @Override
    public void updatePwd() {
        Toasty.showTip(mContext,true,"修改成功,请重新登录");
        // The user service is looked up by its ARouter path and cast to IUserService.
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        //友盟退出登录
        MobclickAgent.onProfileSignOff();
        userService.logout();
        // Runs after logout, so the check sees the logged-out state.
        Jumper.doCheck(new DefaultCheckCallBack());
    }
}
