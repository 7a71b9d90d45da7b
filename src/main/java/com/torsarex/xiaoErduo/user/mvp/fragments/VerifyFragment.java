/*
 * Runs the SMS verification-code step shared by registration, password reset, login, binding and
 * unbinding. The flow is picked by the integer type in the fragment arguments, which also hold the
 * mobile number. initViews sets the titles for that type, wires the code input so that a full code
 * goes straight to the presenter's nextStep, and asks the presenter for permissions. The presenter
 * answers through the VerifyView.View callbacks, which hand the mobile and code to the host
 * activity. A resend countdown survives leaving the screen through two stored config values, and
 * an SMS receiver, once registered, fills the input from the first four-digit run in an incoming
 * message.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.SMSBroadcastReceiver;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.beans.Author;
import com.torsarex.xiaoErduo.user.mvp.activities.BindActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.RegisterActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.ResetPasswordActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.UnbindActivity;
import com.torsarex.xiaoErduo.user.mvp.presenter.PresenterFactory;
import com.torsarex.xiaoErduo.user.mvp.presenter.VerifyPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.VerifyView;
import com.torsarex.xiaoErduo.user.widget.VerifyCodeView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Function:验证的UI定义
 */
public class VerifyFragment extends MvpFragment<VerifyPresenter> implements VerifyView.View {
    @BindView(R2.id.edt_verify_verify_code)
    VerifyCodeView edtVerifyVerifyCode;
    @BindView(R2.id.tv_verify_resend)
    TextView tvVerifyResend;
    @BindView(R2.id.tv_verify_title)
    TextView tvVerifyTitle;
    @BindView(R2.id.tv_verify_title_hint)
    TextView tvVerifyTitleHint;
    @BindView(R2.id.btn_verify_next_step)
    Button btnVerifyNextStep;
    private SMSBroadcastReceiver mSMSBroadcastReceiver;

