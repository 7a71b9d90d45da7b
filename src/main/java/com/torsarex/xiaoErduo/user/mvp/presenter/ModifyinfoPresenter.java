/*
 * Binds a phone number to the user's account, optionally after uploading a picture to Qiniu
 * storage, and reports the resulting user record or error to the view. bindPhone picks the path.
 * With an empty mHeaderUrl it sends the bind request at once with mPicUrl as the picture.
 * Otherwise it first fetches an upload token, and uploadPic uploads the file at mPicUrl and sends
 * the bind request with the returned storage key in place of the picture. Both paths end in
 * v.success on a successful response or v.showTip(false, ...) on an error.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.QiniuUploads;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.torsarex.xiaoErduo.user.mvp.view.ModifyinfoView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyinfoPresenter extends MvpPresenter<ModifyinfoView.View> implements ModifyinfoView.Presenter {

    /**
     * Created once in the constructor and shared by every uploadPic call made on this presenter.
     */
    private UploadManager uploadManager;

    public ModifyinfoPresenter(ModifyinfoView.View viewProxy) {
        super(viewProxy);
        uploadManager = QiniuUploads.newManager();
    }

    @SuppressLint("CheckResult")
    public void bindPhone(String mHeaderUrl, final String mPhone, final String mPicUrl, final String mNickName, final int mSex, final String imei, final String openid, final String mThreeType, final String unionid, final String mBirth) {
        // Only the emptiness of mHeaderUrl is tested; its value is never sent. A null or empty
        // value skips the upload and binds with mPicUrl exactly as given.
        if (StringUtils.isNullOrEmpty(mHeaderUrl)) {
            // subscribeOn runs the request on io wherever it sits in the chain, and observeOn
            // delivers results on the main thread; lifecycleProvider comes from the base presenter
            // and is applied as a transformer.
            HttpApiProxy.getInstance().create(IUserService.class)
                    .getBindPhone(mPhone, mPicUrl, mNickName, mSex, imei, openid, mThreeType, unionid, mBirth)
                    .compose(lifecycleProvider)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                        @Override
                        public void onSuccess(ResponseBean<UserInfo> bean) {
                            UserInfo info = bean.getData();
                            v.success(info);
                        }


                        @Override
                        public void onErrors(String e) {
                            v.showTip(false, e);
                        }
                    });
        } else {
            // A fresh token is fetched for every upload; if this request fails, a tip is shown and
            // no upload starts.
            HttpApiProxy.getInstance().create(IUserService.class)
                    .getQiniuToken()
                    .compose(lifecycleProvider)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new BaseObservable<ResponseBean<QiniuToken>>() {
                        @Override
                        public void onSuccess(ResponseBean<QiniuToken> bean) {
                            QiniuToken token = bean.getData();
                            // mPicUrl is handed to uploadPic as the local file path to upload.
                            uploadPic(token.getToken(), mPicUrl, mPhone, mNickName, mSex, imei, openid, mThreeType, unionid, mBirth);
                        }

                        @Override
                        public void onErrors(String e) {
                            v.showTip(false, e);
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    public void uploadPic(String qiniuToken, String path, final String mPhone, final String mNickName, final int mSex, final String imei, final String openid, final String mThreeType, final String unionid, final String mBirth) {
        // The committing indicator is shown before the upload starts and dismissed as the first
        // step of the completion handler, so it closes whether the upload succeeds or fails.
        v.showCommiting();
        // A null key leaves the stored name to the storage service, which returns it in the
        // response's "key" field; the trailing null uses default upload options.
        uploadManager.put(path, null, qiniuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                v.dissmissCommiting();
                try {
                    if (info.isOK()) {
                        // The stored key, not a URL, is sent as the picture argument of the bind
                        // request.
                        String pic_key = response.getString("key");
                        HttpApiProxy.getInstance().create(IUserService.class)
                                .getBindPhone(mPhone, pic_key, mNickName, mSex, imei, openid, mThreeType, unionid, mBirth)
                                .compose(lifecycleProvider)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                                    @Override
                                    public void onSuccess(ResponseBean<UserInfo> bean) {
                                        UserInfo info = bean.getData();
                                        v.success(info);
                                    }

                                    @Override
                                    public void onErrors(String e) {
                                        v.showTip(false, e);
                                    }
                                });
                    } else {
                        // On a failed upload the content view is restored, a failure toast is
                        // shown, and no bind request is made.
                        v.showContent();
                        Toasty.showTip(mContext, "上传失败");
                    }
                } catch (JSONException e1) {
                    // A response without a "key" string ends here: the trace is printed and the
                    // view gets no tip.
                    e1.printStackTrace();
                }
            }
        }, null);
    }
}
