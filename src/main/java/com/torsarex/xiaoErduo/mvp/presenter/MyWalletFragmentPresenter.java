/*
 * Fetches the user's MyMoney data through IChatrooomInterface.mymoney for a wallet fragment and
 * passes it to getMyDiamond, or passes the error message to showTip2.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;
import com.torsarex.xiaoErduo.mvp.view.MyMalletFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyWalletFragmentPresenter extends MvpPresenter<MyMalletFragmentView.View> implements MyMalletFragmentView.Presenter {
    public MyWalletFragmentPresenter(MyMalletFragmentView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getMyDiamond() {
        // subscribeOn(Schedulers.io()) moves the request off the main thread and observeOn returns
        // its callbacks to the main thread; placing subscribeOn after observeOn does not change
        // where the request runs.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .mymoney()
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<MyMoney>>() {
                    @Override
                    public void onSuccess(ResponseBean<MyMoney> bean) {
                        MyMoney data = bean.getData();
                        v.getMyDiamond(data);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip2(msg);
                    }
                });
    }
}
