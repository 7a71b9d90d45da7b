/*
 * Wallet settings menu with three rows: real-name verification, cash account and withdrawal
 * password. The verification and account rows both call p.getUserReal("money") and record in mType
 * which row was tapped. The getUserReal(TxInfoBean) callback then branches on mType, either
 * showing the audit state or opening CashAccountMainActivity. The password row calls
 * p.getTxUserInfo, and getTxUserInfoBack opens CashPwdActivity in set or update mode.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.http.beans.TxInfoBean;
import com.torsarex.xiaoErduo.mvp.presenter.WalletSettingPresenter;
import com.torsarex.xiaoErduo.mvp.view.WalletSettingVIew;
import com.torsarex.xiaoErduo.user.beans.TxUserBean;
import com.torsarex.xiaoErduo.user.mvp.activities.ReViewActivity;

/**
 * 设置
 */

public class WalletSettingActivity extends MvpActivity<WalletSettingPresenter> implements WalletSettingVIew.View{
    @Override
    public int applyContent() {
        return R.layout.activity_wallet_setting;
    }

    @Override
    public WalletSettingPresenter createPresenter() {
        return new WalletSettingPresenter(this);
    }

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_realName_setting)
    RelativeLayout rlRealNameSetting;
    @BindView(R.id.rl_cash_account)
    RelativeLayout rlCashAccount;
    @BindView(R.id.rl_txPwd)
    RelativeLayout rlTxPwd;
    /**
     * Audit code from the last getUserReal result. Codes 0, 1, 2 and 3 are handled; other values
     * do nothing.
     */
    private int mUserStatus;
    private String mAccount;
    /**
     * Either "real" or "account", set in onViewClicked before the request. getUserReal reads it,
     * so it must be set before that call.
     */
    private String mType;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.rl_back, R.id.rl_realName_setting, R.id.rl_cash_account,R.id.rl_txPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_realName_setting:
               mType="real";
                p.getUserReal("money");
                break;
            case R.id.rl_cash_account:
               mType="account";
                p.getUserReal("money");

                break;
                case R.id.rl_txPwd:
                p.getTxUserInfo();
                break;
        }
    }

    @Override
    public void getUserReal(TxInfoBean responseData) {
        mUserStatus=responseData.getAudit();
        mAccount=responseData.getAccount();
        if (mType.equals("real")) {
            // Status 1 and 2 only show a tip. Status 3 shows a rejection tip and also opens
            // ReViewActivity to resubmit, and status 0 opens ReViewActivity directly.
            if (mUserStatus==1){
                showTip(true,"正在审核中!");
            }else if (mUserStatus==2) {
                showTip(true, "审核通过!");
            } else if (mUserStatus==3){
                showTip(false, "审核被拒绝，请重新上传!");
                startActivity(new Intent(mContext, ReViewActivity.class));
            }else if (mUserStatus==0) {
                startActivity(new Intent(mContext, ReViewActivity.class));
            }
        }else if (mType.equals("account")) {
            Intent mIntent=new Intent(mContext,CashAccountMainActivity.class);
            // CashAccountMainActivity receives "type" = "bind" when no account is on record, and
            // otherwise the account string itself. The receiver therefore has to tell the literal
            // "bind" apart from an account value.
            if (StringUtils.isSpace(mAccount)){
                mIntent.putExtra("type","bind");
            }else{
                mIntent.putExtra("type",mAccount);
            }
            startActivity(mIntent);
        }
    }

    @Override
    public void getTxUserInfoBack(TxUserBean data) {
        Intent mIntent=new Intent(mContext,CashPwdActivity.class);
        // An is_set_password value of 0 opens CashPwdActivity in "set" mode and 1 in "update"
        // mode. Any other value starts it with no "type" extra.
        if (data.getIs_set_password()==0){
            mIntent.putExtra("type","set");
        }else if (data.getIs_set_password()==1){
            mIntent.putExtra("type","update");
        }
        startActivity(mIntent);
    }
}
