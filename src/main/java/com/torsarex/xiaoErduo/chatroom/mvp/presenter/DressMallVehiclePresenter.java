/*
 * Loads dress mall items of one type in pages of 15 and keeps the page number between calls. A
 * refresh starts again at page 1, and any other call moves to the next page. The view gets each
 * page with its number and a flag saying whether more may follow. A failed load-more moves the
 * page back, so a retry asks for the same page again.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.DressMall_ItemBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.DressMallVehicleView;

import java.util.List;

public class DressMallVehiclePresenter extends MvpPresenter<DressMallVehicleView.View> implements DressMallVehicleView.Presenter {
    /**
     * Page size for each request and also the threshold for deciding whether another page exists.
     */
    private final int row;
    /**
     * Last page requested; it is 0 until the first call and is shared between refreshes and
     * load-mores.
     */
    private int page;

    public DressMallVehiclePresenter(DressMallVehicleView.View viewProxy) {
        super(viewProxy);
        row = 15;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getDressMallList(int type, boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            // A load-more moves to the next page before the request is sent.
            page++;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .getDressMallList(type, page, row)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<DressMall_ItemBean>>>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onSuccess(ResponseBean<List<DressMall_ItemBean>> t) {
                        List<DressMall_ItemBean> data = t.getData();
                        // A short page marks the end: 9 items gives false, while exactly 15 gives
                        // true, so the next load-more may come back with an empty page.
                        if(data.size()<row){
                            v.getDressMallListBack(data,false,page);
                        }else{
                            v. getDressMallListBack(data,true,page);

                        }
                    }

                    @Override
                    public void onErrors(String msg) {
                        // Undoes the increment so a retry requests the page that failed; a refresh
                        // stays at 1.
                        if(!refresh){
                            page--;
                        }

                        v.showTip(false, msg);
                    }
                });
    }
}
