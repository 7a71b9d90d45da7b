/*
 * Converts charm into a cash withdrawal. onCreate reads the available charm from the intent and
 * requests page info. getTxPageInfoBack stores the rate, fee percent and account, and when charm
 * was passed it also shows the fee row and a preview. Submitting checks the input, computes the
 * payout and fee, and shows a password dialog. The password goes to getTxPwd, and getTxPwdBack
 * then sends the typed charm to getCharmTx, whose answer opens the status screen.
 * getConversionDiamondBack does nothing here.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.utils.MathUtils;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.http.beans.TxInfoBean;
import com.torsarex.xiaoErduo.mvp.presenter.ConversionDepositPresenter;
import com.torsarex.xiaoErduo.mvp.view.ConversionDepositView;
import com.torsarex.xiaoErduo.mvp.view.PwdDialog;

import org.greenrobot.eventbus.EventBus;

public class ConversionDepositActivity extends MvpActivity<ConversionDepositPresenter> implements ConversionDepositView.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_clear)
    ImageView etClear;
    @BindView(R.id.charm_num)
    TextView charmNum;
    @BindView(R.id.et_charm)
    EditText etCharm;
    @BindView(R.id.money_num)
    TextView moneyNum;
    @BindView(R.id.Rl_commit)
    RelativeLayout RlCommit;
    @BindView(R.id.tv_serve_charge)
    TextView tv_serve_charge;
    @BindView(R.id.ll_rate)
    LinearLayout ll_rate;
    /**
     * Fee percent; it is divided by 100 before use and stays null until page info arrives.
     */
    private Double mServiceCharge;
    private String mTxMoney;//提现金额
    private String mRateMoney;//提现的服务费
    private String mCharm;
    private String mAccount;
    /**
     * Charm per unit of money, so money = charm / mRate; it stays zero until page info arrives.
     */
    private double mRate;//兑换比例
    @Override
    public ConversionDepositPresenter createPresenter() {
        return new ConversionDepositPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (!StringUtils.isSpace(intent.getStringExtra("charm"))) {
            mCharm = intent.getStringExtra("charm");
        }
        p.getTxPageInfo("money");
        etCharm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text.
                if (s.length() <= 0) {
                    etClear.setVisibility(View.GONE);
                } else {
                    etClear.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @OnClick({R.id.et_clear, R.id.Rl_commit, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_clear:
                etCharm.getText().clear();
                break;
            case R.id.Rl_commit:
                if (StringUtils.isSpace(etCharm.getText().toString())) {
                    Toasty.showTip(mContext, false,"\u8bf7\u8f93\u5165\u8981\u5151\u6362\u7684\u9b45\u529b\u503c!");
                    return;
                }
                if(!MathUtils.isDivisibleBy(Double.parseDouble(etCharm.getText().toString()))){
                    Toasty.showTip(mContext, false,"\u5151\u6362\u7684\u9b45\u529b\u503c\u9700\u4e3a100\u7684\u500d\u6570!");
                    return;
                }
                initPwdDialog();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void initPwdDialog() {
        // Before page info arrives there is no rate or fee, so a tap shows no dialog and no
        // message.
        if (mServiceCharge == null || mRate == 0) {
            return;
        }
        double charm = Double.parseDouble(etCharm.getText().toString());
        // For example, 1000 charm at rate 10 with a fee of 5 gives rateMoney 100, fee 5/100*100 =
        // 5 and payout 95, which the dialog shows and getCharmTx later passes on.
        double rateMoney = charm / mRate;
        mRateMoney = MathUtils.doubleFormat(mServiceCharge / 100 * rateMoney);
        mTxMoney = MathUtils.doubleFormat(rateMoney - (mServiceCharge / 100 * rateMoney));
        new PwdDialog(mContext, "\u63d0\u73b0 " + mTxMoney + "\u5143", pwd -> {
            p.getTxPwd(pwd);
        }).show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getTxPageInfoBack(TxInfoBean bean) {
        // Rate, fee and account are always stored; the fee row and preview need a charm extra.
        mRate = bean.getRate();
        mServiceCharge = bean.getWithdrawal_ratio();
        mAccount = bean.getAccount();
        if (!StringUtils.isSpace(mCharm)) {
            double mCharmMOney = Double.parseDouble(mCharm);
            // The fee row is hidden when the fee percent is zero or less.
            if(mServiceCharge<=0){
                ll_rate.setVisibility(View.GONE);
            }else{
                tv_serve_charge.setText("\u63d0\u73b0\u624b\u7eed\u8d39\u4e3a"+bean.getWithdrawal_ratio()+"%");
                ll_rate.setVisibility(View.VISIBLE);
            }
            // The preview always prices a fixed 1000 charm, not the passed amount; at rate 10 with
            // a 5 fee it shows 100 - 5 = 95.
            double money = 1000 / bean.getRate();
            moneyNum.setText(MathUtils.doubleFormat(money - (bean.getWithdrawal_ratio() / 100) * money));

        }
    }

    @Override
    public void getConversionDiamondBack() {

    }


    @Override
    public void getTxPwdBack() {
        // The amount is read from the input again at this point rather than taken from the value
        // priced in the dialog.
        p.getCharmTx( etCharm.getText().toString(),"charm");
    }

    /**
     * Posts "conversion" for other listeners, then opens the status screen with the payout and the
     * fee. It finishes so that back does not return here.
     */
    @Override
    public void getCharmTx() {
        EventBus.getDefault().post("conversion");
        Intent intent = new Intent(mContext, TxStatusActivity.class);
        intent.putExtra("account", mAccount);
        intent.putExtra("money", mTxMoney);
        intent.putExtra("service_charge", mRateMoney);
        startActivity(intent);
        finish();
    }

    @Override
    public int applyContent() {
        return R.layout.activity_conversion_deposit;
    }
}
