/*
 * Lists a room's managers page by page and shows how many are set and how many more are allowed.
 * onCreate wires the add button, pull-to-refresh and load-more, each of which calls p.blackList.
 * showBlacklist replaces or extends the managers list and reads both counts, and updateItem drops
 * one row and lowers the count. The adapter holds this same list instance, so every change here is
 * followed by notifyDataSetChanged.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.BlackBean;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.ManagerAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ManagerPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatRoomManagerView;

import java.util.ArrayList;

/**
 * The managers of my room (opened from the room menu with extras chatroom_id, easemob_chatroom_id
 * and role). Each row can lose its manager rights; "添加" opens AddManagerActivity, and the list
 * is loaded again when that screen closes.
 */
public class ChatRoomManagerActivity extends MvpActivity<ManagerPresenter> implements ChatRoomManagerView.View {
    /**
     * Final and handed to ManagerAdapter as the same instance; it is only cleared and refilled,
     * never replaced.
     */
    private final ArrayList<BlackBean.DataBean> managers = new ArrayList<>();
    private ManagerAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private StateView stateView;
    private TextView tvHint;
    private int chatroomId;
    /**
     * Taken from the last answer, and also lowered locally by updateItem without asking the
     * server.
     */
    private int managerNum;
    private int managerSettingNum;

    @Override
    public int applyContent() {
        return R.layout.activity_chat_room_manager;
    }

    @Override
    public ManagerPresenter createPresenter() {
        return new ManagerPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        chatroomId = intent.getIntExtra("chatroom_id", 0);
        // role is only passed on to AddManagerActivity; a missing extra gives 0, and so does a
        // missing chatroom_id.
        int role = intent.getIntExtra("role", 0);
        ((TextView) findViewById(R.id.tv_title)).setText("管理员");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("添加");
        tvRight.setOnClickListener(v -> startActivity(new Intent(mContext, AddManagerActivity.class)
                .putExtra("id", chatroomId).putExtra("role", role)));
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        tvHint = findViewById(R.id.tv_hint);
        stateView = findViewById(R.id.stateView);
        stateView.setEmptyResource(R.layout.view_empty);
        refreshLayout = findViewById(R.id.refresh_manager);
        // A refresh asks for the first page again; the spinner is closed at once, not when the
        // answer arrives.
        refreshLayout.setOnRefreshListener(layout -> {
            p.blackList(chatroomId, "", true);
            layout.finishRefresh();
        });
        // Passes false, so the answer is appended to the rows and does not replace them.
        refreshLayout.setOnLoadMoreListener(layout -> {
            p.blackList(chatroomId, "", false);
            layout.finishLoadMore();
        });
        RecyclerView recyclerView = findViewById(R.id.rv_manager);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ManagerAdapter(this, R.layout.manager_item_layout, managers, chatroomId, p, getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
        p.blackList(chatroomId, "", true);
    }

    /**
     * Back from AddManagerActivity: managers may have been added there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        p.blackList(chatroomId, "", true);
    }

    @Override
    public void showBlacklist(BlackBean blackBean, boolean isNoMoreData, boolean isRefresh) {
        if (isRefresh) {
            managers.clear();
        }
        managers.addAll(blackBean.getData());
        managerNum = blackBean.getManagerNum();
        managerSettingNum = blackBean.getManagerSettingNum();
        showHint();
        // Load more turns off once the answer reports no more data, and a later refresh turns it
        // back on if more data exists.
        refreshLayout.setEnableLoadMore(!isNoMoreData);
        adapter.notifyDataSetChanged();
        if (managers.isEmpty()) {
            stateView.showEmpty();
        } else {
            stateView.showContent();
        }
    }

    @Override
    public void updateItem(int position) {
        // An out-of-range position removes nothing, but the count still drops by one, floored at
        // 0; e.g. managerNum 0 stays 0.
        if (position >= 0 && position < managers.size()) {
            managers.remove(position);
        }
        managerNum = Math.max(0, managerNum - 1);
        showHint();
        adapter.notifyDataSetChanged();
        if (managers.isEmpty()) {
            stateView.showEmpty();
        }
    }

    /**
     * e.g. 2 set of 5 shows "已设置2位管理员, 还可以设置3位".
     */
    @SuppressLint("SetTextI18n")
    private void showHint() {
        tvHint.setVisibility(View.VISIBLE);
        // A count above the limit still shows 0 more, e.g. 6 set of 5 gives 还可以设置0位.
        tvHint.setText("已设置" + managerNum + "位管理员, 还可以设置" + Math.max(0, managerSettingNum - managerNum) + "位");
    }
}
