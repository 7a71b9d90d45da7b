/*
 * Edits the user's profile: it puts the photo grid behind storage and camera permissions,
 * configures the image picker, loads profile data, and sends either a full profile update or
 * single-field updates to the server. Images and the voice clip are stored through the one
 * UploadManager held in uploadManager. Each file becomes an Observable that emits its stored key,
 * either after an upload or straight from an existing key. updateUserinfo, updateUserImag and
 * updateUservoice first fetch an upload token, then build those Observables, join their keys with
 * combineLatest, and only then send the update request carrying the keys. Results go to v through
 * commitComplete or showContent, and failures through showTip.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import com.torsarex.xiaoErduo.base.PicassoImageLoader;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.QiniuUploads;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.ImgBean;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.torsarex.xiaoErduo.user.beans.UsersData;
import com.torsarex.xiaoErduo.user.beans.VoiceBean;
import com.torsarex.xiaoErduo.user.mvp.view.ModifyAccountView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ModifyAccountPresenter extends MvpPresenter<ModifyAccountView.View> implements ModifyAccountView.Presenter {

    /**
     * Shared by every upload in this presenter; it is created by QiniuUploads when the presenter
     * is constructed.
     */
    private UploadManager uploadManager = QiniuUploads.newManager();

    public ModifyAccountPresenter(ModifyAccountView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * Decides what a tap on grid slot position does once the permission request reports true. A
     * position equal to path.size() is the trailing add slot, and any smaller position is an
     * existing photo. For example, with 3 photos, position 3 opens the picker dialog with request
     * code 1001 and position 1 opens the item dialog. With 6 photos, position 6 only shows the
     * over-max tip, so the grid is kept to at most 6.
     */
    @SuppressLint("CheckResult")
    @Override
    public void pickerDispatch(final Activity activity, final List<ImgBean> path, final int position) {
        // A null activity or list, or a negative position, stops here before any permission
        // request is made.
        if (activity == null || path == null || position < 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        PermissionAPIProxy.getInstance().request(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    // When the permission request emits false, only the no-access tip is shown and
                    // no dialog opens.
                    if (!aBoolean) {
                        v.showTip2(mContext.getString(R.string.noAccess));
                        return;
                    }
                    if (position == path.size()) {
                        if (position < 6) {
                            v.pickerChoiceDialog(position, 1001);
                        } else {
                            v.showTip2(mContext.getString(R.string.overMaxPhotos));
                        }
                    } else {
                        v.itemChoiceDialog(position);
                    }
                });
    }


    /**
     * 打开图片选择器
     */
    @Override
    public void imagePicker(Activity activity, int selectLimit, int requestCode, boolean isCamera) {
        // px sets both sides of the square crop frame to 80% of the default display width; for
        // example, a 1080-pixel-wide display gives 864. If no WindowManager is returned, px falls
        // back to 500.
        int px;

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int width = wm.getDefaultDisplay().getWidth();
            px = (int) (width * 0.8);
        } else {
            px = 500;
        }
        ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示相机
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(selectLimit);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(px);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(px);
        // The saved crop is 1000 by 1000 pixels whatever the on-screen frame size is.
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra("TAKE", isCamera); // 是否是直接打开相机
        // The picked images come back through the activity's onActivityResult under requestCode;
        // this method returns nothing itself.
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Loads a user's profile and puts the avatar (head) at the front of its photo list before
     * showContent displays it; an empty userId only shows a tip.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getUserInfo(String userId) {
        if (TextUtils.isEmpty(userId)) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance().create(IUserService.class)
                .getUserDataInfo(userId)
                .map(usersDataResponse -> {
                            UsersData data = usersDataResponse.getData();
                            if (data != null) {
                                String header = data.getHead();
                                List<String> images = data.getUser_image();
                                if (images == null) {
                                    images = new ArrayList<>();
                                }
                                // The avatar is inserted only when it is absent, so an avatar
                                // already in the list keeps its position. Head h with images [a,
                                // h] stays [a, h], while [a] becomes [h, a].
                                if (!images.contains(header)) {
                                    images.add(0, header);
                                }
                            }
                            usersDataResponse.setData(data);
                            return usersDataResponse;
                        }
                )
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UsersData>>() {
                    @Override
                    public void onSuccess(ResponseBean<UsersData> response) {
                        if (response.getCode() == 0) {
                            v.showContent(response.getData());
                        } else {
                            v.showTip(false, response.getInfo());
                        }
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }

    /**
     * Submits the whole profile. The checks run in the order avatar list, nickname, birthday, and
     * the first failure shows a toast and stops. After the token arrives, the voice Observable
     * goes first and one Observable per image follows in list order. The update request is sent
     * only once every one of them has emitted its key.
     */
    @SuppressLint("CheckResult")
    @Override
    public void updateUserinfo(List<ImgBean> UserImg, String name, int sex, String birthday, String city, VoiceBean voiceBean, int time, String sign) {
        if (UserImg.isEmpty()) {
            Toasty.showTip(mContext, mContext.getString(R.string.avatarIsNull));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            Toasty.showTip(mContext, mContext.getString(R.string.nicknameIsNull));
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            Toasty.showTip(mContext, mContext.getString(R.string.birthdayIsNull));
            return;
        }
        HttpApiProxy.getInstance().create(IUserService.class)
                .getQiniuToken()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .map(response -> {
                    // On a non-zero code the tip is shown and an empty list is passed on.
                    // combineLatest over no sources completes without emitting, so no upload or
                    // update request follows.
                    if (response.getCode() != 0) {
                        v.showTip(false, response.getInfo());
                        return new ArrayList<Observable<String>>();
                    }
                    QiniuToken token = response.getData();
                    List<Observable<String>> observables = new ArrayList<>();
                    // The token from getData is used for every upload in this call; a null
                    // voiceBean makes this Observable emit an empty key.
                    Observable<String> voice = createVoiceObserverable(voiceBean, token.getToken());
                    observables.add(voice);
                    for (ImgBean avatar : UserImg) {
                        Observable<String> avatarImg = createImageObserverable(avatar, token.getToken());
                        observables.add(avatarImg);
                    }
                    return observables;
                })
                .flatMap(observables -> {
                    if (observables == null) {
                        return Observable.empty();
                    }
                    // first value is the voice key, the rest are image keys joined by commas
                    return Observable.combineLatest(observables, values -> {
                        // values keeps the order of the observables list. With voice key v1 and
                        // image keys a and b, values is [v1, a, b] and the result is {v1, "a,b"}.
                        // The substring drops the trailing comma, which needs at least one image
                        // key; the non-empty UserImg check guarantees that key.
                        String[] list = new String[2];
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int index = 0, len = values.length; index < len; index++) {
                            if (index == 0) {
                                list[0] = (String) values[index];
                            } else {
                                stringBuilder.append(values[index] + ",");
                            }
                        }
                        list[1] = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
                        return list;
                    }).flatMap(new Function<String[], Observable<ResponseBean<UserInfo>>>() {
                        @Override
                        public Observable<ResponseBean<UserInfo>> apply(@io.reactivex.annotations.NonNull
                                                                                String[] strings) throws Exception {
                            // retySrt takes the joined image keys from index 1, and strings[0]
                            // supplies the voice key as the last argument.
                            return HttpApiProxy.getInstance().create(IUserService.class)
                                    .updateUserinfo(retySrt(strings), name, sex, birthday, city, sign, time, strings[0])
                                    .compose(RxUtils.scheduler());
                        }
                    });
                }).compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> response) {
                        v.commitComplete(response.getData());
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }


    /**
     * Follows the same token, upload and join path as updateUserinfo, but for the photo list only.
     * No voice Observable is created, and only the joined image keys are sent through
     * updateUserinfoImg.
     */
    @Override
    public void updateUserImag(List<ImgBean> UserImg) {
        if (UserImg.isEmpty()) {
            Toasty.showTip(mContext, mContext.getString(R.string.avatarIsNull));
            return;
        }
        HttpApiProxy.getInstance().create(IUserService.class)
                .getQiniuToken()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .map(response -> {
                    if (response.getCode() != 0) {
                        v.showTip(false, response.getInfo());
                        return new ArrayList<Observable<String>>();
                    }
                    QiniuToken token = response.getData();
                    List<Observable<String>> observables = new ArrayList<>();
                    for (ImgBean avatar : UserImg) {
                        Observable<String> avatarImg = createImageObserverable(avatar, token.getToken());
                        observables.add(avatarImg);
                    }
                    return observables;
                })
                .flatMap(observables -> {
                    if (observables == null) {
                        return Observable.empty();
                    }
                    return Observable.combineLatest(observables, values -> {
                        // list[0] is left unset because only index 1 is read afterwards. For
                        // example, keys a and b give list[1] = "a,b". The non-empty UserImg check
                        // again ensures there is a trailing comma to trim.
                        String[] list = new String[2];
                        StringBuilder stringBuilder = new StringBuilder();
                        // only image keys here (no voice first): every value is kept
                        for (Object value : values) {
                            stringBuilder.append(value + ",");
                        }
                        list[1] = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
                        return list;
                    }).flatMap(new Function<String[], Observable<ResponseBean<UserInfo>>>() {
                        @Override
                        public Observable<ResponseBean<UserInfo>> apply(@io.reactivex.annotations.NonNull
                                                                                String[] strings) throws Exception {
                            return HttpApiProxy.getInstance().create(IUserService.class)
                                    .updateUserinfoImg(retySrt(strings))
                                    .compose(RxUtils.scheduler());
                        }
                    });
                }).compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> response) {
                        v.commitComplete(response.getData());
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }


    /**
     * updateUserName, updateUserSex, updateUserbirthday, updateUsercity and updateUserSign each
     * send a single request without RxUtils.withDialog. Of these, only the name and sign versions
     * reject empty input before sending.
     */
    @Override
    public void updateUserName(String username) {
        if (TextUtils.isEmpty(username)) {
            Toasty.showTip(mContext, mContext.getString(R.string.nicknameIsNull));
            return;
        }
        HttpApiProxy.getInstance().create(IUserService.class)
                .updateUserinfoName(username).compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> response) {
                        v.commitComplete(response.getData());
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }

    /**
     * sex is sent exactly as given, with no range check here.
     */
    @Override
    public void updateUserSex(int sex) {
        HttpApiProxy.getInstance().create(IUserService.class)
                .updateUserinfoSex(sex)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> response) {
                        v.commitComplete(response.getData());
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }

    /**
     * An empty birthday is sent as is here, whereas updateUserinfo rejects it before doing
     * anything.
     */
    @Override
    public void updateUserbirthday(String birthday) {
        HttpApiProxy.getInstance().create(IUserService.class)
                .updateUserinfobirthday(birthday)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                                   @Override
                                   public void onSuccess(ResponseBean<UserInfo> response) {
                                       v.commitComplete(response.getData());
                                   }

                                   @Override
                                   public void onErrors(String errorMsg) {
                                       v.showTip(false, errorMsg);
                                   }
                               }
                );
    }

    @Override
    public void updateUsercity(String city) {
        HttpApiProxy.getInstance().create(IUserService.class)
                .updateUserinfoCity(city)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> response) {
                        v.commitComplete(response.getData());
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }

    /**
     * Uploads or reuses only the voice clip, then sends its key together with the recording time
     * through updateUserinfovoice. With a single source, combineLatest emits as soon as the voice
     * key arrives. A null voiceBean results in an empty key being sent.
     */
    @Override
    public void updateUservoice(VoiceBean voiceBean, int time) {
        HttpApiProxy.getInstance().create(IUserService.class)
                .getQiniuToken()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .map(response -> {
                    if (response.getCode() != 0) {
                        v.showTip(false, response.getInfo());
                        return new ArrayList<Observable<String>>();
                    }
                    QiniuToken token = response.getData();
                    List<Observable<String>> observables = new ArrayList<>();
                    Observable<String> voice = createVoiceObserverable(voiceBean, token.getToken());
                    observables.add(voice);
                    return observables;
                })
                .flatMap(observables -> {
                    if (observables == null) {
                        return Observable.empty();
                    }
                    return Observable.combineLatest(observables, values -> {
                        String[] list = new String[2];
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int index = 0, len = values.length; index < len; index++) {
                            if (index == 0) {
                                // values has a single element here; it is copied to list[0], the
                                // only element the following request reads.
                                list[0] = (String) values[index];
                            }
                        }
                        list[1] = "imissyou";
                        return list;
                    }).flatMap(new Function<String[], Observable<ResponseBean<UserInfo>>>() {
                        @Override
                        public Observable<ResponseBean<UserInfo>> apply(@io.reactivex.annotations.NonNull
                                                                                String[] strings) throws Exception {
                            return HttpApiProxy.getInstance().create(IUserService.class)
                                    .updateUserinfovoice(strings[0], time)
                                    .compose(RxUtils.scheduler());
                        }
                    });
                }).compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                                   @Override
                                   public void onSuccess(ResponseBean<UserInfo> response) {
                                       v.commitComplete(response.getData());
                                   }

                                   @Override
                                   public void onErrors(String errorMsg) {
                                       v.showTip(false, errorMsg);
                                   }
                               }
                );

    }

    @Override
    public void updateUserSign(String sign) {
        // Unlike the other empty checks, this tip uses a literal message instead of a string
        // resource.
        if (TextUtils.isEmpty(sign)) {
            Toasty.showTip(mContext, "签名不能为空");
            return;
        }
        HttpApiProxy.getInstance().create(IUserService.class)
                .updateUserinfoSign(sign)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> response) {
                        v.commitComplete(response.getData());
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });

    }

    /**
     * Returns element 1, the comma-joined image keys built by the combineLatest functions; an
     * array shorter than 2 throws ArrayIndexOutOfBoundsException.
     */
    public static String retySrt(String[] str) {
        return str[1];
    }

    private static String getImages(String[] str) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < str.length - 1; i++) {
            if (i > 0) {
                stringBuilder.append(str[i] + ",");
            }
        }
        return stringBuilder.substring(0, stringBuilder.toString().length() - 1);
    }


    /**
     * Emits one key for the voice clip and does not call onComplete. A single value is enough for
     * combineLatest to combine it with the image keys.
     */
    private Observable<String> createVoiceObserverable(VoiceBean voiceBean, String token) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // With no voice at all, an empty key is emitted, so the combined result still has
                // an element at index 0.
                if (voiceBean == null) {
                    emitter.onNext("");
                    return;
                }
                // There are four cases. A null bean emits an empty key. A non-empty local path is
                // uploaded even when a stored key also exists. An empty path with a stored key
                // from getQiniuToken emits that key unchanged, with no upload. If both are empty,
                // an empty key is emitted.
                if (!TextUtils.isEmpty(voiceBean.getVoicePath()) || TextUtils.isEmpty(voiceBean.getQiniuToken())) {
                    if (TextUtils.isEmpty(voiceBean.getVoicePath()) && TextUtils.isEmpty(voiceBean.getQiniuToken())) {
                        emitter.onNext("");
                        return;
                    }
                } else {
                    emitter.onNext(voiceBean.getQiniuToken());
                    return;
                }
                // The key argument is null, so the stored name is read from the "key" field of the
                // JSON reply rather than chosen here.
                uploadManager.put(voiceBean.getVoicePath(), null, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                try {
                                    // A failed upload, or a reply without a key field, becomes
                                    // onError, which ends the combined stream with that error
                                    // before any update request is sent.
                                    if (info.isOK()) {
                                        String name = res.getString("key");
                                        emitter.onNext(name);
                                    } else {
                                        emitter.onError(new Exception("上传语音失败:" + info.error));
                                    }
                                } catch (Exception e) {
                                    emitter.onError(new Exception("上传语音失败:" + e.getMessage()));
                                }
                            }

                        }, null);
            }
        });
    }

    /**
     * Emits the stored key for one photo. A path starting with http is treated as already stored,
     * so only its URI path part is emitted; for example, a URL ending in /abc.jpg yields /abc.jpg
     * with no upload. Any other path is uploaded with a server-chosen key, and failures become
     * onError as in the voice case.
     */
    private Observable<String> createImageObserverable(ImgBean Img, String token) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                if (Img.getImgPath().startsWith("http")) {
                    emitter.onNext(URI.create(Img.getImgPath()).getPath());
                    return;
                }
                uploadManager.put(Img.getImgPath(), null, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                try {
                                    if (info.isOK()) {
                                        String name = res.getString("key");
                                        emitter.onNext(name);
                                    } else {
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
}
