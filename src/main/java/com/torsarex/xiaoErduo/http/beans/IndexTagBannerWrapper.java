/*
 * Holds chat room banners, chat room tags and flash chat home data together so they can be passed
 * on as one object. Each field stays null until its setter is called, and the getters return the
 * stored references.
 */
package com.torsarex.xiaoErduo.http.beans;

import java.util.List;

public class IndexTagBannerWrapper {
    private List<ChatRoomBannerBean> banners;
    private List<ChatRoomTag> tags;
    private HomeFlashChatBean homeFlashChatBean;

    public List<ChatRoomBannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<ChatRoomBannerBean> banners) {
        this.banners = banners;
    }

    public List<ChatRoomTag> getTags() {
        return tags;
    }

    public void setTags(List<ChatRoomTag> tags) {
        this.tags = tags;
    }

    public HomeFlashChatBean getHomeFlashChatBean() {
        return homeFlashChatBean;
    }

    public void setHomeFlashChatBean(HomeFlashChatBean homeFlashChatBean) {
        this.homeFlashChatBean = homeFlashChatBean;
    }
}
