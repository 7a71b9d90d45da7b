/*
 * Event carrying the upload state and progress of one local Music entry, with the same shape and
 * status codes as DownloadMessage.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message;

import com.torsarex.xiaoErduo.base.frames.database.tables.Music;

public class UploadMessage {

    /**
     * 开始上传
     */
    public static final int MSG_NOSTATUS=0;
    /**
     * 上传中
     */
    public static final int MSG_DOINGSTATUS=1;
    /**
     * 上传完成
     */
    public static final int MSG_COMPLITESTATUS=2;
    /**
     * 上传失败
     */
    public static final int MSG_FAILEDSTATUS=3;
    private Music music;
    /**
     * Expected to be one of the four MSG_ constants above; the value is not checked.
     */
    private int msgstatus;
    /**
     * Progress as sent by the poster; no scale or range is enforced.
     */
    private double progress;


    /**
     * Setters keep the fields mutable, so one instance can be updated and posted again.
     */
    public UploadMessage(Music music,int msgstatus,double progress)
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

    public Music getMusic() {
        return music;
    }

    public void setMusic(Music music) {
        this.music = music;
    }

    public void setMsgstatus(int msgstatus) {
        this.msgstatus = msgstatus;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }
}
