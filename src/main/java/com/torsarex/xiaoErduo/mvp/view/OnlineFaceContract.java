/*
 * Contract pairing the Presenter's getOnlineFace request with the View's notifyFaces callback,
 * which receives a list of ChatRoomLookBean entries.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

import java.util.List;

public interface OnlineFaceContract {

    interface View extends MvpView{
        void notifyFaces(List<ChatRoomLookBean> faces);
    }

    interface Presenter{
        void getOnlineFace();
    }
}
