/*
 * Backs the screen where an owner edits their chat room. loadData fetches the room, snapshots it
 * into originDta and fills the view. getPicker configures and opens a square image cropper, and
 * getLable loads labels. Saving goes through checkAndUpload, which optionally requests an upload
 * token and runs uploadCover before calling commit. commit sends the settings held in the passed
 * ChatManageInfo, so any uploaded cover key must reach that object first, for example through the
 * view's updateQiniuConver.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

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
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatRoomManageView;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomManagePresenter extends MvpPresenter<ChatRoomManageView.View> implements ChatRoomManageView.Presenter {
    /**
     * A snapshot of the last loaded room, overwritten field by field by copy on each successful
     * loadData.
     */
    private ChatManageInfo originDta = new ChatManageInfo();
    /**
     * Created once in the constructor and reused for every cover upload.
     */
    private UploadManager uploadManager;

    public ChatRoomManagePresenter(ChatRoomManageView.View viewProxy) {
        super(viewProxy);
        uploadManager = QiniuUploads.newManager();
    }

    /**
     * Copies 15 fields into the existing snapshot instead of keeping a reference to the response
     * object; intro_title is not among the copied fields.
     */
    private void copy(ChatManageInfo data) {
        originDta.setId(data.getId());
        originDta.setTitle(data.getTitle());
        originDta.setCover(data.getCover());
        originDta.setChatroom_cover(data.getChatroom_cover());
        originDta.setIntro(data.getIntro());
        originDta.setTong_quality(data.getTong_quality());
        originDta.setEasemob_chatroom_id(data.getEasemob_chatroom_id());
        originDta.setPassword(data.getPassword());
        originDta.setChatroom_status(data.getChatroom_status());
        originDta.setWheat_mode(data.getWheat_mode());
        originDta.setIs_show_index(data.getIs_show_index());
        originDta.setIs_open(data.getIs_open());
        originDta.setQiniu_cover(data.getQiniu_cover());
        originDta.setQiniu_chatroom_cover(data.getQiniu_chatroom_cover());
        originDta.setMic_num(data.getMic_num());
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadData(int id) {
        // withDialog(v) ties a loading dialog to the request; the snapshot is taken before the
        // view receives the data, and a failure only shows a tip.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).
                myChatroomInfo(id).
                compose(RxUtils.scheduler()).
                compose(RxUtils.withDialog(v)).
                compose(lifecycleProvider).
                subscribeWith(new BaseObservable<ResponseBean<ChatManageInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<ChatManageInfo> chatManageInfoResponseBean) {
                        final ChatManageInfo data = chatManageInfoResponseBean.getData();
                        copy(data);
                        v.updateAll(data);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @Override
    public void updateName(int id, String data) {
    }

    @Override
    public void getPicker(Activity activty, int requestCode) {
        // The crop box is 80% of the screen width and falls back to 500 pixels with no
        // WindowManager; for example, a 1080-pixel screen gives 864, used for both sides, and the
        // saved image is 1000×1000.
        int width = 500;
        WindowManager wm = (WindowManager) activty.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
        }
        ImagePicker instance = ImagePicker.getInstance();
        instance.setImageLoader(new PicassoImageLoader());
        instance.setShowCamera(true);  //显示拍照按钮
        instance.setCrop(true);        //允许裁剪（单选才有效）
        instance.setSaveRectangle(true); //是否按矩形区域保存
        instance.setSelectLimit(1);    //选中数量限制
        instance.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        instance.setFocusWidth(width);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        instance.setFocusHeight(width);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        instance.setOutPutX(1000);//保存文件的宽度。单位像素
        instance.setOutPutY(1000);//保存文件的高度。单位像素

        // The picked image comes back through the activity's onActivityResult under the given
        // requestCode.
        Intent intent = new Intent(activty, ImageGridActivity.class);
        intent.putExtra("TAKE", false);
        activty.startActivityForResult(intent, requestCode);
    }


    @SuppressLint("CheckResult")
    @Override
    public void getLable() {
        HttpApiProxy.getInstance().
                create(IChatrooomInterface.class).
                getLable().
                compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<LableBean>>>() {

                    @Override
                    public void onSuccess(ResponseBean<List<LableBean>> listResponseBean) {
                        final List<LableBean> data = listResponseBean.getData();
                        v.getLableBack(data);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });

    }

    @SuppressLint("CheckResult")
    public void checkAndUpload(String name, int type, String coverPath, int micNumber, String pass, Context context, int switcher, ChatManageInfo preminName, int LableId, int isPublic, ArrayList<Integer> secondLableId) {
        // The committing indicator is shown first, and both the direct commit and the upload error
        // path below dismiss it.
        v.showCommiting();
        // With no cover path the upload is skipped and the settings are committed directly.
        if (TextUtils.isEmpty(coverPath)) {
            commit(name, context, switcher, preminName, LableId, isPublic, secondLableId);
        } else {
            HttpApiProxy.getInstance()
                    .create(IChatrooomInterface.class)
                    .getQiniuToken()
                    .flatMap(qiniuTokenResponseBean ->
                    {
                        final QiniuToken data = qiniuTokenResponseBean.getData();
                        // A token response without data becomes an error carrying the server's
                        // info text, which ends in onErrors below.
                        if (data != null) {
                            return uploadCover(type, coverPath, data.getToken());
                        }
                        return Observable.error(new Exception("上传图片失败:" + qiniuTokenResponseBean.getInfo()));
                    })
                    .compose(RxUtils.scheduler())
                    .compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            // commit runs only after uploadCover emits, whether that was a real
                            // upload key or the empty string for a path it skipped.
                            commit(name, context, switcher, preminName, LableId, isPublic, secondLableId);
                        }

                        @Override
                        public void onErrors(String msg) {
                            v.dissmissCommiting();
                            v.showTip(false, msg);
                            v.showContent();
                        }
                    });
        }
    }

    /**
     * Cover keys, password and other settings come from preminName, not from the upload result,
     * while the name, labels and visibility come from the arguments. doFinally dismisses the
     * committing indicator on both success and failure.
     */
    @SuppressLint("CheckResult")
    public void commit(String name, Context context, int switcher, ChatManageInfo preminName, int LableId, int isPublic, ArrayList<Integer> secondLableId) {
        HttpApiProxy.getInstance().
                create(IChatrooomInterface.class)
                .updateMyChatroom(preminName.getId(), name, preminName.getPassword(), preminName.getWheat_mode(), preminName.getIs_show_index(), preminName.getQiniu_cover(), preminName.getQiniu_chatroom_cover(), preminName.getIntro(), preminName.getTong_quality(), preminName.getIntro_title(), preminName.getChatroom_status(), LableId, isPublic, secondLableId)
                .compose(RxUtils.scheduler())
                .doFinally(() -> v.dissmissCommiting())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<RealeaseChatBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<RealeaseChatBean> realeaseChatBeanResponseBean) {
                        final RealeaseChatBean data = realeaseChatBeanResponseBean.getData();
                        // On success the server's info text is shown as a positive tip before the
                        // view checks whether to close.
                        v.showTip(true, realeaseChatBeanResponseBean.getInfo());
                        v.checkIsFinish();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @Override
    public Observable<String> uploadCover(int type, String cover, String token) {
        // Emits a single value: the stored key after an upload, or "" when the path is empty or
        // already starts with "http", in which case no upload happens.
        return Observable.create((ObservableEmitter<String> emitter) ->
        {
            if (!"".equalsIgnoreCase(cover) && !cover.startsWith("http")) {
                uploadManager.put(cover, null, token, (key, info1, response1) ->
                {
                    try {
                        // The key is read from the JSON upload response; any failure to read it is
                        // caught below and reported as an upload error.
                        if (info1.isOK()) {
                            String qiniuKey = response1.getString("key");
                            // Only type 0 hands the new key to the view; other types just emit it.
                            if (type == 0)
                                v.updateQiniuConver(qiniuKey);
                            emitter.onNext(qiniuKey);
                        } else {
                            emitter.onError(new Exception("上传图片失败:" + info1.error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(new Exception("上传图片失败:" + e.getMessage()));

                    }
                }, null);

            } else {
                emitter.onNext("");
            }

        });
    }
}
