/*
 * Shows one tab of tagged entries as a two-column grid that is filled page by page. When the view
 * is first created lazily, the fragment reads its type argument, builds the grid and its adapter
 * over the shared mList, and requests the first batch. Load-more requests go through the same
 * presenter call. The presenter answers through showDataSuccess, finishLoadMore and the
 * show/dismiss callbacks, which switch the LoadingLayout between loading, empty, error and content
 * states. An optional listener is told whether each delivered batch came from cache.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.widghts.GridSpacingItemDecoration;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.AdderIndexList;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter.AdderIndexAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.PiazzaTagItemPresnter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.PiazzaTagItemView;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class PiazzaTagItemFragment extends MvpFragment<PiazzaTagItemPresnter> implements PiazzaTagItemView.View{
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.loading_layout)
	LoadingLayout loadingLayout;
	@BindView(R.id.refresh)
	SmartRefreshLayout refreshLayout;
	
	private AdderIndexAdapter listAdapter;
	
	@Override
	public int applyContent() {
		return R.layout.chatroom_tags_fragment;
	}
	
	/**
	 * Callers pass the arguments bundle here; onCreateViewLazy reads an int under the key "type"
	 * from it.
	 */
	public static PiazzaTagItemFragment instance(Bundle bundle) {
		PiazzaTagItemFragment fragment = new PiazzaTagItemFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	/**
	 * The adapter is constructed over this same list, so appending to it and notifying the adapter
	 * is how load-more batches reach the grid.
	 */
	private List<AdderIndexList> mList =  new ArrayList<>();
	
	private int type;
	
	@Override
	public PiazzaTagItemPresnter createPresenter() {
		return new PiazzaTagItemPresnter(this);
	}
	
	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		Fragment parentFragment = getParentFragment();
		if (null != parentFragment){
			mContext = parentFragment.getActivity();
		}
		// Falls back to -1 when the bundle has no "type" entry; this value is sent to the
		// presenter with every request.
		type = getArguments().getInt("type",-1);
		loadingLayout.setRetryListener(view -> getTagList(false,false));
		GridLayoutManager mLinearLayoutManager = new GridLayoutManager(mContext,2);
		recyclerView.setLayoutManager(mLinearLayoutManager);
		// Two columns with 50 spacing; the false flag passed to GridSpacingItemDecoration is
		// forwarded as given.
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 50, false));
		recyclerView.setHasFixedSize(true);
		listAdapter = new AdderIndexAdapter(mContext,mList);
		// Tapping an item opens the user profile route, passing the item's uid as a string.
		listAdapter.setOnItemClickListener(position -> {
			AdderIndexList addList = mList.get(position);
			if (!StringUtils.isSpace(String.valueOf(addList.getUid()))) {
				ARouter.getInstance()
						.build("/app/userinfo")
						.withString("uid", String.valueOf(addList.getUid())).navigation();
			}
		});
		recyclerView.setAdapter(listAdapter);
		// Pull-to-refresh is turned off, so loading more at the bottom is the only gesture that
		// fetches data after the first request.
		refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setEnableAutoLoadMore(true);
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener(){
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
				getTagList(true,false);
			}
		});
		getTagList(false,false);
	}
	
	/**
	 * Every request passes the constant 1 along with type; isLoadmore and isCache are carried
	 * through so the result callback knows how to apply the batch.
	 */
	public void getTagList(boolean isLoadmore, boolean isCache){
		p.getHomeDataList(type,1,isLoadmore, isCache);
	}
	
	@Override
	public void showDataSuccess(List<AdderIndexList> resultBeans, boolean isLoadmore, boolean isCache) {
		// The tag records whether the visible data came from cache, so other code can read it off
		// the view.
		recyclerView.setTag(isCache);
		// fewer than 14 items means the last page was reached
		finishLoadMore(resultBeans.size() < 14);
		// A first load hands the batch to the adapter's setData. A load-more appends instead: with
		// 14 rows already shown and 5 arriving, rows 14 to 18 are inserted.
		if(!isLoadmore){
			listAdapter.setData(resultBeans);
			refreshLayout.setNoMoreData(resultBeans.size() < 14);
		}else {
			int positions= mList.size();
			mList.addAll(resultBeans);
			listAdapter.notifyItemRangeInserted(positions, resultBeans.size());
		}
		if (null != refreshStatusListener){
			refreshStatusListener.refreshStatusChanged(isCache);
		}
	}
	
	@Override
	public void finishLoadMore(boolean isEnd) {
		// Always ends the load-more spinner; the no-more-data flag is set only when the batch was
		// short.
		refreshLayout.finishLoadMore();
		if(isEnd) {
			refreshLayout.setNoMoreData(true);
		}
	}
	
	private RefreshStatusListener refreshStatusListener;
	
	public void setRefreshStatusListener(RefreshStatusListener refreshStatusListener){
		this.refreshStatusListener = refreshStatusListener;
	}
	
	public interface RefreshStatusListener{
		void refreshStatusChanged(boolean isCache);
	}
	
	@Override
	public void showContent() {
		super.showContent();
		loadingLayout.showContent();
	}
	
	@Override
	public void showEmpty() {
		super.showEmpty();
		loadingLayout.showEmpty();
	}
	@Override
	public void showError() {
		super.showError();
		loadingLayout.showError();
	}
	
	@Override
	public void dissmissCommiting() {
		// The bound views may already be cleared when a late callback arrives, so the method
		// returns without touching them.
		if (null == loadingLayout){
			return;
		}
		// Both branches choose the same way: the empty state when mList has no rows, otherwise the
		// content.
		if (type == -1){
			if (mList.isEmpty()){
				showEmpty();
			}else {
				showContent();
			}
		}else {
			if (mList.isEmpty()){
				showEmpty();
			}else {
				showContent();
			}
		}
	}
	
	@Override
	public void showCommiting() {
		// The full-screen loading view appears only while the list is empty, so rows already shown
		// stay visible during a load-more.
		if (!mList.isEmpty()){
			return;
		}
		loadingLayout.showLoading();
	}
}
