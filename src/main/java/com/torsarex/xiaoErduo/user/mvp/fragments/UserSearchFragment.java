/*
 * Shows user search results in a paged list inside a loading-state layout, driven by
 * UserSearchPresenter through the UserSearchView.View callbacks. The host activity must implement
 * NotifListener, and it is told through inform() once the list is set up. A query then starts with
 * search(key), which resets to page 1 and asks the presenter for it. Results come back through
 * showUserList, which replaces the list on page 1 and appends on later pages, and load-more
 * requests the next page with the same key. currentPage and key are the shared paging state, and a
 * failed load steps the page back.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.beans.SearchUserBean;
import com.torsarex.xiaoErduo.user.mvp.fragments.adapter.UserSearchAdapter;
import com.torsarex.xiaoErduo.user.mvp.presenter.UserSearchPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.UserSearchView;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:搜索用户的UI定义
 */
@Route(path = "/user/path/search")
public class UserSearchFragment extends MvpFragment<UserSearchPresenter> implements UserSearchView.View {

    @BindView(R2.id.rv_user_search_data)
    RecyclerView rvUserSearchData;
    @BindView(R2.id.refresh_user_search_refresh)
    SmartRefreshLayout refreshUserSearchRefresh;
    @BindView(R2.id.ll_user_search_load)
    LoadingLayout loadingLayout;
    private UserSearchAdapter searchAdapter;
    private NotifListener mListener;
    private ArrayList<SearchUserBean> userList;
    /**
     * Page most recently requested: set to 1 by search, raised by load-more and lowered by showTip
     * on failure; showUserList uses it to choose between replacing and appending.
     */
    private int currentPage = 1;
    /**
     * Query of the current search, reused for every load-more request; null until search is first
     * called.
     */
    private String key = null;


    @Override
    public int applyContent() {
        return R.layout.user_fragment_user_search;
    }

    @Override
    public UserSearchPresenter createPresenter() {
        return new UserSearchPresenter(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement NotifListener or this cast throws ClassCastException; init later
        // relies on mListener being set.
        mListener = (NotifListener) getActivity();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        init();
    }

    /**
     * mvp 接收通知
     */
    public interface NotifListener {
        /**
         * 通知activity已经完成了
         */
        void inform();
    }

    private void init() {
        //初始化列表和适配器
        userList = new ArrayList<>();
        searchAdapter = new UserSearchAdapter(mContext, R.layout.user_item_search_user, userList);
        // Opens the user-info route with the tapped user's uid as a string, and skips the tap when
        // that string is empty.
        searchAdapter.setOnItemClickListener(position -> {
            SearchUserBean userBean = userList.get(position);
            if (!StringUtils.isNullOrEmpty(String.valueOf(userBean.getUid()))) {
                ARouter.getInstance().build("/app/userinfo").withString("uid", String.valueOf(userBean.getUid())).navigation();
            }
        });
        rvUserSearchData.setLayoutManager(new LinearLayoutManager(mContext));
        rvUserSearchData.setAdapter(searchAdapter);
        //设置RV刷新的监听
        refreshUserSearchRefresh.setEnableRefresh(false);
        // Load-more stays off until showUserList reports that more pages exist.
        refreshUserSearchRefresh.setEnableLoadMore(false);
        refreshUserSearchRefresh.setOnLoadMoreListener(
                (refreshLayout) -> {
                    // The page is raised before the request; if it fails, showTip lowers it again
                    // (e.g. 3 back to 2), so the next pull asks for page 3 again.
                    currentPage += 1;
                    p.searchUser(key, currentPage);
                });
        //设置状态
        showEmpty();
        //通知读完了
        mListener.inform();
    }

    @Override
    public void showTip(boolean success, String msg) {
        super.showTip(success, msg);
        // Only failures after page 1 roll the page back, so the page never drops below 1.
        if (!success && currentPage > 1)
            currentPage -= 1;
        if (!success && userList.isEmpty())
            showError();
    }

    @Override
    public void showUserList(List<SearchUserBean> temps, boolean isEnd) {
        // isEnd true hides load-more, so no further page can be requested until a new search
        // reports otherwise.
        refreshUserSearchRefresh.setEnableLoadMore(!isEnd);
        //如果是第一次的数据
        if (currentPage == 1) {
            userList.clear();
            userList.addAll(temps);
        } else {
            //正常情况
            userList.addAll(temps);
        }
        //刷新数据
        searchAdapter.notifyDataSetChanged();
    }


    @Override
    public void showEmpty() {
        loadingLayout.showEmpty();
    }

    @Override
    public void showContent() {
        loadingLayout.showContent();
    }

    @Override
    public void showError() {
        // Results already shown stay visible; the error state appears only when nothing has
        // loaded.
        if (!userList.isEmpty()) return;
        loadingLayout.showError();
    }

    @Override
    public void showCommiting() {
        // The full-screen loading state is likewise kept for the first page, so load-more shows
        // only the refresh footer.
        if (!userList.isEmpty()) return;
        loadingLayout.showLoading();
    }

    @Override
    public void dissmissCommiting() {
        super.dissmissCommiting();
        // A late response may arrive after the views are unbound, so they are checked first;
        // finishLoadMore ends the load-more spinner, and the state view then follows whether any
        // results are held.
        if (loadingLayout != null && refreshUserSearchRefresh != null) {
            refreshUserSearchRefresh.finishLoadMore();
            if (userList.isEmpty())
                showEmpty();
            else showContent();
        }
    }

    /**
     * fragment被选中执行搜索的开始
     */
    public void search(String key) {
        // search may run before init has built the list, so the list is created here if needed,
        // and the adapter is notified only when it exists.
        if (userList == null)
            userList = new ArrayList<>();
        userList.clear();
        if (searchAdapter != null)
            searchAdapter.notifyDataSetChanged();
        this.key = key;
        currentPage = 1;
        p.searchUser(key, currentPage);
    }

}
