package com.torsarex.xiaoErduo.chatroom.utils;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.chatroom.IGiftFile;
import com.torsarex.xiaoErduo.chatroom.beans.GiftCheckBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads animation files and the html bundle into the app's external files directory
 * (files/gift/&lt;id&gt;/ and files/html/). Blocking: call it off the main thread.
 */
public class GiftFileImp implements IGiftFile {
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Returns the local path of the downloaded file, or "" when the download failed.
     */
    @Override
    public String down(GiftCheckBean.GiftBean bean, Application mContext) {
        return download(bean.getPath(), new File(root(mContext), "gift/" + bean.getId()));
    }

    @Override
    public String downHtml(String url, Application mContext) {
        return download(url, new File(root(mContext), "html"));
    }

    private static File root(Application context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * Saves url under dir, named after the last segment of the url's path. The file is written
     * to a temporary name first, so a broken download never replaces a good file.
     */
    private String download(String url, File dir) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "file";
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File target = new File(dir, name);
        File part = new File(dir, name + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return "";
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (target.exists() && !target.delete()) {
                return "";
            }
            return part.renameTo(target) ? target.getAbsolutePath() : "";
        } catch (Exception e) {
            part.delete();
            return "";
        }
    }
}
