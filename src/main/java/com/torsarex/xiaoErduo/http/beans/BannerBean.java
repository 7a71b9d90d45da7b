package com.torsarex.xiaoErduo.http.beans;

/**
 * One banner of the banner list. type says where a tap leads (1 recharge, 2 chat room urlid,
 * 3 user urlid, 4 web page address, 5 browser address); urlid and address are its target.
 */
public class BannerBean {

    private String title;
    private String imgpic;
    private int type;
    private int urlid;
    private String address;

    public String getImgpic() {
        return imgpic;
    }

    public int getType() {
        return type;
    }

    public int getUrlid() {
        return urlid;
    }

    public String getAddress() {
        return address;
    }
}
