/*
 * Shows a pull-to-refresh list of charm records fetched through TxHistoryPresenter. onCreate
 * builds the list and requests data with false; a refresh also passes false, and load-more passes
 * true. The presenter answers through getCharmListBack. That callback replaces the list on page 1,
 * appends on any other page, and turns load-more on or off from the flag it receives. The adapter
 * holds the same ArrayList instance, so after each change only notifyDataSetChanged is needed.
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
import com.torsarex.xiaoErduo.mvp.activities.adapter.CharmListAdapter;
import com.torsarex.xiaoErduo.mvp.presenter.TxHistoryPresenter;
import com.torsarex.xiaoErduo.mvp.view.TxHistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CharmHistoryActivity extends MvpActivity<TxHistoryPresenter> implements TxHistoryView.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rv_tx_history)
    RecyclerView rvTxHistory;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    private CharmListAdapter adapter;
    /**
     * Shared with the adapter and only changed in place, so the adapter sees every change without
     * being handed a new list.
     */
    private ArrayList<CharmListBean> mCharmList = new ArrayList<>();


    @Override
    public int applyContent() {
        return R.layout.activity_tx_history;
    }

    @Override
    public TxHistoryPresenter createPresenter() {
        return new TxHistoryPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
    }

    private void initAdapter() {
        // Load-more stays off until an answer reports that more can be loaded.
        srfLayout.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvTxHistory.setLayoutManager(manager);
        adapter = new CharmListAdapter(mContext, R.layout.charm_list_item, mCharmList);
        rvTxHistory.setAdapter(adapter);
        srfLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                p.getCharmList(3, true);
                // The spinner is closed as soon as the request is sent, without waiting for the
                // answer.
                srfLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                p.getCharmList(3, false);
                srfLayout.finishRefresh();
            }
        });
        p.getCharmList(3, false);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getCharmListBack(List<CharmListBean> list, boolean isLoadMore, int page) {
        srfLayout.setEnableLoadMore(isLoadMore);
        // For example, page 1 with 10 items leaves exactly those 10, and page 2 with 10 more then
        // leaves 20.
        if (page == 1) {
            mCharmList.clear();
            mCharmList.addAll(list);
        } else {
            mCharmList.addAll(list);
        }
        // The whole list is redrawn, even when the answer only added items.
        adapter.notifyDataSetChanged();
    }
}
