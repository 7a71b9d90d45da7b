/*
 * Shows the user's diamond balance and links to diamond history and to recharging. The presenter
 * loads the balance when the lazy view is first created. It loads it again when an EventBus String
 * event equal to "conversion" arrives, so a conversion done on another screen shows up here. The
 * presenter calls back getMyDiamond, which passes the value through MathUtils.getfloat and writes
 * it into diamondNum.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;
import com.torsarex.xiaoErduo.chatroom.utils.MathUtils;
import com.torsarex.xiaoErduo.mvp.activities.wallet.DiamondHistoryActivity;
import com.torsarex.xiaoErduo.mvp.activities.wallet.RechargeDiamondMainActivity;
import com.torsarex.xiaoErduo.mvp.presenter.MyWalletFragmentPresenter;
import com.torsarex.xiaoErduo.mvp.view.MyMalletFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyMalletFragment extends MvpFragment<MyWalletFragmentPresenter> implements MyMalletFragmentView.View {
    @BindView(R.id.aa)
    View aa;
    @BindView(R.id.recharge_record)
    LinearLayout rechargeRecord;
    @BindView(R.id.bb)
    ImageView bb;
    @BindView(R.id.diamond_num)
    TextView diamondNum;
    @BindView(R.id.rl_goDiamond)
    RelativeLayout rlGoDiamond;

    @Override
    public int applyContent() {
        return R.layout.my_wallet_fragment_layout;
    }

    @Override
    public MyWalletFragmentPresenter createPresenter() {
        return new MyWalletFragmentPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole lifetime of the fragment and unregistered in onDestroy. The
        // @Subscribe method below is what this registration delivers to.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        p.getMyDiamond();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * This uses the same key as the handler in MyCharnFragment, so one "conversion" post refreshes
     * both balances when both fragments are registered.
     */
    @Subscribe
    public void getUpdateCharm(String key) {
        if (key.equals("conversion")) {
            p.getMyDiamond();
        }
    }


    /**
     * Only these two ids have click handling, and the other bound views have none.
     */
    @OnClick({R.id.recharge_record, R.id.rl_goDiamond})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_record:
                startActivity(new Intent(mContext, DiamondHistoryActivity.class));
                break;
            case R.id.rl_goDiamond:
                startActivity(new Intent(mContext, RechargeDiamondMainActivity.class));
                break;
        }
    }

    @Override
    public void getMyDiamond(MyMoney action) {
        diamondNum.setText(MathUtils.getfloat(action.getDiamonds()));
    }
}
