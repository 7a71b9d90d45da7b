/*
 * Fetches MyMoney through IChatrooomInterface.mymoney and forwards the data to getMyDiamond, with
 * failures going to showTip2; the chain matches MyWalletFragmentPresenter step for step but is
 * bound to MyWalletView.View.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;
import com.torsarex.xiaoErduo.mvp.view.MyWalletView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyWalletPresenter extends MvpPresenter<MyWalletView.View> implements MyWalletView.Presenter {
    public MyWalletPresenter(MyWalletView.View viewProxy) {
        super(viewProxy);

    }


    /**
     * The lint suppression covers the discarded Disposable from subscribeWith; the chain is
     * composed with lifecycleProvider rather than keeping that Disposable.
     */
    @SuppressLint("CheckResult")
    public void getMyDiamond() {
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
