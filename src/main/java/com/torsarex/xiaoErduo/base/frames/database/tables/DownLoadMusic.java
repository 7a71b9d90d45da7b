/*
 * A downloaded song stored by DbApiProxy in table DOWN_LOAD_MUSIC, with fileSize as column
 * FILE_SIZE. UploadMusic inherits the fields and gets its own UPLOAD_MUSIC table with the same
 * columns.
 */
package com.torsarex.xiaoErduo.base.frames.database.tables;

import java.io.Serializable;

/**
 * A song downloaded from the online list to a local file.
 */
public class DownLoadMusic implements Serializable {
    /**
     * A primitive long key is written as set, 0 if never set, and insert does not fill it, so each
     * song needs its own id before it is stored.
     */
    private long id;
    private String title;
    private String artist;
    private String cover;
    private long fileSize;
    private String path;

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

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
