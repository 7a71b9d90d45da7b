/*
 * Presenter for a chat-room management screen that loads or sets up room settings, validates
 * edits, uploads two cover images to Qiniu and then saves the room. It also broadcasts change
 * events to the room through ChatRoomUtil. The snapshot in originDta is filled by noData or
 * loadData, and commit compares the submitted values against it to choose which custom messages to
 * send. Saving starts at checkAndUpload, which runs these steps in order: validate, fetch an
 * upload token, upload the main cover, upload the chat-room cover, then commit. uploadCover passes
 * each uploaded key to the view before emitting it down the stream.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.torsarex.xiaoErduo.chatroom.beans.RealeaseChatBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatRoomManagerFragmentView;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("CheckResult")
public class ChatRoomManagerFragmentPresenter extends MvpPresenter<ChatRoomManagerFragmentView.View>
        implements ChatRoomManagerFragmentView.Presenter {

    /**
     * Snapshot of the settings taken by copy when data is loaded or defaulted. It is the baseline
     * commit compares against, and nothing in this class refreshes it after a successful commit.
     */
    private ChatManageInfo originDta = new ChatManageInfo();
    /**
     * One Qiniu uploader created with the presenter and reused by every uploadCover call.
     */
    private UploadManager uploadManager = QiniuUploads.newManager();


    public ChatRoomManagerFragmentPresenter(ChatRoomManagerFragmentView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * Copies the listed fields one by one into the separate originDta object. Later edits to the
     * passed object's fields therefore do not change the baseline that commit compares against.
     */
    private void copy(ChatManageInfo datainfo) {
        originDta.setId(datainfo.getId());
        originDta.setTitle(datainfo.getTitle());
        originDta.setCover(datainfo.getCover());
        originDta.setChatroom_cover(datainfo.getChatroom_cover());
        originDta.setIntro(datainfo.getIntro());
        originDta.setTong_quality(datainfo.getTong_quality());
        originDta.setEasemob_chatroom_id(datainfo.getEasemob_chatroom_id());
        originDta.setPassword(datainfo.getPassword());
        originDta.setChatroom_status(datainfo.getChatroom_status());
        originDta.setWheat_mode(datainfo.getWheat_mode());
        originDta.setIs_show_index(datainfo.getIs_show_index());
        originDta.setIs_open(datainfo.getIs_open());
        originDta.setQiniu_cover(datainfo.getQiniu_cover());
        originDta.setQiniu_chatroom_cover(datainfo.getQiniu_chatroom_cover());
        originDta.setMic_num(datainfo.getMic_num());
        originDta.setClear_type(datainfo.getClear_type());
    }

    @Override
    public void noData() {
        // Defaults for a new room are wheat_mode 1, chatroom_status 1, tong_quality 1 and is_open
        // 0. They are copied into the snapshot before the view is filled, so a first commit that
        // keeps them, for example wheat_mode still 1, sends no change event for those fields.
        ChatManageInfo data = new ChatManageInfo();
        data.setWheat_mode(1);
        data.setChatroom_status(1);
        data.setTong_quality(1);
        data.setIs_open(0);
        copy(data);
        v.updateAll(data);
    }

    @Override
    public void loadData(int id) {
        // Fetches the room by id behind a loading dialog, tied to the presenter's lifecycle.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .myChatroomInfo(id)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ChatManageInfo>>() {

                    @Override
                    public void onSuccess(ResponseBean<ChatManageInfo> datas) {
                        ChatManageInfo data = datas.getData();
                        // The snapshot is taken before the view receives the object, so edits made
                        // through the view cannot leak into the baseline.
                        copy(data);
                        v.updateAll(data);
                        v.showContent();
                    }

                    @Override
                    public void onErrors(String msg) {
                        // A failed load shows the message and then switches the view to its error
                        // state, not its content.
                        v.showTip(false, msg);
                        v.showError();
                    }
                });
    }

    @Override
    public boolean check(ChatManageInfo datas) {
        // The title must be non-empty and at most 15 characters, for example 16 characters fails.
        // The title getter must not return null. Each failure shows a tip and stops at the first
        // broken rule.
        if ("".equalsIgnoreCase(datas.getTitle()) || datas.getTitle().length() > 15) {
            v.showTip2("请输入15位房间名称");
            return false;
        }
        // A 6-character password is required only when is_open is 1. With is_open 0, any password,
        // even empty, passes.
        if (datas.getIs_open() == 1) {
            if (datas.getPassword().length() != 6) {
                v.showTip2("请输入6位数密码");
                return false;
            }
        }

        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void commit(Context context, int type, ChatManageInfo datas, int max_mic_num, int lock) {
        // Sent as the final update argument and left empty here.
        ArrayList<Integer> statues = new ArrayList<>();
        // Sends the form values from datas plus max_mic_num and lock as separate arguments.
        // doFinally hides the committing indicator that checkAndUpload showed, whether the request
        // succeeds, fails or is disposed.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .updateMyChatroom(datas.getId(), datas.getTitle(), datas.getPassword(), datas.getWheat_mode(), datas.getIs_show_index(), datas.getQiniu_cover(),
                        datas.getQiniu_chatroom_cover(), datas.getIntro(), datas.getTong_quality(), datas.getIntro_title(), datas.getChatroom_status(), max_mic_num, lock, statues)
                .compose(RxUtils.scheduler())
                .doFinally(() -> v.dissmissCommiting())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<RealeaseChatBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<RealeaseChatBean> data) {
                        RealeaseChatBean realeaseChatBean = data.getData();
                        v.showTip(true, data.getInfo());
                        // Each broadcast below fires only when the saved value differs from the
                        // snapshot. Here a wheat_mode change is sent with the new mode as a
                        // string, for example "2".
                        if (originDta.getWheat_mode() != datas.getWheat_mode()) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("weatModel", datas.getWheat_mode());
                            ChatRoomUtil.sendCustomMessage(context, EventUtil.createChangeWeatModelEvent(datas.getWheat_mode() + ""));
                        }
                        // max_mic_num is compared with the snapshot's mic_num, and lock with its
                        // clear_type. Either difference sends a single mic-number event. For
                        // example, mic_num 8 with max_mic_num 8, but clear_type 0 with lock 1,
                        // still sends it.
                        if (originDta.getMic_num() != max_mic_num || originDta.getClear_type() != lock) {
                            ChatRoomUtil.sendCustomMessage(context, EventUtil.createChangeMicNumEvent());
                        }

                        if (originDta.getTong_quality() != datas.getTong_quality()) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("tong_quality", datas.getTong_quality() + "");
                            ChatRoomUtil.sendCustomMessage(context, EventUtil.createChangeTong_QualitylEvent(datas.getTong_quality() + ""));
                        }

                        // A close event is sent only on a move from status 1 to status 2. A room
                        // already at 2 stays silent.
                        if (datas.getChatroom_status() == 2) {
                            if (originDta.getChatroom_status() == 1) {
                                ChatRoomUtil.sendCustomMessage(context, EventUtil.createCloseChatRoomEvent());
                            }
                        }

                        // Only for type 1 with status 1, it opens the before-join screen using the
                        // id returned by the server, not datas.getId().
                        if (datas.getChatroom_status() == 1 && type == 1) {
                            ARouter.getInstance()
                                    .build("/chatroom/beforejoin")
                                    .withString("chatRoomId", realeaseChatBean.getId() + "")
                                    .navigation();
                        }

                        // Runs after every broadcast has been sent, whichever of them fired.
                        v.checkIsFinish();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });

    }

    @Override
    public void getPicker(Fragment fragment, Context context, int requestCode) {
        // The crop box is a square 80% of the display width, for example 1080 px gives 864 px. It
        // falls back to 500 px when no WindowManager is available. The saved file is always
        // 1000x1000.
        int outputx = 500;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
            outputx = (int) (wm.getDefaultDisplay().getWidth() * 0.8);

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);   //裁剪框的形状
        imagePicker.setFocusWidth(outputx);                      //裁剪框的宽度。单位像素（圆形自动取最小边）
        imagePicker.setFocusHeight(outputx);                     //裁剪框的高度。单位像素（圆形自动取最小边）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
        Intent intent1 = new Intent(context, ImageGridActivity.class);
        intent1.putExtra("TAKE", false);
        // The picked image comes back in the fragment's onActivityResult under requestCode.
        fragment.startActivityForResult(intent1, requestCode);
    }

    @Override
    public void clearCharm(int id) {
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .clearCharm(id)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<Object>>() {

                    @Override
                    public void onSuccess(ResponseBean<Object> datas) {
                        // The success tip and broadcast happen only when the response code is 0.
                        // Any other code returns silently. The broadcast goes through
                        // createChangeWeatModelEvent with a text payload and uses the base
                        // presenter's mContext.
                        if (datas.getCode() == 0) {
                            v.showTip(true, "清除成功");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("weatModel", "清空礼物金额");
                            ChatRoomUtil.sendCustomMessage(mContext,
                                    EventUtil.createChangeWeatModelEvent("清空礼物金额"));
                        }
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @Override
    public Observable<String> uploadCover(int cover, String path, String token) {
        // Emits one value or an error and never calls onComplete. An empty path, or one starting
        // with "http" (an image already hosted), emits "" with no upload and no view update.
        return Observable.create(emitter -> {
            //封面
            if (TextUtils.isEmpty(path) || path.startsWith("http")) {
                emitter.onNext("");
                return;
            }

            // Uploads the local file with the given token, a null key and null options. The result
            // arrives in the completion handler.
            uploadManager.put(path, null, token, (key, info, res) -> {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                try {
                    if (info.isOK()) {
                        String url = res.getString("key");
                        // cover 0 updates the main cover and 1 updates the chat-room cover. Any
                        // other value skips the view but still emits the key.
                        switch (cover) {
                            case 0:
                                v.updateQiniuConver(url);
                                break;
                            case 1:
                                v.updateQiniuChatRoom_Conver(url);
                                break;
                        }
                        emitter.onNext(url);
                    } else {
                        emitter.onError(new Exception("上传图片失败:" + info.error));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(new Exception("上传图片失败:" + e.getMessage()));
                }

            }, null);

        });
    }

    @SuppressLint("CheckResult")
    public void checkAndUpload(int cover,
                               String cover_path,
                               int chatRoomConver,
                               String chatRoomConver_path, Context context, int type, ChatManageInfo datas, int max_mic_num, int lock) {
        // Validation runs before showCommiting, so input rejected by check or the cover rule never
        // shows the indicator. Only the main cover path is required, and an empty chat-room cover
        // path is skipped by uploadCover.
        if (!check(datas)) {
            return;
        }
        if (TextUtils.isEmpty(cover_path)) {
            v.showTip2("房间封面不能为空");
            return;
        }

        v.showCommiting();

        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .getQiniuToken()
                .flatMap(tokenbean -> {
                    QiniuToken qiniuToken = tokenbean.getData();
                    // Without token data the stream fails: nothing is uploaded or emitted.
                    if (qiniuToken != null) {
                        String token = qiniuToken.getToken();

                        return uploadCover(cover, cover_path, token)
                                .flatMap(s -> uploadCover(chatRoomConver, chatRoomConver_path, token));

                    } else {
                        return Observable.error(new Exception(tokenbean.getInfo()));
                    }
                })
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable() {
                    @Override
                    public void onSuccess(Object o) {
                        // Each upload emits once, so this runs once. commit reads the qiniu cover
                        // fields of datas as they stand at that moment.
                        commit(context, type, datas, max_mic_num, lock);
                    }

                    @Override
                    public void onErrors(String msg) {
                        // This path must hide the indicator itself, because commit's doFinally
                        // never runs when an upload or the token fails.
                        v.dissmissCommiting();
                        v.showTip(false, msg);
                        v.showContent();
                    }
                });
    }
}
