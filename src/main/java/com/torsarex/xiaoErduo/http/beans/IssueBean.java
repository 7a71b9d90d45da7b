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

    public void setQq(String qq) {
        this.qq = qq;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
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

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
