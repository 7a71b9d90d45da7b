/*
 * Contract for a paged room list, loaded either by tag with a sort order or as the home list. Page
 * and size are passed in explicitly.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.AdderIndexList;

import java.util.List;

/**
 * The outer interface also extends MvpView itself, unlike the other outer interfaces here.
 */
public interface PiazzaTagItemView extends MvpView {
    interface View extends MvpView{
        void showDataSuccess(List<AdderIndexList> data, boolean isAdd, boolean isRefresh);
        void finishLoadMore(boolean isLoadEnd);
    }


    interface Presenter{
        void getTagDataList(int tag_id, int page, int size, int order_by,boolean isAdd, boolean isRefresh);
        void getHomeDataList(int page, int size,boolean isAdd, boolean isRefresh);
    }
}
