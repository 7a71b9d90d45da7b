/*
 * Shows the background-music play list in a RecyclerView and keeps it in step with the music
 * player service. Lifecycle callbacks and EventBus messages all lead to load(), which asks the
 * presenter for the list filtered by keywords. The presenter answers through notifyList(), which
 * refills the shared musics list, hands it to the player service and posts
 * NotifyOnLinePlayListMessage. In search mode the search bar is hidden, and the list stays empty
 * until a type "3" SearchMessage supplies keywords. Long-press and clear-all both pass through one
 * reused confirmation dialog before the presenter deletes songs.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.SearchOnLineMusicActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.adapter.PlayListAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message.NotifyOnLinePlayListMessage;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message.NotifyPlayListMessage;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message.SearchMessage;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.PlayListPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.PlayListView;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.AppCache;
import com.torsarex.xiaoErduo.user.widget.NormalDialog;
import com.qiniu.android.utils.StringUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayListFragment extends MvpFragment<PlayListPresenter> implements PlayListView.View {

    /**
     * Backing list shared with the adapter. notifyList refills it in place rather than replacing
     * it, so the adapter built with this instance sees every refresh.
     */
    List<Music> musics = new ArrayList<>();
    @BindView(R.id.recyvlerView)
    RecyclerView recyvlerView;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.playlist_status_layout)
    LoadingLayout statusLayout;
    PlayListAdapter adapter;
    /**
     * True for a search result page. It hides the search bar, is passed to the adapter, and makes
     * load() skip the presenter while keywords are empty.
     */
    boolean isSearch;
    /**
     * Type handed to the search activity. onCreateViewLazy overwrites it with "0" when the key is
     * absent, and a SearchMessage only ever sets it to "3".
     */
    String type = "3";
    /**
     * Keyword filter passed to every presenter load and delete call. It is restored in
     * onCreateViewLazy and replaced by matching SearchMessages.
     */
    String keywords = "";
    /**
     * Captured once in onCreate; notifyList pushes each refreshed list into it. The delete dialogs
     * fetch the service again and null-check it.
     */
    AgoraMusicPlayerService playerService;

    /**
     * The bundle becomes the arguments, which onCreateViewLazy reads for isSearch, type and
     * keywords when there is no saved state.
     */
    public static PlayListFragment instance(Bundle data) {
        PlayListFragment bgFragment = new PlayListFragment();
        bgFragment.setArguments(data);
        return bgFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard is needed because EventBus throws on a second registration of the same
        // subscriber. The registration is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        playerService = AppCache.instance().getService();
    }

    @Subscribe
    public void onRecivedSearchMessage(SearchMessage message) {
        // A fragment that is not resumed ignores search changes, so a paused page does not reload.
        if (!isResumed()) {
            return;
        }
        if (message.getMsg() == SearchMessage.MSG_CHANGESRACH) {
            // Only a search page reacts, and only to type "3". Any other message leaves type and
            // keywords unchanged.
            if (isSearch) {
                //搜索当前播放
                if ("3".equalsIgnoreCase(message.getType())) {
                    this.type = message.getType();
                    this.keywords = message.getKeywords();
                    p.loadPlayList(keywords);
                }
            }
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones onCreateViewLazy reads, so a recreated fragment comes back
        // with the same mode and filter.
        outState.putBoolean("isSearch", isSearch);
        outState.putString("type", type);
        outState.putString("keywords", keywords);
    }

    @OnClick(R.id.searchLayout)
    public void searchLayout(View v) {
        switch (v.getId()) {
            case R.id.searchLayout:
                Intent intent = new Intent(mContext, SearchOnLineMusicActivity.class);
                Bundle bundle = new Bundle();
                // Passes the current type to the search activity under the key "type".
                bundle.putString("type", this.type);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // With no saved state the arguments are used, so instance() must receive a non-null bundle
        // or the next line throws.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        isSearch = savedInstanceState.getBoolean("isSearch");
        // An absent key yields "0", replacing the field's initial "3".
        type = savedInstanceState.getString("type", "0");
        keywords = savedInstanceState.getString("keywords", "");
        recyvlerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the musics instance itself, plus the search flag.
        adapter = new PlayListAdapter(mContext, R.layout.chatroom_item_playlist, musics, isSearch);
        adapter.setOnClearAllListner(new PlayListAdapter.OnClearAllListner() {
            @Override
            public void onClearAll() {
                showConfirmDialog("是否清空播放列表?", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        // The player is reset first, then the presenter deletes every song in
                        // musics under the current keywords.
                        AgoraMusicPlayerService service = AppCache.instance().getService();
                        if (service != null) {
                            service.reset();
                        }
                        p.deleteAll(musics, keywords);
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final int position) {
                showConfirmDialog("是否删除当前歌曲?", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        AgoraMusicPlayerService service = AppCache.instance().getService();
                        if (service != null) {
                            if(service.getPlayingMusic()!=null)
                            {
                                // If the long-pressed song has the same id as the playing one, the
                                // player advances to the next track before the presenter deletes
                                // the song.
                                if((musics.get(position).getId())==(service.getPlayingMusic().getId()))
                                {
                                    service.next();
                                }
                            }
                        }
                        p.delete(musics.get(position), keywords);
                    }
                });

            }
        });

        recyvlerView.setAdapter(adapter);
        // The search bar is hidden on search pages. The layout starts on the empty state until
        // showContent or showError changes it.
        searchLayout.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        showEmpty();
    }

    @Subscribe
    public void onRecivedNotifyMessage(NotifyPlayListMessage message) {
        // Reloads only once the view exists, because load() leads to callbacks that touch
        // statusLayout and adapter.
        if (message.getMsgId() == NotifyPlayListMessage.MSG_NOTIFY_LIST && statusLayout != null && adapter != null) {
            onResumeLazy();
        }
    }


    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        load();
    }

    /**
     * In search mode an empty keyword shows the empty state without a query. For example, isSearch
     * true with keywords "" gives showEmpty(), while isSearch false with keywords "" calls
     * loadPlayList("").
     */
    public void load() {
        if (isSearch) {
            if (StringUtils.isNullOrEmpty(this.keywords)) {
                showEmpty();
            } else {
                p.loadPlayList(this.keywords);
            }
        } else {
            p.loadPlayList(this.keywords);
        }
    }

    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_playlist;
    }

    @Override
    public PlayListPresenter createPresenter() {
        return new PlayListPresenter(this);
    }


    @Override
    public void showCommiting() {

    }

    @Override
    public void dissmissCommiting() {
        // The null check skips this after the view is unbound. The empty state comes back only if
        // nothing was loaded.
        if (statusLayout != null) {
            if (musics.isEmpty()) {
                showEmpty();
            }
        }
    }

    /**
     * The adapter must already exist. Redraws the list and then broadcasts that the play list
     * changed.
     */
    public void notifyStatus() {
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new NotifyOnLinePlayListMessage(NotifyOnLinePlayListMessage.MSG_NOTIFY_LIST));
    }

    @Override
    public void notifyList(List<Music> list) {
        // Clearing and refilling keeps the same list instance that the adapter holds.
        if (!musics.isEmpty()) {
            musics.clear();
        }
        musics.addAll(list);
        // Relies on the service captured in onCreate having been non-null.
        playerService.setPlayList(musics);
        notifyStatus();
    }

    @Override
    public void showEmpty() {
        statusLayout.setEmptyText(null);
        statusLayout.showEmpty();
    }

    @Override
    public void showContent() {
        statusLayout.showContent();
    }

    @Override
    public void showError() {
        statusLayout.showError();
    }

    /**
     * One dialog is reused by every confirmation; each call changes only its texts and button
     * listeners.
     */
    private NormalDialog confirmDialog;

    private void showConfirmDialog(String title, String cancleText, String confirmText, final View.OnClickListener cancleListener, final View.OnClickListener confirmListener) {
        // Built on first use at 70% of the screen width. For example, a 1080 px wide screen gives
        // (int) 756.0 = 756 px.
        if (confirmDialog == null) {
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            confirmDialog = new NormalDialog.Builder(mContext)
                    .setContentViewRes(R.layout.chatroom_layout_chat_confirm)
                    .setGravity(Gravity.CENTER)
                    .setWidth((int) (displayMetrics.widthPixels * 0.7))
                    .build();
        }
        View rootView = confirmDialog.getContentView();
        TextView titleTv = (TextView) rootView.findViewById(R.id.titleTv);
        TextView cancleTv = (TextView) rootView.findViewById(R.id.cancleBtn);
        TextView confirmTv = (TextView) rootView.findViewById(R.id.confirmBtn);
        titleTv.setText(title);
        cancleTv.setText(cancleText);
        confirmTv.setText(confirmText);
        // Each button dismisses the dialog, then runs the caller's listener if there is one.
        // Listeners are set again on every call, so an earlier prompt's actions do not linger.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if (cancleListener != null) {
                    cancleListener.onClick(v);
                }
            }
        });
        confirmDialog.show();
    }

    @Override
    protected void onDestroyViewLazy() {
        // Only a showing dialog is dismissed and dropped; a hidden one is kept.
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }
        }
        super.onDestroyViewLazy();
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
