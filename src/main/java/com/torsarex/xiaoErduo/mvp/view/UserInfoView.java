/*
 * Contract for a user's profile page: each Presenter request keyed by a user id (user info, live
 * status, attention status, gift count, blacking a user) pairs with a View callback, and the black
 * request is answered only with an int code through showUserBalack.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.LiveStatusBean;
import com.torsarex.xiaoErduo.http.beans.SendGiftBean;
import com.torsarex.xiaoErduo.http.beans.UserInfoBean;
import com.torsarex.xiaoErduo.user.beans.AttentionStatus;

/**
 * 类用途：个人主页
 *
 */
public interface UserInfoView {
    interface View extends MvpView {
        void getUserInfoBack(UserInfoBean userInfoBean);
        void getLiveStatusBack(LiveStatusBean liveStatusBean);
        void getAttenUserBack(AttentionStatus attentionStatus);
        void getGiftNumBack(SendGiftBean giftBean);
        void showUserBalack(int code);
    }

    interface Presenter {
        void getUserInfo(String userId);
        void getLiveStatus(String userId);
        void getAttenUser(String userId);
        /**
         * The room id comes first, then the user id.
         */
        void getGiftNum(String roomId,String userId);
        void blackUser(String userId);
    }
}
