/*
 * Submits an identity check made of a name, a phone number and three images. review validates the
 * input with simpleCheck and fetches a Qiniu upload token. It then uploads the three images in
 * parallel, and once all three storage keys are known it sends them with the name and phone in the
 * qualifyID request and reports the result to the view. imgChoice configures the shared image
 * picker and starts it so the screen can collect each image path. One upload manager per presenter
 * serves all uploads.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.torsarex.xiaoErduo.base.PicassoImageLoader;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.QiniuUploads;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.torsarex.xiaoErduo.user.mvp.view.ReView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReViewPresenter extends MvpPresenter<ReView.View> implements ReView.Presenter {

    private UploadManager uploadManager = null;

    public ReViewPresenter(ReView.View viewProxy) {
        super(viewProxy);
        uploadManager = QiniuUploads.newManager();
    }

    @Override
    public boolean simpleCheck(String username, String phone, String imgPath1, String imgPath2, String imgPath3) {
        // Every field must be non-null and non-empty. The first failure shows a single tip
        // covering all fields and stops the submit.
        if (StringUtils.isNullOrEmpty(username)
                        || StringUtils.isNullOrEmpty(phone) || StringUtils.isNullOrEmpty(imgPath1) || StringUtils.isNullOrEmpty(imgPath2) || StringUtils.isNullOrEmpty(imgPath3)) {
            v.showTip2("请先完善提交资料");
            return false;
        }
        return true;
    }

    @Override
    public void review(final String username, final String phone, final String imgPath1, final String imgPath2, final String imgPath3) {
        final ReViewPresenter presenter = this;
        if (!simpleCheck(username, phone, imgPath1, imgPath2, imgPath3)) {
            return;
        }

        // The token request passes through the RxUtils scheduler and progress-dialog transformers
        // before the uploads are built from it.
        HttpApiProxy.getInstance().create(IUserService.class)
                .getQiniuToken()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .map(new Function<ResponseBean<QiniuToken>, List<Observable<String>>>() {
                    @Override
                    public List<Observable<String>> apply(ResponseBean<QiniuToken> bean) throws Exception {
                        // A non-zero code yields an empty list. combineLatest over an empty list
                        // completes without emitting, so qualifyID is never sent.
                        if(bean.getCode()!=0) return new ArrayList<>();
                        QiniuToken qiniuToken = bean.getData();
                        List<Observable<String>> list = new ArrayList<>();
                        // The list order fixes which key lands in objects[0], [1] and [2] below:
                        // imgPath1, imgPath2, imgPath3.
                        list.add(createImageObserverable(imgPath1, qiniuToken.getToken()));
                        list.add(createImageObserverable(imgPath2, qiniuToken.getToken()));
                        list.add(createImageObserverable(imgPath3, qiniuToken.getToken()));
                        return list;

                    }
                })
                .flatMap(new Function<List<Observable<String>>, ObservableSource<Object[]>>() {

                    @Override
                    public ObservableSource<Object[]> apply(List<Observable<String>> observables) throws Exception {
                        if(observables==null) return Observable.empty();
                        // combineLatest subscribes to all three uploads at once and emits only
                        // after each has produced its key. Each upload emits a single key, so one
                        // array results, and an error from any upload ends the whole stream.
                        return Observable.combineLatest(observables, new Function<Object[], Object[]>() {
                            @Override
                            public Object[] apply(Object[] objects) throws Exception {
                                Log.e("TAG", "objects:" + objects);
                                return objects;
                            }
                        }).flatMap(new Function<Object[], ObservableSource<Object[]>>() {
                            @Override
                            public ObservableSource<Object[]> apply(Object[] objects) throws Exception {
                                // Each key is sent as text in the order fixed above; the request
                                // runs on io and its result is observed on the main thread.
                                return HttpApiProxy.getInstance().create(IUserService.class)
                                        .qualifyID(username, phone, objects[0].toString(), objects[1].toString(), objects[2].toString())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .compose(presenter.lifecycleProvider)
                                ;
                            }
                        });

                    }
                })
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> bean) {
                        // The view receives the server's info message, not the user data.
                        v.callback(bean.getInfo());
                    }

                    @Override
                    public void onErrors(String s) {
                        v.showTip(false,s);
                    }
                });
    }
    //上传为qiniu的Observable
    private Observable<String> createImageObserverable(final String imgpath, final String qiniuToken) {
        // Observable.create defers the upload until subscription, so building the list starts
        // nothing, and each subscriber starts its own upload.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // A null key lets the storage service name the file. That name comes back in the
                // response's "key" field and is emitted as the stream's only value.
                uploadManager.put(imgpath, null, qiniuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        try {
                            if (info.isOK()) {
                                String pic_key = response.getString("key");
                                emitter.onNext(pic_key);
                            } else {
                                // A failed upload becomes an error carrying the service's error
                                // text. A missing "key" or any other exception in the handler is
                                // caught below and reported the same way with its message.
                                emitter.onError(new Exception("上传图片失败:" + info.error));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(new Exception("上传图片失败:" + e.getMessage()));
                        }
                    }
                }, null);
            }
        });
    }

    @Override
    public void imgChoice(Activity activity, int selectCount, int width, int height, int requestCode) {
        // ImagePicker is a singleton, so these settings stay in place for later uses of the picker
        // until something changes them.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);//显示拍照按钮
        imagePicker.setCrop(true);//允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(selectCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // The focus frame and the output size both use width and height, so the saved image has
        // the same size as the crop frame; for example, 400 and 300 give a 400 by 300 result.
        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(height);
        imagePicker.setOutPutX(width);
        imagePicker.setOutPutY(height);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        // The chosen image comes back to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
