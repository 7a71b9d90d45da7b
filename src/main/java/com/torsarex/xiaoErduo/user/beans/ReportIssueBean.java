package com.torsarex.xiaoErduo.user.beans;

/**
 * A report reason from /api/user/reportProblemList. selected is kept on the client only.
 */
public class ReportIssueBean {

    private int type;
    private String title;
    private boolean selected;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
