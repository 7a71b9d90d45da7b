/*
 * Holds the level page reply: the user's own level fields plus a ranking list whose entries repeat
 * the avatar, name, sex, age and level-image fields with a uid added. Only getters exist, so
 * absent fields stay 0 or null, and the list is null rather than empty when the reply leaves it
 * out.
 */
package com.torsarex.xiaoErduo.http.beans;

import java.util.List;

/**
 * Answer of getUserLevel: the user's level progress and the level ranking.
 */
public class VipLevelBean {

    private String head;
    private String nickname;
    private int sex;
    private int age;
    private String vip_img;
    private String title;
    private String next_title;
    /**
     * The next level's start points come as text, while end_integral below is an int, so comparing
     * the two needs a parse first.
     */
    private String next_integral_start;
    /**
     * An int here, while UserInfoData keeps diamonds as a double.
     */
    private int diamonds;
    private int end_integral;
    /**
     * Null when absent, so check before iterating.
     */
    private List<ListBean> list;

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getVip_img() {
        return vip_img;
    }

    public String getTitle() {
        return title;
    }

    public String getNext_title() {
        return next_title;
    }

    public String getNext_integral_start() {
        return next_integral_start;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getEnd_integral() {
        return end_integral;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One user of the level ranking.
     */
    public static class ListBean {

        /**
         * Each ranking entry carries its own uid, so a row can open that user's page.
         */
        private int uid;
        private String head;
        private String nickname;
        private int sex;
        private int age;
        private String vip_img;

        public int getUid() {
            return uid;
        }

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getVip_img() {
            return vip_img;
        }
    }
}
