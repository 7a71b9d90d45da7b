/*
 * Feeds the home page from ApiInterface, with every call running through RxUtils.scheduler and the
 * view's lifecycle. initData zips banners, room tags and flash chat into one wrapper, so the page
 * fills in a single pass behind a dialog. requestData reloads the banners and also calls
 * getGuessLike and getXmar. Banners always reach the view through showBanners, which sorts them
 * into top, middle and bottom slots. Failures of mine, getGuessLike and getXmar are silent; the
 * other calls show a tip.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.BannerBean;
import com.torsarex.xiaoErduo.http.beans.ChatRoomBannerBean;
import com.torsarex.xiaoErduo.http.beans.ChatRoomTag;
import com.torsarex.xiaoErduo.http.beans.ChatroomMine;
import com.torsarex.xiaoErduo.http.beans.GuessLikeBean;
import com.torsarex.xiaoErduo.http.beans.HomeFlashChatBean;
import com.torsarex.xiaoErduo.http.beans.IndexTagBannerWrapper;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.http.beans.XMarBean;
import com.torsarex.xiaoErduo.mvp.view.AppIndexView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page: banners, room tags and flash chat in one zipped first load; banners again on refresh;
 * the user's current room, the guess-you-like strip and the rank marquee on their own.
 */
public class AppIndexPresenter extends MvpPresenter<AppIndexView.View> implements AppIndexView.Presenter {

    /**
     * Banner category of the home page (the piazza uses 1).
     */
    private static final int HOME_BANNER_CATEGORY = 0;
    /**
     * The home page has four guess-you-like slots.
     */
    private static final int GUESS_LIKE_ROWS = 4;

    /**
     * Built once and reused for every request this presenter makes.
     */
    private final ApiInterface apiInterface = HttpApiProxy.getInstance().create(ApiInterface.class);
    /**
     * The room count last asked for by getXmar, reused on refresh; it is 3 until getXmar is first
     * called.
     */
    private int xmarRows = 3;

    public AppIndexPresenter(AppIndexView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // zip emits only once all three responses arrive and fails as a whole if any one request
        // fails. One broken endpoint therefore turns the first load into the error state.
        Observable.zip(apiInterface.chatRoomBanner(HOME_BANNER_CATEGORY), apiInterface.chatRoomTags(), apiInterface.homeFlashChat(),
                (ResponseBean<List<ChatRoomBannerBean>> banners, ResponseBean<List<ChatRoomTag>> tags, ResponseBean<HomeFlashChatBean> flash) -> {
                    IndexTagBannerWrapper wrapper = new IndexTagBannerWrapper();
                    wrapper.setBanners(banners.getData());
                    wrapper.setTags(tags.getData());
                    wrapper.setHomeFlashChatBean(flash.getData());
                    return wrapper;
                })
                .compose(RxUtils.<IndexTagBannerWrapper>scheduler())
                .compose(RxUtils.<IndexTagBannerWrapper>withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<IndexTagBannerWrapper>() {
                    @Override
                    public void onSuccess(IndexTagBannerWrapper wrapper) {
                        // A null tag list becomes an empty one, so the view always gets a list.
                        List<ChatRoomTag> tags = wrapper.getTags() == null ? new ArrayList<>() : wrapper.getTags();
                        // Flash chat data plays no part here: no tags and no banners means empty,
                        // even when flash chat has data.
                        if (tags.isEmpty() && isEmpty(wrapper.getBanners())) {
                            v.showEmpty();
                        } else {
                            v.showContent();
                        }
                        // Banners, tags and flash chat are passed on whichever state was chosen,
                        // so the empty state still receives empty lists.
                        showBanners(wrapper.getBanners());
                        v.showTag(tags);
                        v.showFlashChat(wrapper.getHomeFlashChatBean());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                        v.showError();
                    }
                });
    }

