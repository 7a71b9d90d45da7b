/*
 * Runs the entry sequence for a voice chat room and serves the banner and follow requests for the
 * main room screen. Entry is a chain of three steps. enterChatRoom fetches the current user's mic
 * card from the server. loginNIM then fills the shared MemberExtCache statics and enters the NIM
 * chat room. loginNIMSuccess joins the voice channel through AgoreManager and announces the
 * arrival. Each step starts the next only on success, and any failure ends the chain with
 * viewProxy.enterError. Results reach the view through the inherited viewProxy, and requests are
 * bound to the screen's lifecycle through lifecycleProvider.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.LogUtil;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.SpManagement;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomBannerBean;
import com.torsarex.xiaoErduo.chatroom.beans.MickUserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomMainView;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.user.beans.AttentionStatus;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.MemberExtCache;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.torsarex.xiaoErduo.user.utils.RxUtils;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatroomMainPresenter extends MvpPresenter<ChatroomMainView.View> implements ChatroomMainView.Presenter {


    public ChatroomMainPresenter(ChatroomMainView.View view) {
        super(view);
    }

    /**
     * chatRoomId is the server room id and must parse as a long, or Long.parseLong throws before
     * any request is made. chatRoomEaseId is the NIM room id and is only passed on. The loading
     * state is shown at subscription, and the content state comes later from loginNIMSuccess.
     */
    @SuppressLint("CheckResult")
    @Override
    public void enterChatRoom(String chatRoomId, String chatRoomEaseId) {
        // The user service is looked up by route path on each call. Its current user supplies the
        // uid sent with the mic card request.
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        UserInfo user = userService.getUser();
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).mickUserInfo(Long.parseLong(chatRoomId), user.getUid())
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> viewProxy.showLoading())
                .subscribeWith(new BaseObservable<ResponseBean<MickUserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<MickUserInfo> mickUserInfoResponseBean) {
                        // A missing body or missing data is handled like a request error, so the
                        // view gets an error instead of continuing with nothing to enter with.
                        if (mickUserInfoResponseBean == null || mickUserInfoResponseBean.getData() == null) {
                            viewProxy.enterError("获取用户名片失败");
                        } else {
                            // The head is handed to the view before NIM entry, so it is saved even
                            // if a later step fails.
                            viewProxy.saveHead(mickUserInfoResponseBean.getData().getHead());
                            // Argument order matters here: the NIM id goes second and the server
                            // id third, matching loginNIM's (roomCId, CID) parameters.
                            loginNIM(mickUserInfoResponseBean.getData(), chatRoomEaseId, chatRoomId);
                        }
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        viewProxy.enterError(errorMsg);
                    }
                });

    }

    /**
     * roomCId is the NIM chat room id, and CID is the server room id, which also names the voice
     * channel. The member counts as beautiful only when both the beautiful uid and the beautiful
     * cover are non-empty; for example, a uid with an empty cover gives "0".
     */
    private void loginNIM(MickUserInfo m, String roomCId, String CID) {
        boolean is_beautiful = false;
        if (!StringUtil.isEmpty(m.getBeautiful_uid()) && !StringUtil.isEmpty(m.getBeautiful_cover())) {
            is_beautiful = true;
        } else {
            is_beautiful = false;
        }


        // MemberExtCache holds static shared state. Each entry overwrites it before
        // enterChatRoomEx is called, so it already describes this user when the entry callbacks
        // run.
        MemberExtCache.uid = m.getUid();
        MemberExtCache.from_nickname = m.getNickname();
        MemberExtCache.head = m.getHead();
        // Numeric fields are stored as strings by concatenating with an empty string; for example,
        // sex 1 becomes "1", and role is stored as is_host the same way.
        MemberExtCache.sex = m.getSex() + "";
        MemberExtCache.vip_cover = m.getVip_cover();
        MemberExtCache.is_beautiful = is_beautiful ? "1" : "0";
        MemberExtCache.is_host = m.getRole() + "";
        MemberExtCache.beautiful_uid = m.getBeautiful_uid();
        MemberExtCache.age = String.valueOf(m.getAge());
        EnterChatRoomData data = new EnterChatRoomData(roomCId);
        data.setNick(m.getNickname());
        data.setAvatar(m.getHead());
        // The extension map travels with this member's NIM entry. All its values are strings, and
        // is_beautiful uses the same "1"/"0" encoding as MemberExtCache.
        Map map = new HashMap();
        map.put("sex", m.getSex() + "");
        map.put("vip", m.getVip() + "");
        map.put("is_beautiful", is_beautiful ? "1" : "0");
        data.setExtension(map);
        // Entry is asynchronous. Only onSuccess continues the chain, while onFailed (which
        // receives a code) and onException both end it with the same entry error.
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 3).setCallback(
                new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                        loginNIMSuccess(m, CID, roomCId);
                        // currentRoom records the server id paired with the NIM id, after
                        // loginNIMSuccess has run.
                        ChatRoomUtil.currentRoom(CID, roomCId);
                        LogUtil.getInstance().e("xxxx-> onSuccess");
                    }

                    @Override
                    public void onFailed(int i) {
                        viewProxy.enterError("进入聊天室失败");
                        LogUtil.getInstance().e("xxxx-> onFailed");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        viewProxy.enterError("进入聊天室失败");
                        LogUtil.getInstance().e("xxxx-> onException");
                    }
                });

    }

    /**
     * If AgoreManager reports it is already in the channel named by CID, the view is simply shown.
     * In that case the mute, the member marking and the join message are all skipped.
     */
    private void loginNIMSuccess(MickUserInfo mickUserInfo, String CID, String roomCId) {
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        UserInfo user = userService.getUser();
        //登录云信成功
        LogUtil.getInstance().e("xxxx-> 登录云信成功");
        AgoreManager instance = AgoreManager.getInstance(mContext);
        if (instance.isSame(CID)) {
            viewProxy.showContent();
        } else {
            // The join uses the application context and the user's uid narrowed to int. A negative
            // return code counts as failure, and zero or more counts as success.
            int errorCode = AgoreManager.getInstance(mContext.getApplicationContext()).joinChanel(null, CID, "info", (int) user.getUid(), 1);
            if (errorCode >= 0) {
                viewProxy.showContent();
                // After a fresh join the microphone starts closed.
                AgoreManager.getInstance(mContext.getApplicationContext()).setOpenMicPhone(false);
                // Marks this user, by uid, as a normal member of the NIM room named by roomCId.
                NIMClient.getService(ChatRoomService.class).markNormalMember(true, new MemberOption(roomCId, mickUserInfo.getUid()));
                // The no-argument Handler is bound to the calling thread's looper. Both the join
                // message and the isInChatRoom flag wait 2000 ms after the join.
                new Handler().postDelayed(() -> {
                    // The event carries the user's nickname and car image, so getCar() must be
                    // non-null here.
                    BaseEvent baseEvent = EventUtil.createMemberJoinEvent(user.getNickname(), mickUserInfo.getCar().getImg(), "0");
                    ChatRoomMsgConstant.isInChatRoom = true;
                    // The arrival is broadcast only when the stored super-manage value is
                    // non-blank and not "1"; a blank value or "1" keeps the join silent.
                    if (!StringUtils.isSpace(SpManagement.getSuperManage(mContext)) &&
                            !SpManagement.getSuperManage(mContext).equals("1")) {
                        ChatRoomUtil.sendCustomMessage(mContext, baseEvent);
                    }
                }, 2000);
            } else {
                viewProxy.enterError("加入语音房间失败");
            }
        }
    }

    /**
     * Fetches the banner list with the shared scheduler and dialog transformers, and passes the
     * data to the view as received. Failures are ignored, so the view is not called.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getChatRoomBanner() {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).chatRoomBanner()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(viewProxy))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<ChatRoomBannerBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<ChatRoomBannerBean>> listResponseBean) {
                        List<ChatRoomBannerBean> data = listResponseBean.getData();
                        viewProxy.getChatRoomBannerBack(data);
                    }

                    @Override
                    public void onErrors(String errorMsg) {

                    }
                });

    }

    /**
     * Sends the follow action for the room id as a string and reports the result as a tip. On
     * success the tip shows the server's info text; on failure it shows the error message.
     */
    @SuppressLint("CheckResult")
    public void attention(int roomId) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).action(String.valueOf(roomId))
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(viewProxy))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<AttentionStatus>>() {
                    @Override
                    public void onSuccess(ResponseBean<AttentionStatus> attentionStatusResponseBean) {
                        viewProxy.showTip(true, attentionStatusResponseBean.getInfo());
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        viewProxy.showTip(false, errorMsg);
                    }
                });
    }


}
