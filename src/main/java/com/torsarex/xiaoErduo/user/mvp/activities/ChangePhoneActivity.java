/*
 * Shows the bound phone number with its middle digits masked and offers to change it. onCreate
 * reads the "phone" extra, masks it and fills the hint and notice texts. Tapping the change row
 * opens VerifyActivity with the unmasked number and the type "change_phone".
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.presenter.ChangePhonePresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ChangePhoneView;

public class ChangePhoneActivity extends MvpActivity<ChangePhonePresenter> implements ChangePhoneView.View {


    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_hint)
    TextView tvHint;
    @BindView(R2.id.rl_change)
    RelativeLayout rlChange;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    private String mPhone;
    private String mHindPhone;

    @Override
    public int applyContent() {
        return R.layout.activity_change_phone;
    }

    @Override
    public ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("更换手机号");
        mPhone = getIntent().getStringExtra("phone");
        // Characters 3 to 6 become four asterisks; for example, "12345678901" gives "123****8901".
        // The extra must be non-null and at least 3 characters long, or the constructor or replace
        // throws.
        StringBuilder sb = new StringBuilder(mPhone);
        sb.replace(3, 7, "****");
        mHindPhone = sb.toString();
        tvHint.setText("已成功绑定手机: " + mHindPhone);
        // Both texts show only the masked value. The full number stays in mPhone for the next
        // screen.
        tvContent.setText("注：更换手机号后登录、实名认证、提现等将统一更换为新的手机号；更换手机号下次登录可使用新手机号登录，当前手机号" + mHindPhone);
    }

    @OnClick({R2.id.rl_back, R2.id.rl_change})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_back) {
                finish();
        } else if (i == R.id.rl_change) {
            Intent intent = new Intent(mContext, VerifyActivity.class);
            // The full number is passed on, not the masked one.
            intent.putExtra("phone",mPhone);
            intent.putExtra("type","change_phone");
            startActivity(intent);
        }
    }

}
