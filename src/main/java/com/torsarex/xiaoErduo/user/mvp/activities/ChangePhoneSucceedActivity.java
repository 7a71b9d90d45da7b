/*
 * Shows the confirmation screen after a phone number has been bound, then forces a fresh login.
 * onCreate reads the number from the "phone" extra and shows it with its middle masked. Both
 * tapping the change row and pressing back lead into onBackPressed. That method shows a tip, signs
 * the analytics profile off, logs out through the user service and starts the login check.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.interceptors.DefaultCheckCallBack;
import com.torsarex.xiaoErduo.user.interceptors.Jumper;
import com.torsarex.xiaoErduo.user.mvp.presenter.ChangePhoneSucceedPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ChangePhoneSucceedView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.umeng.analytics.MobclickAgent;

public class ChangePhoneSucceedActivity extends MvpActivity<ChangePhoneSucceedPresenter> implements ChangePhoneSucceedView.View {

    @BindView(R2.id.rl_change)
    RelativeLayout rlChange;
    @BindView(R2.id.tv_hint)
    TextView tvHint;
    /**
     * Raw number from the launching intent, read once in onCreate.
     */
    private String mPhone;

    @Override
    public int applyContent() {
        return R.layout.activity_change_phone_succeed;
    }

    @Override
    public ChangePhoneSucceedPresenter createPresenter() {
        return new ChangePhoneSucceedPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPhone = getIntent().getStringExtra("phone");
        // mask the middle four digits of the phone number
        StringBuilder sb = new StringBuilder(mPhone);
        // For example, "13812345678" becomes "138****5678". StringBuilder.replace clamps the end
        // to the length, so a 5-character value gives "123****". Fewer than 3 characters throws,
        // and a missing extra makes the StringBuilder constructor throw.
        sb.replace(3, 7, "****");
        tvHint.setText("已成功绑定手机: " + sb.toString());
        // The change row reuses the back-press path, so both exits log the user out the same way.
        rlChange.setOnClickListener(view -> ChangePhoneSucceedActivity.this.onBackPressed());
    }


    /**
     * super is not called, so back does not simply close the screen; the logout flow below runs
     * instead.
     */
    @Override
    public void onBackPressed() {
        Toasty.showTip(mContext, true, "绑定成功,请重新登录");

        // The user service is looked up through ARouter by path on each call.
        IUserService userService =  (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        MobclickAgent.onProfileSignOff();
        userService.logout();
        Jumper.doCheck(new DefaultCheckCallBack());
    }
}
