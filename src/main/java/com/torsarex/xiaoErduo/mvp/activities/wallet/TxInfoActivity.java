/*
 * Withdrawal-record screen that only supplies its layout, activity_tx_info, to MvpActivity; its
 * createPresenter returns null.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.mvp.presenter.TxInfoPresenter;
import com.torsarex.xiaoErduo.mvp.view.TxInfoVIew;

/**
 * 提现流水
 */

public class TxInfoActivity extends MvpActivity<TxInfoPresenter> implements TxInfoVIew.View  {
    @Override
    public int applyContent() {
        return R.layout.activity_tx_info;
    }

    @Override
    public TxInfoPresenter createPresenter() {
        return null;
    }
}
