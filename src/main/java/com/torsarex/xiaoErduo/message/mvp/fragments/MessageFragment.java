/*
 * Builds the tab's views once in onCreateViewLazy, registers a recent-contact listener there and
 * drops it in onDestroyViewLazy. It reloads on every resume, so counts cleared in an admin list or
 * a chat show up on return. The presenter calls back showAdminEntry for each admin entry and
 * showContacts for the chats. The contacts list is shared with the adapter and refilled in place.
 */
package com.torsarex.xiaoErduo.message.mvp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.message.mvp.activities.NotifyMessageActivity;
import com.torsarex.xiaoErduo.message.mvp.activities.OrderMessageActivity;
import com.torsarex.xiaoErduo.message.mvp.adapter.RecentContactAdapter;
import com.torsarex.xiaoErduo.message.mvp.presenter.MessagePresenter;
import com.torsarex.xiaoErduo.message.mvp.view.MessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab of the main screen: system notices and order messages on top, then the recent
 * chats with users; a chat row opens the P2P session.
 */
@Route(path = "/message/main")
public class MessageFragment extends MvpFragment<MessagePresenter> implements MessageView.View {

    /**
     * The adapter holds this same instance, and click positions index into it, so it must stay in
     * step with what the adapter shows.
     */
    private final List<RecentContact> contacts = new ArrayList<>();
    private RecentContactAdapter adapter;
    private TextView notifyUnread, notifyContent, orderUnread, orderContent, emptyTv;

    @Override
    public int applyContent() {
        return R.layout.message_fragment_main;
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        notifyUnread = findViewById(R.id.tv_message_notify_unread);
        notifyContent = findViewById(R.id.tv_message_notify_content);
        orderUnread = findViewById(R.id.tv_message_order_unread);
        orderContent = findViewById(R.id.tv_message_order_content);
        emptyTv = findViewById(R.id.tv_message_empty);
        // Each entry opens its own list activity, which marks that list read as it loads.
        findViewById(R.id.ll_message_notify).setOnClickListener(v -> startActivity(new Intent(mContext, NotifyMessageActivity.class)));
        findViewById(R.id.ll_message_order).setOnClickListener(v -> startActivity(new Intent(mContext, OrderMessageActivity.class)));

        RecyclerView recyclerView = findViewById(R.id.rv_message_contacts);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecentContactAdapter(mContext, R.layout.message_item_contact, contacts);
        // The position indexes the shared contacts list; only the contact id is passed on to open
        // the chat.
        adapter.setOnItemClickListener(position -> p.openSession(contacts.get(position).getContactId()));
        recyclerView.setAdapter(adapter);
        // Registers the recent-contact listener; it is paired with observe(false) in
        // onDestroyViewLazy so the listener lives only as long as the view.
        p.observe(true);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Runs on every resume, not only the first, so unread counts cleared elsewhere are read
        // again.
        p.loadMessages();
    }

    @Override
    protected void onDestroyViewLazy() {
        // Guards the case where the view is torn down with no presenter, so unregistering cannot
        // fail on null.
        if (p != null) {
            p.observe(false);
        }
        super.onDestroyViewLazy();
    }

    @Override
    public void showContacts(List<RecentContact> list) {
        contacts.clear();
        contacts.addAll(list);
        adapter.notifyDataSetChanged();
        // Only the chat list drives the empty text; the two admin entries stay visible either way.
        emptyTv.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAdminEntry(boolean order, int unread, String lastContent) {
        TextView unreadTv = order ? orderUnread : notifyUnread;
        TextView contentTv = order ? orderContent : notifyContent;
        // A count of 0 hides the badge, and 120 unread shows "99+".
        unreadTv.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        unreadTv.setText(RecentContactAdapter.unreadText(unread));
        // A null last message shows the placeholder for that kind, e.g. 暂无订单消息 when there are no
        // order messages.
        contentTv.setText(lastContent == null ? (order ? "暂无订单消息" : "暂无系统通知") : lastContent);
    }
}
