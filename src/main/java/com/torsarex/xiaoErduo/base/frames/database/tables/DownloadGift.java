package com.torsarex.xiaoErduo.base.frames.database.tables;

import java.io.Serializable;

/**
 * A gift, mount or role animation: its remote path, the local file once downloaded, and the version it was fetched at.
 */
public class DownloadGift implements Serializable {
    private Long id;
    private String path;
    private String localPath;
    private String version;

    public DownloadGift() {
    }

    public DownloadGift(Long id, String path, String localPath, String version) {
        this.id = id;
        this.path = path;
        this.localPath = localPath;
        this.version = version;
    }

    public String getLocalPath() {
        return localPath;
    }
}
