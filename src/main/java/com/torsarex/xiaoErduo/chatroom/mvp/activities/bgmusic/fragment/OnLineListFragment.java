/*
 * Shows a paged list of OnLineMusic that the presenter fetches using the current type and
 * keywords, with pull-to-refresh and load-more on a SmartRefreshLayout. The presenter calls
 * refreshList to replace the list and refreshLoadMoreList to append to it; in both, noMoreData
 * turns load-more off. It then calls dissmissCommiting to stop the indicators. The type, keywords
 * and isSearch state comes from the arguments Bundle or saved state. In search mode the fragment
 * refreshes on SearchMessage events of type "0" or "1". Other EventBus events redraw the list or
 * update the download status and percent of the matching item.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.OnLineMusic;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.adapter.OnLineListAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message.DownloadMessage;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message.NotifyOnLinePlayListMessage;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message.SearchMessage;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.OnLineListPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.OnLineListView;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OnLineListFragment extends MvpFragment<OnLineListPresenter> implements OnLineListView.View {

    /**
     * The adapter is given this same list object, so both refreshList and refreshLoadMoreList
     * change it in place.
     */
    List<OnLineMusic> musics = new ArrayList<>();
    OnLineListAdapter adapter;
    @BindView(R.id.rv_on_line_list)
    RecyclerView recyvlerView;
    @BindView(R.id.status_on_line_list)
    LoadingLayout statusLayout;
    @BindView(R.id.refresh_on_line_list_refresh)
    SmartRefreshLayout refreshlayout;

    /**
     * Every refresh and loadMore request sends this value to the presenter. The parent pager sets
     * it to "0" or "1".
     */
    String type = "0";
    String keywords = "";

    //是否是用于搜索列表
    boolean isSearch;

    public static OnLineListFragment instance(Bundle bundle) {
        OnLineListFragment fragment = new OnLineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onRecivedSearchMessage(SearchMessage message) {
        // Only the resumed fragment reacts, so a paused page does not start a refresh.
        if (!isResumed())
            return;
        // Accepts types "0" and "1", while LocalListFragment handles "2". The accepted type and
        // keywords replace this fragment's own, so later refreshes and load-mores use them.
        if (message.getMsg() == 0 && isSearch && ("0".equalsIgnoreCase(message.getType()) || "1".equalsIgnoreCase(message.getType()))) {
            this.type = message.getType();
            this.keywords = message.getKeywords();
            p.refresh(type, keywords);
        }
    }

    @Subscribe
    public void onRecivedNotifyOnLinePlayListMessage(NotifyOnLinePlayListMessage message) {
        // Only msgId 0 triggers a redraw; other ids are ignored.
        if (message.getMsgId() == 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onRecivedDownloadMessage(DownloadMessage message) {
        if (message != null) {
            // Items are matched by id and the loop stops at the first match. The list is redrawn
            // even when nothing matched.
            long curId = message.getMusic().getId();
            for (OnLineMusic music : musics) {
                if (curId == music.getId()) {
                    music.setDownloadStatus(message.getMsgstatus());
                    music.setPercent(message.getProgress());
                    break;
                }
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isSearch", isSearch);
        outState.putString("type", type);
        outState.putString("keywords", keywords);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        // Missing values default to type "0", empty keywords and browse mode.
        type = savedInstanceState.getString("type", "0");
        keywords = savedInstanceState.getString("keywords", "");
        isSearch = savedInstanceState.getBoolean("isSearch", false);

        // Both listeners read the fields when they fire, so values set later by a SearchMessage
        // are used.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                p.refresh(type, keywords);
            }
        });

        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                p.loadMore(type, keywords);
            }
        });
        recyvlerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the fragment itself, the shared musics list and the presenter p.
        adapter = new OnLineListAdapter(mContext, OnLineListFragment.this, R.layout.chatroom_item_onlinelist, musics, p);
        recyvlerView.setAdapter(adapter);
        // In search mode with no keywords the fragment shows the empty state without fetching. Any
        // other case fetches the first page.
        if (isSearch) {
            if (StringUtils.isNullOrEmpty(keywords)) {
                showEmpty();
            } else
                p.refresh(type, keywords);
        } else
            p.refresh(type, keywords);
        // The retry action on the error view repeats the first-page fetch with the current type
        // and keywords.
        statusLayout.setRetryListener(v -> p.refresh(type, keywords));
    }

    /**
     * 布局的id
     */
    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_onlinelist;
    }

    @Override
    public OnLineListPresenter createPresenter() {
        return new OnLineListPresenter(this);
    }

    @Override
    public void showCommiting() {

    }

    @Override
    public void showEmpty() {
        // Unlike LocalListFragment, these status methods do not check for null, so they must only
        // be called while the views are bound.
        statusLayout.showEmpty();
    }

    @Override
    public void showError() {
        statusLayout.showError();
    }

    @Override
    public void showContent() {
        statusLayout.showContent();
    }

    @Override
    public void dissmissCommiting() {
        // This switches to the empty state only when nothing has been loaded; a non-empty list
        // keeps its current status view.
        if (statusLayout != null && musics.isEmpty()) {
            showEmpty();
        }
        if (refreshlayout != null) {
            // Both finish calls are made because one callback ends whichever of refresh or
            // load-more was running.
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadMore();
        }

    }

    @Override
    public void refreshList(List<OnLineMusic> musics, boolean noMoreData) {
        // Passing noMoreData true disables load-more. A later refresh with false turns it back on.
        refreshlayout.setEnableLoadMore(!noMoreData);
        this.musics.clear();
        this.musics.addAll(musics);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshLoadMoreList(List<OnLineMusic> musics, boolean noMoreData) {
        refreshlayout.setEnableLoadMore(!noMoreData);
        // Appends the next page without clearing, unlike refreshList.
        this.musics.addAll(musics);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addToContentprovider(OnLineMusic item) {
    }
}
