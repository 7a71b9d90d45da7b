/*
 * Drives the dress-up mall screen: each of its four methods builds a request through the
 * IChatrooomInterface proxy, runs it off the main thread, and reports the outcome to the view v
 * held by MvpPresenter. The methods keep no state of their own and need no call order, so the view
 * decides when to load categories, read the diamond balance, buy a good or apply a selection. Only
 * the category request goes through RxUtils.scheduler() and RxUtils.withDialog(v); the other three
 * set Schedulers.io() and the main thread by hand. Failures reach the view through showTip(false,
 * msg) or showTip2(msg), depending on the method.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.DressMallTypeBean;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;
import com.torsarex.xiaoErduo.chatroom.mvp.view.DressUpMallView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @describe：我的装扮-Presenter
 *
 */
public class DressUpMallPresenter extends MvpPresenter<DressUpMallView.View> implements DressUpMallView.Presenter {
    /**
     * The view given here becomes v, the target of every success and error callback in this class.
     */
    public DressUpMallPresenter(DressUpMallView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * 获取装扮类型
     */
    @SuppressLint("CheckResult")
    @Override
    public void getDressMallType() {
        // Loads the dress-up categories; withDialog receives the view, unlike the other requests
        // here, and the observer returned by subscribeWith is dropped, which is why CheckResult is
        // suppressed.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).getDressMallType()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<DressMallTypeBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<DressMallTypeBean>> data) {
                        // The list is handed on unchanged, null or empty included, so
                        // getDressMallTypeBack must handle both.
                        List<DressMallTypeBean> list = data.getData();
                        v.getDressMallTypeBack(list);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false,msg);
                    }
                });
    }

    /**
     * 获取我的钻石
     */
    @SuppressLint("CheckResult")
    @Override
    public void getMyDiamond() {
        // subscribeOn may come after observeOn because RxJava applies it to the source wherever it
        // sits, so the request runs on Schedulers.io() while onSuccess and onErrors run on the
        // main thread.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).mymoney()
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<MyMoney>>() {
                    @Override
                    public void onSuccess(ResponseBean<MyMoney> data) {
                        MyMoney myMoney = data.getData();
                        v.getMyDiamond(myMoney);
                    }

                    @Override
                    public void onErrors(String msg) {
                        // Errors here go to showTip2 rather than showTip(false, msg) as in
                        // getDressMallType.
                        v.showTip2(msg);
                    }
                });
    }

    /**
     * 购买商品
     */
    @SuppressLint("CheckResult")
    @Override
    public void getBuyGood(int goodId,int buyType) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).buyDressMallGoods(goodId,buyType)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean data) {
                        // The response body is not read; any successful response only tells the
                        // view the purchase finished.
                        v.getBuyGoodBack();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip2(msg);
                    }
                });
    }

    /**
     * 获取装扮商城
     */
    @SuppressLint("CheckResult")
    @Override
    public void getDressUpMall(int firType, int secType) {
        // Sends firType and secType to useDressMallGoods, with the same manual thread setup as
        // getMyDiamond and getBuyGood.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).useDressMallGoods(firType,secType)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean data) {
                        // The server's info text is shown as a success tip before
                        // getDressUpMallBack runs, so the message still appears if that callback
                        // changes the screen.
                        v.showTip(true,data.getInfo());
                        v.getDressUpMallBack();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false,msg);
                    }
                });
    }
}
