/*
 * Builds the app's home screen: a sized banner carousel, a scrolling marquee, four "guess you
 * like" cards and a tab strip whose tabs each drive a TagItemFragment page in a ViewPager. init
 * runs once the lazy view exists; it wires listeners and asks the presenter for data, and the
 * presenter answers through the AppIndexView callbacks (showBanner, showTag, getXmar,
 * getGuessLikeBack, showMine, the status methods). The tag, page, banner and marquee lists are
 * created once and then cleared and refilled in place, because the pager adapter, marquee adapter
 * and banner click handler hold those same list objects. The tab strip and the pager keep each
 * other in sync through two listeners. The fragment assumes its parent is a MainFragment and
 * forwards the user's own chatroom data to it.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.GlideRoundTransform;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomListData;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.TagItemFragment;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.http.beans.BannerBean;
import com.torsarex.xiaoErduo.http.beans.ChatRoomTag;
import com.torsarex.xiaoErduo.http.beans.ChatroomMine;
import com.torsarex.xiaoErduo.http.beans.GuessLikeBean;
import com.torsarex.xiaoErduo.http.beans.HomeFlashChatBean;
import com.torsarex.xiaoErduo.http.beans.SkipEvent;
import com.torsarex.xiaoErduo.http.beans.XMarBean;
import com.torsarex.xiaoErduo.mvp.activities.GuessLikeActivity;
import com.torsarex.xiaoErduo.mvp.activities.adapter.GuessLikeAdapter;
import com.torsarex.xiaoErduo.mvp.activities.adapter.MyPagerAdapter;
import com.torsarex.xiaoErduo.mvp.activities.adapter.XmarAdapter;
import com.torsarex.xiaoErduo.mvp.presenter.AppIndexPresenter;
import com.torsarex.xiaoErduo.mvp.view.AppIndexView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;
import com.torsarex.xiaoErduo.utils.GlobalUtils;
import com.torsarex.xiaoErduo.utils.ScreenUtil;
import com.torsarex.xiaoErduo.utils.TabLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.stx.xmarqueeview.XMarqueeView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers this fragment under this path so ARouter can create it by route.
 */
@Route(path = "/app/indexfragment")
public class IndexFragment extends MvpFragment<AppIndexPresenter> implements AppIndexView.View {

    /**
     * Id of the first tag from the latest showTag call; getRedNum uses it to fill the first tab's
     * badge.
     */
    private int numId;

    /**
     * The presenter gets this fragment as its view, and the inherited field p is used for every
     * data request below.
     */
    @Override
    public AppIndexPresenter createPresenter() {
        return new AppIndexPresenter(this);
    }

    @Override
    public int applyContent() {
        return R.layout.app_fragment_index;
    }

