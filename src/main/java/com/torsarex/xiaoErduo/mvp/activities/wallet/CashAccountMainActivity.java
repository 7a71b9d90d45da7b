/*
 * Lets the user bind an Alipay cash-out account or change the existing one. The mode comes from
 * the "type" intent extra and is written into the title, and every later handler reads the title
 * back to tell the modes apart. Two text watchers keep the clear button and the submit button's
 * look in step with the inputs, while the click handler validates and hands requests to the
 * presenter. The presenter answers through the view callbacks: a sent code starts a 60-second
 * resend countdown, and a successful bind or change closes the screen.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.mvp.presenter.CashAccountPresenter;
import com.torsarex.xiaoErduo.mvp.view.CashAccountView;
import com.torsarex.xiaoErduo.user.service.IUserService;

public class CashAccountMainActivity extends MvpActivity<CashAccountPresenter> implements CashAccountView.View{

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_zfbAccount)
    EditText etZfbAccount;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.rl_clear)
    RelativeLayout rl_clear;
    @BindView(R.id.ll_yzm)
    LinearLayout ll_yzm;
    @BindView(R.id.View)
    View mView;
    @BindView(R.id.mHeadView)
    View mHeadView;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;

    /**
     * Built in onCreate, started only from getSendMsgBack and cancelled in onDestroy.
     */
    private TimeCount time;

    @Override
    public int applyContent() {
        return R.layout.activity_cash_account_main;
    }

    @Override
    public CashAccountPresenter createPresenter() {
        return new CashAccountPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeadView.setVisibility(View.GONE);
        Intent intent = getIntent();
        // The intent must carry a "type" extra. "bind" selects bind mode without the code row; any
        // other value selects change mode and is itself shown in the field as the current account.
        if (intent.getStringExtra("type").equals("bind")){
            // The title text doubles as the mode flag: the watchers and click handler compare
            // against these exact strings, so changing one here without the others breaks the mode
            // checks.
            tvTitle.setText("绑定支付宝账户");
            ll_yzm.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            tv_hint.setText("请打开支付宝-个人信息查看支付宝账户，确保支付宝账户信息与本应用实名认证信息一致");
        }else{
            tvTitle.setText("修改支付宝账户");
            ll_yzm.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            tv_hint.setText("验证码将发送到您登录的手机号上，非支付宝账号");
            // Set before the watchers are attached below, so this prefill does not run them and
            // the initial clear and submit state comes from the layout.
            etZfbAccount.setText(intent.getStringExtra("type"));
        }

        // 60 s in total with one tick per second; creating it does not start it.
        time = new TimeCount(60000,1000);

        etZfbAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty account hides the clear button and shows the inactive submit look.
                // Otherwise bind mode needs only the account, while change mode also needs a
                // non-empty code before the active look is used.
                if (s.length() <= 0){
                    rl_clear.setVisibility(View.GONE);
                    rlSubmit.setBackgroundResource(R.drawable.go_ensure_gray_shape);
                }else{
                    rl_clear.setVisibility(View.VISIBLE);
                    if (tvTitle.getText().toString().equals("绑定支付宝账户")){
                        rlSubmit.setBackgroundResource(R.drawable.go_ensure_shape);
                    }else{
                        if (etYzm.getText().toString().length() <= 0){
                            rlSubmit.setBackgroundResource(R.drawable.go_ensure_gray_shape);
                        }else{
                            rlSubmit.setBackgroundResource(R.drawable.go_ensure_shape);
                        }
                    }

                }
            }
        });

        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields must be non-empty for the active look. The background is only
                // visual, because submit still validates on click.
                if (s.length() <= 0){
                    rlSubmit.setBackgroundResource(R.drawable.go_ensure_gray_shape);
                }else{
                    if (etZfbAccount.getText().toString().length() <= 0){
                        rlSubmit.setBackgroundResource(R.drawable.go_ensure_gray_shape);
                    }else{
                        rlSubmit.setBackgroundResource(R.drawable.go_ensure_shape);
                    }
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_second, R.id.rl_submit,R.id.rl_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_second:
                // The code goes to the logged-in user's mobile number, which comes from the user
                // service found through the router. The number passed alongside it differs by
                // mode.
                UserInfo userInfo = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
                if (tvTitle.getText().toString().equals("修改支付宝账户")){
                    p.getsendMsg(userInfo.getMobile(),5);
                }else{
                    p.getsendMsg(userInfo.getMobile(),4);
                }
               break;
            case R.id.rl_submit:
                // Validation runs whatever the submit background shows. A blank or whitespace-only
                // account is rejected first, then change mode also requires a code, and each
                // failure shows a tip and stops.
                if (StringUtils.isSpace(etZfbAccount.getText().toString())){
                    Toasty.showTip(mContext,"请输入支付宝账号!");
                    return;
                }
                if (tvTitle.getText().toString().equals("修改支付宝账户") && StringUtils.isSpace(etYzm.getText().toString())){
                    Toasty.showTip(mContext,"请输入验证码!");
                    return;
                }
                if (tvTitle.getText().toString().equals("修改支付宝账户")){
                    p.getUpdateZfbAccount(etZfbAccount.getText().toString(),etYzm.getText().toString());
                }else{
                    p.getBindZfbAccount(etZfbAccount.getText().toString(),"1234");
                }
                break;
            case R.id.rl_clear:
                // Clearing fires the account watcher with empty text, which hides this button and
                // grays submit.
                etZfbAccount.getText().clear();
                break;
        }
    }

    @Override
    public void getSendMsgBack() {
        // The countdown and the resend lock start only from this callback, not on the click
        // itself.
        time.start();
    }

    @Override
    public void getUpdateZfbAccountBack() {
        finish();
    }

    @Override
    public void getBindZfbAccountBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so that no tick runs against views after teardown.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The null checks cover ticks that arrive after tvSecond has been cleared, as the
            // binding's unbind does.
            if (tvSecond != null) {
                tvSecond.setText("获取验证码");
            }
            if (tvSecond != null) {
                tvSecond.setClickable(true);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvSecond != null) {
                tvSecond.setClickable(false);
            }
            if (tvSecond != null) {
                // Integer division truncates: 42500 ms left shows "42s".
                tvSecond.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
