package com.torsarex.xiaoErduo.base.frames.database.tables;

import java.io.Serializable;

/**
 * A song of the room's play list (type 1: downloaded from the online list). uploadStatus (0 not uploaded, 1 uploading, 2 uploaded, 3 failed) and percent are upload progress shown in the list, not stored. Two songs are equal when their ids are.
 */
public class Music implements Serializable {
    private long id;
    private String title;
    private String artist;
    private String cover;
    private String path;
    private long fileSize;
    private int type;
    private transient int uploadStatus;
    private transient double percent;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Music && ((Music) o).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
