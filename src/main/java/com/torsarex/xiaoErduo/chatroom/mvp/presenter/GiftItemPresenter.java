/*
 * Fetches the exclusive gifts offered for giving and passes them to the view, calling the same
 * getExclusiveGiftList endpoint and using the same threading and error path as ExclusivePresenter.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.ExclusiveGiftBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.GiftItemView;

public class GiftItemPresenter extends MvpPresenter<GiftItemView.View> implements GiftItemView.Presenter {
    public GiftItemPresenter(GiftItemView.View viewProxy) {
        super(viewProxy);
    }



    /**
     * 获取赠送专属礼物列表
     */
    @SuppressLint("CheckResult")
    @Override
    public void getGiftList(int exclusiveType,int uid) {
        // exclusiveType and uid fill the two argument slots that ExclusivePresenter fills with
        // page and size, and the third argument is again the constant 6.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).getExclusiveGiftList(exclusiveType,uid,6)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ExclusiveGiftBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ExclusiveGiftBean> data) {
                        ExclusiveGiftBean bean = data.getData();
                        // The bean, possibly null, goes straight to getGiftListBack, and any error
                        // message goes to showTip(false, msg).
                        v.getGiftListBack(bean);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false,msg);
                    }
                });
    }
}
