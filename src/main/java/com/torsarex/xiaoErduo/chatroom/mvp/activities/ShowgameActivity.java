/*
 * Dialog-sized screen showing a chat room's game announcement text. onCreate sizes the window and
 * asks the presenter for the announcement of the "chatroomId" extra. The presenter answers through
 * showGame, showContent and showError. Tapping the error text retries the same request. Close only
 * finishes the screen, while back first reopens the chat room main route.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.ShowgameBean;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ShowgamePresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ShowgameView;

/**
 * 游戏公告
 */
public class ShowgameActivity extends MvpActivity<ShowgamePresenter> implements ShowgameView.View {
    private static final String TAG = "ShowgameActivity";
    @BindView(R2.id.tv_showgame_title)
    TextView tvShowgameTitle;
    @BindView(R2.id.tv_showgame_content)
    TextView tvShowgameContent;
    @BindView(R2.id.tv_showgame_err)
    TextView tvShowgameErr;

    @Override
    public int applyContent() {
        return R.layout.activity_showgame;
    }

    @Override
    public ShowgamePresenter createPresenter() {
        return new ShowgamePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the content.
        getWindow().setLayout(-1,-2);
        init();
    }

    private void init() {
        p.showGame(getChatroomId());
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this,0);
    }

    @Override
    public void showGame(ShowgameBean info) {
        // Only the content text is filled from the result; the title view keeps its layout text.
        tvShowgameContent.setText(info.getIntro());
    }
    /**
     * Returns 0 when there is no intent or no "chatroomId" extra, and the request is then sent
     * with 0.
     */
    private long getChatroomId() {
        Intent intent = getIntent();
        if (null == intent) {//没有传入的参数
            return 0;
        } else {//有传入的参数
            return intent.getLongExtra("chatroomId", 0);
        }
    }

    @OnClick({R2.id.iv_showgame_close, R2.id.tv_showgame_content, R2.id.tv_showgame_err})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Close just finishes, so unlike back it does not open the chat room main route.
        if (id == R.id.iv_showgame_close) {
            finish();
        } else if (id == R.id.tv_showgame_content) {
        } else if (id == R.id.tv_showgame_err) {
            // Retry repeats the first request; the error text is hidden again only if the
            // presenter then calls showContent.
            p.showGame(getChatroomId());
        }
    }

    /**
     * These two only toggle the error text; the content view keeps whatever showGame last put
     * there.
     */
    @Override
    public void showContent() {
        tvShowgameErr.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        tvShowgameErr.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back always opens the main route with the ids saved in ChatRoomMsgConstant before
        // finishing, rather than only popping this screen.
        ARouter.getInstance().build("/chatroom/main")
                    .withString("chatRoomId", ChatRoomMsgConstant.currentChatRoomId)
                    .withString("chatRoomEaseId", ChatRoomMsgConstant.currentChatRoomEaseId)
                    .navigation();
        finish();
    }
}
