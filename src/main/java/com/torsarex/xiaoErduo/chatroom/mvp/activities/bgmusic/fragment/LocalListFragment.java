/*
 * Shows local Music entries in a RecyclerView: it asks the presenter to scan local music with the
 * current keywords, and the presenter sends the results back through notifyList. It runs in one of
 * two modes. As a browse page it shows a search bar that opens SearchOnLineMusicActivity. When
 * "isSearch" is set it is a search page that hides that bar and rescans only on SearchMessage
 * events of type "2". It is registered on the default EventBus from onCreate to onDestroy, and
 * UploadMessage events update the matching entry's upload status and percent in place. isSearch,
 * type and keywords come from the arguments Bundle on first creation and from saved state after
 * that.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.SearchOnLineMusicActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.adapter.LocalListAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message.SearchMessage;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message.UploadMessage;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.LocalListPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.LocalListView;
import com.qiniu.android.utils.StringUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocalListFragment extends MvpFragment<LocalListPresenter> implements LocalListView.View {

    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.recyvlerView)
    RecyclerView recyvlerView;
    /**
     * The adapter is given this same list object. notifyList therefore replaces the list's
     * contents rather than the list, so the adapter keeps seeing the current data.
     */
    List<Music> musics = new ArrayList<>();
    LocalListAdapter adapter;
    @BindView(R.id.playlist_status_layout)
    LoadingLayout statusLayout;

    /**
     * onCreateViewLazy always overwrites this value, and falls back to "0", not "2", when the
     * bundle has no "type".
     */
    String type = "2";
    String keywords = "";
    /**
     * True when the fragment acts as a search-results page. It then hides the search bar and only
     * scans when it has keywords.
     */
    boolean isSearch;

    public static LocalListFragment instance(Bundle bundle) {
        LocalListFragment fragment = new LocalListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps a second onCreate on the same instance from registering twice, which
        // EventBus rejects with an exception.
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
        // Only the resumed fragment reacts, so a paused or hidden instance does not start a
        // rescan.
        if (!isResumed())
            return;
        // All three conditions must hold: msg code 0, search mode, and type "2". For example, a
        // message with type "1" is ignored here; OnLineListFragment accepts types "0" and "1".
        if (message.getMsg() == 0 && isSearch && "2".equalsIgnoreCase(message.getType())) {
            this.type = message.getType();
            this.keywords = message.getKeywords();
            p.scanLocalMusic(getActivity(), message.getKeywords());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are the same ones onCreateViewLazy reads back.
        outState.putBoolean("isSearch", isSearch);
        outState.putString("type", type);
        outState.putString("keywords", keywords);
    }

    @OnClick(R.id.searchLayout)
    public void searchLayout(View view) {
        if (view.getId() == R.id.searchLayout) {
            Intent intent = new Intent(mContext, SearchOnLineMusicActivity.class);
            Bundle bundle = new Bundle();
            // Passes the current type on to the search screen.
            bundle.putString("type", type);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // On first creation there is no saved state, so the arguments Bundle is read instead. The
        // fragment must therefore be created with arguments, as instance() does.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        isSearch = savedInstanceState.getBoolean("isSearch");
        type = savedInstanceState.getString("type", "0");
        keywords = savedInstanceState.getString("keywords", "");
        recyvlerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the shared musics list and the presenter p.
        adapter = new LocalListAdapter(mContext, getActivity(), R.layout.chatroom_item_locallist, musics, p);
        recyvlerView.setAdapter(adapter);

        searchLayout.setVisibility(isSearch ? View.GONE : View.VISIBLE);

        // In search mode with empty keywords nothing is scanned and the empty state is shown.
        // Browse mode always scans, even when keywords is "".
        if (isSearch) {
            if (StringUtils.isNullOrEmpty(keywords)) {
                showEmpty();
            } else {
                p.scanLocalMusic(getActivity(), keywords);
            }
        } else
            p.scanLocalMusic(getActivity(), keywords);

        // This runs after the scan request on every path, so the status layout ends this method in
        // the empty state unless showContent is called afterwards.
        showEmpty();
    }

    /**
     * 布局的id
     */
    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_playlist;
    }

    @Override
    public LocalListPresenter createPresenter() {
        return new LocalListPresenter(this);
    }

    @Override
    public void showCommiting() {

    }

    @Override
    public void notifyList(List<Music> musics) {
        // Clearing and refilling keeps the list instance the adapter already holds.
        this.musics.clear();
        this.musics.addAll(musics);
        notifyDatasetChange();
    }

    @Override
    public void notifyDatasetChange() {
        // The adapter is null until onCreateViewLazy, so any update before then changes only the
        // backing list.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onRecivedUploadMessage(UploadMessage message) {
        // Items are matched by id and the loop stops at the first match. If no entry matches,
        // nothing changes, but the adapter is still told to redraw.
        if (message != null) {
            long curId = message.getMusic().getId();
            for (Music music : musics) {
                if (curId == music.getId()) {
                    music.setUploadStatus(message.getMsgstatus());
                    music.setPercent(message.getProgress());
                    break;
                }
            }
            notifyDatasetChange();
        }
    }

    @Override
    public void showEmpty() {
        // statusLayout is null before the views are bound and after unbind. In those periods the
        // status calls do nothing.
        if (statusLayout == null)
            return;
        statusLayout.setEmptyText(null);
        statusLayout.showEmpty();
    }

    @Override
    public void showContent() {
        if (statusLayout == null)
            return;
        statusLayout.showContent();
    }

    @Override
    public void showError() {
        if (statusLayout == null)
            return;
        statusLayout.showError();
    }

    @Override
    public void dissmissCommiting() {
        if (statusLayout == null)
            return;
        // The view switches to the empty state only when the list is empty; otherwise the current
        // status view is left as it is.
        if (musics.isEmpty()) {
            showEmpty();
        }
    }
}
