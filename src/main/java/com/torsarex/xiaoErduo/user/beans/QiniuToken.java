package com.torsarex.xiaoErduo.user.beans;

/**
 * Upload token from /api/qiniu/token, handed to the Qiniu UploadManager.
 */
public class QiniuToken {

    private String token;

    public String getToken() {
        return token;
    }
}
