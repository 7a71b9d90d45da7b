/*
 * Builds Qiniu upload managers whose upload zone and protocol come from the qiniu_up_host
 * resource.
 */
package com.torsarex.xiaoErduo.base.utils;

import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.ContextGetter;
import com.torsarex.xiaoErduo.base.R;

/**
 * Qiniu uploads go to the host named by the string resource qiniu_up_host (scheme://host[:port]).
 */
public final class QiniuUploads {
    private QiniuUploads() {
    }

    public static UploadManager newManager() {
        // For a value with scheme https and authority host:8443, the zone gets host:8443 and HTTPS
        // is switched on; any other scheme turns HTTPS off.
        Uri host = Uri.parse(ContextGetter.applicationContext().getString(R.string.qiniu_up_host));
        return new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{host.getEncodedAuthority()}))
                .useHttps("https".equals(host.getScheme()))
                .build());
    }
}
