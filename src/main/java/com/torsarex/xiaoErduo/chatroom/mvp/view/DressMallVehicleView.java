/*
 * Pairs a View that receives DressMall_ItemBean items, a load-more flag and an int pages value
 * with a Presenter fetching by type.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.DressMall_ItemBean;

import java.util.List;

public interface DressMallVehicleView {
    interface View extends MvpView {
        void getDressMallListBack(List<DressMall_ItemBean> datas, boolean isLoadMore, int pages);
    }
    interface Presenter {
        void getDressMallList(int type, boolean isRefresh);
    }
}
