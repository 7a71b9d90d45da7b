/*
 * Event carrying the download state and progress of one online song. The status holds one of the
 * four constants below, and the sender decides the progress scale.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message;

import com.torsarex.xiaoErduo.chatroom.beans.OnLineMusic;

public class DownloadMessage {
    /**
     * 开始下载
     */
    public static final int MSG_NOSTATUS = 0;
    /**
     * 下载中
     */
    public static final int MSG_DOINGSTATUS = 1;
    /**
     * 下载完成
     */
    public static final int MSG_COMPLITESTATUS = 2;
    /**
     * 下载失败
     */
    public static final int MSG_FAILEDSTATUS = 3;
    private OnLineMusic music;
    /**
     * Expected to be one of MSG_NOSTATUS through MSG_FAILEDSTATUS; nothing here checks the range.
     */
    private int msgstatus;
    private double progress;


    /**
     * Fields stay mutable through the setters, so a poster can update one instance and send it
     * again.
     */
    public DownloadMessage(OnLineMusic music,int msgstatus,double progress)
    {
        this.music=music;
        this.msgstatus=msgstatus;
        this.progress=progress;
    }

    public double getProgress() {
        return progress;
    }

    public int getMsgstatus() {
        return msgstatus;
    }

    public OnLineMusic getMusic() {
        return music;
    }

    public void setMusic(OnLineMusic music) {
        this.music = music;
    }

    public void setMsgstatus(int msgstatus) {
        this.msgstatus = msgstatus;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }
}
