/*
 * Loads a paged charm list of a given type, 12 rows per page, and tells the view whether more
 * pages may follow. The page counter lives on the presenter and changes when a call is made, not
 * when its response arrives. A failed load-more undoes its increment.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.CharmListBean;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.TxHistoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TxHistoryPresenter extends MvpPresenter<TxHistoryView.View> implements TxHistoryView.Presenter {

    /**
     * Next page to request, starting at 1; it is shared by every call, so two load-more calls in
     * flight each advance it.
     */
    int page = 1;
    int row = 12;
    public TxHistoryPresenter(TxHistoryView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getCharmList(int type, boolean acceptLoadMore) {
        // Example: after pages 1 and 2 have loaded, a load-more requests page 3, while a refresh
        // requests page 1 again.
        if (!acceptLoadMore) {//不是上拉加载
            page =1;
        } else {
            page++;
        }

        HttpApiProxy.getInstance()
                .create(ApiInterface.class)
                .getCharm_diamond_list(type,page,row)
                .compose(this.lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<List<CharmListBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<CharmListBean>> response) {
                        List<CharmListBean> beans = response.getData();
                        // The 12 matches row: a full page of 12 reports that more may follow,
                        // while 7 items report the end of the list.
                        if(beans.size()<12){
                            v.getCharmListBack(beans,false,page);
                        }else {
                            v.getCharmListBack(beans,true,page);
                        }

                    }

                    @Override
                    public void onErrors(String msg) {
                        if(acceptLoadMore){
                            // Rolls back the increment so a retried load-more asks for the same
                            // page: page 3 fails, the counter returns to 2, and the retry asks for
                            // 3.
                            page--;
                        }
                        v.showTip(false, msg);
                    }
                });
    }
}
