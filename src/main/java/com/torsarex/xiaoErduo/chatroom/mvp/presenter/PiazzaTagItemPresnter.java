/*
 * Loads paged lists of AdderIndexList items, either for an index tab through IndexadderTagList or
 * for a tag category through adderTagList. Both methods share the field p as the page number: a
 * load-more advances it before the request and rolls it back on failure, and any other call resets
 * it to 1. Results go to showDataSuccess with a flag that is true when the page is null or shorter
 * than 14 items. A failure shows a tip, shows an error state only for a first load, and always
 * calls finishLoadMore(false). RxUtils here comes from the user utils package, not the base one.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.AdderIndexList;
import com.torsarex.xiaoErduo.chatroom.mvp.view.PiazzaTagItemView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

import java.util.List;

public class PiazzaTagItemPresnter extends MvpPresenter<PiazzaTagItemView.View> implements PiazzaTagItemView.Presenter {

    /**
     * Page number shared by both list methods. It starts at 0, so a first call made as load-more
     * still requests page 1. A load-more after switching methods continues the other method's
     * count.
     */
    private int p;
    /**
     * Page size sent with every request and used as the last-page threshold.
     */
    private final int row=14;
    public PiazzaTagItemPresnter(PiazzaTagItemView.View viewProxy) {
        super(viewProxy);
    }

    @Override
    @SuppressLint("CheckResult")
    public void getHomeDataList(final int adderIndex, int sort, final boolean isLoadMore, final boolean isDialog) {
        if (isLoadMore){
            p++;
        }else{
            p=1;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .IndexadderTagList(adderIndex,sort,p,row)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<AdderIndexList>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<AdderIndexList>> responseBean) {
                        List<AdderIndexList> adderIndexListList=responseBean.getData();
                        // The last-page flag is true for a null or short page: 13 items closes
                        // load-more and 14 leaves it open. A null list is still passed on as the
                        // data.
                        v.showDataSuccess(adderIndexListList,isLoadMore,adderIndexListList==null||adderIndexListList.size()<row);
                    }

                    @Override
                    public void onErrors(String msg) {
                        // The error path shows the error state only for a first load, always shows
                        // the tip, then rolls back the page for a load-more and calls
                        // finishLoadMore(false) in both cases.
                        if (!isLoadMore){
                            v.showError();
                        }
                        v.showTip(false,msg);
                        if (isLoadMore){
                            p--;
                        }
                        v.finishLoadMore(false);
                    }
                });
    }

    /**
     * Same paging, threshold and callbacks as getHomeDataList, but the request is filtered by
     * adder type, category, sort and state through adderTagList.
     */
    @Override
    @SuppressLint("CheckResult")
    public void getTagDataList(int adderType, int adderTypeCategoryId, int sort, int state, final boolean isLoadMore, final boolean isDialog) {
        if (isLoadMore){
            p++;
        }else {
            p=1;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .adderTagList(adderType,adderTypeCategoryId,sort,state,p,row)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<AdderIndexList>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<AdderIndexList>> responseBean) {
                        List<AdderIndexList> adderIndexListList=responseBean.getData();
                        v.showDataSuccess(adderIndexListList,isLoadMore,adderIndexListList==null||adderIndexListList.size()<row);
                    }

                    @Override
                    public void onErrors(String msg) {
                        if (!isLoadMore){
                            v.showError();
                        }
                        v.showTip(false,msg);
                        if (isLoadMore){
                            p--;
                        }
                        // finishLoadMore(false) also runs after a failed first load, not only
                        // after a failed load-more.
                        v.finishLoadMore(false);
                    }
                });
    }
}
