/*
 * Shows room search results as a two-column grid, one page at a time. A caller starts a search
 * with searchChatroom, which resets the page to 1 and asks the presenter. The presenter answers
 * through showCommiting, showContent, showTip and dissmissCommiting, which update the list, the
 * load-more switch and the loading, empty and content states. currentPage and key are kept so the
 * load-more listener can ask for the next page of the same search.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomBean;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.ChatRoomListAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomSearchPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomSearchView;
import com.torsarex.xiaoErduo.chatroom.weight.HomeSpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/chatroom/search")
public class ChatroomSearchFragment extends MvpFragment<ChatroomSearchPresenter> implements ChatroomSearchView.View {

    @BindView(R.id.refresh_chatroom_search_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_chatroom_search_load)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv_chatroom_search_data)
    RecyclerView rvData;
    private List<ChatRoomBean> chatroomList;
    private ChatRoomListAdapter chatRoomListAdapter;
    /**
     * Page number of the last request: 1 means the list is replaced, and anything higher means the
     * results are appended.
     */
    private int currentPage = 1;
    private String key;
    /**
     * Set while the loading overlay is up, so dissmissCommiting switches to the content view once
     * and not again on every later page.
     */
    private boolean refresh = true;

    @Override
    public int applyContent() {
        return R.layout.chatroom_fragment_chatroom_search;
    }

    @Override
    public ChatroomSearchPresenter createPresenter() {
        return new ChatroomSearchPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        init();
    }

    private void init() {

        chatroomList = new ArrayList<>();
        chatRoomListAdapter = new ChatRoomListAdapter(mContext , R.layout.item_tag_chatroom, chatroomList);

        // Starts in the empty state until the first search answers.
        loadingLayout.showEmpty();

        rvData.addItemDecoration(new HomeSpaceItemDecoration(DensityUtils.dp2px(mContext, 6), 2));
        rvData.setLayoutManager(new GridLayoutManager(mContext,2));
        rvData.setAdapter(chatRoomListAdapter);

        chatRoomListAdapter.setOnItemClickListener(bean -> {
        });

        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setDisableContentWhenLoading(true);
        // Pull-to-refresh stays off, and load-more stays off until showContent learns that more
        // pages exist.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnLoadMoreListener((layout) -> {
            // For example, with page 2 shown, a pull asks for page 3 using the same key.
            currentPage++;
            p.searchChatroom(key, currentPage);
        });

    }


    /**
     * @param beans    列表数据
     */
    @Override
    public void showContent(List<ChatRoomBean> beans, boolean isLastPage) {
        // When isLastPage is true, load-more is turned off, so the listener cannot ask for pages
        // past the end.
        refreshLayout.setEnableLoadMore(!isLastPage);
        if (currentPage == 1) {
            chatroomList.clear();
            chatroomList.addAll(beans);
        } else {
            chatroomList.addAll(beans);
        }
        chatRoomListAdapter.notifyDataSetChanged();
    }


    @Override
    public void showTip(boolean suc, String msg) {
        super.showTip(suc, msg);
        //根据需求不同展示不同的
        if (!suc && chatroomList.isEmpty()){
            showError();
        }
        // A failed page is asked for again on the next load-more.
        if (!suc && currentPage > 1){
            currentPage--;
        }
    }

    @Override
    public void showCommiting() {
        if (chatroomList.isEmpty()){
            loadingLayout.showLoading();
            refresh = true;
        }
    }

    @Override
    public void dissmissCommiting() {
        super.dissmissCommiting();
        // The views may already be unbound when the presenter answers, and this guard keeps the
        // code from touching null fields.
        if (loadingLayout == null){
            return;
        }
        refreshLayout.finishLoadMore();
        if (chatroomList.isEmpty()){
            loadingLayout.showEmpty();
        }else {
            if (refresh){
                loadingLayout.showContent();
                refresh = false;
            }
        }
    }

    /**
     * 搜索房间
     *
     * @param key
     */
    public void searchChatroom(String key) {
        currentPage = 1;
        this.key = key;
        p.searchChatroom(key, currentPage);
    }

}
