/*
 * Loads the tag lists and the top banner for the PiazzaView screen through one shared ApiInterface
 * proxy. initData fetches PiazzaChatroomTag and splits it into two tag lists, while requestData
 * fetches banner groups and picks the one marked top_banner_list. Both wrap the request with
 * RxUtils scheduling, withDialog and lifecycleProvider in that order and both call showContent on
 * success; they share no state and may run in either order.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.BannerBean;
import com.torsarex.xiaoErduo.http.beans.ChatRoomBannerBean;
import com.torsarex.xiaoErduo.http.beans.PiazzaChatroomTag;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.PiazzaView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class PiazzaPresenter extends MvpPresenter<PiazzaView.View> implements PiazzaView.Presenter {
    public PiazzaPresenter(PiazzaView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * Field initializers run after super(viewProxy) returns, so this proxy does not exist yet
     * inside the MvpPresenter constructor; afterwards every request reuses it.
     */
    private final ApiInterface apiInterface = HttpApiProxy.getInstance().create(ApiInterface.class);

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        apiInterface.PiazzachatRoomTags()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .safeSubscribe(new BaseObservable<ResponseBean<PiazzaChatroomTag>>() {
                    @Override
                    public void onSuccess(ResponseBean<PiazzaChatroomTag> bean) {
                        // The little-tag list goes to showHomeTitleTag before the main list goes
                        // to showHomeTag.
                        v.showContent();
                        PiazzaChatroomTag data = bean.getData();
                        List<PiazzaChatroomTag.HomeBean> home = data.getHome();
                        List<PiazzaChatroomTag.HomeLittleBean> home_Little = data.getHome_little();
                        v.showHomeTitleTag(home_Little);
                        v.showHomeTag(home);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                        // Here showError follows the tip, while requestData shows only the tip.
                        v.showError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestData() {
        apiInterface.chatRoomBanner(1)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<ChatRoomBannerBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<ChatRoomBannerBean>> bean) {
                        List<ChatRoomBannerBean> data = bean.getData();
                        List<BannerBean> topBannerList = null;
                        // The loop does not stop at a match, so the last matching group wins: for
                        // groups a, top_banner_list(X), top_banner_list(Y) the list shown is Y.
                        if (data != null && !data.isEmpty()) {
                            for (ChatRoomBannerBean banner : data) {
                                if (banner.getDelivery().equals("top_banner_list")) {
                                    topBannerList = banner.getData();
                                }
                            }
                        }
                        // With no data or no matching group, an empty ArrayList is shown instead
                        // of null.
                        v.showBanner(topBannerList == null ? new ArrayList<>() : topBannerList);
                        v.showContent();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
