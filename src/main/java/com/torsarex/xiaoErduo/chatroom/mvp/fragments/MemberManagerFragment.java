/*
 * Shows one chatroom's member list with keyword search, pull-to-refresh, load-more and a link to
 * the blacklist screen. onCreateViewLazy reads chatroom_id from the arguments, then init wires
 * every control to the presenter p. Each list request carries chatroom_id and the current search
 * text. Results come back through the view methods: showRefreshDataSuccess fills or extends
 * mDatas, removeItem and updateItem edit it, and the status methods switch the LoadingLayout. The
 * adapter holds mDatas itself, so the list is changed in place and then notified.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.MemberBean;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.BlacklistActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter.ChatMemberFragmentAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.MemberManagerFragmentPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.MemberManagerFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class MemberManagerFragment extends MvpFragment<MemberManagerFragmentPresenter> implements MemberManagerFragmentView.View {
    @BindView(R2.id.edit_query)
    EditText edit_query;
    @BindView(R2.id.tv_chatroom_member_black)
    TextView tvBlack;
    @BindView(R2.id.chatroom_member_manager_status_layout)
    LoadingLayout statusLayout;
    @BindView(R2.id.refresh_chatroom_member_refresh)
    SmartRefreshLayout refreshLayout;
    RecyclerView recyvlerView;
    private ChatMemberFragmentAdapter myAadapter;
    List<MemberBean> mDatas = new ArrayList<>();
    private int chatroom_id;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments must be set before this runs. A missing chatroom_id key gives 0.
        chatroom_id = bundle.getInt("chatroom_id", 0);
        init();
    }

    @Override
    public int applyContent() {
        return R.layout.chatroom_fragment_membermanager;
    }

    @Override
    public MemberManagerFragmentPresenter createPresenter() {
        return new MemberManagerFragmentPresenter(this);
    }

    @Override
    public void init() {
        // Passes all of the fragment's arguments on, so the blacklist screen gets chatroom_id and,
        // once setRole has run, mRole as well.
        tvBlack.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, BlacklistActivity.class);
            intent.putExtras(getArguments());
            startActivity(intent);
        });
        // The view binding does not bind recyvlerView, so it is found here, before the adapter is
        // attached below.
        recyvlerView = (RecyclerView) findViewById(R.id.recyvlerView);
        edit_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the search box reloads the full list with a null keyword.
                if (s == null || s.length() == 0) {
                    p.refresh(chatroom_id, null);

                }
            }
        });
        edit_query.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs a filtered refresh. Returning false keeps the
            // default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = getKeyword();
                p.refresh(chatroom_id, keyword);
            }
            return false;
        });

        statusLayout.setRetryListener(v -> {
            p.refresh(chatroom_id, getKeyword());
        });
        statusLayout.setRetryText("暂无数据,点击刷新");
        // Load-more happens only on a pull. showRefreshDataSuccess turns it off when hasMore is
        // false.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            p.refresh(chatroom_id, getKeyword());
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            p.loadMore(chatroom_id, getKeyword());
        });
        // The adapter gets the live mDatas list and the presenter, so it can send item actions to
        // p.
        myAadapter = new ChatMemberFragmentAdapter(mContext, R.layout.chatroom_layout_membermanager_item, mDatas, p);
        recyvlerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyvlerView.setAdapter(myAadapter);
        // The role arrives later through setRole.
        p.checkRole(chatroom_id);
    }

    //获取关键字
    private String getKeyword() {
        return edit_query.getText().toString();
    }

    /**
     * 列表刷新成功
     *
     * @param isRefresh   true 为追加或者加载更多
     * @param hasMore     true 表示还有更多
     */
    @Override
    public void showRefreshDataSuccess(List<MemberBean> memberBeans, boolean isRefresh, boolean hasMore) {
        // mDatas is cleared only when isRefresh is false, so false replaces the list and true
        // appends. For example, 20 items with false and then 20 with true leave 40.
        refreshLayout.setEnableLoadMore(hasMore);
        if (!isRefresh) {
            mDatas.clear();
        }
        mDatas.addAll(memberBeans);
        myAadapter.notifyDataSetChanged();
    }

    /**
     * 保存角色并更新适配器的参数
     */
    @Override
    public void setRole(int mRole) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            showTip2(mContext.getString(R.string.paramsException));
        } else {
            // Writes into the fragment's own arguments bundle, which the blacklist click also
            // forwards.
            bundle.putInt("mRole", mRole);
            myAadapter.updateBundle(bundle);
        }
    }

    /**
     * 删除一个元素
     */
    @Override
    public void removeItem(int position) {
        // position must be in range. Removing the last item switches to the empty state.
        mDatas.remove(position);
        myAadapter.notifyDataSetChanged();
        if (mDatas.isEmpty()) {
            showEmpty();
        }

    }

    /**
     * 更新一个元素
     */
    @Override
    public void updateItem(int position, MemberBean memberBean) {
        mDatas.set(position, memberBean);
        myAadapter.notifyItemChanged(position);
    }

    @Override
    public void showContent() {
        statusLayout.showContent();
    }

    @Override
    public void showEmpty() {
        statusLayout.showError();
    }

    @Override
    public void showCommiting() {
        // The loading view shows only while the list is empty, so a refresh over existing rows
        // keeps them visible.
        if (mDatas.isEmpty()) {
            statusLayout.showLoading();
        }
    }

    @Override
    public void showError() {
        statusLayout.showError();
    }

    @Override
    public void dissmissCommiting() {
        // refreshLayout is null after unbind, so a late presenter call returns here. Both finish
        // calls are made because either gesture may be running.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
