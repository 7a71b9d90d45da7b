/*
 * Drives a ranking list screen with paged requests of 20 entries. Type 0 reads the guild ranking
 * through getGongHuiBangDanRank; any other type reads the room ranking through
 * getChatRoomBangDanRank, with type passed along. refresh resets to page 1, loadMore moves forward
 * one page and rolls back on failure, and retry repeats the request for the current page. Every
 * non-empty success sends the response's total money and its entry list to the view, together with
 * a flag computed from the list length. Failures only show a tip. The page counter is the only
 * state and is shared by all three request methods.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.BangDanResult;
import com.torsarex.xiaoErduo.chatroom.mvp.view.TargetBangDanView;

import java.util.List;

/**
 * 类: TargetBangDanPresenter  </br>
 * 描述: 贡献榜界面的中介  </br>
 */
public class TargetBangDanPresenter extends MvpPresenter<TargetBangDanView.View> implements TargetBangDanView.Presenter {
    public TargetBangDanPresenter(TargetBangDanView.View view) {
        super(view);
    }

    /**
     * Current 1-based page: refresh sets it to 1, loadMore moves it forward and back, and retry
     * reads it without changing it.
     */
    int page;
    /**
     * Page size for every request and the threshold for the more-data flag; getRow exposes it.
     */
    int row=20;

    @SuppressLint("CheckResult")
    @Override
    public void refresh(final int type, int time, int sort, boolean isFirst) {
        page = 1;
        if (type == 0) {
            //公会榜
            HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                    .getGongHuiBangDanRank(time, sort, page, row)
                    .compose(RxUtils.scheduler())
                    .compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<ResponseBean<BangDanResult>>() {
                        @Override
                        public void onSuccess(ResponseBean<BangDanResult> result) {
                            BangDanResult totalData=result.getData();
                            List<BangDanResult.DataBean>dataBeans = totalData.getData();
                            viewProxy.showTotal(totalData.getTotal_money());
                            // The third argument is true when a full page of 20 came back, which
                            // means another page may exist: 20 entries gives true, 19 gives false.
                            // The total is shown before the list.
                            viewProxy.showRefreshDataSuccess(dataBeans, false, dataBeans.size() >= row);
                        }

                        @Override
                        public void onErrors(String error) {
                            // A failed refresh only shows a tip; page stays at 1.
                            viewProxy.showTip(false, error);
                        }
                    });

        } else {
            //房间榜
            HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                    .getChatRoomBangDanRank(type, time, sort, page, row)
                    .compose(RxUtils.scheduler())
                    .compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<ResponseBean<BangDanResult>>() {
                        @Override
                        public void onSuccess(ResponseBean<BangDanResult> result) {
                            BangDanResult totalData=result.getData();
                            List<BangDanResult.DataBean>dataBeans = totalData.getData();
                            viewProxy.showTotal(totalData.getTotal_money());
                            // The room branch handles the response the same way as the guild
                            // branch, so a change to the flag or to the order of view calls has to
                            // be made in both.
                            viewProxy.showRefreshDataSuccess(dataBeans, false, dataBeans.size() >= row);
                        }

                        @Override
                        public void onErrors(String error) {
                            viewProxy.showTip(false, error);
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMore(final int type, int time, int sort) {
        // Page moves forward before the request, for example from 1 to 2, so the request asks for
        // the next page.
        page = page + 1;
        if (type == 0) {
            //公会榜
            HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                    .getGongHuiBangDanRank(time, sort, page, row)
                    .compose(RxUtils.scheduler())
                    .compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<ResponseBean<BangDanResult>>() {
                        @Override
                        public void onSuccess(ResponseBean<BangDanResult> result) {
                            BangDanResult totalData=result.getData();
                            List<BangDanResult.DataBean>dataBeans = totalData.getData();
                            // An empty page returns before any view call, so the total and the
                            // list stay as they were while page keeps its forward value.
                            if (dataBeans.size() == 0) {
                                return;
                            }
                            viewProxy.showTotal(totalData.getTotal_money());
                            // Passing true as the second argument marks these entries as a
                            // load-more result; the flag again uses >= 20.
                            viewProxy.showRefreshDataSuccess(dataBeans, true, dataBeans.size() >= row);
                        }

                        @Override
                        public void onErrors(String error) {
                            viewProxy.showTip(false, error);
                            // Stepping back undoes the move at the start of loadMore, so the next
                            // loadMore asks for the same page again: if page 2 fails, page returns
                            // to 1 and the next call asks for 2.
                            page = page - 1;
                        }
                    });

        } else {
            //房间榜
            HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                    .getChatRoomBangDanRank(type, time, sort, page, row)
                    .compose(RxUtils.scheduler())
                    .compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<ResponseBean<BangDanResult>>() {
                        @Override
                        public void onSuccess(ResponseBean<BangDanResult> result) {
                            BangDanResult totalData=result.getData();
                            List<BangDanResult.DataBean>dataBeans = totalData.getData();
                            // Same empty-page early return as the guild branch, with page left at
                            // its forward value.
                            if (dataBeans.size() == 0) {
                                return;
                            }
                            viewProxy.showTotal(totalData.getTotal_money());
                            viewProxy.showRefreshDataSuccess(dataBeans, true, dataBeans.size() >= row);
                        }

                        @Override
                        public void onErrors(String error) {
                            viewProxy.showTip(false, error);
                            // Same rollback as the guild branch, so both ranking types keep page
                            // in step after a failure.
                            page = page - 1;
                        }
                    });
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void retry(final int type, int time, int sort, final boolean loadMore) {
        if (type == 0) {
            //公会榜
            HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                    .getGongHuiBangDanRank(time, sort, page, row)
                    .compose(RxUtils.scheduler())
                    .compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<ResponseBean<BangDanResult>>() {
                        @Override
                        public void onSuccess(ResponseBean<BangDanResult> result) {
                            BangDanResult totalData=result.getData();
                            List<BangDanResult.DataBean>dataBeans = totalData.getData();
                            // Empty results are dropped here as in loadMore, and errors show a tip
                            // without touching page.
                            if (dataBeans.size() == 0) {
                                return;
                            }
                            viewProxy.showTotal(totalData.getTotal_money());
                            viewProxy.showRefreshDataSuccess(dataBeans, loadMore, dataBeans.size() >= row);
                        }

                        @Override
                        public void onErrors(String error) {
                            viewProxy.showTip(false, error);
                        }
                    });

        } else {
            //房间榜
            HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                    .getChatRoomBangDanRank(type, time, sort, page, row)
                    .compose(RxUtils.scheduler())
                    .compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<ResponseBean<BangDanResult>>() {
                        @Override
                        public void onSuccess(ResponseBean<BangDanResult> result) {
                            BangDanResult totalData=result.getData();
                            List<BangDanResult.DataBean>dataBeans = totalData.getData();
                            if (dataBeans.size() == 0) {
                                return;
                            }
                            viewProxy.showTotal(totalData.getTotal_money());
                            viewProxy.showRefreshDataSuccess(dataBeans, loadMore, dataBeans.size() >= row);
                        }

                        @Override
                        public void onErrors(String error) {
                            viewProxy.showTip(false, error);
                        }
                    });
        }

    }

    @Override
    public void loadImg(Fragment fragment, ImageView imageView, String path) {

    }

    /**
     * Returns the fixed page size of 20 that every request and flag in this presenter uses.
     */
    public int getRow() {
        return row;
    }
}
