/*
 * Registers a new account in three chained steps: fetch an upload token, upload the chosen picture
 * with the Qiniu upload manager, then send the registration with the stored picture key and the
 * device IMEI. register starts the chain and uploadPic runs the last two steps. A failure at any
 * step stops the chain there. The upload manager is created once per presenter and reused for each
 * upload.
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
import com.torsarex.xiaoErduo.user.mvp.view.DatumInfoView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;

public class DatumInfoPresenter extends MvpPresenter<DatumInfoView.View> implements DatumInfoView.Presenter {

    private UploadManager uploadManager;

    public DatumInfoPresenter(DatumInfoView.View viewProxy) {
        super(viewProxy);
        uploadManager = QiniuUploads.newManager();
    }

    @SuppressLint("CheckResult")
    public void register(String mPhone, String mPwd, String code, String mPicUrl, String mNickName,
                         int mSex, String mBirth) {
        // The request is subscribed on the io scheduler and observed on the main thread, so the
        // callbacks below can touch the view directly.
        HttpApiProxy
                .getInstance()
                .create(IUserService.class)
                .getQiniuToken()
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<QiniuToken>>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onSuccess(ResponseBean<QiniuToken> qiniuTokenResponseBean) {
                        // The token is used only to authorize the upload; every registration field
                        // passes through unchanged to uploadPic.
                        QiniuToken data = qiniuTokenResponseBean.getData();
                        uploadPic(data.getToken(), mPicUrl, mPhone, mPwd, code, mNickName, mSex, mBirth);
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void uploadPic(String token, String picUrl, String phone, String pwd, String code, String nickName, int sex, String birth) {
        // The committing state is shown before the upload and dismissed first thing in the
        // callback, whatever the outcome.
        v.showCommiting();
        // picUrl is passed as the file to upload, with a null key; the name the file was stored
        // under is read back from the response's key field.
        uploadManager.put(picUrl, null, token, (key, info, response) -> {
            v.dissmissCommiting();
            try {
                if (info.isOK()) {
                    // If the response has no key field this throws JSONException, which is only
                    // printed, so the view gets neither a result nor a tip.
                    String picKey = response.getString("key");
                    String imei = PhoneUtils.imei(mContext);
                    HttpApiProxy
                            .getInstance()
                            .create(IUserService.class)
                            .getRegister(phone, pwd, imei, code, picKey, nickName, sex, birth)
                            .compose(lifecycleProvider)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                                @Override
                                public void onSuccess(ResponseBean<UserInfo> userInfoResponseBean) {
                                    UserInfo data = userInfoResponseBean.getData();
                                    v.success(data);
                                }

                                @Override
                                public void onErrors(String errorMsg) {
                                    v.showTip(false, errorMsg);
                                }
                            });
                } else {
                    // showContent takes the view out of the committing state before the
                    // upload-failed toast appears.
                    v.showContent();
                    Toasty.showTip(mContext, "上传失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, null);
    }
}
