package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;
import java.util.List;

/**
 * POST /api/resources/update: the resource list with an update flag per entry. The last answer is
 * stored and posted back with the next check.
 */
public class GiftCheckBean extends BaseBean {
    private HtmlBean html;
    private List<GiftBean> gift;
    /** mounts */
    private List<GiftBean> goods;
    private List<GiftBean> role;

    public HtmlBean getHtml() {
        return html;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    public List<GiftBean> getGoods() {
        return goods;
    }

    public List<GiftBean> getRole() {
        return role;
    }

    /**
     * One animation file.
     */
    public static class GiftBean extends BaseBean {
        private long id;
        /** download url */
        private String path;
        private String version;
        /** 1: download again */
        private int update;

        public long getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public String getVersion() {
            return version;
        }

        public int getUpdate() {
            return update;
        }
    }

    /**
     * The local html bundle.
     */
    public static class HtmlBean extends BaseBean {
        private String path;
        private int update;

        public String getPath() {
            return path;
        }

        public int getUpdate() {
            return update;
        }
    }
}
