/*
 * Drives the screen for editing an existing play listing: it loads the listing's current data,
 * lets the user pick and crop one cover image once storage permission is granted, and submits the
 * edited fields. Submitting takes one of two paths. With no cover path, the edit is posted
 * directly with the caller's qiniuKey. With a cover path, it first fetches an upload token, then
 * compresses and uploads the image through the shared uploadManager, and posts the edit with the
 * key the upload returns. Every request is composed with RxUtils.scheduler, the view's progress
 * dialog and lifecycleProvider, and each result or error message is routed back to the view.
 */
package com.torsarex.xiaoErduo.playwith.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.PicassoImageLoader;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.base.utils.QiniuUploads;
import com.torsarex.xiaoErduo.playwith.IPlayService;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.EditPlayData;
import com.torsarex.xiaoErduo.playwith.beans.QiniuToken;
import com.torsarex.xiaoErduo.playwith.mvp.view.EditPlayView;
import com.torsarex.xiaoErduo.playwith.utils.RxUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditPlayPresenter extends MvpPresenter<EditPlayView.View> implements EditPlayView.Presenter {
    /**
     * Created once in the constructor and reused by every cover upload this presenter starts.
     */
    private UploadManager uploadManager;

    public EditPlayPresenter(EditPlayView.View proxyView) {
        super(proxyView);
        uploadManager = QiniuUploads.newManager();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getPlay(int id) {
        // Fetches the editable data for id. On success the whole EditPlayData goes to showContent;
        // on failure the message is shown as a failed tip.
        HttpApiProxy.getInstance().create(IPlayService.class)
                .getPlayEditData(id)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<EditPlayData>>() {
                    @Override
                    public void onSuccess(ResponseBean<EditPlayData> result) {
                        v.showContent(result.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void pickerImag(Activity activity, int resultCode) {
        // With no activity there is nothing to start the picker from, so the call ends without
        // asking for permission.
        if (activity == null) {
            return;
        }

        // The picker is only configured and opened when the permission is granted; a denial shows
        // the noAccess tip instead.
        PermissionAPIProxy.getInstance().request(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(
                        aBoolean -> {
                            if (aBoolean) {
                                // The picker is a shared instance, so it is reconfigured on every
                                // call rather than relying on settings left by an earlier use.
                                ImagePicker imagePicker = ImagePicker.getInstance();
                                imagePicker.setImageLoader(new PicassoImageLoader());
                                imagePicker.setShowCamera(true);
                                imagePicker.setCrop(true);
                                imagePicker.setSaveRectangle(true);
                                // One image only, cropped through a 300x300 rectangular focus box
                                // and written out at 1000x1000.
                                imagePicker.setSelectLimit(1);
                                imagePicker.setStyle(CropImageView.Style.RECTANGLE);
                                imagePicker.setFocusWidth(300);
                                imagePicker.setFocusHeight(300);
                                imagePicker.setOutPutX(1000);
                                imagePicker.setOutPutY(1000);
                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                // The value passed as resultCode is the request code, so the
                                // calling activity must match it when the picked image comes back
                                // to it.
                                activity.startActivityForResult(intent, resultCode);
                            } else {
                                v.showTip2(mContext.getString(R.string.noAccess));
                            }
                        }
                );
    }


    @SuppressLint("CheckResult")
    @Override
    public void editPlay(int id, String coverPath, String content, String qiniuKey, String tags, String programPrice, int isOpen) {
        // The checks run in the order id, content, tags, and the first failure shows its tip and
        // returns with no request sent. For example, id 0 with empty content shows only
        // paramsException. programPrice and qiniuKey are not checked.
        if (id <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            v.showTip2(mContext.getString(R.string.contentIsNull));
            return;
        }
        if (TextUtils.isEmpty(tags)) {
            v.showTip2(mContext.getString(R.string.tagsIsNull));
            return;
        }
        // An empty coverPath means the cover is unchanged, so the edit is posted with the caller's
        // qiniuKey as it is.
        if (TextUtils.isEmpty(coverPath)) {
            HttpApiProxy.getInstance().create(IPlayService.class).editPlay(content, id, qiniuKey, tags, programPrice, isOpen)
                    .compose(RxUtils.scheduler())
                    .compose(RxUtils.withDialog(v))
                    .compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<ResponseBean>() {
                        @Override
                        public void onSuccess(ResponseBean result) {
                            // The server's info text is shown before editComplete tells the view
                            // the edit is done.
                            v.showTip(true, result.getInfo());
                            v.editComplete();
                        }

                        @Override
                        public void onErrors(String msg) {
                            v.showTip(false, msg);
                        }
                    });
        } else {
            // A new cover is handled as a chain of three requests: token, then upload, then edit.
            // An error at any step skips the later steps and reaches onErrors, so no edit is
            // posted after a failed upload.
            HttpApiProxy.getInstance().create(IPlayService.class).getQiniuToken()
                    .flatMap(tokenResponse -> {
                        Logy.e("flatMap2----------qiniuKey = ", qiniuKey);
                        // getData is cast to QiniuToken to read the upload token that
                        // uploadCoverObserver needs.
                        return uploadCoverObserver(coverPath, ((QiniuToken) tokenResponse.getData()).getToken(), qiniuKey);
                    }).flatMap(key -> {
                Logy.e("flatMap2----------qiniuKey = ", key);
                // The key emitted by the upload, not the caller's qiniuKey, is the one stored with
                // the edit.
                return HttpApiProxy.getInstance().create(IPlayService.class).editPlay(content, id, key, tags, programPrice, isOpen)
                        .compose(RxUtils.scheduler());
            })
                    .compose(RxUtils.scheduler())
                    .compose(RxUtils.withDialog(v))
                    .compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<ResponseBean>() {
                        @Override
                        public void onSuccess(ResponseBean result) {
                            v.showTip(true, result.getInfo());
                            v.editComplete();
                        }

                        @Override
                        public void onErrors(String msg) {
                            v.showTip(false, msg);
                        }
                    });
        }
    }

    /**
     * Turns the callback-based compression and upload into an Observable that emits the stored
     * key. It compresses imgSrc with Luban, uploads the compressed file with no key given here,
     * and emits the key field of the response. Either failure goes to onError with a prefixed
     * message, which ends the chain in editPlay.
     */
    private Observable<String> uploadCoverObserver(String imgSrc, String qiniuToken, String qiniuKey) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Luban.with(mContext)
                        .load(imgSrc)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                uploadManager.put(file, null, qiniuToken,
                                        new UpCompletionHandler() {
                                            @Override
                                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                                try {
                                                    // A response that is not OK becomes an error. A null
                                                    // res or a missing key field throws, and the catch
                                                    // turns that into an error too, so the chain never
                                                    // gets a null key.
                                                    if (info.isOK()) {
                                                        String key1 = res.getString("key");
                                                        emitter.onNext(key1);
                                                    } else {
                                                        emitter.onError(new Exception("上传图片失败-" + info.error));
                                                    }
                                                } catch (Exception e) {
                                                    emitter.onError(new Exception("上传图片失败-" + e.getMessage()));
                                                }
                                            }

                                        }, null);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression failure stops the chain before any upload is
                                // tried.
                                emitter.onError(new Exception("图片压缩失败-" + e.getMessage()));
                                e.printStackTrace();
                            }
                        }).launch();
            }
        });
    }
}
