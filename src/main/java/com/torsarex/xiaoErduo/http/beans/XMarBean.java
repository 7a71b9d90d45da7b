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

    public String getDescribe() {
        return describe;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One member.
     */
    public static class ListBean {

        private String head;

        public String getHead() {
            return head;
        }
    }
}
