/*
 * Builds a square-style home screen from presenter callbacks: a banner strip, a five-column grid
 * of category entries, and a tabbed pager with one child fragment per tag. When the lazy view is
 * created, init sets up the widgets and listeners and then asks the presenter for data via
 * initData and requestData. The presenter answers through the PiazzaView.View methods, which fill
 * the shared lists and notify the adapters. bannersList, extensionList, mTags and fragments are
 * the same list objects the click handlers and adapters read, so they are filled in place rather
 * than replaced. Pull-to-refresh and the error-state retry run those presenter requests again.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.widghts.GridSpacingItemDecoration;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.PiazzaTagItemFragment;
import com.torsarex.xiaoErduo.http.beans.BannerBean;
import com.torsarex.xiaoErduo.http.beans.PiazzaChatroomTag;
import com.torsarex.xiaoErduo.mvp.activities.AllCategoriesActivity;
import com.torsarex.xiaoErduo.mvp.activities.adapter.MainExtensionAdapter;
import com.torsarex.xiaoErduo.mvp.activities.adapter.PiazzaTagPagerAdapter;
import com.torsarex.xiaoErduo.mvp.presenter.PiazzaPresenter;
import com.torsarex.xiaoErduo.mvp.view.PiazzaView;
import com.torsarex.xiaoErduo.utils.GlobalUtils;
import com.torsarex.xiaoErduo.utils.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class PiazzaFragment extends MvpFragment<PiazzaPresenter> implements PiazzaView.View {
    @BindView(R.id.piazza_status_layout)
    LoadingLayout statusLayout;
    @BindView(R.id.piazz_refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.piazza_banner)
    XBanner banner;
    /**
     * Backing list for the banner. Click positions and image loading both index into it, so it
     * must stay aligned with the data last given to setBannerData.
     */
    private List<BannerBean> bannersList;
    @BindView(R.id.rv_main_chatroom_types)
    RecyclerView rvTypes;
    /**
     * Category entries for the grid, plus the one blank placeholder entry that showHomeTag
     * inserts. This list is shared with extensionAdapter.
     */
    private List<PiazzaChatroomTag.HomeBean> extensionList;
    private MainExtensionAdapter extensionAdapter;
    @BindView(R.id.indicator)
    ScrollIndicatorView indicator;
    @BindView(R.id.content)
    ViewPager viewPager;
    private IndicatorViewPager indicatorViewPager;
    private PiazzaTagPagerAdapter adapter;
    /**
     * Parallel to mTags: entry i shows the tag at mTags index i, and both lists are handed to the
     * pager adapter by reference.
     */
    private List<PiazzaTagItemFragment> fragments;
    private List<PiazzaChatroomTag.HomeLittleBean> mTags;

    @Override
    public PiazzaPresenter createPresenter() {
        return new PiazzaPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        init();
    }

    private void init() {
        bannersList = new ArrayList<>();
        extensionList = new ArrayList<>();
        // The banner height is a third of the screen width, e.g. a 1080 px wide screen gives a 360
        // px tall banner.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtil.getScreenWidth(mContext) / 3.0));
        banner.setLayoutParams(params);
        banner.setPageTransformer(Transformer.Default);
        fragments = new ArrayList<>();
        mTags = new ArrayList<>();
        // The click position indexes bannersList, which showBanner keeps equal to the banner's
        // data.
        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerBean bannerBean = bannersList.get(position);
            GlobalUtils.bannerJump(getContext(), bannerBean, "广场");
        });
        extensionAdapter = new MainExtensionAdapter(mContext, extensionList);
        // The blank placeholder entry opens the all-categories screen, and any other entry routes
        // to "/chatroom/seen" with its own id and title.
        extensionAdapter.setOnItemClickListener(position -> {
            PiazzaChatroomTag.HomeBean bean = extensionList.get(position);
            int index = extensionAdapter.getItemCount();
            // With more than four items the placeholder sits at position 4 (see showHomeTag). For
            // example, 7 real entries plus the placeholder give 8 items, and position 4 is the
            // placeholder.
            if(index > 4 &&  position == 4){
                Intent intent = new Intent(mContext, AllCategoriesActivity.class);
                intent.putExtra("type", bean.getId());
                intent.putExtra("title", "全部分类");
                startActivity(intent);
            }else if(index <= 4 && position == index - 1){
                Intent intent = new Intent(mContext, AllCategoriesActivity.class);
                intent.putExtra("type", bean.getId());
                intent.putExtra("title", "全部分类");
                startActivity(intent);
            }else{
                ARouter.getInstance().build("/chatroom/seen")
                        .withInt("type", bean.getId())
                        .withString("title", bean.getTitle())
                        .navigation();
            }
        });
        rvTypes.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvTypes.addItemDecoration(new GridSpacingItemDecoration(5, 60, false));
        rvTypes.setAdapter(extensionAdapter);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        adapter = new PiazzaTagPagerAdapter(getChildFragmentManager(), mTags, fragments);
        indicatorViewPager.setAdapter(adapter);
        // Asks the pager to keep up to five off-screen pages alive, so switching between nearby
        // tabs does not recreate their fragments.
        indicatorViewPager.setPageOffscreenLimit(5);
        // With no tags loaded yet, refresh runs initData again; once tags exist it calls
        // requestData instead. In both cases the visible tag page also reloads its own list.
        refreshlayout.setOnRefreshListener(refreshLayout -> {
            if (mTags.isEmpty()) {
                p.initData();
            }else{
                p.requestData();
            }
            int index = indicatorViewPager.getCurrentItem();
            // The index guard covers a pager whose fragments list is empty or was just rebuilt
            // shorter than the current index.
            if(!fragments.isEmpty() && index < fragments.size()) {
                fragments.get(index).getTagList(false, false);
            }
        });
        refreshlayout.setEnableLoadMore(false);
        // Retry repeats both startup requests, the same pair that init ends with.
        statusLayout.setRetryListener(view -> {
            p.initData();
            p.requestData();
        });
        p.initData();
        p.requestData();
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        // banner is null once the view bindings have been cleared, so a pause after that must not
        // touch it.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void showBanner(List<BannerBean> list) {
        // The list is cleared and refilled in place because the click and image callbacks hold
        // this same instance.
        bannersList.clear();
        bannersList.addAll(list);
        if(!bannersList.isEmpty() && banner != null) {
            banner.setBannerData(bannersList);
            // Each page's image loads from bannersList at that page's position, with fixed loader
            // options.
            banner.loadImage((banner, model, view, position) -> {
                ImageView ivBanner = (ImageView) view;
                ImageLoaderProxy.getInstance().display(mContext, bannersList.get(position).getImgpic(), 30, 0, ivBanner);
            });
        }
        // An empty result hides the banner completely instead of leaving a blank strip.
        if (banner != null) {
            banner.setVisibility(bannersList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showHomeTag(List<PiazzaChatroomTag.HomeBean> list) {
        // New entries are appended to whatever the list already holds.
        this.extensionList.addAll(list);
        PiazzaChatroomTag.HomeBean temBean = new PiazzaChatroomTag.HomeBean();
        // The blank placeholder is added only when there is at least one entry. With fewer than
        // five it is appended; otherwise it is inserted at index 4 so it fills the fifth cell of
        // the first grid row.
        if(extensionList.size() > 0) {
            if(extensionList.size() < 5) {
                extensionList.add(temBean);
            }else{
                extensionList.add(4, temBean);
            }
        }
        extensionAdapter.notifyDataSetChanged();
        // Visibility depends on the incoming list, not on extensionList, so an empty callback
        // hides the grid.
        rvTypes.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showHomeTitleTag(List<PiazzaChatroomTag.HomeLittleBean> list) {
        // Both lists are cleared and rebuilt together, so fragments and mTags stay the same length
        // and order.
        mTags.clear();
        fragments.clear();
        mTags.addAll(list);
        for (int i = 0, len = list.size(); i < len; i++) {
            Bundle bundle = new Bundle();
            // Each tag fragment receives its tag id as "type" and its tab index as "position".
            bundle.putInt("type", list.get(i).getId());
            bundle.putInt("position", i);
            PiazzaTagItemFragment fragment = PiazzaTagItemFragment.instance(bundle);
            fragments.add(fragment);
        }
        adapter.notifyDataSetChanged();
        // Selects, with animation, the first tab whose tag id is 0. If no tag has id 0, the pager
        // keeps its current tab.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == 0) {
                indicatorViewPager.setCurrentItem(i, true);
                break;
            }
        }
    }

    @Override
    public void showEmpty() {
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

    @Override
    public void showCommiting() {
        // The full-screen loading state appears only before any tags or banners have arrived, so a
        // refresh keeps the existing content on screen.
        if (mTags.isEmpty() && bannersList.isEmpty()) {
            statusLayout.showLoading();
        }
    }

    @Override
    public void dissmissCommiting() {
        // The null check covers the case where the views are already unbound when the presenter
        // finishes.
        if(refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public int applyContent() {
        // Layout resource for this fragment; every id bound above must exist in it.
        return R.layout.fragment_piazza;
    }
}
