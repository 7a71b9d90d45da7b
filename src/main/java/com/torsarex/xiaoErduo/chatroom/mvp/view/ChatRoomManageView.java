/*
 * Pairs a View that refreshes room info, cover URLs and a LableBean list with a Presenter that
 * loads data, uploads covers and updates names.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ChatManageInfo;
import com.torsarex.xiaoErduo.chatroom.beans.LableBean;

import io.reactivex.Observable;

import java.util.List;

public interface ChatRoomManageView {
    interface View extends MvpView {
        void checkIsFinish();
        void updateAll(ChatManageInfo info);
        void updateCover(String url);
        void updateQiniuConver(String url);
        void getLableBack( List<LableBean> datas);
    }
    interface Presenter {
        /**
         * Returns an RxJava Observable of String, so the caller gets the upload result by
         * subscribing rather than through a View callback.
         */
        Observable<String> uploadCover(int type, String path, String url);
        void loadData(int roomId);
        void updateName(int type,String url);
        void getPicker(Activity activity, int Center_crop);
        void getLable();
    }
}
