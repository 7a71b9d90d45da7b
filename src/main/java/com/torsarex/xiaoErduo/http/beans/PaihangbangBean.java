package com.torsarex.xiaoErduo.http.beans;

import java.util.List;

/**
 * One rank group of paihangbang. style 1 lists rooms (cover), 2 and 3 list users (head).
 */
public class PaihangbangBean {

    private int style;
    private List<DataBean> data;

    public int getStyle() {
        return style;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One ranked room or user.
     */
    public static class DataBean {

        private String cover;
        private String head;

        public String getCover() {
            return cover;
        }

        public String getHead() {
            return head;
        }
    }
}
