/*
 * Contract for a room settings screen that checks a value for a room, loads system config and
 * edits the team title and slogan, each with a view callback.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ChatroomSysConfigBean;

public interface SetView {
    interface View extends MvpView{
        void setResultAndFinish(String id);

        void setConfig(ChatroomSysConfigBean bean);
        void editComplete(String teamTitle, String token);
    }
    interface Presenter{
        void check(String lockmiccont, String roomId);
        void sysConfig();

        void editIntro(long id,String teamTitle, String teamSlogan);
    }
}
