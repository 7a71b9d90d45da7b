/*
 * Runs the screen where a visitor confirms a mobile number with an SMS code. On creation it reads
 * the number from the "mobile" extra, asks the presenter to send a code, and asks it for SMS
 * permission. The presenter then calls back through four methods: registerSmsObserver, verifyTips,
 * updateTimer and verifyPassword. Once registerSmsObserver has run, an incoming SMS has its first
 * four-digit run extracted and passed through MessageHandler into the code box. On success the
 * screen opens the password route with the same number and closes itself.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Telephony;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.SMSBroadcastReceiver;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.presenter.VisitorCodePresenter;
import com.torsarex.xiaoErduo.user.mvp.view.VisitorCodeView;
import com.torsarex.xiaoErduo.user.widget.VerifyCodeView;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ARouter opens this screen by this path, and callers must pass the number as a "mobile" string
 * extra for initViews to read.
 */
@Route(path = "/user/path/visitorcode")
public class VisitorCodeActivity extends MvpActivity<VisitorCodePresenter>
        implements VisitorCodeView.View {

    @BindView(R2.id.edt_verify_verify_code)
    VerifyCodeView edtVerifyVerifyCode;
    @BindView(R2.id.tv_verify_resend)
    TextView tvVerifyResend;
    @BindView(R2.id.btn_verify_next_step)
    Button btnVerifyNextStep;
    /**
     * Read once in initViews and passed unchanged to every presenter call, so it is null when the
     * extra is absent.
     */
    String moBile;


    /**
     * Holds the activity only weakly, so a queued message does not keep a finished screen alive;
     * with no Looper argument it runs on the Looper of the thread that constructs it.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<VisitorCodeActivity> weakReference;

        MessageHandler(VisitorCodeActivity baseApplyActivity) {
            this.weakReference = new WeakReference<>(baseApplyActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // obj carries the four-digit string that onReceived put there.
            String code = (String) msg.obj;
            weakReference.get().edtVerifyVerifyCode.setCode(code);
        }
    }

    private SMSBroadcastReceiver mSMSBroadcastReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        moBile = getIntent().getStringExtra("mobile");
        // The code goes out as soon as the screen opens, and the resend link repeats this exact
        // call with the same arguments.
        p.sendVerifyCode(moBile, 1);
        // These callbacks only restyle the next button between its active and grey looks; nothing
        // here disables it, so a tap still submits whatever getCode returns.
        edtVerifyVerifyCode.setVerifyListener(new VerifyCodeView.VerifyListener() {
            @Override
            public void verifyComplete(String code) {
                btnVerifyNextStep.setTextColor(getResources().getColor(R.color.color_ffffff));
                btnVerifyNextStep.setBackground(getResources().getDrawable(R.drawable.user_button_half_corner_rect_gradient_clicjk_bg));
            }

            @Override
            public void verifyDelete(int count) {
                btnVerifyNextStep.setTextColor(getResources().getColor(R.color.color_999999));
                btnVerifyNextStep.setBackground(getResources().getDrawable(R.drawable.user_button_half_corner_rect_gradient_unclicjk_bg));
            }

            @Override
            public void replay(String code) {
                btnVerifyNextStep.setTextColor(getResources().getColor(R.color.color_ffffff));
                btnVerifyNextStep.setBackground(getResources().getDrawable(R.drawable.user_button_half_corner_rect_gradient_clicjk_bg));
            }
        });


        p.requestPermission(this);// 动态获取短信权限
    }

    @OnClick({R2.id.btn_verify_back, R2.id.tv_verify_resend, R2.id.btn_verify_next_step})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.btn_verify_back) {
            // Empties the boxes before leaving, so no partial code is left behind.
            edtVerifyVerifyCode.setCode(null);
            finish();
        } else if (id == R.id.tv_verify_resend) {
            p.sendVerifyCode(moBile, 1);
        } else if (id == R.id.btn_verify_next_step) {
            // The code may be shorter than VerifyCodeView.codeCount; the presenter receives it as
            // typed.
            p.nextStep(moBile, edtVerifyVerifyCode.getCode());
        }
    }

    @Override
    public int applyContent() {
        return R.layout.activity_visitor_cod;
    }

    @Override
    public VisitorCodePresenter createPresenter() {
        return new VisitorCodePresenter((this));
    }

    @Override
    public void registerSmsObserver() {
        initSMSBroadcastReceiver();
    }

    @Override
    public void verifyTips(boolean isSusscess, String msg) {
        Toasty.showTip(mContext, isSusscess, msg);
        // Only a full code is wiped after a tip, so the user can type a fresh one; a partial entry
        // is kept for editing.
        if (edtVerifyVerifyCode.getCode().length() == VerifyCodeView.codeCount) {
            edtVerifyVerifyCode.setCode(null);
        }
    }

    @Override
    public void updateTimer(boolean isSusscess, String msg) {
        // The presenter supplies the whole label text, such as a countdown, through msg.
        tvVerifyResend.setText(msg);
    }

    @Override
    public void verifyPassword(String mobile, String data) {
        // The number travels on as the "mobile" extra that the password screen reads, and finish
        // drops this screen from the back stack.
        ARouter.getInstance().build("/user/path/visitorpwd")
                .withString("mobile", mobile)
                .navigation();
        finish();
    }

    private void initSMSBroadcastReceiver() {
        MessageHandler messageHandler = new MessageHandler(this);
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        final IntentFilter intentFilter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // The highest priority puts this receiver ahead of lower-priority receivers of the SMS
        // broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        // The receiver is registered on the application context, so it must be unregistered on
        // that same context in onDestroy.
        mContext.getApplicationContext().registerReceiver(mSMSBroadcastReceiver, intentFilter);
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void onReceived(String message) {
                // find takes the first four consecutive digits: "code 5831, valid 5 minutes" gives
                // "5831", and "123456" gives "1234"; a text with no such run leaves the boxes
                // untouched.
                Pattern pattern = Pattern.compile("(\\d{4})");
                Matcher matcher = pattern.matcher(message.toString());
                if (matcher.find()) {
                    String code = matcher.group(0);
                    // The code reaches the view through MessageHandler rather than directly, so
                    // the view is updated on the handler's Looper thread.
                    Message msg = new Message();
                    msg.obj = code;
                    messageHandler.sendMessage(msg);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field stops a second call from unregistering again, which would throw
        // IllegalArgumentException.
        if (mSMSBroadcastReceiver != null && mContext != null) {
            // The field is null when registerSmsObserver never ran, and the guard above then skips
            // unregistering.
            mContext.getApplicationContext().unregisterReceiver(mSMSBroadcastReceiver);
            mSMSBroadcastReceiver = null;
        }

    }
}
