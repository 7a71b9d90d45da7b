/*
 * Shows a flash chat invitation with a 10 second countdown that the presenter drives through
 * updateTime. Accept sends orderId and userId to the presenter, which answers with toAccept.
 * Refuse closes the screen directly without telling the presenter. Both outcomes finish the
 * activity.
 */
package com.torsarex.xiaoErduo.mvp.activities.flashchat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.mvp.presenter.FlashChatInvitePresenter;
import com.torsarex.xiaoErduo.mvp.view.FlashChatInviteContract;

/**
 * A flash chat invitation (admin IM type 800; extras orderId, userId = the inviting user). It
 * waits 10 s for an answer; after an accept the server moves both users to the ready screen.
 */
@Route(path = "/app/flashchat/invite")
public class FlashChatInviteActivity extends MvpActivity<FlashChatInvitePresenter> implements FlashChatInviteContract.View {

    private TextView tvTime;

    @Override
    public int applyContent() {
        return R.layout.app_activity_flashchat_invite;
    }

    @Override
    public FlashChatInvitePresenter createPresenter() {
        return new FlashChatInvitePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int orderId = getIntent().getIntExtra("orderId", 0);
        // Read as an int; a missing extra gives 0, and so does a missing orderId.
        int userId = getIntent().getIntExtra("userId", 0);
        tvTime = findViewById(R.id.tv_flash_time);
        findViewById(R.id.tv_flash_accept).setOnClickListener(v -> p.accept(orderId, userId));
        findViewById(R.id.tv_flash_refuse).setOnClickListener(v -> toRefuse());
        p.startTimer(10);
    }

    @Override
    public void updateTime(long time) {
        tvTime.setText(time + "s");
    }

    @Override
    public void toAccept() {
        finish();
    }

    @Override
    public void toRefuse() {
        finish();
    }
}
