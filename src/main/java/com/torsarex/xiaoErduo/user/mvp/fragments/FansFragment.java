/*
 * Shows the current user's fans in a paged RecyclerView, and lets each row be opened or have its
 * follow action triggered. Pull-to-refresh, load-more and the retry button all go through
 * requestData to FansPresenter. The presenter answers through showFans, actionStatus, showTip and
 * dissmissCommiting. The fansList instance is shared with FansAdapter, so the fragment only clears
 * or appends to it and then notifies the adapter. pendingActionIds carries each fan id from a
 * follow click until the presenter's matching actionStatus reply.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.beans.FansBean;
import com.torsarex.xiaoErduo.user.mvp.fragments.adapter.FansAdapter;
import com.torsarex.xiaoErduo.user.mvp.presenter.FansPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.FansView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansFragment extends MvpFragment<FansPresenter> implements FansView.View {

    @BindView(R2.id.rv_fans_data)
    RecyclerView rvFansData;
    /**
     * Created in init and handed to the adapter as the same instance, so it is never replaced,
     * only cleared or appended.
     */
    private ArrayList<FansBean> fansList;
    /**
     * Keyed by the row position at click time. A second click on the same position before the
     * reply replaces the stored id, and actionStatus removes the entry.
     */
    private final Map<Integer, String> pendingActionIds = new HashMap<>();
    private FansAdapter fansAdapter;
    @BindView(R2.id.ll_fans_loadlayout)
    LoadingLayout llFansLoadlayout;
    @BindView(R2.id.refresh_fans_refresh)
    SmartRefreshLayout refreshLayout;

    @Override
    public int applyContent() {
        return R.layout.user_fragment_fans;
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        init();
    }

    @Override
    public FansPresenter createPresenter() {
        return new FansPresenter(this);
    }

    private void init() {

        // Must exist before the adapter is built, because the adapter is given this exact list.
        fansList = new ArrayList<>();

        fansAdapter = new FansAdapter(mContext, R.layout.user_item_fans, fansList);
        fansAdapter.setOnItemClickListener(position -> {
            FansBean fansBean = fansList.get(position);
            // Rows whose fan id is null or empty do not navigate.
            if (!StringUtils.isNullOrEmpty(fansBean.getId()))
                ARouter.getInstance().build("/app/userinfo")
                        .withString("uid", fansBean.getId()).navigation();
        });

        // The position is passed along and the fan's id is kept for it, so that actionStatus can
        // find the same fan's row when the presenter answers.
        fansAdapter.setFansClickListener(position -> {
            FansBean fansBean = fansList.get(position);
            pendingActionIds.put(position, fansBean.getId());
            p.action(fansBean.getId(), position);
        });

        rvFansData.setLayoutManager(new LinearLayoutManager(mContext));
        rvFansData.setAdapter(fansAdapter);

        // Retry reloads from the first page, like a pull-to-refresh.
        llFansLoadlayout.setRetryListener(v -> requestData(true));

        // Refresh passes true, so showFans clears the old rows. Load-more passes false, so the
        // next page is appended.
        refreshLayout.setOnRefreshListener(refreshLayout -> requestData(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> requestData(false));

        requestData(true);
    }

    private void requestData(boolean init) {
        // The user service is looked up on every request. With no logged-in user, uid 0 is sent.
        UserInfo user = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
        p.fans(user == null ? 0 : user.getUid(), init);
    }

    @Override
    public void showFans(List<FansBean> fansList, boolean init, boolean isLastPage) {

        // Only a first-page response replaces the rows; later pages add to them.
        if (init)
            this.fansList.clear();

        // Load-more stays disabled while the last response reports the last page, and is enabled
        // again by any response that does not.
        refreshLayout.setEnableLoadMore(!isLastPage);

        this.fansList.addAll(fansList);
        fansAdapter.notifyDataSetChanged();
    }

    @Override
    public void actionStatus(int status, int position) {
        // The row is looked up again by the fan's id, since the list may have been refreshed in
        // between.
        String id = pendingActionIds.remove(position);
        // Linear search by id. If no id was stored for the position, id is null and only a fan
        // with a null id would match. With no match, nothing changes.
        for (int i = 0; i < fansList.size(); i++) {
            FansBean fansBean = fansList.get(i);
            if (TextUtils.equals(id, fansBean.getId())) {
                fansBean.setIs_follow(status);
                fansAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void showTip(boolean success, String message) {
        super.showTip(success, message);
        // The error layout replaces the list only when there is nothing to show; otherwise the tip
        // alone informs the user.
        if (!success && fansList.isEmpty()) {
            showError();
        }
    }

    @Override
    public void showError() {
        llFansLoadlayout.showError();
    }

    @Override
    public void showContent() {
        llFansLoadlayout.showContent();
    }

    @Override
    public void showEmpty() {
        llFansLoadlayout.showEmpty();
    }

    @Override
    public void showCommiting() {
    }

    @Override
    public void dissmissCommiting() {
        // Returns when the bound views have been cleared, for example when a response arrives
        // after unbinding.
        if (llFansLoadlayout == null || refreshLayout == null) return;
        // Both are finished because either gesture may have started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (fansList.isEmpty())
            showEmpty();
        else
            showContent();
    }
}
