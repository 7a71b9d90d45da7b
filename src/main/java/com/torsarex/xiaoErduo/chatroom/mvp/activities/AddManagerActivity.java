/*
 * Shows a paged, searchable user list for one chat room together with how many managers are set
 * and how many slots are left. onCreate reads the room id and role from the intent, wires the
 * search box, clear icon, pull-to-refresh and load-more to the presenter's blackList call, and
 * hands blacklistData to AddManagerAdapter along with the presenter. showBlacklist takes each
 * page, emptying the list first on a refresh and appending otherwise, while updateItem drops one
 * row and raises the set count locally. The mSearch field records whether the last load was a text
 * search, which decides whether emptying the box reloads.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nukc.stateview.StateView;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.BlackBean;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.AddManagerAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.AddManagerPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.AddManagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class AddManagerActivity extends MvpActivity<AddManagerPresenter> implements AddManagerView.View {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_right)
    TextView tvRight;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.et_searchUser)
    EditText etSearchUser;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.chatroom_rv_blacklist_list)
    RecyclerView chatroomRvBlacklistList;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.refresh_chatroom_blacklist_refresh)
    SmartRefreshLayout refreshLayout;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.stateView)
    StateView mStateView;
    private AddManagerAdapter adapter;
    private ArrayList<BlackBean.DataBean> blacklistData;
    /**
     * hasnum is the set manager count and ableNum the total allowed, both taken from the last
     * page; updateItem then advances hasnum locally.
     */
    private int hasnum;
    private int ableNum;
    /**
     * Either "search" or "searched"; only "searched" makes an emptied search box trigger a full
     * reload, and a refresh or a tap on the empty view sets it back.
     */
    private String mSearch = "search";

    @Override
    public int applyContent() {
        return R.layout.activity_add_manager;
    }

    @Override
    public AddManagerPresenter createPresenter() {
        return new AddManagerPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("添加管理员");

        Intent intent = getIntent();
        // Missing extras fall back to 0 for both the room id and the role.
        int chatroom_id = intent.getIntExtra("id", 0);
        int role = intent.getIntExtra("role", 0);
        // that stands for the activity inside the lambdas and the anonymous TextWatcher, where
        // this would name the watcher.
        AddManagerActivity that = this;
        mStateView.setEmptyResource(R.layout.search_manager_layout);
        mStateView.setOnInflateListener((int layoutRes, View inflatedView) -> {
            // Only an inflation reported with layoutRes 0 attaches the tap handler; the tap drops
            // any search mode and reloads with an empty query and true.
            if (layoutRes == 0) {
                LinearLayout ll_empty = inflatedView.findViewById(R.id.ll_empty);
                ll_empty.setOnClickListener(v -> {
                    that.mSearch = "search";
                    p.blackList(chatroom_id, "", true);
                });
            }
        });
        blacklistData = new ArrayList<>();
        etSearchUser.setOnEditorActionListener(((TextView v, int actionId,
                                                 KeyEvent event) -> {
            // Only the keyboard's search action is handled; returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) that.etSearchUser.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(that.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Marking the mode as searched before the request lets afterTextChanged know that
                // a later empty box must bring the full list back.
                that.mSearch = "searched";
                p.blackList(chatroom_id, that.etSearchUser.getText().toString(), true);
                return true;
            }
            return false;
        }));
        etSearchUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before
                    , int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() <= 0) that.iv_clear.setVisibility(View.GONE);
                else that.iv_clear.setVisibility(View.VISIBLE);

                // Cleared after a search: reload the full list
                if (editable.length() <= 0 && that.mSearch.equals("searched")) {
                    // mSearch stays "searched" after this, so each later time the box becomes
                    // empty it reloads again until a refresh or an empty-view tap resets it.
                    that.p.blackList(chatroom_id, "", true);
                }
            }
        });
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            that.mSearch = "search";
            that.p.blackList(chatroom_id, "", true);
            // The refresh indicator is ended straight after the request call; nothing here ties it
            // to showBlacklist.
            refreshlayout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Load-more always passes an empty query, whatever the search box holds, and false
            // where refresh passes true.
            that.p.blackList(chatroom_id, "", false);
            refreshlayout.finishLoadMore();
        });
        // blacklistData is handed to the adapter here, and every later change to it is followed by
        // notifyDataSetChanged.
        adapter = new AddManagerAdapter(that, R.layout.add_manager_item_layout, blacklistData,
                chatroom_id, role, p);
        chatroomRvBlacklistList.setLayoutManager(new LinearLayoutManager(that));
        chatroomRvBlacklistList.setAdapter(adapter);
        // Initial load uses an empty query and true, the same as pull-to-refresh.
        p.blackList(chatroom_id, "", true);


    }

    @OnClick({R.id.rl_back, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which hides this icon and reloads the
                // full list if the last load was a search.
                etSearchUser.getText().clear();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showBlacklist(BlackBean blackBean, boolean isNoMoreData, boolean isRefesh) {
        // On a refresh the list is emptied first; an empty page then shows the state view's empty
        // layout, otherwise the hint and the content.
        if (isRefesh) {
            blacklistData.clear();
            if (blackBean.getData().size() <= 0) {
                mStateView.showEmpty();
            } else {
                tvHint.setVisibility(View.VISIBLE);
                mStateView.showContent();
            }
        }
        // Counts come from every page; for example managerNum 2 and managerSettingNum 5 make the
        // hint read 2 set and 3 still available.
        hasnum = blackBean.getManagerNum();
        ableNum = blackBean.getManagerSettingNum();
        tvHint.setText("已设置" + blackBean.getManagerNum() + "位管理员, 还可以设置" + (blackBean.getManagerSettingNum() - hasnum) + "位");
        // Load-more stays enabled only while isNoMoreData is false.
        refreshLayout.setEnableLoadMore(!isNoMoreData);
        blacklistData.addAll(blackBean.getData());
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateItem(int position) {
        // position must lie within blacklistData or ArrayList.remove throws; the row goes and the
        // set count rises by one, so 2 of 5 becomes 3 set and 2 left.
        blacklistData.remove(position);
        adapter.notifyDataSetChanged();
        hasnum++;
        tvHint.setText("已设置" + hasnum + "位管理员, 还可以设置" + (ableNum - hasnum) + "位");
        // When the last row is removed, the empty layout replaces the list.
        if (blacklistData.size() <= 0) {
            mStateView.showEmpty();
        }
    }
}
