package com.torsarex.xiaoErduo.http.beans;

import java.util.List;

/**
 * One room of the home marquee with up to three member avatars.
 */
public class XMarBean {

    private String name;
    private String describe;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One member.
     */
    public static class ListBean {

        private String head;

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
