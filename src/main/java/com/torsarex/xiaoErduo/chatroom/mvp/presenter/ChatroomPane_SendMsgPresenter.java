/*
 * Asks the server whether the current user manages a given target, by id and type, and passes the
 * resulting management value to the view. The request goes through the shared scheduler
 * transformer, a loading dialog bound to the view and the lifecycle binding. An id of 0 is
 * rejected locally with a parameter-error tip, and no request is made.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ManaerxBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPanel_SendMsgView;

public class ChatroomPane_SendMsgPresenter extends MvpPresenter<ChatroomPanel_SendMsgView.View> implements ChatroomPanel_SendMsgView.Presenter {
    public ChatroomPane_SendMsgPresenter(ChatroomPanel_SendMsgView.View view) {
        super(view);
    }

    @Override
    public void showIsManger(long id, String type) {

        // The string form of a long always has at least one digit, so in practice only an id of 0
        // fails this check and takes the else branch.
        if (!TextUtils.isEmpty(String.valueOf(id)) && !String.valueOf(id).equals("0")) {
            HttpApiProxy.getInstance().create(IChatrooomInterface.class).Managements( id,type).compose(RxUtils.scheduler())
                    .compose(RxUtils.withDialog(v))
                    .compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<ResponseBean<ManaerxBean>>() {
                        @Override
                        public void onSuccess(ResponseBean<ManaerxBean> data) {
                            // The view receives only the management field of the response data,
                            // not the whole bean.
                            v.showManager(data.getData().getManagement());

                        }

                        @Override
                        public void onErrors(String errorMsg) {

                        }
                    });
        } else {
            // The tip text comes from the paramsException string resource.
            v.showTip2(mContext.getString(R.string.paramsException));

        }
    }
}
