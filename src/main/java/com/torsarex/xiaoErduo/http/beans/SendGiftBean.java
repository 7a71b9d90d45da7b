package com.torsarex.xiaoErduo.http.beans;

import java.util.List;

/**
 * Answer of getGiftSend: received and sent counts and the gift wall.
 */
public class SendGiftBean {

    private CountBean income;
    private CountBean expend;
    private List<ListBean> list;

    public CountBean getIncome() {
        return income;
    }

    public CountBean getExpend() {
        return expend;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A gift count, sent as text.
     */
    public static class CountBean {

        private String num;

        public String getNum() {
            return num;
        }
    }

    /**
     * One gift of the wall with its count.
     */
    public static class ListBean {

        private String title;
        private String logo;
        private int medal;

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public int getMedal() {
            return medal;
        }
    }
}
