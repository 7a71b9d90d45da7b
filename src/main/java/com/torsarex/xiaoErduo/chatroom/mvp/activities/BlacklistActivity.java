/*
 * Shows a chatroom's blacklist in a paged, pull-to-refresh list. init reads the room id from the
 * intent and wires refresh, load-more and the empty-state tap to the presenter's blackList call,
 * where true asks for a fresh first page and false for the next one. The presenter answers through
 * showBlacklist, which replaces or appends rows in blacklistData and updates the member count;
 * blacklistData is the same list the adapter was given. removeItem drops one row and lowers the
 * count.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.nukc.stateview.StateView;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.NewBlackBean11;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.adapter.BlacklisttAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.BlacklistPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.BlacklistView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/chatroom/blacklist")
public class BlacklistActivity extends MvpActivity<BlacklistPresenter> implements BlacklistView.View {
    private static final String TAG = "BlacklistActivity";
    @BindView(R2.id.refresh_chatroom_blacklist_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.chatroom_rv_blacklist_list)
    RecyclerView chatroomRvBlacklistList;
    @BindView(R2.id.backBtn)
    ImageButton backBtn;

    @Autowired(name = "id")
    public int chatroom_id;

    @Autowired(name = "role")
    public int role;
    @BindView(R2.id.tv_num)
    TextView tv_num;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    //剩余数量
    private int num;
    private BlacklisttAdapter blacklisttAdapter;
    private StateView mStateView;
    private ArrayList<NewBlackBean11> blacklistData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public int applyContent() {
        return R.layout.chatroom_activity_blacklist;
    }

    @Override
    public BlacklistPresenter createPresenter() {
        return new BlacklistPresenter(this);
    }

    private void init() {
        mStateView = findViewById(R.id.stateView);
        titleTv.setText("黑名单");
        Intent intent = getIntent();
        // These reads replace any injected values with the intent's extras, defaulting to 0 when
        // an extra is absent.
        chatroom_id = intent.getIntExtra("id", 0);
        role = intent.getIntExtra("role", 0);

        mStateView.setEmptyResource(R.layout.view_empty);
        mStateView.setOnInflateListener(((viewType, view) -> {
            // Only inflation of view type 0 gets the tap handler, which hides the empty view and
            // reloads from the first page.
            if (viewType == 0) {
                LinearLayout linearLayout = view.findViewById(R.id.ll_empty);
                linearLayout.setOnClickListener(v -> {
                    mStateView.showContent();
                    p.blackList(chatroom_id, "", true);
                });
            }
        }));
        blacklistData = new ArrayList<>();
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            p.blackList(chatroom_id, "", true);
            // The refresh and load-more indicators are finished right after the request is issued,
            // not when data arrives; dissmissCommiting finishes them again later.
            refreshlayout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            p.blackList(chatroom_id, "", false);
            refreshlayout.finishLoadMore();
        });
        // The adapter is given blacklistData, which this class later changes in place and then
        // notifies the adapter about.
        blacklisttAdapter = new BlacklisttAdapter(this, R.layout.black_item_layout, blacklistData, chatroom_id, 10, p, getSupportFragmentManager());
        chatroomRvBlacklistList.setLayoutManager(new LinearLayoutManager(this));
        chatroomRvBlacklistList.setAdapter(blacklisttAdapter);
        p.blackList(chatroom_id, "", true);
        backBtn.setOnClickListener(s -> {
            finish();
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showBlacklist(List<NewBlackBean11> blackBeans, boolean noMoreData, boolean bun) {
        // When bun is true the response is a fresh first page: old rows are cleared first, and an
        // empty result shows the empty state.
        if (bun) {
            blacklistData.clear();
            if (blackBeans.size() <= 0) {
                mStateView.showEmpty();
            }
        }
        if (blackBeans.size() > 0) {
            // The count is computed before addAll, so the new rows are added in by hand: with 20
            // rows already shown and 10 arriving, num becomes 30 and the label reads 共有30人.
            num = blacklistData.size() + blackBeans.size();
            tv_num.setText("共有" + num + "人");
        } else {
            num = blacklistData.size();
            tv_num.setText("共有" + num + "人");
        }
        // Load-more stays enabled until the presenter reports that there is no more data.
        refreshLayout.setEnableLoadMore(!noMoreData);
        blacklistData.addAll(blackBeans);
        blacklisttAdapter.notifyDataSetChanged();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void removeItem(int position) {
        // The size is taken before removal; only the removed row is notified as removed, and the
        // rows after it are notified as changed so their positions are rebound. An out-of-range
        // position throws from ArrayList.
        int itemCount = blacklistData.size();
        blacklistData.remove(position);
        blacklisttAdapter.notifyItemRemoved(position);
        blacklisttAdapter.notifyItemRangeChanged(position, itemCount - 1 - position);
        // The guard keeps the shown count from going below zero.
        if (num > 0) {
            tv_num.setText("共有" + (num - 1) + "人");
            num--;
        }
    }

    @Override
    public void dissmissCommiting() {
        // refreshLayout is null once the view bindings are cleared, so a late callback returns
        // early.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
