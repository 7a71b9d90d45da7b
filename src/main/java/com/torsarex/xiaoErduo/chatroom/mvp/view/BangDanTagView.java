/*
 * Pairs a View that receives a list of integer tags with a Presenter offering two tag fetches.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

import java.util.List;

public interface BangDanTagView {
    interface View extends MvpView {
        void updateTags(List<Integer> tags);
    }
    interface Presenter {
        void getGongHuiTags(int index, int userId);
        /**
         * Differs from getGongHuiTags only by the extra int roomId argument.
         */
        void getChatRoomTags(int index, int userId, int roomId);
    }
}
