/*
 * Waits for both sides of an accepted flash chat to confirm. onCreate asks the presenter for the
 * partner info, passing orderId and the inFrom extra (2 when absent). fillInfo shows "与 name 闪聊"
 * and updateTime shows the countdown. The ready button sends orderId, and readyGo marks it done;
 * toRefuse and the cancel button both close the screen.
 */
package com.torsarex.xiaoErduo.mvp.activities.flashchat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.http.beans.ReadyInfoBean;
import com.torsarex.xiaoErduo.mvp.presenter.ReadyPresenter;
import com.torsarex.xiaoErduo.mvp.view.ReadyContract;

/**
 * Getting ready for an accepted flash chat (admin IM type 801; extras orderId, userId, inFrom). It
 * shows the partner and a countdown; when both are ready the server starts the chat screen.
 */
@Route(path = "/app/flashchat/ready")
public class FlashChatReadyActivity extends MvpActivity<ReadyPresenter> implements ReadyContract.View {

    private TextView tvName, tvTime, tvReady;

    @Override
    public int applyContent() {
        return R.layout.app_activity_flashchat_ready;
    }

    @Override
    public ReadyPresenter createPresenter() {
        return new ReadyPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int orderId = getIntent().getIntExtra("orderId", 0);
        tvName = findViewById(R.id.tv_flash_name);
        tvTime = findViewById(R.id.tv_flash_time);
        tvReady = findViewById(R.id.tv_flash_ready);
        tvReady.setOnClickListener(v -> p.ready(orderId));
        // Cancel only closes the screen; the presenter is not told.
        findViewById(R.id.tv_flash_cancel).setOnClickListener(v -> finish());
        p.readyInfo(this, orderId, getIntent().getIntExtra("inFrom", 2));
    }

    @Override
    public void fillInfo(ReadyInfoBean readyInfo) {
        tvName.setText("与 " + readyInfo.getNickname() + " 闪聊");
    }

    @Override
    public void readyGo() {
        // Disabling the button after the confirmation keeps a second tap from sending ready again.
        tvReady.setText("已准备");
        tvReady.setEnabled(false);
    }

    @Override
    public void toRefuse() {
        finish();
    }

    @Override
    public void updateTime(long time) {
        tvTime.setText(time + "s");
    }
}
