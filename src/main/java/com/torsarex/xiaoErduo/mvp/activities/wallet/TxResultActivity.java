/*
 * Shows the details of one withdrawal from string extras in the launching Intent: amount, fee,
 * account, time, order number, and a status that recolours a three-step progress display. All of
 * this happens once in onCreate, after super.onCreate. The code relies on that call to have set
 * the layout and bound the fields below. The back row closes the screen.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.mvp.presenter.TxResultPresenter;
import com.torsarex.xiaoErduo.mvp.view.TxResultView;

/**
 * 提现结果
 */

public class TxResultActivity extends MvpActivity<TxResultPresenter> implements TxResultView.View {
    @Override
    public int applyContent() {
        return R.layout.activity_tx_result;
    }

    @Override
    public TxResultPresenter createPresenter() {
        return new TxResultPresenter(this);
    }

    /**
     * Holds the "time" extra; it is written only in onCreate.
     */
    private String mTime;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Ids aa/bb, c1/c2 and d1/d2 are the icon and label of steps one, two and three; only step
     * three is changed in code.
     */
    @BindView(R.id.aa)
    ImageView step1Icon;
    @BindView(R.id.bb)
    TextView step1Text;
    @BindView(R.id.c1)
    ImageView step2Icon;
    @BindView(R.id.c2)
    TextView step2Text;
    @BindView(R.id.d1)
    ImageView step3Icon;
    @BindView(R.id.d2)
    TextView step3Text;
    @BindView(R.id.tx_money)
    TextView txMoney;
    @BindView(R.id.tx_rate)
    TextView txRate;
    @BindView(R.id.tx_account)
    TextView txAccount;
    @BindView(R.id.tx_time)
    TextView txTime;
    @BindView(R.id.tx_order)
    TextView txOrder;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tx_title_money)
    TextView txTitleMoney;
    @BindView(R.id.tx_wait_time)
    TextView txWaitTime;
    @BindView(R.id.tx_result_time)
    TextView txResultTime;
    /**
     * Bar whose background takes the step-three colour for statuses "1" and "2".
     */
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tx_wait_time2)
    TextView txWaitTime2;
    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mIntent=getIntent();
        tvTitle.setText("提现详情");
        // Each extra is read and written only if StringUtils.isSpace does not report it blank, so
        // a blank extra leaves the layout's default text. The amount is shown twice, in the header
        // and in the detail row.
        if (!StringUtils.isSpace(mIntent.getStringExtra("money"))){
            String money=mIntent.getStringExtra("money");
            txMoney.setText("¥"+money);
            txTitleMoney.setText("¥"+money);
        }
        if (!StringUtils.isSpace(mIntent.getStringExtra("ratio"))){
            // The "ratio" extra is shown as a money amount with the same ¥ prefix.
            txRate.setText("¥"+mIntent.getStringExtra("ratio"));
        }
        if (!StringUtils.isSpace(mIntent.getStringExtra("account"))){
            String mAccount=mIntent.getStringExtra("account");
            txAccount.setText(mAccount);
            // The header line puts the account in parentheses after a fixed prefix.
            txTitle.setText("提现-支付宝("+mAccount+")");
        }
        if (!StringUtils.isSpace(mIntent.getStringExtra("time"))){
            mTime=mIntent.getStringExtra("time");
            txTime.setText(mTime);
            // The same time string fills three views: the detail row and both waiting-step
            // timestamps.
            txWaitTime.setText(mTime);
            txWaitTime2.setText(mTime);
        }
        if (!StringUtils.isSpace(mIntent.getStringExtra("order"))){
            txOrder.setText(mIntent.getStringExtra("order"));
        }
        if (!StringUtils.isSpace(mIntent.getStringExtra("status"))){
            String status=mIntent.getStringExtra("status");
            // Status is compared as a string. "0" hides the result time and keeps the default step
            // colours. "1" fills the result time from "handleTime" when that extra is not blank,
            // and paints step three and the bar blue #0576F4. "2" hides the result time, paints
            // them red #D81E06 and relabels step three. Any other value leaves the layout as
            // inflated.
            if (status.equals("0")){
                txResultTime.setVisibility(View.GONE);
              }else if (status.equals("1")){
                if (!StringUtils.isSpace(mIntent.getStringExtra("handleTime"))){
                    txResultTime.setText(mIntent.getStringExtra("handleTime"));
                }
                step3Icon.setBackgroundResource(R.drawable.flow_icon);
                step3Text.setTextColor(Color.parseColor("#0576F4"));
                views.setBackgroundColor(Color.parseColor("#0576F4"));
            } else if (status.equals("2")){
                txResultTime.setVisibility(View.GONE);
                step3Icon.setBackgroundResource(R.drawable.flow_red_icon);
                step3Text.setTextColor(Color.parseColor("#D81E06"));
                step3Text.setText("已拒绝");
                views.setBackgroundColor(Color.parseColor("#D81E06"));
            }
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // Back only closes this screen; nothing is returned to the caller.
        finish();
    }

}
