/*
 * Bundles RxJava 2 transformers for presenters: scheduler runs upstream work on the io scheduler,
 * delivers on the Android main thread and retries after IOException, while withDialog shows the
 * view's committing indicator on subscribe and hides it when the stream ends.
 */
package com.torsarex.xiaoErduo.playwith.utils;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class RxUtils {

        /**
         * retryWhen follows subscribeOn, so each retry resubscribes through it and the repeated
         * call runs on io again.
         */
        public static <T> ObservableTransformer<T, T> scheduler(int retryCount) {
                return observable ->
                        observable
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .retryWhen(new RetryHandler(retryCount));
        }

        /**
         * Fixed limit of 2: three IOExceptions in a row give two resubscriptions, then the third
         * error reaches the subscriber, three attempts in all.
         */
        public static <T> ObservableTransformer<T, T> scheduler() {
            return observable ->
                    observable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .retryWhen(new RetryHandler(2));
        }

        /**
         * subscribeOn(mainThread) makes subscription, and so showCommiting, happen on the main
         * thread; doFinally hides the indicator after completion, error or disposal.
         */
        public static <T> ObservableTransformer<T, T> withDialog(MvpView mvpView) {
                return observable ->
                        observable.doOnSubscribe((disposable) -> mvpView.showCommiting())
                                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                                .doFinally(mvpView::dissmissCommiting);
        }

    // Resubscribes on IOException up to retryCount times; other errors pass through.
    private static class RetryHandler implements Function<Observable<Throwable>, ObservableSource<?>> {
        private int retryCount;
        private int doCount = 0;

        public RetryHandler(int retryCount) {
            this.retryCount = retryCount;
        }

        @Override
        public ObservableSource<?> apply(Observable<Throwable> io) throws Exception {
            return io
                    .flatMap(new Function<Throwable, ObservableSource<?>>() {
                        public ObservableSource<?> apply(Throwable e) throws Exception {
                            // Only an IOException within budget emits a value, which makes
                            // retryWhen resubscribe; anything else is re-emitted as an error and
                            // ends the chain.
                            if (e instanceof IOException && doCount < retryCount) {
                                doCount++;
                                return Observable.just(0);
                            }
                            return Observable.error(e);
                        }
                    });
        }

    }
}
