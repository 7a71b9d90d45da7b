/*
 * Runs the flash chat screen. onCreate reads orderId, adds the face panel once and asks the
 * presenter for the chat info. fillChat shows the partner's name and starts the countdown from the
 * server's seconds. The add-time button asks for more time, and timeAdded restarts the countdown
 * with the new total. The activity finishes itself when the timer ends.
 */
package com.torsarex.xiaoErduo.mvp.activities.flashchat;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.http.beans.FlashChatInfoBean;
import com.torsarex.xiaoErduo.http.beans.OvertimeBean;
import com.torsarex.xiaoErduo.mvp.fragments.OnlineFaceFragment;
import com.torsarex.xiaoErduo.mvp.presenter.FlashChatPresenter;
import com.torsarex.xiaoErduo.mvp.view.FlashChatContract;

/**
 * The flash chat (admin IM type 802; extras orderId, userId = the partner as text): the partner,
 * the time left (more on request) and the face panel. It closes when the time is up.
 */
@Route(path = "/app/flashchat/chitchat")
public class FlashChatActivity extends MvpActivity<FlashChatPresenter> implements FlashChatContract.View {

    private TextView tvName, tvTime;
    /**
     * At most one countdown runs: each restart cancels the previous timer, so two timers never
     * write to the label.
     */
    private CountDownTimer timer;

    @Override
    public int applyContent() {
        return R.layout.app_activity_flashchat_chat;
    }

    @Override
    public FlashChatPresenter createPresenter() {
        return new FlashChatPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int orderId = getIntent().getIntExtra("orderId", 0);
        tvName = findViewById(R.id.tv_flash_name);
        tvTime = findViewById(R.id.tv_flash_time);
        findViewById(R.id.tv_flash_add_time).setOnClickListener(v -> p.addTime(orderId));
        // On recreation the fragment manager restores the panel itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_flash_faces, new OnlineFaceFragment()).commit();
        }
        p.chatInfo(orderId);
    }

    @Override
    public void fillChat(FlashChatInfoBean info) {
        tvName.setText(info.getNickname());
        countDown(info.getSeconds());
    }

    @Override
    public void timeAdded(OvertimeBean overtime) {
        countDown(overtime.getSeconds());
    }

    private void countDown(int seconds) {
        if (timer != null) {
            timer.cancel();
        }
        // The long multiply keeps large second counts from overflowing int milliseconds; the timer
        // ticks once a second.
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long left) {
                // Integer division truncates, so 4,980 ms left shows as "4s".
                tvTime.setText(left / 1000 + "s");
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the timer from writing to the label or calling finish after the
        // activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
