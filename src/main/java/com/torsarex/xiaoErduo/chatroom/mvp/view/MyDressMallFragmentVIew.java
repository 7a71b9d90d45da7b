/*
 * Contract for a paged list of owned dress items by type, plus the action of wearing one item by
 * id, position and name.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.DressMall_ItemBean;

import java.util.List;

public interface MyDressMallFragmentVIew {
    interface View extends MvpView{
        /**
         * The list comes back with an isMore flag and an int position beside it.
         */
        void getDressMallListBack(List<DressMall_ItemBean> beans, boolean isMore, int position);
        void getDressUpMallBack(String message);
    }


    interface Presenter {
        void getDressMallList(int type, boolean isRefresh);

        //        穿戴
        void getDressUpMall(int itemId, int pos, String itemName);
    }
}
