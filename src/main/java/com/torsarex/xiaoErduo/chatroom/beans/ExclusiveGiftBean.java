/*
 * Holds one page of a prize list as parsed from the server answer; the fields have no setters, so
 * values are only read through the getters, including those of the nested ListBean rows.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;
import java.util.List;

/**
 * A page of the prizes of a lucky box (GET /api/lottery/prizeList).
 */
public class ExclusiveGiftBean extends BaseBean {
    /**
     * Page count sent with every page; it is 0 when the answer leaves it out, since that is the
     * int default.
     */
    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends BaseBean {
        private String title;
        private String cover;
        private int value;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public int getValue() {
            return value;
        }
    }
}
