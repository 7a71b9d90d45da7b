/*
 * Contract for a home screen view and its presenter. The presenter's calls request banners, tags,
 * the user's own chat room, flash-chat data, paged guess-like results and XMarBean lists, and the
 * view receives each of these through a separate show or callback method.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.BannerBean;
import com.torsarex.xiaoErduo.http.beans.ChatRoomTag;
import com.torsarex.xiaoErduo.http.beans.ChatroomMine;
import com.torsarex.xiaoErduo.http.beans.GuessLikeBean;
import com.torsarex.xiaoErduo.http.beans.HomeFlashChatBean;
import com.torsarex.xiaoErduo.http.beans.XMarBean;

import java.util.List;

public interface AppIndexView {
  interface View extends MvpView {

    /**
     * Banners arrive grouped into three lists that the view places at the top, middle and bottom
     * positions.
     */
    void showBanner(List<BannerBean> topBanner, List<BannerBean> middleBanner,
        List<BannerBean> bottomBanner);

    void showTag(List<ChatRoomTag> chatRoomTag);

    void showMine(ChatroomMine chatroomMine);

    void showFlashChat(HomeFlashChatBean bean);

    /**
     * Carries the page number and whether this is a refresh, so the view can replace or append its
     * list.
     */
    void getGuessLikeBack(List<GuessLikeBean> list, boolean isRefresh, int page);

    void getXmar(List<XMarBean> list);


  }

  interface Presenter {

    void initData();

    void requestData();

    void mine();

    void getTags();

    void getGongHuiTags();

    void getGuessLike(boolean isShowProgress);

    void getXmar(int page);
  }
}
