/*
 * Pairs a View that refreshes a ChatManageInfo, a returned string and a LableBean list with a
 * Presenter that loads room data, commits, and fetches labels and pickers.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import android.app.Activity;
import android.content.Context;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ChatManageInfo;
import com.torsarex.xiaoErduo.chatroom.beans.LableBean;

import java.util.ArrayList;
import java.util.List;

public interface CreatChatRoomView {
    interface View extends MvpView {
        void checkIsFinish();
        void updateAll(ChatManageInfo data);
        void getQiuniuBack(String uu);
        void getLableBack(List<LableBean> datas);
    }
    interface Presenter {
        void loadData(int roomId);
        /**
         * Requires an ArrayList rather than any List for typeList, along with a Context, the
         * conver_choose_flag int, a title and an image URL.
         */
        void getCommit(Context context,int conver_choose_flag, String title, ArrayList<Integer> typeList, String imgUrl);
        void getQiuniu(String temp);
        void getLable();
        void getPicker(Activity activity, int Center_crop );
    }
}
