/*
 * Loads the box-play data (rules, play info, rankings, box list), runs plays, and fetches the
 * diamond balance and paged reward records, handing each result back to the view. Every method
 * builds a request through HttpApiProxy on IChatrooomInterface and ties it to the presenter's
 * lifecycle with lifecycleProvider. Each one then reports the outcome through a BaseObservable
 * callback on the view `v`. Rules, info, play and rank requests also pass through
 * RxUtils.withDialog(v). The two record methods share one `page` counter, so a load-more call on
 * one continues from whatever page the other last set.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.MyAwardRecordBean;
import com.torsarex.xiaoErduo.chatroom.beans.MyAwardRecordBean2;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;
import com.torsarex.xiaoErduo.chatroom.beans.PlayInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayListBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayRankBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayResultBean2;
import com.torsarex.xiaoErduo.chatroom.beans.PopRuleBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.PlaytActivityView;
import com.torsarex.xiaoErduo.chatroom.utils.MathUtils;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlayActivityPresenter extends MvpPresenter<PlaytActivityView.View> implements PlaytActivityView.Presenter {
    public PlayActivityPresenter(PlaytActivityView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getPopRule() {
        // Fetches the box rules and hands the unwrapped PopRuleBean to the view, which may be null
        // if the response carried no data; failures become a negative tip.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).getPopRule()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<PopRuleBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<PopRuleBean> responseBean) {
                        PopRuleBean bean = responseBean.getData();
                        v.getPopRuleBack(bean);
                    }

                    @Override
                    public void onErrors(String e) {
                        v.showTip(false, e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getPlayInfo() {
        // Same pattern as getPopRule, but for the play info, which arrives as a PlayInfoBean.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).getPopPlayInfo()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<PlayInfoBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<PlayInfoBean> responseBean) {
                        PlayInfoBean bean = responseBean.getData();
                        v.getPlayInfoBack(bean);
                    }

                    @Override
                    public void onErrors(String e) {
                        v.showTip(false, e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void goPlay2(int boxType, int boxId, int count) {
        // Sends a play of `count` draws on the given box. On failure this reports through
        // v.getError rather than showTip, so the view can react to a failed play separately from
        // an ordinary tip.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).goPlayBox2(boxType, boxId, count)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<PlayResultBean2>>() {
                    @Override
                    public void onSuccess(ResponseBean<PlayResultBean2> responseBean) {
                        PlayResultBean2 bean = responseBean.getData();
                        v.getPlayResult2(bean);
                    }

                    @Override
                    public void onErrors(String e) {
                        v.getError(e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void goPlay(int boxType, int boxId, int count) {
        //默认的gopaly接口
    }

    @SuppressLint("CheckResult")
    @Override
    public void getMyDiamond() {
        // Threads are set by hand here rather than through RxUtils.scheduler(), and no dialog is
        // attached, so the balance refreshes without a loading indicator. The raw diamonds value
        // is converted with MathUtils.getfloat before it reaches the view.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).mymoney()
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<MyMoney>>() {
                    @Override
                    public void onSuccess(ResponseBean<MyMoney> responseBean) {
                        MyMoney bean = responseBean.getData();
                        v.getMyDiamond(MathUtils.getfloat(bean.getDiamonds()));
                    }

                    @Override
                    public void onErrors(String e) {

                    }
                });
    }

    /**
     * Current page number for the record lists; getMyRecord and getMyRecord2 both read and write
     * it.
     */
    private int page;
    /**
     * Page size sent to the server, and also the threshold that decides whether another page is
     * expected.
     */
    private final int row = 15;

    @SuppressLint("CheckResult")
    @Override
    public void getMyRecord(int type, boolean isLoadMore) {
        // A fresh load restarts at page 1 and a load-more moves one page ahead, e.g. 1 → 2 → 3
        // across two load-more calls.
        if (!isLoadMore) {
            page = 1;
        } else {
            page = page + 1;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).getMyRewardRecord(type, page, row)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<List<MyAwardRecordBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<MyAwardRecordBean>> responseBean) {
                        List<MyAwardRecordBean> bean = responseBean.getData();
                        // A missing data list is treated as empty, so the view always gets a
                        // non-null list and, with 0 < 15, is told there is nothing more to load.
                        if (bean == null) {
                            bean = new ArrayList<>();
                        }
                        // A full page of 15 records signals that more may follow, e.g. 15 → true
                        // and 7 → false. The page passed along is the field's value when the
                        // response arrives.
                        if (bean.size() < row) {
                            v.getMyDiamondBack(bean, false, page);
                        } else {
                            v.getMyDiamondBack(bean, true, page);
                        }
                    }

                    @Override
                    public void onErrors(String e) {
                        // Undoes the increment from a failed load-more so the next attempt asks
                        // for the same page again, e.g. a failed request for page 3 leaves page at
                        // 2. A failed fresh load keeps page at 1.
                        if (isLoadMore) {
                            page = page - 1;
                        }
                        v.showTip2(e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getMyRecord2(boolean isLoadMore) {
        // Same paging as getMyRecord but without a type filter, and it writes to the same shared
        // `page` field.
        if (!isLoadMore) {
            page = 1;
        } else {
            page = page + 1;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).getMyRewardRecord2(page, row)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<List<MyAwardRecordBean2>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<MyAwardRecordBean2>> responseBean) {
                        List<MyAwardRecordBean2> bean = responseBean.getData();
                        if (bean == null) {
                            bean = new ArrayList<>();
                        }
                        // Uses the same 15-row threshold: a short or empty page reports no further
                        // pages to getMyDiamondBack2.
                        if (bean.size() < row) {
                            v.getMyDiamondBack2(bean, false, page);
                        } else {
                            v.getMyDiamondBack2(bean, true, page);
                        }
                    }

                    @Override
                    public void onErrors(String e) {
                        if (isLoadMore) {
                            page = page - 1;
                        }
                        v.showTip2(e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getPlayRank(String popId, int type) {
        // Requests the ranking for the given popId and type; the list is forwarded as received,
        // which may be null.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).getPlayRank(popId, type)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<PlayRankBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<PlayRankBean>> responseBean) {
                        List<PlayRankBean> bean = responseBean.getData();
                        v.getPlayRankBack(bean);
                    }

                    @Override
                    public void onErrors(String e) {
                        v.showTip(false, e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getPlayList() {
        // Unlike the other box requests, this skips withDialog, so the list loads without a
        // dialog; errors still show a negative tip.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).getPlayList()
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<PlayListBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<PlayListBean>> responseBean) {
                        List<PlayListBean> bean = responseBean.getData();
                        v.getPlayListBack(bean);
                    }

                    @Override
                    public void onErrors(String e) {
                        v.showTip(false, e);

                    }
                });
    }
}
