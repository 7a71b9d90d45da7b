/*
 * Backs the chat-room settings screens in three ways: it checks one entered value locally, saves a
 * room's title and intro through IChatrooomInterface.editIntro, and loads the system config
 * through sysConfig. Both network calls pass through the RxUtils scheduler and dialog transformers
 * and the inherited lifecycleProvider. They then report to viewProxy from BaseObservable
 * callbacks. No state is kept between calls.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatroomSysConfigBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.SetView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

/**
 * 类: SetPresenter  </br>
 * 描述: 设置  </br>
 */
public class SetPresenter extends MvpPresenter<SetView.View> implements SetView.Presenter {
    public SetPresenter(SetView.View view) {
        super(view);
    }

    @Override
    public void check(String value1, String value2) {
        // Only an exact empty value2 counts as missing and shows a failure tip naming value1; a
        // null value2 is not equal to "" here, so it goes on to setResultAndFinish.
        if ("".equalsIgnoreCase(value2)) {
            viewProxy.showTip(false, "请输入" + value1);
        } else {
            viewProxy.setResultAndFinish(value2);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void editIntro(long chat_room_id, String title, String intro) {
        // An id of 0 is rejected before any request is built, and the paramsException string
        // resource is shown instead.
        if (chat_room_id == 0) {
            viewProxy.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .editIntro(chat_room_id, title, intro)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(viewProxy))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean result) {
                        viewProxy.showTip(true, result.getInfo());
                        // The view gets the title and intro that this call sent, not values read
                        // back from the response; the tip with the server's info is shown first.
                        viewProxy.editComplete(title, intro);
                    }

                    @Override
                    public void onErrors(String error) {
                        viewProxy.showTip(false, error);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void sysConfig() {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .sysConfig()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(viewProxy))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ChatroomSysConfigBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ChatroomSysConfigBean> result) {
                        viewProxy.setConfig(result.getData());
                    }

                    @Override
                    public void onErrors(String error) {
                        // fall back to a default configuration
                        ChatroomSysConfigBean bean = new ChatroomSysConfigBean();
                        // A failed request still gives the view a config: a new bean whose
                        // limit_num is set to 150, with no other field set here.
                        bean.setLimit_num(150);
                        viewProxy.setConfig(bean);
                    }
                });
    }
}
