/*
 * Confirmation screen shown after a withdrawal is submitted. It sets the title and fills the
 * account, amount and service-charge rows from string extras of the launching Intent. Both the
 * back row and the finish row simply close the screen.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.mvp.presenter.TxStatusPresenter;
import com.torsarex.xiaoErduo.mvp.view.TxStatusView;

/**
 * 提现状态
 */

public class TxStatusActivity extends MvpActivity<TxStatusPresenter> implements TxStatusView.View{
    @Override
    public int applyContent() {
        return R.layout.activity_tx_status;
    }

    @Override
    public TxStatusPresenter createPresenter() {
        return new TxStatusPresenter(this);
    }

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.rate_money)
    TextView rateMoney;


    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound fields are used right after this call, so they depend on super.onCreate having
        // set the layout and bound the views.
        super.onCreate(savedInstanceState);
        tvTitle.setText("提交成功");
        Intent mIntent=getIntent();
        // Each extra is shown only if StringUtils.isSpace does not report it blank; otherwise the
        // layout's default text stays. Amount and service charge get a ¥ prefix, but the account
        // does not.
        if (!StringUtils.isSpace(mIntent.getStringExtra("account"))){
            account.setText(mIntent.getStringExtra("account"));
        }
       if (!StringUtils.isSpace(mIntent.getStringExtra("money"))){
            money.setText("¥"+mIntent.getStringExtra("money"));
        }
        if (!StringUtils.isSpace(mIntent.getStringExtra("service_charge"))){
            rateMoney.setText("¥"+mIntent.getStringExtra("service_charge"));
        }
    }

    /**
     * The switch covers both ids, but both cases do the same thing and end the activity.
     */
    @OnClick({R.id.rl_back, R.id.rl_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }
}
