/*
 * A wallet screen reached through its ARouter path. It binds two balance text views and one click
 * handler for three ids. The back icon finishes the activity; the recharge and tubi ids reach the
 * same handler.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.presenter.MyWalletPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.MyWalletView;

@Route(path = "/user/path/mywallet")
public class MyWalletActivity extends MvpActivity<MyWalletPresenter> implements MyWalletView.View{
    @BindView(R2.id.zuanshi_num)
    TextView zuanshi_num;//钻石数量
    @BindView(R2.id.tubi_num)
    TextView tubi_num;//屠币数量

    @Override
    public int applyContent() {
        return R.layout.activity_mywallet;
    }

    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this);
    }

    @OnClick({R2.id.icon_back,R2.id.recharge_btn,R2.id.tubi_layout})
    void onViewClick(View view) {
        // Compared with if/else on the view id. Ids with no matching branch fall through with no
        // action.
        if (view.getId() == R.id.icon_back) {
            finish();
        } else if (view.getId() == R.id.recharge_btn) {

        }
    }


}
