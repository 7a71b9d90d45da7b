package com.torsarex.xiaoErduo.utils;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

import io.reactivex.ObservableTransformer;

/**
 * The app module's name for the shared Rx helpers of base.utils.RxUtils.
 */
public class RxUtil {

    /** Work runs on the io scheduler and results arrive on the Android main thread. */
    public static <T> ObservableTransformer<T, T> scheduler() {
        return com.torsarex.xiaoErduo.base.utils.RxUtils.scheduler();
    }

    /** Shows the view's commit dialog while the request runs. */
    public static <T> ObservableTransformer<T, T> withDialog(MvpView mvpView) {
        return com.torsarex.xiaoErduo.base.utils.RxUtils.withDialog(mvpView);
    }
}
