/*
 * Contract for a room list loaded by type, where the isAdd and isRefresh flags go out with the
 * request and reappear on showDataSuccess, and finishLoadMore reports the end.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomListData;

import java.util.List;

public interface TagItemView {
    interface View extends MvpView{
        void showDataSuccess(List<ChatRoomListData> data, boolean isAdd, boolean isRefresh);
        void finishLoadMore(boolean isLoadEnd);
    }
    interface Presenter{
        void getTagDataList(int type,boolean isAdd,boolean isRefresh);
    }
}
