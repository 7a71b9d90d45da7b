/*
 * Shows a room's member list with a total count, loaded page by page through the presenter's
 * blackList call with the room id and an empty string. A pull-to-refresh reloads the first page,
 * and load-more appends the next one. showBlacklist merges each result into the list the adapter
 * shares. removeItem lets the adapter drop a row and lowers the shown count locally. Back, from
 * the title bar or the system, routes to "/chatroom/main" with the room ids and then finishes this
 * activity.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.BlackBean;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.OnlineNumAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.OnlinePresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.OnlinNumView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

//在线人数
public class OnlinNumActivity extends MvpActivity<OnlinePresenter> implements OnlinNumView.View {

    private String easemob_chatroom_id;
    private int chatroom_id;//房间id
    private int role;//用户权限
    /**
     * This list instance is shared with the adapter, so it is changed in place and never
     * reassigned after onCreate.
     */
    private ArrayList<BlackBean.DataBean> blacklistData;
    private OnlineNumAdapter adapter;
    /**
     * Starts as the server's total and is then lowered by one on each local removal, so the label
     * updates without a reload.
     */
    private int num;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.chatroom_rv_blacklist_list)
    RecyclerView chatroomRvBlacklistList;
    @BindView(R.id.refresh_chatroom_blacklist_refresh)
    SmartRefreshLayout refreshLayout;

    @Override
    public int applyContent() {
        return R.layout.activity_onlin_num;
    }

    @Override
    public OnlinePresenter createPresenter() {
        return new OnlinePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both ints default to 0 when the extra is missing; that 0 is then sent to the presenter
        // and the adapter.
        chatroom_id = intent.getIntExtra("chatroom_id", 0);
        easemob_chatroom_id = intent.getStringExtra("easemob_chatroom_id");
        role = intent.getIntExtra("role", 0);
        tvTitle.setText("房间人数");
        blacklistData = new ArrayList<>();
        // The true flag requests the first page; the handler ends the spinner right away instead
        // of waiting for the response.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            p.blackList(chatroom_id, "", true);
            refreshlayout.finishRefresh();
        });
        // The false flag requests the next page, which showBlacklist appends to the current rows.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            p.blackList(chatroom_id, "", false);
            refreshlayout.finishLoadMore();
        });
        // The adapter receives the presenter and the fragment manager along with the room id and
        // role.
        adapter = new OnlineNumAdapter(this, R.layout.online_item_layout, blacklistData, chatroom_id, role, p, getSupportFragmentManager());
        chatroomRvBlacklistList.setLayoutManager(new LinearLayoutManager(this));
        chatroomRvBlacklistList.setAdapter(adapter);
        // The first load is made as a refresh, so the list starts empty and the first page fills
        // it.
        p.blackList(chatroom_id, "", true);
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * The room id is sent as a string; the easemob id is null when the extra was absent.
     */
    @Override
    public void onBackPressed() {
        ARouter.getInstance().build("/chatroom/main")
                .withString("chatRoomId", String.valueOf(chatroom_id))
                .withString("chatRoomEaseId", easemob_chatroom_id)
                .navigation();
        finish();
    }

    @Override
    public void showBlacklist(BlackBean bean, boolean isLastPage, boolean isRefresh) {
        // Only a refresh clears the rows; a load-more page is appended after them.
        if (isRefresh) {
            blacklistData.clear();
        }
        num = bean.getNumber();
        tvNum.setText("共有" + bean.getNumber() + "人");
        // Load-more is turned off once the presenter reports the last page.
        refreshLayout.setEnableLoadMore(!isLastPage);
        blacklistData.addAll(bean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // The size is taken before removal. For example, with 5 rows and position 1, the range
        // notified is 1 to 3, which covers the three rows that shifted up.
        int size = blacklistData.size();
        blacklistData.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, size - position - 1);
        // The guard keeps the shown count from going below 0.
        if (num > 0) {
            tvNum.setText("共有" + --num + "人");
        }
    }

}
