/*
 * Runs one SMS-code check against the presenter. onCreate reads the phone and type extras, picks
 * the title and the numeric code type, masks the shown number, and asks the presenter to send a
 * code. The presenter reports back through sendMsgBack, which starts the resend countdown. It also
 * reports through verify or verifyLogin once an entered and confirmed code has been accepted.
 * mPhone, mType and mCodeType are fixed in onCreate and reused by every later send and check.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.SendMsgConfig;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.sdks.ApplicationWithSDK;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.presenter.VerifyLoginPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.VerifyLoginView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.qiniu.android.utils.StringUtils;

/**
 * Checks an SMS code sent to the phone of the "phone" extra. The "type" extra says what follows:
 * "change_phone" (from ChangePhoneActivity) goes on to ChangeBindPhoneActivity, "find_pwd" to
 * ForgetPwdActivity to set a new password, and "login" (both from LoginPwdActivity) logs in with
 * the code. The code is sent when the screen opens.
 */
public class VerifyActivity extends MvpActivity<VerifyLoginPresenter> implements VerifyLoginView.View {

    public static final String TYPE_FIND_PWD = "find_pwd";
    public static final String TYPE_LOGIN = "login";
    /** Code types of the find-password and login codes, as ResetPasswordActivity and the code login send them. */
    private static final int CODE_RESET = 2;
    private static final int CODE_LOGIN = 1;

    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.phone_num)
    TextView phoneNum;
    @BindView(R2.id.et_yzm)
    EditText etYzm;
    @BindView(R2.id.sen_yzm)
    TextView senYzm;
    @BindView(R2.id.rl_ensure)
    RelativeLayout rlEnsure;

    private String mPhone;
    private String mType;
    /**
     * The code type passed with every send and check: CODE_RESET, CODE_LOGIN or
     * SendMsgConfig.mChange_phone.
     */
    private int mCodeType;
    /**
     * Stays null when onCreate returns early on an empty phone, hence the null check in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    public int applyContent() {
        return R.layout.activity_verify;
    }

    @Override
    public VerifyLoginPresenter createPresenter() {
        return new VerifyLoginPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhone = getIntent().getStringExtra("phone");
        mType = getIntent().getStringExtra("type");
        // Calling equals on the constant copes with a missing type extra. A null or unknown type,
        // including change_phone, falls to the last branch.
        if (TYPE_FIND_PWD.equals(mType)) {
            tvTitle.setText("找回密码");
            mCodeType = CODE_RESET;
        } else if (TYPE_LOGIN.equals(mType)) {
            tvTitle.setText("验证码登录");
            mCodeType = CODE_LOGIN;
        } else {
            tvTitle.setText("验证手机号");
            mCodeType = SendMsgConfig.mChange_phone;
        }
        // The title is already set, but with no phone the screen closes before the timer is built
        // or a code is sent. The return is needed because finish does not end onCreate.
        if (StringUtils.isNullOrEmpty(mPhone)) {
            Toasty.showTip(mContext, false, "手机号为空!");
            finish();
            return;
        }
        // Hides four characters starting at index 3, so "abcdefghijk" is shown as "abc****hijk". A
        // number shorter than seven characters is shown unchanged.
        phoneNum.setText(mPhone.length() >= 7 ? new StringBuilder(mPhone).replace(3, 7, "****") : mPhone);
        // Counts sixty seconds in one-second ticks. The timer is built here but started only in
        // sendMsgBack, after the presenter reports that the code was sent.
        timer = new CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // senYzm is null once the bindings are cleared, so a late tick then touches no
                // view.
                if (senYzm != null) {
                    // While counting, the send view is not clickable, so it cannot request another
                    // code.
                    senYzm.setClickable(false);
                    // Uses whole seconds by integer division, so 42,600 ms left shows as "42s".
                    senYzm.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (senYzm != null) {
                    senYzm.setText("重新发送");
                    senYzm.setClickable(true);
                }
            }
        };
        // The first code is sent as soon as the screen opens; the send view later asks again with
        // the same phone and type.
        p.sendMsg(mPhone, mCodeType);
    }

    @OnClick({R2.id.rl_back, R2.id.sen_yzm, R2.id.rl_ensure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.sen_yzm) {
            p.sendMsg(mPhone, mCodeType);
        } else if (id == R.id.rl_ensure) {
            String code = etYzm.getText().toString();
            if (StringUtils.isNullOrEmpty(code)) {
                Toasty.showTip(mContext, false, "请输入验证码!");
                return;
            }
            // Only the login type checks the code and signs in at once. The other types just check
            // the code, then move on in verify.
            if (TYPE_LOGIN.equals(mType)) {
                p.VerifyLogin(mPhone, code, mCodeType);
            } else {
                p.verify(mPhone, code, mCodeType);
            }
        }
    }

    @Override
    public void sendMsgBack() {
        // The countdown starts only after a reported send, so a failed send leaves the send view
        // usable.
        timer.start();
    }

    /** The code is right: go on to the step the type names. */
    @Override
    public void verify() {
        Intent intent;
        if (TYPE_FIND_PWD.equals(mType)) {
            intent = new Intent(mContext, ForgetPwdActivity.class);
            // The find-password path passes from=find, the checked code and its numeric type. The
            // phone-change path passes only the phone.
            intent.putExtra("from", "find");
            intent.putExtra("code", etYzm.getText().toString());
            intent.putExtra("type", mCodeType);
        } else {
            intent = new Intent(mContext, ChangeBindPhoneActivity.class);
        }
        intent.putExtra("phone", mPhone);
        startActivity(intent);
        // Finishing removes this screen, so Back from the next step does not return here.
        finish();
    }

    /** Code login succeeded: the same steps as the other login screens. */
    @SuppressLint("WrongConstant")
    @Override
    public void verifyLogin(UserInfo user) {
        ApplicationWithSDK.firstLoginFirstEnterChatRoom = true;
        // roleStatus is 1 for any positive is_short_chat_role and 0 otherwise: 3 gives 1, while 0
        // or -1 give 0.
        SharedPreferenceUtils.getInstance().addConfig("roleStatus", user.getIs_short_chat_role() <= 0 ? 0 : 1);
        // Registers the uid, as text, as this device's push alias.
        JPushInterface.setAlias(this, 1012, String.valueOf(user.getUid()));
        ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).login(user);
        // NEW_TASK together with CLEAR_TASK empties the task, so no login screen is left behind
        // when the main screen opens.
        ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        // timer is null when onCreate returned early. Cancelling it stops ticks after the screen
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
