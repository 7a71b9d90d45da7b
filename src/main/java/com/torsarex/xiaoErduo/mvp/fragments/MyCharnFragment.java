/*
 * Shows the user's charm balance and sends the user on to convert charm into deposit money or into
 * diamonds. The presenter fetches the balance when the lazy view is first created. It fetches it
 * again whenever an EventBus String event equal to "conversion" arrives. A click on the money row
 * checks real-name status first, and it fetches user info only when status is 2 and an account is
 * present; the diamond row fetches user info directly. mType is set at click time, and it lets the
 * shared getTxUserInfoBack callback choose which conversion screen to open.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.http.beans.TxInfoBean;
import com.torsarex.xiaoErduo.mvp.activities.wallet.CashAccountMainActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.CashPwdActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.CharmHistoryActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.ConversionDepositActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.ConversionDiamondActivity;
import com.torsarex.xiaoErduo.mvp.presenter.MyCharmFragmentPresenter;
import com.torsarex.xiaoErduo.mvp.view.MyCharmFragmentView;
import com.torsarex.xiaoErduo.user.beans.TxUserBean;
import com.torsarex.xiaoErduo.user.mvp.activities.ReViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCharnFragment extends MvpFragment<MyCharmFragmentPresenter> implements MyCharmFragmentView.View {


    @BindView(R.id.recharge_record_charm)
    LinearLayout rechargeRecordCharm;
    @BindView(R.id.charm_num)
    TextView charmNum;
    @BindView(R.id.rl_conversion)
    RelativeLayout rlConversion;
    @BindView(R.id.rl_conversion_diamond)
    RelativeLayout rlConversionDiamond;


    /**
     * Holds the conversion the last click asked for, "money" or "charm". getTxUserInfoBack reads
     * it later, so it must be set before the presenter call that leads there.
     */
    private String mType;
    private int mUserStatus;
    private String mAccount;

    @Override
    public int applyContent() {
        return R.layout.my_charm_fragment_layout;
    }

    @Override
    public MyCharmFragmentPresenter createPresenter() {
        return new MyCharmFragmentPresenter(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. The @Subscribe method below is what gives this
        // registration something to deliver to.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // This is the first load of the balance; getMyCharm below receives the result.
        p.getMyCharm();
    }


    @OnClick({R.id.recharge_record_charm, R.id.rl_conversion, R.id.rl_conversion_diamond})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_record_charm:
                startActivity(new Intent(mContext, CharmHistoryActivity.class));
                break;
            case R.id.rl_conversion:
                mType = "money";
                p.getUserReal(mType);
                break;
            case R.id.rl_conversion_diamond:
                mType = "charm";
                p.getTxUserInfo();
                break;
        }
    }

    @Override
    public void getMyCharm(MyMoney action) {
        charmNum.setText(action.getCharm());
    }

    /**
     * Routes on the password flag. With 0, it opens CashPwdActivity in "set" mode. With 1, it
     * opens the conversion screen chosen by mType and passes the displayed charm text as the
     * "charm" extra. Any other flag value does nothing.
     */
    @Override
    public void getTxUserInfoBack(TxUserBean txUserBean) {
        if (txUserBean.getIs_set_password() == 0) {//未设置
            Intent intent = new Intent(mContext, CashPwdActivity.class);
            intent.putExtra("type", "set");
            startActivity(intent);
        } else if (txUserBean.getIs_set_password() == 1) {//已经设置了密码
            if (mType.equals("charm")) {
                Intent intent = new Intent(mContext, ConversionDiamondActivity.class);
                intent.putExtra("charm", charmNum.getText().toString());
                startActivity(intent);
            } else if(mType.equals("money")) {
                Intent intent = new Intent(mContext, ConversionDepositActivity.class);
                intent.putExtra("charm", charmNum.getText().toString());
                startActivity(intent);
            }
            }
    }

    /**
     * Example: audit 2 with a non-blank account calls getTxUserInfo, which ends in
     * getTxUserInfoBack with mType "money" and so opens ConversionDepositActivity. Audit 2 with a
     * blank account opens CashAccountMainActivity in "bind" mode instead. Values outside 0 to 3 do
     * nothing.
     */
    @Override
    public void getUserReal(TxInfoBean txInfoBean) {
        mUserStatus = txInfoBean.getAudit();
        mAccount = txInfoBean.getAccount();

        //实名状态 0-->未提交 1-->审核中 2-->已实名 3-->审核拒绝
        if (mUserStatus == 1) {
            showTip(true, "实名认证正在审核中,请稍后再试!");
        } else if (mUserStatus == 2) { //提现第一步：判断是否提交了身份证照片(实名认证)，这里提交了再看第二步
            if (!StringUtils.isSpace(mAccount)){
                p.getTxUserInfo();
            }else {
                Intent intent = new Intent(mContext,CashAccountMainActivity.class);
                intent.putExtra("type","bind");
                startActivity(intent);
            }
        } else if (mUserStatus == 3) {
            // A rejected audit both shows the tip and opens the upload screen again, while status
            // 0 opens the screen without a tip.
            showTip(false, "实名认证审核被拒绝，请重新上传!");
            startActivity(new Intent(mContext, ReViewActivity.class));
        } else if (mUserStatus == 0) {
            startActivity(new Intent(mContext, ReViewActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every String posted on the default bus reaches this method, but only "conversion" reloads
     * the balance.
     */
    @Subscribe
    public void getUpdateCharm(String key) {
        if (key.equals("conversion")) {
            p.getMyCharm();
        }
    }

}
