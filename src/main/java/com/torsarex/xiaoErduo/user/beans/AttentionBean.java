package com.torsarex.xiaoErduo.user.beans;

import java.util.List;

/**
 * One letter group of the following list from /api/user/follow: the group title and its users.
 */
public class AttentionBean {

    private String title;
    private List<DataBean> data;

    public String getTitle() {
        return title;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A followed user. title is the group letter, copied in by the presenter for the sticky
     * headers. is_follow 0 means the user is not followed back.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String nickname;
        private String head;
        private int sex;
        private String sign;
        private String vip_cover;
        private int is_follow;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead() {
            return head;
        }

        public int getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        public String getVip_cover() {
            return vip_cover;
        }

        public int getIs_follow() {
            return is_follow;
        }
    }
}