    @BindView(R.id.xMar)
    XMarqueeView xMar;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.index_status_layout)
    LoadingLayout statusLayout;
    @BindView(R.id.index_coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.fragment_chatroom_list_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.content)
    ViewPager viewPager;

    /**
     * The four guess-like slots (ll_like to ll_like4 with their avatar and text views) are filled
     * by index 0 to 3 in getGuessLikeBack.
     */
    @BindView(R.id.civ_like)
    CircleImageView civLike;
    @BindView(R.id.tv_nickname_like)
    TextView tvNicknameLike;
    @BindView(R.id.tv_type_like)
    TextView tvTypeLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;


    @BindView(R.id.civ_like2)
    CircleImageView civLike2;
    @BindView(R.id.tv_nickname_like2)
    TextView tvNicknameLike2;
    @BindView(R.id.tv_type_like2)
    TextView tvTypeLike2;
    @BindView(R.id.ll_like2)
    LinearLayout llLike2;


    @BindView(R.id.civ_like3)
    CircleImageView civLike3;
    @BindView(R.id.tv_nickname_like3)
    TextView tvNicknameLike3;
    @BindView(R.id.tv_type_like3)
    TextView tvTypeLike3;
    @BindView(R.id.ll_like3)
    LinearLayout llLike3;


    @BindView(R.id.civ_like4)
    CircleImageView civLike4;
    @BindView(R.id.tv_nickname_like4)
    TextView tvNicknameLike4;
    @BindView(R.id.tv_type_like4)
    TextView tvTypeLike4;
    @BindView(R.id.ll_like4)
    LinearLayout llLike4;
    @BindView(R.id.ll_likeVis)
    LinearLayout ll_likeVis;

    @BindView(R.id.llMore)
    LinearLayout llMore;

    /**
     * Same list instance is handed to MyPagerAdapter in init, so showTag clears and refills it
     * rather than replacing it.
     */
    private List<ChatRoomTag> mTags;
    /**
     * Positions from banner clicks index into this list, which showBanner keeps in the same order
     * as the data given to the banner.
     */
    private List<BannerBean> bannersList;

    /**
     * One page per tag, kept parallel to mTags by index so pager position i shows tag i.
     */
    private List<TagItemFragment> fragments;

    private XmarAdapter mXmarAdapter;
    /**
     * Shared with XmarAdapter, so getXmar refills it in place before notifying the adapter.
     */
    private List<XMarBean> mXmarData = new ArrayList<>();

    private GuessLikeAdapter mlikeAdapter;
    private ArrayList<GuessLikeBean> mGuessLikeData = new ArrayList<>();


    /**
     * init runs only after the base class has lazily created the view, so the bound views exist by
     * then.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        init();
    }

    private MyPagerAdapter adapter;

    /**
     * Kept so showTag can remove the previous listener before adding a new one; otherwise each new
     * tag list would stack another listener.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    private void init() {
        bannersList = new ArrayList<>();
        // Banner height is screen width divided by 2.5, truncated to int; a 1080 px wide screen
        // gives a 432 px tall banner.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth(mContext) / 2.5));
        banner.setLayoutParams(linearParams);
        banner.setPageTransformer(Transformer.Default);
        mTags = new ArrayList<>();
        fragments = new ArrayList<>();
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.app_white_tendp_divider));

        // The click position indexes bannersList, so this depends on showBanner having set the
        // banner data from that same list.
        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerBean bannerBean = bannersList.get(position);
            GlobalUtils.bannerJump(getContext(), bannerBean, "首页");
        });

        // Keeps up to six pages on each side alive, so swiping between tag pages does not recreate
        // and reload them.
        viewPager.setOffscreenPageLimit(6);
        adapter = new MyPagerAdapter(mContext, getChildFragmentManager(), mTags, fragments);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncs the tab to a swipe; selecting only when not yet selected, together with
                // the matching check in onTabSelected, keeps the two listeners from triggering
                // each other forever.
                TabLayout.Tab selectedTab = tabLayout.getTabAt(position);
                if (!selectedTab.isSelected()) {
                    selectedTab.select();
                }
                // Opening the first page hides the red count badge that getRedNum may have shown
                // on the first tab.
                if (position == 0) {
                    View customView = tabLayout.getTabAt(0).getCustomView();
                    customView.findViewById(R.id.rl_dot).setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Before any tags have loaded, pull-to-refresh repeats the full initial load; otherwise it
        // calls requestData.
        refreshlayout.setOnRefreshListener((refreshLayout) -> {
            if (mTags.isEmpty()) {
                p.initData();
            } else {
                p.requestData();
            }

            int position = viewPager.getCurrentItem();

            // Also reloads the visible tag page; the size check guards against a pager position
            // that no longer has a page after the tag list shrank.
            if (!fragments.isEmpty()) {
                if (position < fragments.size()) {
                    TagItemFragment fragment = fragments.get(position);
                    fragment.getTagList(false, false);
                }
            }

        });

        // Only pull-down refresh is used; paging within a tag is left to the tag pages.
        refreshlayout.setEnableLoadMore(false);

        // Retry from the error or empty state repeats the full initial load.
        statusLayout.setRetryListener(v -> p.initData());

        // The guess-like cards and marquee are requested before the main data load.
        initLike_xml();

        p.initData();

        // The "more" row opens the full guess-like list screen.
        llMore.setOnClickListener((view) -> {
            Intent intent = new Intent(mContext, GuessLikeActivity.class);
            mContext.startActivity(intent);
        });

        //首页统计
        MobclickAgent.onEvent(getApplicationContext(), "homepage", "AUTO");
    }


    private void initLike_xml() {
        p.getGuessLike(false);
        p.getXmar(3);

    }

    @OnClick({R.id.ll_like, R.id.ll_like2, R.id.ll_like3, R.id.ll_like4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_like:

            case R.id.ll_like2:
            case R.id.ll_like3:
            case R.id.ll_like4:

        }
    }

    /**
     * Auto-scroll stops while the fragment is paused; the null check covers a view that was never
     * created.
     */
    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * On resume the banner scrolls again, and the user's own chatroom is requested only when the
     * parent's floating layout exists; the answer arrives in showMine.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        if (banner != null) {
            banner.startAutoPlay();
        }
        if (((MainFragment) getParentFragment()).floatLayoutIsNotNull()) {
            p.mine();
        }
    }

    /**
     * Stores a string in the fragment's argument bundle, creating and setting a bundle if none
     * exists, otherwise writing into the existing one.
     */
    private void saveConfig(String key, String value) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putString(key, value);
            setArguments(bundle);
        } else {
            bundle.putString(key, value);
        }
    }


    /**
     * Only the first list feeds the carousel; the middle and bottom banner lists are not read
     * here.
     */
    @Override
    public void showBanner(List<BannerBean> banners, List<BannerBean> middleBanners, List<BannerBean> bottomBanners) {
        bannersList.clear();
        bannersList.addAll(banners);
        if (!bannersList.isEmpty() && banner != null) {
            banner.setBannerData(bannersList);
            // Each page loads its image as a bitmap with centre crop and rounded corners, then
            // resizes its ImageView to full screen width while keeping the aspect ratio: a 750x300
            // bitmap on a 1080 px screen gives 300*1080/750 = 432 px height.
            banner.loadImage((banner, model, view, position) -> {
                ImageView imageView = (ImageView) view;
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .transform(new GlideRoundTransform(getContext(), 8));

                Glide.with(getContext())
                        .asBitmap()
                        .load(bannersList.get(position).getImgpic())
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                int screenWidth = ScreenUtil.getScreenWidth(getContext());
                                int calculatedHeight = (height * screenWidth) / width;
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                layoutParams.height = calculatedHeight;
                                layoutParams.width = screenWidth;
                                imageView.setLayoutParams(layoutParams);
                                imageView.setImageBitmap(resource);
                            }
                        });
            });
        }
        // With no banners the carousel is removed from the layout entirely.
        if (banner != null) {
            banner.setVisibility(bannersList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Rebuilds both the pages and the tabs from a new tag list. Each page gets a bundle with the
     * tag id as "type" and its index as "position".
     */
    @Override
    public void showTag(List<ChatRoomTag> list) {
        mTags.clear();
        fragments.clear();
        mTags.addAll(list);
        TagItemFragment fragment;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", list.get(i).getId());
            bundle.putInt("position", i);
            fragment = TagItemFragment.instance(bundle);
            fragments.add(fragment);
            if (i == 0) {
                numId = list.get(i).getId();
            }
        }

        // Tabs are rebuilt from scratch. Tab 0 starts in the selected style (bold, size 18,
        // checked colour, indicator shown) and gets the count badge; every other tab hides its
        // badge.
        tabLayout.removeAllTabs();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();

            View itemView = View.inflate(getActivity(), R.layout.tab_main_index_fragment_item, null);
            ViewHolder holder = new ViewHolder(itemView);
            holder.textView.setText(mTags.get(i).getTitle());
            if (i == 0) {
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.textView.setTextSize(18);
                getRedNum(numId, holder.mRl_dot, holder.mTv_dot);
            } else {
                holder.mRl_dot.setVisibility(View.GONE);
            }
            holder.textView.setTextColor(getResources().getColor(i == 0 ? R.color.home_title_checked : R.color.home_title_unchecked));
            holder.imageView.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            tab.setCustomView(holder.itemView);
            // The holder is stored on the tab so the listener below can restyle that tab's views
            // without looking them up again.
            tab.setTag(holder);
            tabLayout.addTab(tab);
        }
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        // Tab taps move the pager only when it is on a different page, and selected and unselected
        // tabs switch between bold/18 and normal/15 text and show or hide the indicator.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
                ViewHolder holder = (ViewHolder) tab.getTag();
                holder.textView.setTextColor(getResources().getColor(R.color.home_title_checked));
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.textView.setTextSize(18);
                holder.imageView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewHolder holder = (ViewHolder) tab.getTag();
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.textView.setTextSize(15);
                holder.textView.setTextColor(getResources().getColor(R.color.home_title_unchecked));
                holder.imageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        TabLayoutUtil.reflex(tabLayout);

        // Lets the pager read the refilled mTags and fragments lists.
        adapter.notifyDataSetChanged();
        // With three or more tags the pager opens on the second page; onPageSelected then selects
        // tab 1, and the tab listener restyles it.
        if (list.size() > 2) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Caches the views of one tab's custom layout: indicator image, title, badge container and
     * badge count.
     */
    private class ViewHolder {
        public View itemView;
        public ImageView imageView;
        public TextView textView;
        public RelativeLayout mRl_dot;
        public TextView mTv_dot;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            this.imageView = itemView.findViewById(R.id.iv);
            this.textView = itemView.findViewById(R.id.tv);
            mRl_dot = itemView.findViewById(R.id.rl_dot);
            mTv_dot = itemView.findViewById(R.id.tv_dot);
        }
    }

    /**
     * Asks the server for the rooms of tag numId and shows the badge with the number of entries
     * returned; an empty result or an error hides the badge.
     */
    @SuppressLint("CheckResult")
    private void getRedNum(int numId, RelativeLayout rl_dot, TextView tv_dot) {
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .chatRoomTagList(numId, 1, 50)
                .compose(RxUtils.scheduler())
                .subscribeWith(new BaseObservable<ResponseBean<List<ChatRoomListData>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<ChatRoomListData>> basebean) {
                        List<ChatRoomListData> data = basebean.getData();
                        if (data.size() > 0) {
                            rl_dot.setVisibility(View.VISIBLE);
                            tv_dot.setText(String.valueOf(data.size()));
                        } else {
                            rl_dot.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrors(String msg) {
                        rl_dot.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Passes the user's own chatroom to the parent screen and records its chatroom id and the
     * second room id in this fragment's arguments.
     */
    @Override
    public void showMine(ChatroomMine mine) {
        ((MainFragment) getParentFragment()).showMine(mine);
        ((MainFragment) getParentFragment()).updateChatroomData(String.valueOf(mine.getChatroom_id()), mine.getEasemob_chatroom_id());
        saveConfig("chatroomId", String.valueOf(mine.getChatroom_id()));
        saveConfig("neteaseRoomId", mine.getEasemob_chatroom_id());
    }

    @Override
    public void showFlashChat(HomeFlashChatBean flashChatBean) {

    }

    /**
     * The marquee adapter is created on the first call and only notified on later calls. The click
     * listener is set again on every call and posts a SkipEvent with "skip" on the EventBus.
     */
    @Override
    public void getXmar(List<XMarBean> data) {
        mXmarData.clear();
        mXmarData.addAll(data);
        if (mXmarAdapter != null) {
            mXmarAdapter.notifyDataChanged();
        } else {
            mXmarAdapter = new XmarAdapter(mXmarData, mContext);
            xMar.setAdapter(mXmarAdapter);
        }
        xMar.setOnClickListener(v -> {
            EventBus.getDefault().post(new SkipEvent("skip"));
        });
    }

    /**
     * Fills at most the four card slots in order; extra entries are ignored. Slots past the end of
     * a shorter list are not changed here.
     */
    @Override
    public void getGuessLikeBack(List<GuessLikeBean> data, boolean isloadmore, int num) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.user_avatar_default);

        ArrayList<LinearLayout> lllist = new ArrayList<>();
        lllist.add(llLike);
        lllist.add(llLike2);
        lllist.add(llLike3);
        lllist.add(llLike4);

        ArrayList<CircleImageView> civlist = new ArrayList<>();
        civlist.add(civLike);
        civlist.add(civLike2);
        civlist.add(civLike3);
        civlist.add(civLike4);

        ArrayList<TextView> tvlist = new ArrayList<>();
        tvlist.add(tvNicknameLike);
        tvlist.add(tvNicknameLike2);
        tvlist.add(tvNicknameLike3);
        tvlist.add(tvNicknameLike4);

        ArrayList<TextView> tvlist2 = new ArrayList<>();
        tvlist2.add(tvTypeLike);
        tvlist2.add(tvTypeLike2);
        tvlist2.add(tvTypeLike3);
        tvlist2.add(tvTypeLike4);

        for (int i = 0; i < data.size(); i++) {
            if (i < 4) {
                lllist.get(i).setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(data.get(i).getHead())
                        .apply(options)
                        .into(civlist.get(i));
                tvlist.get(i).setText(data.get(i).getNickname());
                tvlist2.get(i).setText(data.get(i).getTags());
                // Copy of i that the click lambda can capture, since the loop variable itself is
                // not effectively final.
                int x = i;
                lllist.get(i).setOnClickListener((view) -> {
                    // Status 1 opens the pre-join screen for that chatroom, status 2 opens the
                    // user's profile, and any other status makes the click do nothing.
                    if (data.get(x).getChatroom_status() == 1) {
                        ARouter.getInstance()
                                .build("/chatroom/beforejoin")
                                .withString("chatRoomId", "" + data.get(x).getChatroom_id())
                                .navigation();
                    } else if (data.get(x).getChatroom_status() == 2) {
                        // The profile opens only when the uid, turned into a string, is not blank.
                        if (!StringUtils.isSpace("" + data.get(x).getUid())) {
                            ARouter.getInstance()
                                    .build("/app/userinfo")
                                    .withString("uid", String.valueOf(data.get(x).getUid()))
                                    .navigation();
                        }
                    }

                });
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

    /**
     * The full-screen loading state appears only while no tags and no banners are shown, so later
     * refreshes leave the content in place and use the pull-refresh indicator instead.
     */
    @Override
    public void showCommiting() {
        if (mTags.isEmpty() && bannersList.isEmpty()) {
            statusLayout.showLoading();
        }
    }

    /**
     * Ends both the refresh and load-more animations; the null check covers calls after the view
     * is gone.
     */
    @Override
    public void dissmissCommiting() {
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadMore();
        }
    }
}
