package com.torsarex.xiaoErduo.playwith.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * Address of the publishing agreement page from /api/great/url.
 */
public class RuleUrl extends BaseBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
