/*
 * Contract where the view receives safety data wrapped in the base.app.beans ResponseBean and its
 * own chat room info, and the presenter quits a chat room by room and user id.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.ChatroomMine;
import com.torsarex.xiaoErduo.user.beans.SafetyBean;

public interface MainIndexView {

    interface View extends MvpView {

        /**
         * 获取安全信息页面数据成功回调
         */
        void getSafetyBack(ResponseBean<SafetyBean> bean);

        void showMine(ChatroomMine chatroomMine);
    }

    interface Presenter {

        void quitChatroom(String roomId, String userId);

    }
}
