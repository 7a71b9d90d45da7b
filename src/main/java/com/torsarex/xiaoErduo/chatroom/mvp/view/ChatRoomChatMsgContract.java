/*
 * Pairs a View that receives a play list and banner lists with a Presenter that requests them;
 * getPlayList takes no arguments, while activities takes a type and an int room id.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.BannerBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayListBean;

import java.util.List;

public interface ChatRoomChatMsgContract {
    interface View extends MvpView {
        void getPlayListBack(List<PlayListBean> datas);
        void addActivities(List<BannerBean> datas);
    }

    interface Presenter {
        void getPlayList();
        void activities(int type, int roomId);
    }

}
