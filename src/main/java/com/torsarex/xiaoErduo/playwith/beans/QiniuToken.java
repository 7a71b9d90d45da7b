package com.torsarex.xiaoErduo.playwith.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * Upload token from /api/qiniu/token for the cover upload.
 */
public class QiniuToken extends BaseBean {

    private String token;

    public String getToken() {
        return token;
    }
}
