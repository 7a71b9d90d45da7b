/*
 * Shows a searchable list of attention entries, with pull-to-refresh, a sticky section header and
 * a per-row action button. init wires the views and asks the presenter for the full list; results
 * arrive through showAttentions, actionStatus and the show and dismiss callbacks. attentionList is
 * the one list used by the adapter, the click handlers and the sticky header. Search, refresh and
 * retry all reload with the current search text, and an emptied search box reloads with null.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.beans.AttentionBean;
import com.torsarex.xiaoErduo.user.mvp.fragments.adapter.AttentionAdapter;
import com.torsarex.xiaoErduo.user.mvp.presenter.AttentionPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.AttentionView;
import com.torsarex.xiaoErduo.user.widget.StickyDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class AttentionsFragment extends MvpFragment<AttentionPresenter> implements AttentionView.View {

    @BindView(R2.id.rv_attention_data)
    RecyclerView rvAttentionData;
    @BindView(R2.id.ll_attention_loadlayout)
    LoadingLayout llAttentionLoadlayout;
    @BindView(R2.id.refresh_attention_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.edt_main_chatroom_search)
    EditText edtSearch;

    @BindView(R2.id.chatroom_attention_app_bar_layout)
    AppBarLayout appBarLayout;

    private ArrayList<AttentionBean.DataBean> attentionList;

    private AttentionAdapter attentionAdapter;

    // Rows with an unfollow request in flight, keyed by the position handed to the presenter.
    private final SparseArray<AttentionBean.DataBean> pendingActions = new SparseArray<>();

    @Override
    public int applyContent() {
        return R.layout.fragment_attentions;
    }

    @Override
    public AttentionPresenter createPresenter() {
        return new AttentionPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // init needs the bound views, so it runs only after the lazy view is created.
        init();
    }

    private void init() {
        attentionList = new ArrayList<>();
        attentionAdapter = new AttentionAdapter(mContext, R.layout.user_item_fans, attentionList);
        attentionAdapter.setOnItemClickListener(position -> {
            // Opens the user info route, passing the row's id as a string uid.
            AttentionBean.DataBean dataBean = attentionList.get(position);
            ARouter.getInstance()
                    .build("/app/userinfo")
                    .withString("uid", dataBean.getId() + "")
                    .navigation();
        });

        // The position goes to the presenter and comes back in actionStatus, which uses it to
        // look up the row that was clicked and remove it.
        attentionAdapter.setAttentionClickListener(position -> {
            AttentionBean.DataBean dataBean = attentionList.get(position);
            // A second click on the same position before the reply arrives replaces the stored
            // row.
            pendingActions.put(position, dataBean);
            p.action(dataBean.getId(), position);
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box restores the unfiltered list; typing alone does not start a
                // search.
                if (s == null || s.length() == 0) {
                    p.attentions(null);
                }
            }
        });

        // Returning false does not consume the action, so the editor's default handling still
        // runs.
        edtSearch.setOnEditorActionListener((view, actionID, event) -> {
            if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                p.attentions(getKeyword());
            }
            return false;
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvAttentionData.setLayoutManager(linearLayoutManager);
        rvAttentionData.setAdapter(attentionAdapter);
        // Only pull-to-refresh is enabled, with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            p.attentions(getKeyword());
        });


        llAttentionLoadlayout.setRetryListener(v -> {
            p.attentions(getKeyword());
        });

        StickyDecoration stickyDecoration = new StickyDecoration();
        stickyDecoration.setTextSize(DensityUtils.sp2px(mContext, 12));
        stickyDecoration.setTextLeftMargin(DensityUtils.dp2px(mContext, 10));
        // The sticky header for a row shows that row's getTitle().
        stickyDecoration.setStickyListener(position -> attentionList.get(position).getTitle());
        rvAttentionData.addItemDecoration(stickyDecoration);
        // The first load runs with no keyword.
        p.attentions(null);

    }

    @Override
    public void actionStatus(String msg, int code, int position) {
        // The pending entry is dropped whatever the outcome. The row is removed only when code is
        // 0 and the stored object is still in the list, because removal goes by that object and
        // not by position.
        AttentionBean.DataBean dataBean = pendingActions.get(position);
        pendingActions.remove(position);
        if (code == 0 && dataBean != null && attentionList.remove(dataBean)) {
            attentionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAttentions(List<AttentionBean.DataBean> responseList) {
        // The list is cleared and refilled in place because the adapter, listeners and sticky
        // header all hold this same list.
        attentionList.clear();
        attentionList.addAll(responseList);
        attentionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommiting() {

    }

    private String getKeyword() {
        return edtSearch.getText().toString();
    }

    @Override
    public void showError() {
        // The error view only replaces an empty list; rows that are already shown stay visible.
        if (attentionList.isEmpty()) {
            llAttentionLoadlayout.showError();
            appBarLayout.setExpanded(true, true);
        }
    }

    @Override
    public void showContent() {
        llAttentionLoadlayout.showContent();
    }

    @Override
    public void showEmpty() {
        llAttentionLoadlayout.showEmpty();
        appBarLayout.setExpanded(true, true);
    }

    @Override
    public void dissmissCommiting() {
        // The bound views are set to null when the bindings are cleared, so a late callback
        // returns here.
        if (llAttentionLoadlayout == null || refreshLayout == null) {
            return;
        }
        // Both refresh states are finished, since this call may follow a refresh or any other
        // load.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Chooses the empty or content view from the list as it stands after the response.
        if (attentionList.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
    }


}
