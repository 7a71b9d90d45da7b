/*
 * Contract for a profile screen. The presenter loads data for a user id and looks up the user's
 * chat room. The view receives banners, red-point markers and user info, and can manage or join a
 * chat room given its id and password.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.BannerBean;
import com.torsarex.xiaoErduo.http.beans.RedpointBean;
import com.torsarex.xiaoErduo.http.beans.UserInfoData;

import java.util.List;

public interface MineView {
  interface View extends MvpView {

    void managerChatroom(int roomId, String password);

    void joinChatroom(int roomId, String password);

    void updateBanners(List<BannerBean> bannerBeanList);

    void updateRedpoints(List<RedpointBean> redpointBeanList);

    void updateUserInfo(UserInfoData userInfoData);
  }

  interface Presenter {

    void initData(String userId);

    void myChatroom();
  }
}
