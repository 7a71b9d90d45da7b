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

    public void setStyle(int style) {
        this.style = style;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
