/*
 * Fetches the dress-mall type list from the chat-room HTTP interface and passes it to
 * getDressMallTypeBack, or passes the error message to showTip. The single request goes through
 * the RxUtils scheduler and withDialog transformers and then lifecycleProvider before subscribing,
 * and the presenter keeps no state of its own.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.DressMallTypeBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.MyDressUpMallView;

import java.util.List;

public class MyDressUpMallPresenter extends MvpPresenter<MyDressUpMallView.View> implements MyDressUpMallView.Presenter {

    public MyDressUpMallPresenter(MyDressUpMallView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * The disposable returned by subscribeWith is not stored, which is why the CheckResult lint
     * warning is suppressed.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getDressMallType() {

        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .getDressMallType()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<DressMallTypeBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<DressMallTypeBean>> responseBean) {
                        // The data is forwarded as received, so a null or empty list reaches
                        // getDressMallTypeBack unchanged.
                        List<DressMallTypeBean> typeBean=responseBean.getData();
                        v.getDressMallTypeBack(typeBean);
                    }

                    @Override
                    public void onErrors(String msg) {
                        // A failure only shows the message with a false flag. Nothing is retried
                        // and no empty state is shown.
                        v.showTip(false,msg);
                    }
                });
        
    }    

}
