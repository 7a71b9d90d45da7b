/*
 * Backs the create or edit chat room screen. loadData fetches an existing room's settings,
 * getLable fetches the label list and getPicker opens a one-image square cropper for the cover.
 * getQiuniu fetches an upload token and uploads the chosen cover, and getCommit saves the title,
 * labels and cover path, then opens the room's pre-join page. Network calls share RxUtils
 * scheduling and a view-bound loading dialog, and each failure reaches the view as showTip(false,
 * msg). The uploaded cover key goes to the view through getQiuniuBack during the upload.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.PicassoImageLoader;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.QiniuUploads;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.ChatManageInfo;
import com.torsarex.xiaoErduo.chatroom.beans.LableBean;
import com.torsarex.xiaoErduo.chatroom.beans.RealeaseChatBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.CreatChatRoomView;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CreatChatRoomPresenter extends MvpPresenter<CreatChatRoomView.View> implements CreatChatRoomView.Presenter {
    /**
     * A single upload manager is created with the presenter and reused for every cover upload.
     */
    private UploadManager uploadManager;

    public CreatChatRoomPresenter(CreatChatRoomView.View viewProxy) {
        super(viewProxy);
        uploadManager = QiniuUploads.newManager();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData(int id) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .myChatroomInfo(id)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ChatManageInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<ChatManageInfo> t) {
                        ChatManageInfo data = t.getData();
                        v.updateAll(data);

                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @Override
    public void getPicker(Activity activity, int selectCoverCode) {

        // The crop box is 80% of the display width, or 500 px if the WindowManager is null; a 1080
        // px wide display gives 864.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = 500;
        if (wm != null) {
            width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
        }
        ImagePicker imagePicker = ImagePicker.getInstance();
        //获取实例
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // The same width is used for both sides, so the crop box is square.
        imagePicker.setFocusWidth(width);   //裁剪框的宽度
        imagePicker.setFocusHeight(width);  //裁剪框的高度
        imagePicker.setOutPutX(1000);//保存文件的宽度
        imagePicker.setOutPutY(1000);//保存文件的高度

        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra("TAKE", false); // 是否是直接打开相机
        // The picked image comes back to the activity's onActivityResult under selectCoverCode.
        activity.startActivityForResult(intent, selectCoverCode);

    }

    @SuppressLint("CheckResult")
    @Override
    public void getLable() {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .getLable()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<LableBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<LableBean>> t) {
                        List<LableBean> data = t.getData();
                        v.getLableBack(data);

                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void getCommit(Context context, int id, String title, ArrayList<Integer> label, String imagePath) {
        // Only id, title, imagePath and label vary; every other argument is a fixed literal, so
        // each commit sends the same values for those fields.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .updateMyChatroom(id, title, "", 2, 1, imagePath, "",
                        "", 2, "", 1, 8, 1, label)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .doFinally(() -> v.dissmissCommiting())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<RealeaseChatBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<RealeaseChatBean> t) {
                        RealeaseChatBean data = t.getData();
                        v.showTip(true, t.getInfo());
                        // The new room's id goes to the pre-join route as a string, and only after
                        // that is the view asked whether to finish.
                        ARouter.getInstance().build("/chatroom/beforejoin").withString("chatRoomId", data.getId() + "").navigation();

                        v.checkIsFinish();

                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    //获取七牛云上传凭证并上传封面
    @SuppressLint("CheckResult")
    @Override
    public void getQiuniu(String selectCoverPath) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .getQiniuToken()
                .flatMap(t -> {
                    QiniuToken data = t.getData();
                    if (data != null) {
                        return uploadCover(selectCoverPath, data.getToken());
                    }


                    return Observable.error(new Exception("获取上传凭证失败"));
                })
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<String>() {
                    @Override
                    public void onSuccess(String t) {
                        // Success only hides the indicator, because the uploaded key already
                        // reached the view through getQiuniuBack.
                        v.dissmissCommiting();

                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }


    public Observable<String> uploadCover(String selectCoverPath, String token) {
        return Observable.create(emitter -> {
            // An empty path or one starting with "http", such as an already uploaded cover URL, is
            // not uploaded and emits an empty string.
            if ("".equalsIgnoreCase(selectCoverPath) || selectCoverPath.startsWith("http")) {
                emitter.onNext("");
            } else {
                // Uploads the local file with a null key and null options; on success the "key"
                // field of the reply JSON goes first to the view, then downstream.
                uploadManager.put(selectCoverPath, null, token, (key, info, res) -> {
                    try {
                        if (info.isOK()) {
                            String avatarUrl = res.getString("key");
                            v.getQiuniuBack(avatarUrl);
                            emitter.onNext(avatarUrl);
                        } else {
                            // A failed upload carries the SDK's error text, and a failure to read
                            // the reply becomes an error with the exception message.
                            emitter.onError(new Exception("上传图片失败:" + info.error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(new Exception("上传图片失败:" + e.getMessage()));
                    }
                }, null);
            }
        });
    }
}
