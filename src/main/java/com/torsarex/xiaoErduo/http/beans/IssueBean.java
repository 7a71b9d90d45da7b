package com.torsarex.xiaoErduo.http.beans;

import java.util.List;

/**
 * Answer of getIssueList: the feedback issue types and the support QQ.
 */
public class IssueBean {

    private String qq;
    private List<ListBean> list;

    public String getQq() {
        return qq;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One issue type. selected is client state for the single choice.
     */
    public static class ListBean {

        private String type;
        private String title;
        private String content;
        private boolean selected;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
