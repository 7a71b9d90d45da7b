/*
 * Drives the chat room's top panel. Each public method sends one request through the chat room
 * HTTP interface, runs it on an IO thread and handles the result on the main thread by updating
 * the view, posting EventBus events or chaining into another request. Loading room info also
 * writes shared static state: the DES key and IV in DesUtil and the divination card count in
 * ChatRoomMsgConstant. It also persists two config flags. Leaving starts at closeRoomAll, which
 * either shows the master exit dialog or fetches quit info for the audience dialog. quit clears
 * the static current-room markers, and a follow made with isQuit chains into quit.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.DesUtil;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomQuitInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomQuitInfoBean2;
import com.torsarex.xiaoErduo.chatroom.message.BottomChatRoomPanelMsg;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomTopPanelView;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.event.ConfigChangdEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ChatroomTopPanelPresenter extends MvpPresenter<ChatroomTopPanelView.View> implements ChatroomTopPanelView.Presenter {
    /**
     * Current user from the user service, compared against the room's moderator and users in
     * getChatRoomInfo and sent as the leaver's uid in quit; it is set in the constructor and reset
     * at the start of every getChatRoomInfo.
     */
    UserInfo userInfo;

    public ChatroomTopPanelPresenter(ChatroomTopPanelView.View viewProxy) {
        super(viewProxy);
        userInfo = getUser();
    }

    private void getNewUserInfo() {
        userInfo = getUser();
    }

    private UserInfo getUser() {
        // Resolves the user service by its router path on each call rather than keeping a
        // reference to it.
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        return userService.getUser();

    }

    @SuppressLint("CheckResult")
    @Override
    public void getChatRoomInfo(String chatroomId) {
        // Reloads the user before the request so that the uid checks in onSuccess use what the
        // user service returns now.
        getNewUserInfo();
        // subscribeOn puts the request on an IO thread and observeOn moves the callbacks to the
        // main thread; in RxJava the position of subscribeOn in the chain does not change which
        // thread the subscription uses.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .getChatRoomInfo(chatroomId)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<ChatRoomInfoBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ChatRoomInfoBean> t) {
                        ChatRoomInfoBean roomInfo = t.getData();
                        // A response without a data body is shown as the same error as a failed
                        // request.
                        if (roomInfo == null) {
                            v.showError();
                            return;
                        }
                        // DesUtil keeps the key and IV in static fields, so every later use of
                        // DesUtil works with this room's values.
                        DesUtil.key = roomInfo.getDeskey();
                        DesUtil.iv = roomInfo.getDesvi();
                        // A probe holding only the current uid; users.contains finds it only if
                        // UsersBean.equals treats it as equal to an entry from the server.
                        ChatRoomInfoBean.UsersBean usersBean = new ChatRoomInfoBean.UsersBean();
                        usersBean.setUid((int) userInfo.getUid());

                        // The second flag is true outright when the current user is the
                        // chatroom_emcee (uid 7 with moderator uid 7 gives true without scanning
                        // users), otherwise it is list membership; the first and third flags are
                        // true only for values equal to 1.
                        EventBus.getDefault().post(new BottomChatRoomPanelMsg(roomInfo.getIs_gag()==1,
                                roomInfo.getChatroom_emcee().getUid()==userInfo.getUid()?true:roomInfo.getUsers().contains(usersBean),
                                roomInfo.getIs_send_screen()==1,
                                roomInfo.getRole(),roomInfo.getEmcee(),
                                roomInfo.getChatroom_emcee(),roomInfo.getUsers()));
                        // The static card count must be set before changeDivinationCard runs,
                        // which is called right after so it sees the new limit.
                        ChatRoomMsgConstant.DIVINATION_CARD_NUM = roomInfo.limit_num;
                        ChatRoomMsgConstant.changeDivinationCard();
                        // The view receives the room data before it switches from loading to
                        // content.
                        v.notifyContent(roomInfo);
                        v.showContent();

                        int openChestsState = roomInfo.getDraw_config().getOpen_chests();
                        int divinationState = roomInfo.getDivination_config();
                         // The state is saved under "divinationState" before the event goes out;
                         // type 1 gets value 0 only for state 0, and any other state, such as 2,
                         // posts value 1.
                         SharedPreferenceUtils.getInstance().addConfig("divinationState", divinationState);
                        if(divinationState==0){
                            EventBus.getDefault().post(new ConfigChangdEvent(1, 0));
                        }
                        else{
                            EventBus.getDefault().post(new ConfigChangdEvent(1, 1));
                        }

                        // Saved under "openchestsState"; a type 2 event is posted only when the
                        // state is 0, and a nonzero state posts nothing.
                        SharedPreferenceUtils.getInstance().addConfig("openchestsState", openChestsState);
                        if(openChestsState==0){
                            EventBus.getDefault().post(new ConfigChangdEvent(2, 0));
                        }

                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void quit(String chatroomId) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .quitChatRoom(chatroomId)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean t) {
                        // Tells the room that this uid left, as a string, then leaves the voice
                        // channel using the application context.
                        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createMemberLeaveEvent(userInfo.getUid()+ ""));
                        //退出声网频道
                        AgoreManager.getInstance(mContext.getApplicationContext()).leaveChanel();

                        // Clears the static room markers after the channel is left and before the
                        // view closes, so other code reading them no longer sees a current room.
                        ChatRoomMsgConstant.currentChatRoomEaseId = "";
                        ChatRoomMsgConstant.currentChatRoomId = "";
                        ChatRoomMsgConstant.isInChatRoom = false;
                        v.close();

                    }

                    @Override
                    public void onErrors(String msg) {
                        // On failure only the message is shown; the markers stay set and the view
                        // stays open.
                        v.showTip2(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void quitInfo2(String chatroomId) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .quitChatRoomInfo2(chatroomId)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<ChatRoomQuitInfoBean2>>() {
                    @Override
                    public void onSuccess(ResponseBean<ChatRoomQuitInfoBean2> t) {
                        ChatRoomQuitInfoBean2 data = t.getData();
                        // Null data shows no dialog at all.
                        if (data != null) {
                            //显示关注对话框
                            boolean showFollow = data.getCollection() == 2 && data.getIs_more_time() == 1;
                            // The follow prompt is offered only when collection is 2 and
                            // is_more_time is 1; collection 2 with is_more_time 0 gives false, and
                            // the minute value is passed either way.
                            v.showAudienceDialog(showFollow, data.getMintue());


                        }


                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip2(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void quitInfo(String chatroomId) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .quitChatRoomInfo(chatroomId)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<ChatRoomQuitInfoBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ChatRoomQuitInfoBean> t) {
                        ChatRoomQuitInfoBean data = t.getData();

                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip2(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void close(String chatroomId) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .closeChatRoom(chatroomId)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean t) {
                        // Members get the close event before this view closes.
                        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createCloseChatRoomEvent());
                        v.close();

                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip2(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void guanzhu(String chatroomId, boolean isQuit) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .followChatRoom(chatroomId)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean t) {

                        // With isQuit, a successful follow goes straight into quit, so follow and
                        // leave happen together and the server's info tip is not shown.
                        if (isQuit) {
                            quit(chatroomId);
                        } else {
                            // Without isQuit, the server's info text is shown and the view
                            // refreshes its follow state.
                            v.showTip2(t.getInfo());
                            v.updateGuanzhu();

                        }

                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip2(msg);
                    }
                });
    }

    @Override
    public void closeRoomAll(boolean master, String chatroomId) {
        // A master gets a confirmation dialog and no request is sent; anyone else first fetches
        // quit info to decide on the follow prompt.
        if (master) {
            v.showMasterExitDialog();
        } else {
            quitInfo2(chatroomId);
        }
    }



}
