package com.torsarex.xiaoErduo.http.beans;

import java.util.List;

/**
 * One banner group of chatRoomBanner; delivery names the slot (e.g. "top_banner_list").
 */
public class ChatRoomBannerBean {

    private String delivery;
    private List<BannerBean> data;

    public String getDelivery() {
        return delivery;
    }

    public List<BannerBean> getData() {
        return data;
    }
}
