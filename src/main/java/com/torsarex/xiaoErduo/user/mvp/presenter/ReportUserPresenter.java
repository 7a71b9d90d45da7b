/*
 * Drives a report screen: it loads report reasons, fetches an upload token, checks storage and
 * camera permissions before opening a configured image picker, uploads chosen images through a
 * Qiniu upload manager and submits the report against either a user or a chat room. The expected
 * order is token first, then uploadPic with that token for each image, then a submit call with the
 * keys the view collected through getPicKey. Each network call ends in a view callback on success
 * or v.showTip(false, message) on error.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.torsarex.xiaoErduo.base.PicassoImageLoader;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.QiniuUploads;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.torsarex.xiaoErduo.user.beans.ReportIssueBean;
import com.torsarex.xiaoErduo.user.mvp.view.ReportUserView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;

public class ReportUserPresenter extends MvpPresenter<ReportUserView.View> implements ReportUserView.Presenter {
    private UploadManager uploadManager;

    public ReportUserPresenter(ReportUserView.View viewProxy) {
        super(viewProxy);
        uploadManager = QiniuUploads.newManager();
    }

    /**
     * Fetches the report reasons with the RxUtils dialog transformer applied and passes the
     * response data unchanged to getReportListBack.
     */
    @SuppressLint("CheckResult")
    public void getReportIssueList() {
        HttpApiProxy.getInstance().create(IUserService.class).getReportList().
                compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean<List<ReportIssueBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<ReportIssueBean>> mainBaseResponse) {
                List<ReportIssueBean> data = mainBaseResponse.getData();

                v.getReportListBack(data);
            }

            @Override
            public void onErrors(String e) {
                v.showTip(false, e);
            }
        });
    }

    /**
     * Requests the token that uploadPic needs; the view gets it through getQiuNiuTokenBack and
     * must keep it so it can be passed to uploadPic.
     */
    @SuppressLint("CheckResult")
    public void getQiuNiuToken() {
        HttpApiProxy.getInstance().create(IUserService.class).getQiniuToken().
                compose(lifecycleProvider).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new BaseObservable<ResponseBean<QiniuToken>>() {
            @Override
            public void onSuccess(ResponseBean<QiniuToken> mainBaseResponse) {
                QiniuToken data = mainBaseResponse.getData();

                v.getQiuNiuTokenBack(data);
            }

            @Override
            public void onErrors(String e) {
                v.showTip(false, e);
            }
        });
    }

    /**
     * Requests both permissions in one call; the picker opens through v.choosesPic only when the
     * request emits true, otherwise the view gets the no-access message.
     */
    @SuppressLint("CheckResult")
    public void pickerDispatch(Activity activity) {
        // 动态获取存储、相机权限

        PermissionAPIProxy.getInstance().request(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                // 打开图片选择器;
                v.choosesPic();
            } else {
                v.showTip2(mContext.getString(R.string.noAccess));
            }
        });
    }

    /**
     * Configures the shared ImagePicker singleton and starts its grid screen. num caps the
     * selection count, and select is the request code the result comes back under, so the caller
     * must match it in onActivityResult. The settings stay on the singleton, so later launches
     * inherit them.
     */
    public void imagePicker(Activity activity, int num, int select, boolean isCanTake) {

        // Crop frame side: 500 px as a fallback, replaced by 80% of the display width when the
        // window service is available. For example, a 1080 px wide display gives 864, which is
        // used for both width and height, so the frame is square.
        int margin = 500;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int width = wm.getDefaultDisplay().getWidth();
            margin = (int) (width * 0.8);
        }

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是或否按裁剪框比例保存图片（单选才有效）
        imagePicker.setSelectLimit(num);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(margin);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(margin);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra("TAKE", isCanTake);
        activity.startActivityForResult(intent, select);
    }

    /**
     * Uploads the local file at strTemp with the given token. The committing indicator shows while
     * the upload runs and is dismissed first in the completion handler, whatever the outcome. On
     * success the view gets the original path, the stored key and picType, so it can pair each
     * local image with its remote key.
     */
    public void uploadPic(String strTemp, String token, String picType) {
        v.showCommiting();
        // No key is passed, so the stored key is read back from the response JSON; no upload
        // options are given.
        uploadManager.put(strTemp, null, token,
                (key, info, response) -> {
                    //info.error中包含了错误信息，可打印调试
                    v.dissmissCommiting();
                    try {
                        if (info.isOK()) {
                            String key2 = response.getString("key");

                            v.getPicKey(strTemp, key2, picType);
                        } else {
                            // On failure the view returns to its content state and a toast reports
                            // it. A response without "key" is only logged, and the view gets no
                            // callback.
                            v.showContent();
                            Toasty.showTip(mContext, "上传失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }, null);
    }

    /**
     * Joins the image keys into one comma-separated string before sending. For example, ["k1",
     * "k2", "k3"] becomes "k1,k2,k3", a single key stays as it is, and an empty list sends an
     * empty string.
     */
    @SuppressLint("CheckResult")
    public void submitUser(int userId, int reportType, String reportContext, List<String> strings) {
        String pic = "";
        for (int i = 0; i < strings.size(); i++) {
            if (i == 0) {
                pic = strings.get(i);
            } else {
                pic = pic + "," + strings.get(i);
            }
        }

        HttpApiProxy.getInstance().create(IUserService.class).getReportUser(userId, reportType, reportContext, pic).
                compose(lifecycleProvider).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean s) {
                        v.submitUserBack();
                    }

                    @Override
                    public void onErrors(String e) {
                        v.showTip(false, e);
                    }
                });
    }

    /**
     * Same joining and error handling as submitUser, but posts to the room report endpoint and
     * ends in submitChatRoomBack.
     */
    @SuppressLint("CheckResult")
    public void submitChatRoom(int userId, int reportType, String reportContext, List<String> strings) {
        String pic = "";
        for (int i = 0; i < strings.size(); i++) {
            if (i == 0) {
                pic = strings.get(i);
            } else {
                pic = pic + "," + strings.get(i);
            }
        }

        HttpApiProxy.getInstance().create(IUserService.class).getReportRoom(userId, reportType, reportContext, pic).
                compose(lifecycleProvider).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean s) {
                        v.submitChatRoomBack();
                    }

                    @Override
                    public void onErrors(String e) {
                        v.showTip(false, e);
                    }
                });
    }
}
