/*
 * Shows a paged two-column grid of chat rooms for one tag type, taken from the fragment arguments,
 * and loads further pages as the user scrolls. onCreateViewLazy sets up the grid, adapter and
 * load-more, then calls getTagList. getTagList passes the type and flags on through
 * p.getTagDataList. Pages come back through showDataSuccess, which either replaces the data or
 * appends to mList, and marks the end of data when a page is short. Tapping a room routes to
 * /chatroom/beforejoin. A parent can follow the refresh flag through RefreshStatusListener.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomListData;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter.IndexChatRoomAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.TagItemPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.TagItemView;
import com.torsarex.xiaoErduo.chatroom.weight.HomeSpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TagItemFragment extends MvpFragment<TagItemPresenter> implements TagItemView.View {


    /**
     * Both fields are filled by TagItemFragment_ViewBinding and set to null again on unbind.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refreshLayout;

    IndexChatRoomAdapter listAdapter;
    /**
     * Handed to the adapter at construction. Load more appends to it, and the item click and the
     * empty-state check read from it.
     */
    List<ChatRoomListData>mList = new ArrayList<>();


    private RefreshStatusListener refreshStatusListener;

    /**
     * Set from the "type" argument, or -1 when that key is absent, and sent with every page
     * request.
     */
    private int type;

    /**
     * The bundle should carry an int "type". Fragment arguments are kept when Android recreates
     * the fragment, so the type is not lost.
     */
    public static TagItemFragment instance(Bundle bundle) {
        TagItemFragment fragment = new TagItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int applyContent() {
        return R.layout.chatroom_tags_fragment;
    }

    @Override
    public TagItemPresenter createPresenter() {
        return new TagItemPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // When nested in another fragment, mContext becomes the parent's activity; otherwise the
        // value the base class set is kept.
        Fragment parentFragment = getParentFragment();
        if (parentFragment!=null){
            mContext = parentFragment.getActivity();
        }

        // Arguments must have been set, as instance does; only a missing key falls back to -1.
        type = getArguments().getInt("type", -1);
        // Two columns, matching the span count of 2 given to the spacing decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 6dp of spacing is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new HomeSpaceItemDecoration(DensityUtils.dp2px(mContext, 6), 2));

        listAdapter = new IndexChatRoomAdapter(mContext, mList);
        // position indexes mList. The room id is sent as a string along with the Easemob chat room
        // id.
        listAdapter.setOnItemClickListener(position -> {
            ChatRoomListData roomDataBean = mList.get(position);
            ARouter.getInstance().build("/chatroom/beforejoin")
                    .withString("chatRoomId", String.valueOf(roomDataBean.getId()))
                    .withString("chatRoomEaseId", roomDataBean.getEasemob_chatroom_id())
                    .navigation();
        });
        recyclerView.setAdapter(listAdapter);

        //上拉加载
        refreshLayout.setEnableLoadMore(true);
        // Load more does not fire while the items do not fill the screen, and pull-to-refresh is
        // off, so scrolling to the bottom is the only way to request more pages.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        // Each load-more request passes isLoadMore true and isRefresh false.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getTagList(true,false);
        });

        // First page request; loadMore false makes showDataSuccess replace the data.
        getTagList(false, false);

    }

    @Override
    public void showDataSuccess(List<ChatRoomListData> list, boolean loadMore, boolean refresh) {
        // Stores the refresh flag as the RecyclerView's tag so other code can read it from the
        // view.
        recyclerView.setTag(refresh);

        // A page with fewer than 14 items counts as the last one. For example, 9 items give true
        // and set no-more-data.
        finishLoadMore(list.size() < 14);

        // For a first page, this resets the no-more-data flag to false after the call above.
        if (!loadMore) {
            setNewData(list);
            refreshLayout.setNoMoreData(false);
        } else {
            // The start is read before addAll so the inserted range is right. For example, 14
            // existing items plus 14 new ones give notifyItemRangeInserted(14, 14).
            int startPosition = mList.size();
            mList.addAll(list);
            listAdapter.notifyItemRangeInserted(startPosition, list.size());
        }
        // The listener is optional and gets the same refresh flag that was stored as the tag.
        if (refreshStatusListener != null) {
            refreshStatusListener.refreshStatusChanged(refresh);
        }
    }

    private void setNewData(List<ChatRoomListData> list) {
        listAdapter.setData(list);
    }

    @Override
    public void finishLoadMore(boolean flag) {
        refreshLayout.finishLoadMore();
        if (flag)
            refreshLayout.setNoMoreData(flag);
    }

    @Override
    public void showCommiting() {
        if (!mList.isEmpty()) {
            return;
        }
    }

    /**
     * Shows the empty state when mList has no items and the content otherwise.
     */
    @Override
    public void dissmissCommiting() {
        if (type == -1) {
            if (mList.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
        } else {
            if (mList.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
        }
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    @Override
    public void showError() {
        super.showError();
    }

    /**
     * Set this before pages arrive to get every callback; a null listener turns the callbacks off.
     */
    public void setRefreshStatusListener(RefreshStatusListener refreshStatusListener) {
        this.refreshStatusListener = refreshStatusListener;
    }

    /**
     * isLoadMore decides in showDataSuccess whether the page replaces the current data or is
     * appended to it.
     */
    public void getTagList(boolean isLoadMore, boolean isRefresh) {
        p.getTagDataList(type, isLoadMore, isRefresh);
    }

    /**
     * Callback through which a parent learns the refresh flag of each page delivered.
     */
    public interface RefreshStatusListener {

        void refreshStatusChanged(boolean status);
    }
}
