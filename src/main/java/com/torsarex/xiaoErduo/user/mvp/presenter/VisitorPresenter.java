/*
 * Completes a visitor profile and logs the visitor in. updateUserinfo checks avatar, nickname and
 * sex, then fetches an upload token. createImageObserverable turns the avatar into an image
 * reference, uploading a local file or reusing a remote URL's path. That reference goes to
 * visitorLogin with the device IMEI and the profile fields. The uploadManager created in the
 * constructor serves every upload.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.QiniuUploads;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.ImgBean;
import com.torsarex.xiaoErduo.user.beans.Visitor;
import com.torsarex.xiaoErduo.user.mvp.view.VisitorView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;
import com.torsarex.xiaoErduo.user.utils.RxUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UpCompletionHandler;

import io.reactivex.Observable;

import org.json.JSONObject;

import java.net.URI;

public class VisitorPresenter extends MvpPresenter<VisitorView.View> implements VisitorView.Presenter {

    private UploadManager uploadManager;

    public VisitorPresenter(VisitorView.View viewProxy) {
        super(viewProxy);
        uploadManager = QiniuUploads.newManager();
    }

    @Override
    @SuppressLint("CheckResult")
    public void updateUserinfo(ImgBean imgBean, String nickname, int sex, String area) {
        if (imgBean == null || TextUtils.isEmpty(imgBean.getImgPath())) {
            Toasty.showTip(mContext, mContext.getString(R.string.avatarIsNull));
            return;
        }

        if (TextUtils.isEmpty(nickname)) {
            Toasty.showTip(mContext, mContext.getString(R.string.nicknameIsNull));
            return;
        }

        // A sex of 0 counts as not chosen; the area is not checked.
        if (sex == 0) {
            Toasty.showTip(mContext, mContext.getString(R.string.sexIsNull));
            return;
        }

        // The IMEI is read once here and captured for the later login call.
        String imei = PhoneUtils.imei(mContext);

        HttpApiProxy.getInstance().create(IUserService.class)
                .getQiniuToken()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .map(responseBean -> {
                    // A non-zero token code shows the server's message and returns an empty
                    // observable, so the flatMap below emits nothing and visitorLogin is not
                    // called.
                    if (responseBean.getCode() != 0) {
                        v.showTip(false, responseBean.getInfo());
                        return Observable.<String>empty();
                    }
                    return createImageObserverable(imgBean, responseBean.getData().getToken());
                })
                .flatMap(observable -> {
                    if (observable == null) return Observable.empty();
                    // Each image reference the inner observable emits starts one visitorLogin
                    // call; the scheduler and dialog transformers are applied again to this inner
                    // chain.
                    return observable
                            .flatMap(imgUrl -> {
                                return HttpApiProxy.getInstance().create(IUserService.class)
                                        .visitorLogin(imei, imgUrl, nickname, sex, area)
                                        .compose(RxUtils.scheduler());
                            }).compose(RxUtils.withDialog(v));

                })
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<Visitor>>() {
                    @Override
                    public void onSuccess(ResponseBean<Visitor> response) {
                        v.dissmissCommiting();
                        // Code 0 passes the Visitor, its room id and its visitor flag to the view;
                        // any other code shows the server's info.
                        if (response.getCode() == 0) {
                            v.success(response.getData(), response.getData().getInRoomId(), response.getData().getIs_visitor());
                        } else {
                            v.showTip(false, response.getInfo());
                        }
                    }

                    @Override
                    public void onErrors(String errors) {
                        v.showTip(false, errors);
                    }
                });
    }


    /**
     * Emits the avatar reference for visitorLogin: either the key reported after uploading a local
     * file with the given token, or the path of a remote URL. An upload failure becomes onError
     * with the reason appended.
     */
    private Observable<String> createImageObserverable(ImgBean bean, String token) {
        return Observable.create(e -> {
            String path = bean.getImgPath();
            // 以http开头的路径无需上传，直接取其路径部分
            if (!path.startsWith("http")) {
                // The key argument is null, so the emitted value is whatever key the JSON reply
                // reports.
                uploadManager.put(path, null, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        try {
                            if (responseInfo.isOK()) {
                                String imgKey = jsonObject.getString("key");
                                e.onNext(imgKey);
                            } else {
                                e.onError(new Exception("上传图片失败:" + responseInfo.error));
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                            e.onError(new Exception("上传图片失败:" + error.getMessage()));
                        }
                    }
                }, null);
            } else {
                // For a URL whose path is /avatar/a.png, the emitted value is /avatar/a.png;
                // scheme, host, query and fragment are dropped.
                e.onNext(URI.create(path).getPath());
            }
        });
    }
}
