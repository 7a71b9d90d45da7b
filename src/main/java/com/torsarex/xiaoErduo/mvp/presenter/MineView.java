/*
 * Contract for the mine page. The view receives banners, red points, user info and chatroom
 * identifiers, and the presenter loads that data and looks up the user's chatroom.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.BannerBean;
import com.torsarex.xiaoErduo.http.beans.RedpointBean;
import com.torsarex.xiaoErduo.http.beans.UserInfoData;

import java.util.List;

public interface MineView {
    interface View extends MvpView {
        void updateBanners(List<BannerBean> banners);

        void updateRedpoints(List<RedpointBean> redpoints);

        void updateUserInfo(UserInfoData userInfoData);

        /**
         * The server's chatroom id is an int, and the Easemob room id is passed as a string
         * alongside it.
         */
        void managerChatroom(int chatroomId, String easeId);

        void joinChatroom(int chatroomId, String easeChatroomId);
    }

    interface Presenter {
        void initData(String bannerType);

        void myChatroom();
    }
}
