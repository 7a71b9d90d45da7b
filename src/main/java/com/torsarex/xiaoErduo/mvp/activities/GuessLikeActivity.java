/*
 * Shows a vertical "guess you like" list with pull-to-refresh and load-more. The presenter fetches
 * data and answers through getGuessLikeBack. Depending on the page number it reports, that
 * callback replaces the list or appends to it, and it switches load-more on or off. The adapter
 * reads mGuessLikeData, which is only mutated in place.
 */
package com.torsarex.xiaoErduo.mvp.activities;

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
import com.torsarex.xiaoErduo.http.beans.GuessLikeBean;
import com.torsarex.xiaoErduo.mvp.activities.adapter.GuessAdapter;
import com.torsarex.xiaoErduo.mvp.presenter.GuessLikePresenter;
import com.torsarex.xiaoErduo.mvp.view.GuessLikeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 猜你喜欢
 */
public class GuessLikeActivity extends MvpActivity<GuessLikePresenter> implements GuessLikeView.View{

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    @BindView(R.id.smart_like)
    SmartRefreshLayout smartLike;

    private GuessAdapter mAdapter;
    /**
     * Shared with mAdapter; it is cleared or extended in place and never reassigned, so
     * notifyDataSetChanged reflects changes.
     */
    private ArrayList<GuessLikeBean> mGuessLikeData = new ArrayList<>();


    @Override
    public int applyContent() {
        return R.layout.activity_guess_like;
    }

    @Override
    public GuessLikePresenter createPresenter() {
        return new GuessLikePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvLike.setLayoutManager(linearLayoutManager);
        mAdapter = new GuessAdapter(mContext,R.layout.guess_item_layout,mGuessLikeData);
        rvLike.setAdapter(mAdapter);
        // Load-more starts disabled and is enabled only when getGuessLikeBack passes isCan as
        // true.
        smartLike.setEnableLoadMore(false);
        smartLike.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks with true and refresh with false. Each indicator is finished
                // right after the request starts, not when data arrives.
                p.getGuessLike(true);
                smartLike.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                p.getGuessLike(false);
                smartLike.finishRefresh();
            }
        });
        // The initial fetch uses the same argument as a pull-to-refresh.
        p.getGuessLike(false);
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * A pageSize of 1 is treated as a fresh first page, so the list is cleared and refilled. Any
     * other value appends, so ten items with pageSize 2 are added after the existing rows. isCan
     * decides whether further load-more is allowed.
     */
    @Override
    public void getGuessLikeBack(List<GuessLikeBean> list, boolean isCan, int pageSize) {
        smartLike.setEnableLoadMore(isCan);
        if (pageSize ==1){
            mGuessLikeData.clear();
            mGuessLikeData.addAll(list);
        }else {
            mGuessLikeData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }
}
