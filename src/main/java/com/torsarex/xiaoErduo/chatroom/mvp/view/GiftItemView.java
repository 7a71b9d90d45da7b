package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ExclusiveGiftBean;

/**
 * Declares the same two signatures as ExclusiveView, yet is a separate type. A class must
 * implement each contract it serves.
 */
public interface GiftItemView {
    interface View extends MvpView{
        /**
         * 获取片尾音乐礼物 礼物列表
         * @param bean
         */
        void getGiftListBack(ExclusiveGiftBean bean);
    }


    interface Presenter{
        /**
         * 获取 片尾音乐礼物 礼物列表
         * @param type
         * @param effectType 1.片头 2.片尾
         */
        void getGiftList(int type,int effectType);
    }
}
