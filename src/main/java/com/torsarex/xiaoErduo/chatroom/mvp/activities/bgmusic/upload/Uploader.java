/*
 * Uploads a local music file to Qiniu storage and reports progress, success or failure to one
 * listener. upload first fetches an upload token from the chat-room HTTP API on an IO thread, then
 * hands the file path and token to a fresh Qiniu UploadManager. Every callback reads the
 * onUploadListener field at the moment it fires, so removeListener stops later reports without
 * cancelling the request. Nothing here switches to the main thread, so listeners must do that
 * themselves before touching views.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.upload;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.utils.QiniuUploads;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class Uploader {

    /**
     * Shared by all in-flight callbacks; a second upload call replaces it, so earlier uploads then
     * report to the new listener.
     */
    private OnUploadListener onUploadListener;

    private volatile boolean isCancelled = false;

    /**
     * Detaches the listener; the token request and file upload carry on, but their callbacks find
     * null and report nothing.
     */
    public void removeListener() {
        onUploadListener = null;
    }

    @SuppressLint("CheckResult")
    public void upload(Music music, OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
        UploadManager uploadManager = QiniuUploads.newManager();
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ResponseBean<QiniuToken>>() {
                    @Override
                    public void accept(ResponseBean<QiniuToken> responseBean) throws Exception {

                        // Anything thrown while reading the token here is routed by RxJava to the
                        // error consumer below, which reports onUploadFailed.
                        QiniuToken qiniuToken = responseBean.getData();
                        String token = qiniuToken.getToken();
                        /**
                         * String localPath,
                         * String key,
                         * String token,
                         * UpCompletionHandler completionHandler,
                         * UploadOptions options
                         * key传null
                         */
                        uploadManager.put(music.getPath(), null, token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                // If the upload succeeded but the response has no "key" field, the
                                // exception is only printed and the listener hears neither success
                                // nor failure.
                                if (info.isOK()) {
                                    try {
                                        String paramKey = res.getString("key");
                                        OnUploadListener listener = Uploader.this.onUploadListener;
                                        if (listener != null) {
                                            // The second argument is the storage key taken from
                                            // the response, passed on as given.
                                            listener.onUploadSuccess(music, paramKey);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    OnUploadListener listener = Uploader.this.onUploadListener;
                                    if (listener != null) {
                                        listener.onUploadFailed(music);
                                    }
                                }
                            }
                        }, new UploadOptions(null, null, false, new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                OnUploadListener listener = Uploader.this.onUploadListener;
                                if (listener != null) {
                                    listener.onUploadChange(music, percent);
                                }
                            }
                        }, null));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached when the token request fails or the success consumer throws; the
                        // music is reported as failed.
                        OnUploadListener listener = Uploader.this.onUploadListener;
                        if (listener != null) {
                            listener.onUploadFailed(music);
                        }
                    }
                });

    }

    /**
     * 进度和结果的回调
     */
    public interface OnUploadListener {

        void onUploadChange(Music music, double progress);

        void onUploadSuccess(Music music, String url);

        void onUploadFailed(Music music);
    }
}
