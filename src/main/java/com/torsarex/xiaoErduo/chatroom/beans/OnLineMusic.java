/*
 * Mixes two kinds of state: title, artist, cover, source, size and sharer come from the server and
 * are read only, while downloadStatus and percent have setters so the client can track a download
 * on the same object.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * A shared song (GET /api/musics); downloadStatus and percent are kept on the client.
 */
public class OnLineMusic extends BaseBean {
    private long id;
    private String title;
    /** the artist */
    private String desc;
    private String cover;
    private String src;
    /**
     * size is a number and size_str is text ready for display, so the shown size need not be
     * computed from size.
     */
    private long size;
    private String size_str;
    /** who shared it */
    private String nickname;
    /** 0 none, 1 loading, 2 done, 3 failed */
    private int downloadStatus;
    /**
     * The range of percent is whatever the callers of setPercent use; a new object starts at 0.0.
     */
    private double percent;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCover() {
        return cover;
    }

    public String getSrc() {
        return src;
    }

    public long getSize() {
        return size;
    }

    public String getSize_str() {
        return size_str;
    }

    public String getNickname() {
        return nickname;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    /**
     * A new object starts at 0 (none), because int fields default to zero.
     */
    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
