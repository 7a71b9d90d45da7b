/*
 * Loads the user's own dress items in pages and applies a chosen item. The page field is shared
 * between calls: a refresh resets it to 1, each load-more call adds one, and a failed load-more
 * undoes that step. page starts at 0, so a first load-more call also asks for page 1. Applying an
 * item returns the operation string to the view unchanged.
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
import com.torsarex.xiaoErduo.chatroom.mvp.view.MyDressMallFragmentVIew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/*
 * 我的装扮fragment的presenter
 * */
public class MyDressMallFragmentPresenter extends MvpPresenter<MyDressMallFragmentVIew.View> implements MyDressMallFragmentVIew.Presenter {

    public MyDressMallFragmentPresenter(MyDressMallFragmentVIew.View viewProxy) {
        super(viewProxy);
    }

    /**
     * page is 1-based once a request has been made, and row is the fixed page size of 50, set in
     * the instance initializer.
     */
    private int page;
    private final int row;

    {
        row = 50;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getDressMallList(int type, boolean flag2) {
        //处理分页
        if (flag2) {//下拉刷新
            page = 1;
        } else {//加载更多
            page++;
        }
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .getMyDressMallList(type, page, row)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<DressMall_ItemBean>>>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onSuccess(ResponseBean<List<DressMall_ItemBean>> bean) {
                        List<DressMall_ItemBean> data = bean.getData();

                        // A page shorter than row means no more pages: 30 items give false;
                        // exactly 50 give true even on the last page, and the next load then comes
                        // back short.
                        if (data.size() < row) {
                            v.getDressMallListBack(data, false, page); //false 不能加载下一页
                        } else {
                            v.getDressMallListBack(data, true, page);
                        }

                    }

                    @Override
                    public void onErrors(String msg) {
                        if (!flag2) page--;  //如果是加载更多，然后请求失败 页码-1，这样再加载

                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getDressUpMall(int type, int flag, final String operation) {
        // No loading dialog is composed here, and lifecycleProvider is applied before the thread
        // schedulers rather than after them.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .useDressMallGoods(type, flag)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean ResponseBean) {
                        v.showTip(true, ResponseBean.getInfo());
                        v.getDressUpMallBack(operation);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

}
