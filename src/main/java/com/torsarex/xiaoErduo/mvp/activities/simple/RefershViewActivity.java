/*
 * Demonstrates pull-to-refresh and pull-up load-more on a SmartRefreshLayout. One listener handles
 * both gestures, closing the indicator at once and showing a success tip; no data is loaded in
 * either case.
 */
package com.torsarex.xiaoErduo.mvp.activities.simple;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.mvp.presenter.RefreshPresenter;
import com.torsarex.xiaoErduo.mvp.view.RefreshView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/host/refresh")
public class RefershViewActivity extends MvpActivity<RefreshPresenter> implements RefreshView.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The refreshLayout parameter in these callbacks shadows the field of the same name, so
        // the finish calls act on the layout that raised the event.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Finishing before the tip ends the loading animation immediately; without this
                // call the footer would stay in its loading state.
                refreshLayout.finishLoadMore();
                Toasty.showTip(mContext, true, "上拉加载成功");

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                Toasty.showTip(mContext, true, "下拉刷新成功");
            }
        });

    }

    @Override
    public int applyContent() {
        return R.layout.host_activity_refreshview;
    }

    @Override
    public RefreshPresenter createPresenter() {
        return new RefreshPresenter(this);
    }


}
