/*
 * Shows a scrolling list of CharmListBean entries and keeps it filled through TxHistoryPresenter.
 * onCreate builds the list and asks the presenter for the first page. Pull-to-refresh requests
 * again with false, and load-more requests with true. The presenter answers through
 * getCharmListBack, which replaces the rows on page 1 and appends them on later pages, and turns
 * load-more on or off from its loadMore flag.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.http.beans.CharmListBean;
import com.torsarex.xiaoErduo.mvp.activities.adapter.DiamondListAdapter;
import com.torsarex.xiaoErduo.mvp.presenter.TxHistoryPresenter;
import com.torsarex.xiaoErduo.mvp.view.TxHistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DiamondHistoryActivity extends MvpActivity<TxHistoryPresenter> implements TxHistoryView.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rv_tx_history)
    RecyclerView rvTxHistory;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    /**
     * The adapter holds this same list instance, so it must be changed in place. Assigning a new
     * list to the field would leave the adapter showing the old rows.
     */
    private ArrayList<CharmListBean> mCharmList = new ArrayList();
    private DiamondListAdapter adapter;

    @Override
    public TxHistoryPresenter createPresenter() {
        return new TxHistoryPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAdapter uses srfLayout, rvTxHistory and p, so they must be set by super.onCreate
        // before this call.
        initAdapter();
    }

    private void initAdapter() {

        // Load-more stays off until the first response enables it.
        srfLayout.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTxHistory.setLayoutManager(manager);
        adapter = new DiamondListAdapter(mContext, R.layout.charm_list_item, mCharmList);
        rvTxHistory.setAdapter(adapter);
        srfLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                p.getCharmList(2, true);
                // The load-more spinner closes as soon as the request is sent, and the new rows
                // appear later through getCharmListBack.
                srfLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                p.getCharmList(2, false);
                srfLayout.finishRefresh();

            }
        });
        p.getCharmList(2, false);
    }

    @Override
    public int applyContent() {
        return R.layout.activity_diamond_history;
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void getCharmListBack(List<CharmListBean> data, boolean loadMore, int currentPage) {
        srfLayout.setEnableLoadMore(loadMore);
        // Example: a refresh that returns page 1 with 10 items drops the old rows and shows those
        // 10. A later page 2 adds its items after them.
        if (currentPage == 1) {
            mCharmList.clear();
            mCharmList.addAll(data);

        } else {
            mCharmList.addAll(data);
        }

        adapter.notifyDataSetChanged();
    }
}
