/*
 * Lets the user set a cash-out password, or change it with an SMS code. The mode comes from the
 * "type" intent extra and is stored in the title text, which the watchers and click handler
 * compare against later. Text watchers toggle the clear button and the submit look, and the click
 * handler validates and calls the presenter. Its callbacks start a 60-second resend countdown or
 * close the screen once the password is saved. Both modes save through the same presenter call and
 * differ only in the code argument.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.annotation.SuppressLint;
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
import com.torsarex.xiaoErduo.mvp.presenter.CashPwdPresenter;
import com.torsarex.xiaoErduo.mvp.view.CashPwdView;
import com.torsarex.xiaoErduo.user.service.IUserService;

public class CashPwdActivity extends MvpActivity<CashPwdPresenter> implements CashPwdView.View{

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_zfbPwd)
    EditText etZfbPwd;
    @BindView(R.id.et_zfbPwd_yzm)
    EditText etZfbPwdYzm;
    @BindView(R.id.tv_zfbPwd_second)
    TextView tvZfbPwdSecond;
    @BindView(R.id.rl_clear)
    RelativeLayout rl_clear;
    @BindView(R.id.ll_yzm)
    LinearLayout ll_yzm;
    @BindView(R.id.View)
    View mView;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;

    /**
     * Built in onCreate, started from getSendMsgBack and cancelled in onDestroy.
     */
    private TimeCount time;


    @Override
    public int applyContent() {
        return R.layout.activity_cash_pwd;
    }

    @Override
    public CashPwdPresenter createPresenter() {
        return new CashPwdPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry "type". "set" hides the code row; any other value selects change
        // mode with the code row shown.
        if (getIntent().getStringExtra("type").equals("set")){
            // These title strings act as the mode flag, so the comparisons in the watchers and the
            // submit handler must match them exactly.
            tvTitle.setText("设置提现密码");
            ll_yzm.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);

        }else{
            tvTitle.setText("修改提现密码");
            etZfbPwd.setHint("******");
            // The field starts empty with a placeholder hint, so the clear button stays hidden
            // until the user types.
            rl_clear.setVisibility(View.GONE);
            ll_yzm.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
        }

        //初始化验证码倒计时
        time = new TimeCount(60000,1000);


        etZfbPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty password hides clear and grays submit. Otherwise set mode needs only
                // the password, while change mode also needs a non-empty code.
                if (s.length() <= 0){
                    rl_clear.setVisibility(View.GONE);
                    rlSubmit.setBackgroundResource(R.drawable.go_ensure_gray_shape);
                }else{
                    rl_clear.setVisibility(View.VISIBLE);
                    if (tvTitle.getText().toString().equals("设置提现密码")){
                        rlSubmit.setBackgroundResource(R.drawable.go_ensure_shape);
                    }else{
                        if (etZfbPwdYzm.getText().toString().length() <= 0){
                            rlSubmit.setBackgroundResource(R.drawable.go_ensure_gray_shape);
                        }else{
                            rlSubmit.setBackgroundResource(R.drawable.go_ensure_shape);
                        }
                    }

                }
            }
        });

        etZfbPwdYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields non-empty gives the active look. The look is only visual, because
                // submit validates again on click.
                if (s.length() <= 0){
                    rlSubmit.setBackgroundResource(R.drawable.go_ensure_gray_shape);
                }else{
                    if (etZfbPwd.getText().toString().length() <= 0){
                        rlSubmit.setBackgroundResource(R.drawable.go_ensure_gray_shape);
                    }else{
                        rlSubmit.setBackgroundResource(R.drawable.go_ensure_shape);
                    }
                }
            }
        });
    }


    @OnClick({R.id.rl_back, R.id.tv_zfbPwd_second, R.id.rl_submit,R.id.rl_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_zfbPwd_second:
                UserInfo userInfo = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
                // The code goes to the logged-in user's mobile number, fetched through the
                // router's user service. The same number 6 is passed in both modes.
                p.getsendMsg(userInfo.getMobile(),6);
                break;
            case R.id.rl_submit:
                // The checks run in order: non-blank, at least 6 characters (so "12345" is
                // rejected), then a code in change mode. The first failure shows a tip and stops.
                if (StringUtils.isSpace(etZfbPwd.getText().toString())){
                    Toasty.showTip(mContext,"请输入密码!");
                    return;
                }
                if (etZfbPwd.getText().toString().length() <6){
                    Toasty.showTip(mContext,"请输入6位数字密码!");
                    return;
                }
                if (tvTitle.getText().toString().equals("修改提现密码") && StringUtils.isSpace(etZfbPwdYzm.getText().toString())){
                    Toasty.showTip(mContext,"请输入验证码!");
                    return;
                }
                if (tvTitle.getText().toString().equals("修改提现密码")){
                    p.getSetZfbPwd(etZfbPwd.getText().toString(),etZfbPwdYzm.getText().toString());
                }else{
                    // Set mode has no code row, so an empty code is sent.
                    p.getSetZfbPwd(etZfbPwd.getText().toString(),"");
                }
                break;
            case R.id.rl_clear:
                // Clearing triggers the password watcher, which hides this button and grays
                // submit.
                etZfbPwd.getText().clear();
                break;
        }
    }

    @Override
    public void getSendMsgBack() {
        // The resend lock starts only from this callback, not on the click.
        time.start();
    }

    @Override
    public void getSetZfbPwdBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so that no tick runs after teardown.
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
            // The null checks cover ticks that arrive once tvZfbPwdSecond has been cleared.
            if (tvZfbPwdSecond != null) {
                tvZfbPwdSecond.setText("获取验证码");
            }
            if (tvZfbPwdSecond != null) {
                tvZfbPwdSecond.setClickable(true);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvZfbPwdSecond != null) {
                tvZfbPwdSecond.setClickable(false);
            }
            if (tvZfbPwdSecond != null) {
                // Shows the remaining time in whole seconds, truncated: 59400 ms shows "59s".
                tvZfbPwdSecond.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