    /**
     * Both arguments must be set before the fragment is used, since createPresenter and every flow
     * step read them back through getType and getMobile.
     */
    public static VerifyFragment newInstance(int type, String mobie) {

        VerifyFragment fragment = new VerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("mobile", mobie);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int applyContent() {
        return R.layout.user_fragment_verify;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        initViews();
        //获取上次的计时时间
        long lastTime = (long) SharedPreferenceUtils.getInstance().getConfig("timer", 0L);
        //获取上次的计时剩余时长
        int pauseTime = (int) SharedPreferenceUtils.getInstance().getConfig("timerPause", 0);
        // Remaining countdown seconds are the stored remaining time minus the seconds since the
        // last pause. For example, 60 left and a pause 45 s ago gives 15 and the countdown
        // resumes, while a pause 70 s ago gives -10 and a code is requested instead. With no
        // stored time, lastTime is 0, so the result is negative.
        int time = pauseTime - (int) ((System.currentTimeMillis() - lastTime) / 1000);
        if (time < 0) {
            verifySendCode();
        } else {
            p.timer(time);
        }
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        // Saves the pause moment so the next onCreateViewLazy can subtract the time spent away.
        SharedPreferenceUtils.getInstance().addConfig("timer", System.currentTimeMillis());
    }

    @Override
    protected void onDestroyViewLazy() {
        if (mSMSBroadcastReceiver != null && mContext != null) {
            // The receiver was registered on the application context, so it must be unregistered
            // on that same context, before super clears mContext. It is registered again only
            // through registerSmsObserver.
            mContext.getApplicationContext().unregisterReceiver(mSMSBroadcastReceiver);
            mSMSBroadcastReceiver = null;
        }
        super.onDestroyViewLazy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 初始化界面
     */
    @SuppressLint({"CheckResult", "StringFormatInvalid"})
    private void initViews() {
        //获取数据
        final int type = getType();
        // type is -1 when there are no arguments, which falls through to the registration default.
        switch (type) {
            //绑定进来
            case 3:
                //获取父宿主
                BindActivity bindActivity = getPActivity();
                tvVerifyTitle.setText(getString(R.string.verifyTitleBind));
                tvVerifyTitleHint.setText(getString(R.string.verifyTitleBindHint));
                btnVerifyNextStep.setText(getString(R.string.verifyNextBind));
                // The titles are already set, so a missing host skips only the listener and
                // permission steps below.
                if (bindActivity == null) {
                    showTip2(getString(R.string.paramsException));
                    return;
                }
                //设置备注
                if (!isRegistered()) {
                    // An account the host reports as unregistered gets the next-step label instead
                    // of the bind label.
                    btnVerifyNextStep.setText(getString(R.string.nextStep));
                }
                break;
            //重置密码进来
            case 2:
                tvVerifyTitle.setText(getString(R.string.verifyTitleReset));
                tvVerifyTitleHint.setText(getString(R.string.verifyTitleResetHint));
                btnVerifyNextStep.setText(getString(R.string.nextStep));
                break;
            //登录进来
            case 100:
                tvVerifyTitle.setText(getString(R.string.verifyTitleLogin));
                tvVerifyTitleHint.setText(getString(R.string.verifyTitleLoginHint));
                btnVerifyNextStep.setText(getString(R.string.login));
                break;
            //解绑进来
            case 7:
                UnbindActivity unbindActivity = getPActivity();
                if (unbindActivity == null) {
                    showTip(false, getString(R.string.paramsException));
                    return;
                }
                String thirdPartyType = unbindActivity.getType();
                tvVerifyTitle.setText(getString(R.string.verifyTitleUnbind));
                // The hint shows QQ only when the type equals qq ignoring case; any other value
                // gets the second label.
                tvVerifyTitleHint.setText(getString(R.string.verifyTitleunBindHint, thirdPartyType.equalsIgnoreCase("qq") ? "QQ" : "微信"));
                btnVerifyNextStep.setText(getString(R.string.verifyTitleUnbind));
                break;
            //默认
            default:
                tvVerifyTitle.setText(getString(R.string.verifyTitleRegister));
                tvVerifyTitleHint.setText(getString(R.string.verifyTitleRegisterHint));
                btnVerifyNextStep.setText(getString(R.string.nextStep));
                break;
        }

        //友盟统计
        MobclickAgent.onEvent(getApplicationContext(), "Input_verification", "AUTO");

        edtVerifyVerifyCode.setVerifyListener(new VerifyCodeView.VerifyListener() {
            //当验证码都输入好后的回调
            @Override
            public void verifyComplete(String code) {
                //修改按钮的颜色
                btnVerifyNextStep.setTextColor(getResources().getColor(R.color.color_ffffff));
                btnVerifyNextStep.setBackground(getResources().getDrawable(R.drawable.user_button_half_corner_rect_gradient_clicjk_bg));
                final String mobile = getMobile();
                // A complete code is submitted at once, without a button press. The sended flag
                // set below stops verifySendCode from requesting a new code when the view is
                // created again.
                p.nextStep(mobile, code);
                Bundle bundle = getArguments();
                if (bundle != null) {
                    bundle.putBoolean("sended", true);
                } else {
                    Bundle param = new Bundle();
                    param.putBoolean("sended", true);
                    setArguments(param);
                }
            }

            //当验证码输入不齐然后按了删除后的回调
            @Override
            public void verifyDelete(int length) {
                btnVerifyNextStep.setTextColor(getResources().getColor(R.color.color_999999));
                btnVerifyNextStep.setBackground(getResources().getDrawable(R.drawable.user_button_half_corner_rect_gradient_unclicjk_bg));
            }

            /*
             * 修改了文字的回调
             */
            @Override
            public void replay(String code) {
                btnVerifyNextStep.setTextColor(getResources().getColor(R.color.color_ffffff));
                btnVerifyNextStep.setBackground(getResources().getDrawable(R.drawable.user_button_half_corner_rect_gradient_clicjk_bg));
            }
        });

        //申请权限
        p.requestPermission(getActivity());
    }

    /**
     * 注册短信观察者
     */
    @Override
    public void registerSmsObserver() {
        initSMSBroadcastReceiver();
    }

    @Override
    public VerifyPresenter createPresenter() {

        final int type = getType();
        // The type is read from the arguments here and passed to the factory, so newInstance's
        // bundle must exist before the presenter is created.
        return (VerifyPresenter) PresenterFactory.getInstance().createVerifyPresenter(mContext, "verify.properties", type, this);
    }

    @Override
    public void verifyTips(boolean success, String msg) {
        //提示
        Toasty.showTip(mContext, success, msg);
        //如果长度等于了最大值
        if (getCode().length() == VerifyCodeView.codeCount) {
            // Clearing a full-length code lets the user enter a new one; a partial code is left as
            // typed.
            edtVerifyVerifyCode.setCode(null);
        }
    }

    @Override
    public void verifyLogin(UserInfo info) {
        //登录进来的
        LoginActivity loginActivity = getPActivity();
    }

    @Override
    public void verifyRegister(String mobile, String code) {
        //注册
        RegisterActivity registerActivity = getPActivity();
        if (registerActivity != null) {
            registerActivity.showFragment(13, true, mobile, code);
        }
    }

    @Override
    public void verifyReset(String mobile, String code) {
        //跳转进去重置密码
        ResetPasswordActivity resetPasswordActivity = getPActivity();
        if (resetPasswordActivity != null) {
            resetPasswordActivity.showFragment(22, true, mobile, code);
        }
    }

    @Override
    public boolean isRegistered() {
        BindActivity activity = getPActivity();
        Author author;
        if (activity != null && (author = activity.getAuthor()) != null) {
            // Only a BindActivity host with an author answers from that author; every other case
            // counts as registered.
            return author.isRegisted();
        }
        return true;
    }

    @Override
    public void verifyPassword(String mobile, String code) {
        //设置密码
        BindActivity bindActivity = getPActivity();
        if (bindActivity != null) {
            bindActivity.showFragment(33, true, mobile, code);
        }
    }

    @Override
    public void verifyBind(String mobile, String code) {
        //绑定的操作
        BindActivity bindActivity = getPActivity();
        if (bindActivity != null) {
            bindActivity.bindThirdParty(mobile, code, null);
        }
    }

    @Override
    public void verifyUnbind(String mobile, String code) {
        //解绑的动作
        UnbindActivity unbindActivity = getPActivity();
        if (unbindActivity != null) {
            unbindActivity.unbind();
        }
    }

    @Override
    public void updateTimer(boolean isEnd, String time) {
        //更新UI
        tvVerifyResend.setText(time);
    }

    /**
     * 获取父类activity
     *
     * @return null if Activity have be removed
     */

    private <T extends Activity> T getPActivity() {
        // The cast is unchecked, so the host must really be the type the caller assigns to, or the
        // assignment throws ClassCastException.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        return (T) activity;
    }

    /**
     * 当第一次进来的时候，验证验证码是否发送成功了，如果成功了就不再发送，
     * 如果没有成功，则发送
     */
    private void verifySendCode() {
        Bundle bundle = getArguments();
        // Skips the request once a code has been completed at least once, because verifyComplete
        // sets this flag.
        if (bundle != null && bundle.getBoolean("sended", false)) {
            return;
        }
        //发送
        sendVerifyCode();
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        String mobile = getMobile();
        int type = getType();
        p.sendVerifyCode(mobile, type);
    }

    /**
     * 获取输入的验证码
     */
    private String getCode() {
        return edtVerifyVerifyCode.getCode();
    }

    /**
     * 获取手机号码
     */
    private String getMobile() {
        Bundle bundle = getArguments();
        if (bundle == null) return null;
        String mobile = bundle.getString("mobile");
        return mobile;
    }

    /**
     * 获取类型
     */
    private int getType() {
        Bundle bundle = getArguments();
        // -1 marks missing arguments, and initViews treats it as the registration flow.
        if (bundle == null) return -1;
        int type = bundle.getInt("type", -1);
        return type;
    }

    /**
     * Moves a code found by the SMS listener onto this Handler's looper, which belongs to the
     * thread that creates it in initSMSBroadcastReceiver, and writes the code into the input.
     */
    private static class MessageHandler extends Handler {

        /**
         * Held weakly so that a pending message does not keep a destroyed fragment alive.
         */
        private WeakReference<VerifyFragment> weakReference;

        MessageHandler(VerifyFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            VerifyFragment fragment = weakReference.get();
            // The fragment may be gone, or its views unbound, by the time the message arrives.
            if (fragment == null || fragment.edtVerifyVerifyCode == null) {
                return;
            }
            fragment.edtVerifyVerifyCode.setCode((String) msg.obj);
        }

    }

    @OnClick({R2.id.btn_verify_back, R2.id.tv_verify_resend, R2.id.btn_verify_next_step})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_verify_back) {
            //清空验证码数据
            edtVerifyVerifyCode.setCode(null);
            onBackpress();

        } else if (id == R.id.tv_verify_resend) {
            // Resend always asks the presenter for a new code and ignores the sended flag that
            // verifySendCode checks.
            sendVerifyCode();

        } else if (id == R.id.btn_verify_next_step) {
            //进入下一步
            final String mobile = getMobile();
            final String code = getCode();
            // Submits whatever has been typed, even a partial code, since no length check is made
            // here.
            p.nextStep(mobile, code);
        }
    }
    private void onBackpress() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
    private void initSMSBroadcastReceiver() {
        MessageHandler messageHandler = new MessageHandler(this);
        // 初始化短信监听器
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Highest priority, so this receiver is ordered ahead of lower-priority ones for the
        // broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        //注册广播
        mContext.getApplicationContext().registerReceiver(mSMSBroadcastReceiver, intentFilter);
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {

            @Override
            public void onReceived(String message) {
                // Takes the first four consecutive digits anywhere in the text, e.g. code 123456
                // gives 1234; messages with no such run are ignored.
                Pattern p = Pattern.compile("(\\d{4})");
                Matcher m = p.matcher(message.toString());

                if (m.find()) {
                    String verifyCode = m.group(0);
                    Message msg = new Message();
                    msg.obj = verifyCode;
                    // Hands the code to the handler instead of touching the view from the receiver
                    // callback.
                    messageHandler.sendMessage(msg);
                }

            }
        });
    }


}