    /**
     * Pull-to-refresh: banners, guess-you-like and the marquee. The tags stay, because their
     * pages refresh themselves.
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestData() {
        // Shows a loading dialog, as the first load does.
        apiInterface.chatRoomBanner(HOME_BANNER_CATEGORY)
                .compose(RxUtils.<ResponseBean<List<ChatRoomBannerBean>>>scheduler())
                .compose(RxUtils.<ResponseBean<List<ChatRoomBannerBean>>>withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<ChatRoomBannerBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<ChatRoomBannerBean>> bean) {
                        showBanners(bean.getData());
                        v.showContent();
                    }

                    @Override
                    public void onErrors(String msg) {
                        // Unlike the first load, a failed refresh only shows the tip and keeps the
                        // content already on screen.
                        v.showTip(false, msg);
                    }
                });
        // These start at the same time as the banner request and do not wait for it; the guess
        // list loads without a dialog of its own.
        getGuessLike(false);
        getXmar(xmarRows);
    }

    /**
     * Splits the banner groups by slot; a missing slot gives an empty list.
     */
    private void showBanners(List<ChatRoomBannerBean> groups) {
        List<BannerBean> top = new ArrayList<>();
        List<BannerBean> middle = new ArrayList<>();
        List<BannerBean> bottom = new ArrayList<>();
        if (groups != null) {
            for (ChatRoomBannerBean group : groups) {
                // Skipping a null delivery matters because switching on a null String throws.
                if (group.getData() == null || group.getDelivery() == null) {
                    continue;
                }
                // A delivery other than the three keys is ignored. Example: a top group with 2
                // banners, another top group with 1 and a bottom group with 3 give top 3, middle 0
                // and bottom 3.
                switch (group.getDelivery()) {
                    case "top_banner_list":
                        top.addAll(group.getData());
                        break;
                    case "middle_banner_list":
                        middle.addAll(group.getData());
                        break;
                    case "bottom_banner_list":
                        bottom.addAll(group.getData());
                        break;
                }
            }
        }
        // Called even when nothing matched, so the view always receives all three lists, possibly
        // empty.
        v.showBanner(top, middle, bottom);
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * The room the user is in now; the view hides its floating bar when there is none.
     */
    @SuppressLint("CheckResult")
    @Override
    public void mine() {
        apiInterface.mine()
                .compose(RxUtils.<ResponseBean<ChatroomMine>>scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ChatroomMine>>() {
                    @Override
                    public void onSuccess(ResponseBean<ChatroomMine> bean) {
                        v.showMine(bean.getData());
                    }

                    // A failure calls nothing on the view.
                    @Override
                    public void onErrors(String msg) {
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getTags() {
        apiInterface.chatRoomTags()
                .compose(RxUtils.<ResponseBean<List<ChatRoomTag>>>scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<ChatRoomTag>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<ChatRoomTag>> bean) {
                        // A null list is replaced with an empty one. A failure shows the tip and
                        // calls nothing else, so the tags on screen stay.
                        v.showTag(bean.getData() == null ? new ArrayList<>() : bean.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    /**
     * No endpoint serves a separate guild tag list, so this loads the room tags.
     */
    @Override
    public void getGongHuiTags() {
        getTags();
    }

    /**
     * First page of the guess-you-like list, as many users as the home page has slots.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getGuessLike(boolean isShowProgress) {
        // Always asks for page 1 with GUESS_LIKE_ROWS users, so the strip never pages further.
        Observable<ResponseBean<List<GuessLikeBean>>> call = apiInterface.getGuessLikeAnchor(1, GUESS_LIKE_ROWS)
                .compose(RxUtils.<ResponseBean<List<GuessLikeBean>>>scheduler());
        // The dialog is added only when asked for; refresh passes false.
        if (isShowProgress) {
            call = call.compose(RxUtils.<ResponseBean<List<GuessLikeBean>>>withDialog(v));
        }
        call.compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<GuessLikeBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<GuessLikeBean>> bean) {
                        List<GuessLikeBean> data = bean.getData() == null ? new ArrayList<>() : bean.getData();
                        // The list is never null here. A failure leaves the strip untouched, since
                        // onErrors does nothing.
                        v.getGuessLikeBack(data, false, 1);
                    }

                    @Override
                    public void onErrors(String msg) {
                    }
                });
    }

    /**
     * The argument is the number of rooms (the endpoint's row).
     */
    @SuppressLint("CheckResult")
    @Override
    public void getXmar(int page) {
        // Stored before the request, so a later refresh repeats this count even when this call
        // fails.
        xmarRows = page;
        apiInterface.getXmar(page)
                .compose(RxUtils.<ResponseBean<List<XMarBean>>>scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<XMarBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<XMarBean>> bean) {
                        // A null list becomes an empty one.
                        v.getXmar(bean.getData() == null ? new ArrayList<>() : bean.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                    }
                });
    }
}
