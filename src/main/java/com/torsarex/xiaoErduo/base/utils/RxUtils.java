package com.torsarex.xiaoErduo.base.utils;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Work runs on the io scheduler and results arrive on the Android main thread.
     */
    public static <T> ObservableTransformer<T, T> scheduler() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shows the view's commit dialog on subscribe and dismisses it on completion, error or dispose.
     */
    public static <T> ObservableTransformer<T, T> withDialog(MvpView mvpView) {
        return observable -> observable
                .doOnSubscribe(disposable -> mvpView.showCommiting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mvpView::dissmissCommiting);
    }
}
