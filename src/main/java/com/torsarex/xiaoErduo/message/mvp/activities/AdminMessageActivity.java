/*
 * A shared base for the two system-account lists. onCreate binds the views and starts the load
 * last. The presenter answers right away with showEmpty or showContent and then showMessages,
 * which refills the one list the adapter holds. Subclasses only pick the kind through isOrder and
 * the heading through title.
 */
package com.torsarex.xiaoErduo.message.mvp.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.message.mvp.adapter.AdminMessageAdapter;
import com.torsarex.xiaoErduo.message.mvp.presenter.AdminMessagePresenter;
import com.torsarex.xiaoErduo.message.mvp.view.AdminMessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the system account's messages of one kind, newest first; opening it marks them read.
 */
public abstract class AdminMessageActivity extends MvpActivity<AdminMessagePresenter> implements AdminMessageView.View {

    /**
     * The same instance is handed to the adapter, so it is refilled in place and never replaced; a
     * new list would not reach the adapter.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    private AdminMessageAdapter adapter;
    private TextView emptyTv;

    /**
     * true for order messages, false for system notices.
     */
    protected abstract boolean isOrder();

    /**
     * Text put into tv_title when the page is created.
     */
    protected abstract String title();

    @Override
    public int applyContent() {
        return R.layout.message_activity_admin;
    }

    @Override
    public AdminMessagePresenter createPresenter() {
        return new AdminMessagePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        emptyTv = findViewById(R.id.tv_message_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_admin_messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Built before the load below, because showMessages calls notifyDataSetChanged on this
        // adapter.
        adapter = new AdminMessageAdapter(mContext, R.layout.message_item_admin, messages);
        recyclerView.setAdapter(adapter);
        // Runs last: AdminMessagePresenter.loadMessages calls showEmpty or showContent and then
        // showMessages at once, and these need emptyTv and the adapter already set.
        p.loadMessages(isOrder());
    }

    @Override
    public void showMessages(List<IMMessage> list) {
        // Cleared before adding, so a second load replaces the rows instead of appending
        // duplicates.
        messages.clear();
        messages.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        emptyTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        emptyTv.setVisibility(View.GONE);
    }
}
