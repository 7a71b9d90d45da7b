/*
 * Loads one page of recommended anchors and hands it to the view with a has-more flag and the page
 * number. `currentPage` is the only state kept between calls. `getGuessLike(false)` restarts at
 * page 1, while `getGuessLike(true)` moves to the next page. A failed load-more steps the counter
 * back, so it stays on the last page that loaded.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.GuessLikeBean;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.GuessLikeView;
import com.torsarex.xiaoErduo.utils.RxUtil;

import java.util.List;

/**
 * @ClassName GuessLikePresenter
 * @Description 猜你喜欢
 */
public class GuessLikePresenter extends MvpPresenter<GuessLikeView.View> implements GuessLikeView.Presenter {
    /**
     * Number of the page last requested; 1-based once the first call runs, and rolled back when a
     * load-more fails.
     */
    int currentPage;
    /**
     * Page size sent to the server with every request.
     */
    int row = 15;

    public GuessLikePresenter(GuessLikeView.View viewProxy) {
        super(viewProxy);
    }


    /**
     * With `mBoolean` false this is a refresh that resets to page 1; with true it loads the next
     * page. For example, after pages 1 and 2 a load-more requests page 3.
     */
    @Override
    @SuppressLint( "CheckResult" )
    public void getGuessLike(final boolean mBoolean) {
        if (!mBoolean) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .getGuessLikeAnchor(currentPage, row)
                .compose(RxUtil.<ResponseBean<List<GuessLikeBean>>>scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<GuessLikeBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<GuessLikeBean>> bean) {
                        // A page shorter than 15 items is reported as the last one, and a full
                        // page as having more. For example, 9 items on page 3 call back with false
                        // and 3.
                        List<GuessLikeBean> data = bean.getData();

                        if (data.size() < 15) {
                            v.getGuessLikeBack(data, false, currentPage);
                        } else {
                            v.getGuessLikeBack(data, true, currentPage);
                        }
                    }

                    // Undoing the increment means the next load-more asks for the same page again.
                    // For example, a failed page 3 sets the counter back to 2. A refresh leaves it
                    // at 1.
                    @Override
                    public void onErrors(String message) {
                        if (mBoolean) {
                            currentPage--;
                        }
                        v.showTip2(message);
                    }
                });
    }

}
