/*
 * Screen for switching the account to a new phone number, reusing the bind-phone layout. The send
 * button checks that a phone is entered and asks the presenter for a code of type
 * SendMsgConfig.mChange_phone. When the presenter reports success through sendMsgBack, a toast
 * appears and a 60-second countdown locks the button. Confirm checks both fields and calls
 * changePhone on the presenter, whose success callback opens ChangePhoneSucceedActivity with the
 * new number.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.SendMsgConfig;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.presenter.ChangeBindPhonePresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ChangeBindPhoneView;
import com.qiniu.android.utils.StringUtils;

public class ChangeBindPhoneActivity extends MvpActivity<ChangeBindPhonePresenter> implements ChangeBindPhoneView.View {


    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.etPhone)
    EditText etPhone;
    @BindView(R2.id.et_yzm)
    EditText etYzm;
    @BindView(R2.id.sen_yzm)
    TextView senYzm;
    @BindView(R2.id.rl_ensure)
    ImageView rlEnsure;
    private TimeCount time;
    private String mPhone;

    @Override
    public int applyContent() {
        // The layout is shared with BindPhoneActivity, so every id bound here, including tv_right,
        // must stay in activity_bind_phone.
        return R.layout.activity_bind_phone;
    }

    @Override
    public ChangeBindPhonePresenter createPresenter() {
        return new ChangeBindPhonePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("更换手机号");
        // The countdown runs 60000 ms in total, with a tick every 1000 ms.
        time = new TimeCount(60000, 1000);
        mPhone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void onDestroy() {
        // The null check covers onDestroy running when onCreate never created the timer.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R2.id.rl_back, R2.id.sen_yzm, R2.id.rl_ensure})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_back) {
            finish();
        } else if (i == R.id.sen_yzm) {
            if (StringUtils.isNullOrEmpty(etPhone.getText().toString())) {
                Toasty.showTip(mContext, false, "请输入手机号!");
                return;
            }
            // The same type constant is passed to changePhone below, so sending and confirming use
            // one code type.
            p.senMsg(etPhone.getText().toString(), SendMsgConfig.mChange_phone);
        } else if (i == R.id.rl_ensure) {
            if (StringUtils.isNullOrEmpty(etPhone.getText().toString())) {
                Toasty.showTip(mContext, false, "请输入手机号!");
                return;
            }
            // The phone is checked first, and the first empty field ends the click with its own
            // toast before any request is made.
            if (StringUtils.isNullOrEmpty(etYzm.getText().toString())) {
                Toasty.showTip(mContext, false, "请输入验证码!");
                return;
            }
            p.changePhone(etPhone.getText().toString(), etYzm.getText().toString(), SendMsgConfig.mChange_phone);
        }
    }

    @Override
    public void sendMsgBack() {
        Toasty.showTip(mContext, true, "发送成功!");
        // The button stays clickable until the first tick disables it.
        time.start();
    }

    @Override
    public void changePhone() {
        Toasty.showTip(mContext, true, "更换成功");
        // The new number is read from the field again rather than stored, so it is whatever the
        // field holds when the presenter reports success. This activity is not finished.
        Intent intent = new Intent(mContext, ChangePhoneSucceedActivity.class);
        intent.putExtra("phone", etPhone.getText().toString());
        startActivity(intent);
    }

    /**
     * An inner class, so each callback reads the activity's current senYzm. onFinish restores the
     * label and makes the button clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Null after unbind, so late ticks must not touch the
            // view.
            if (null!=senYzm) {
                senYzm.setText("获取验证码");
                senYzm.setClickable(true);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (null!=senYzm) {
                senYzm.setClickable(false);
                // For example, 9999 ms left shows "9s", because the division floors.
                senYzm.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
