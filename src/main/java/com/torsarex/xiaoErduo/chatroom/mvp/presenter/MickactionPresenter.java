/*
 * Runs the chat room's mic, member and room actions for one view, such as fetching a seat user's
 * profile, following, muting, blocking, taking users off mic, locking seats and loading the room.
 * Each public method first checks its ids; a bad id shows the parameter-error tip and no request
 * is sent. Otherwise it builds a request on IChatrooomInterface through HttpApiProxy, composes a
 * scheduler, usually a loading dialog and the lifecycle binding, and subscribes with a
 * BaseObservable whose onSuccess and onErrors forward results to the view v. Two methods zip two
 * requests into one result. Some successes also broadcast through ChatRoomUtil custom messages or
 * EventBus, and loading the room writes shared static DES fields.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.DesUtil;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.Charm;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.DataRoleWrapper;
import com.torsarex.xiaoErduo.chatroom.beans.ManaerxBean;
import com.torsarex.xiaoErduo.chatroom.beans.MicBean;
import com.torsarex.xiaoErduo.chatroom.beans.MickUserInfo;
import com.torsarex.xiaoErduo.chatroom.beans.ShutBean;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomOperationPanelFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.view.MickactionView;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.user.beans.AttentionStatus;
import com.torsarex.xiaoErduo.user.beans.MusicPositionBean;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Class: MickactionPresenter <br>
 * Description: mick presenter class <br>
 */
public class MickactionPresenter extends MvpPresenter<MickactionView.View> implements MickactionView.Presenter {

    /**
     * The view is passed to MvpPresenter; the methods below reach it through the inherited field v
     * and also use the inherited mContext and lifecycleProvider.
     */
    public MickactionPresenter(MickactionView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * 麦上用户信息
     */
    @Override
    @SuppressLint("CheckResult")
    public void mickUserInfo(long room_id, long user_id) {
        // Both ids must be positive; a zero or negative id shows the parameter-error tip and puts
        // the view in its error state without sending anything.
        if (user_id <= 0 || room_id <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            v.showError();
            return;
        }
        // zip waits for both the seat-user request and the role check for the same room and pairs
        // one item from each, so the view gets the profile and the role in one callback; if either
        // request fails the zipped stream fails and onErrors runs.
        Observable.zip(HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .mickUserInfo(room_id, user_id),
                HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                        .checkRole(room_id), (ResponseBean<MickUserInfo> mickUserInfoResponseBean, ResponseBean<DataRoleWrapper> dataRoleWrapperResponseBean) -> {
                    // The role wrapper from checkRole is reused as the result, and the user info
                    // from the first response is stored inside it as its data.
                    DataRoleWrapper data = dataRoleWrapperResponseBean.getData();
                    data.setData(mickUserInfoResponseBean.getData());
                    return data;
                }).compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<DataRoleWrapper<MickUserInfo>>() {
                    @Override
                    public void onSuccess(DataRoleWrapper<MickUserInfo> dataRoleWrapper) {
                        // The content state is shown before the user info is handed to the view.
                        v.showContent();
                        v.showUserInfo(dataRoleWrapper);
                    }

                    @Override
                    public void onErrors(String message) {
                        // A failure shows the message as a failure tip and sets the error state,
                        // matching the early-return path above.
                        v.showTip(false, message);
                        v.showError();
                    }
                });
    }

    /**
     * 关注
     */
    @Override
    @SuppressLint("CheckResult")
    public void attentionAction(String uid) {
        // A null or empty uid is rejected locally with the parameter-error tip.
        if (TextUtils.isEmpty(uid)) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        // This chain uses the RxUtils from the user package rather than the base one imported
        // above; both supply a scheduler and a dialog transformer.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .action(uid).compose(com.torsarex.xiaoErduo.user.utils.RxUtils.scheduler())
                .compose(com.torsarex.xiaoErduo.user.utils.RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<AttentionStatus>>() {
                    @Override
                    public void onSuccess(ResponseBean<AttentionStatus> bean) {
                        v.showTip(true, bean.getInfo());
                        // The follow status from the response body is passed to the view after the
                        // server's info text is shown as a success tip.
                        v.actionStatus(bean.getData().getStatus());
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                    }
                });
    }

    /**
     * 禁言
     */
    @Override
    @SuppressLint("CheckResult")
    public void shut(long room_id, long beGaggedId) {
        // The room id and the id of the user to be muted must both be positive.
        if (beGaggedId <= 0 || room_id <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .shut(room_id, beGaggedId).compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ShutBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ShutBean> bean) {
                        v.showTip(true, bean.getInfo());
                        // The is_gag value returned by the server is passed on as the new mute
                        // state.
                        v.shutStatus(bean.getData().getIs_gag());
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                    }
                });
    }

    /**
     * 拉黑
     */
    @Override
    @SuppressLint("CheckResult")
    public void black(long room_id, long black_uid, Object beBlack) {
        // beBlack holds the member's current block flag; null counts as a parameter error.
        // Otherwise its string form is parsed as an int, and a value of 1 shows the
        // already-blocked tip and stops; a non-numeric value makes parseInt throw
        // NumberFormatException.
        if (beBlack == null) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        } else if (Integer.parseInt(beBlack.toString()) == 1) {
            v.showTip2(mContext.getString(R.string.isBlack));
            return;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .blackMember(room_id, black_uid).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.showTip(true, bean.getInfo());
                        // The response body is not read; success always reports a block status of
                        // 1.
                        v.blackStatus(1);
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                    }
                });
    }


    /**
     * 麦位操作
     */
    @Override
    @SuppressLint("CheckResult")
    public void down(long room_id, long uid, int position, String retire) {
        // retire picks the path. A blank value, as judged by StringUtils.isSpace, or exactly
        // "retire" sends underMic for the given position and uid with the dialog. Any other value
        // takes the else branch, which sends position 0 and uid 0 and announces the change to the
        // room.
        if (StringUtils.isSpace(retire) || retire.equals("retire")) {
            HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                    .underMic(room_id, position, uid).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<ResponseBean<MicBean>>() {
                        @Override
                        public void onSuccess(ResponseBean<MicBean> bean) {
                            MicBean data = bean.getData();
                            // A null body ends the callback silently, so neither the view nor the
                            // music position is updated.
                            if (data == null) return;
                            // A blank retire shows the server's tip and reports an empty tag;
                            // "retire" reports quietly with the tag "retire", letting the view
                            // tell the two callers apart. The position comes from the response,
                            // not from the argument.
                            if (StringUtils.isSpace(retire)) {
                                v.showTip(true, bean.getInfo());
                                v.downStatus(uid, data.getPosition(),"");
                            } else {
                                v.downStatus(uid, data.getPosition(),"retire");
                            }
                            // After either case an empty MusicPositionBean, with blank strings and
                            // zero numbers, is posted on the default EventBus.
                            EventBus.getDefault().post(new MusicPositionBean("","",0,0));
                        }

                        @Override
                        public void onErrors(String message) {
                            v.showTip(false, message);
                        }
                    });
        } else {

            // The user service is looked up through ARouter by its path, and the current user is
            // read before the request, so the uid and nickname used in the callback are the ones
            // captured here.
            IUserService iUserService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();

            UserInfo user = iUserService.getUser();
            // Unlike the other chains, schedulers are set directly, subscribing on io and
            // observing on the main thread, and no loading dialog is attached.
            HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                    .underMic(room_id, 0, 0L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<ResponseBean<MicBean>>() {

                        @Override
                        public void onErrors(String errorMsg) {
                            v.showTip(false, errorMsg);
                        }

                        @Override
                        public void onSuccess(ResponseBean<MicBean> micBeanResponseBean) {

                            MicBean data = micBeanResponseBean.getData();
                            if (data == null) return;
                            // A returned position of 99 sends the cancel-master event carrying
                            // retire. Any other position sends a down-mic event with the user's
                            // uid, that position and nickname. Both branches then post ShowFragmentEvent(-1,
                            // 0).
                            if (data.getPosition() == 99) {
                                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createCancleMasterEvent(
                                        retire));
                                EventBus.getDefault().post(new ShowFragmentEvent(-1, 0));
                            } else {
                                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createDownMicEvent("" + user.getUid(), "" + data.getPosition(), user.getNickname()));
                                EventBus.getDefault().post(new ShowFragmentEvent(-1, 0));
                            }
                            // As in the first path, the music position is reset by posting an
                            // empty MusicPositionBean.
                            EventBus.getDefault().post(new MusicPositionBean("","",0,0));
                        }
                    });
        }
    }


    /**
     * Sends micLockStatus for the room, position and status with no argument checks. On success
     * the view only gets retireBack with no tip; failures show the server message.
     */
    @Override
    @SuppressLint("CheckResult")
    public void retire(long room_id, int position, int status) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .micLockStatus(room_id, position, status)
                .compose(com.torsarex.xiaoErduo.user.utils.RxUtils.scheduler())
                .compose(com.torsarex.xiaoErduo.user.utils.RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.retireBack();
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                    }
                });
    }

    /**
     * Only the room id is checked; uid and seat position go to embraceMic as given.
     */
    @Override
    public void bottomBao(long room_id, long uid, int mickPosition, String micName) {
        if (room_id <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy
                .getInstance().
                create(IChatrooomInterface.class).embraceMic(room_id, mickPosition, uid).compose(com.torsarex.xiaoErduo.user.utils.RxUtils.scheduler()).compose(com.torsarex.xiaoErduo.user.utils.RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.showTip(true, bean.getInfo());
                        // The seat position and mic name echo the arguments, not the response, and
                        // the cast keeps only the low 32 bits of uid, so a uid above
                        // Integer.MAX_VALUE reaches the view as a different int.
                        v.showBottomBao(mickPosition, (int) uid, micName);
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void getChatRoomInfo(String room_id) {
        // A null, empty or "0" room id is rejected before any request.
        if (TextUtils.isEmpty(room_id) || room_id.equals("0")) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        // Room info and the per-user charm list are requested together; the combiner copies charm
        // values onto the host and seat users before the view sees the room.
        Observable.zip(HttpApiProxy
                        .getInstance().
                        create(IChatrooomInterface.class).getChatRoomInfo(room_id),
                HttpApiProxy
                        .getInstance().
                        create(IChatrooomInterface.class).getShowCharm(room_id), (ResponseBean<ChatRoomInfoBean> chatRoomInfoBeanResponseBean, ResponseBean<List<Charm>> charmResponseBean) -> {
                    ChatRoomInfoBean chatRoomInfoBean = chatRoomInfoBeanResponseBean.getData();
                    List<Charm> data = charmResponseBean.getData();
                    if (chatRoomInfoBean == null) return null;
                    // A missing or empty charm list leaves the room info as returned.
                    if (data == null || data.size() <= 0) {
                    } else {
                        // Each charm entry is matched by to_uid against the host and against every
                        // seat user. For example, a charm with to_uid 42 sets the host's charm
                        // when the host's uid is 42 and the charm of each seat user whose uid is
                        // 42.
                        for (Charm charm : data) {
                            if (charm.getTo_uid() == chatRoomInfoBean.getChatroom_emcee().getUid()) {
                                chatRoomInfoBean.getChatroom_emcee().setCharm(charm.getCharm());
                            }
                            // The users list is checked again for every charm; a null or empty
                            // list skips only the seat pass, not the host match.
                            if (chatRoomInfoBean.getUsers() != null && chatRoomInfoBean.getUsers().size() > 0) {
                                List<ChatRoomInfoBean.UsersBean> users = chatRoomInfoBean.getUsers();
                                for (ChatRoomInfoBean.UsersBean user : users) {
                                    if (user.getUid() == charm.getTo_uid()) {
                                        user.setCharm(charm.getCharm());
                                    }
                                }
                            }
                        }
                    }
                    return chatRoomInfoBean;
                }).compose(com.torsarex.xiaoErduo.user.utils.RxUtils.scheduler()).compose(com.torsarex.xiaoErduo.user.utils.RxUtils.withDialog(v)).compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ChatRoomInfoBean>() {

                    @Override
                    public void onSuccess(ChatRoomInfoBean bean) {
                        Gson gson = new Gson();
                        // A null result stops here, before the DES fields or the view are touched.
                        if (bean == null)
                            return;
                        // The DES key and iv from the room info go into static fields of DesUtil,
                        // so any later code reading those fields sees this room's values until
                        // another load replaces them.
                        DesUtil.key = bean.getDeskey();
                        DesUtil.iv = bean.getDesvi();
                        v.showContent();
                        // The role handed to the view is read from the room info itself.
                        v.showgetChatRoomInfo(bean, bean.getRole());
                    }

                    @Override
                    public void onErrors(String message) {
                        // Failures only set the error state; the message is not shown.
                        v.showError();
                    }
                });
    }

    @Override
    public void ManagementPing(long room_id, String mobile, int ares) {
        // In effect only a room id of 0 is rejected here; negative ids, the mobile and ares are
        // sent as given.
        if (TextUtils.isEmpty(String.valueOf(room_id)) || String.valueOf(room_id).equals("0")) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .Management(room_id, mobile, ares).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ManaerxBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ManaerxBean> bean) {
                        v.showTip(true, bean.getInfo());
                        // The management value from the response reaches the view after the tip.
                        v.showManagement(bean.getData().getManagement());
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                    }
                });
    }

    /*获取是否是管理员*/
    @Override
    public void IsuserManager(long uid, String Chattype) {
        // As above, only a uid of 0 is rejected.
        if (TextUtils.isEmpty(String.valueOf(uid)) || String.valueOf(uid).equals("0")) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .Managements(uid, Chattype).compose(RxUtils.scheduler()).compose(RxUtils.withDialog(v)).compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ManaerxBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ManaerxBean> bean) {
                        // Success shows no tip and passes only the management flag; onErrors is
                        // empty, so a failed request leaves the view without any callback.
                        v.showISManger(bean.getData().getManagement());
                    }

                    @Override
                    public void onErrors(String message) {
                    }
                });
    }

    /*
     * 设置手动封麦
     * */
    @Override
    public void openCloseSy(long chatId, int position, int status) {
        // Only the room id is checked; position and status are sent as given.
        if (chatId <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .maiManagementwheat(chatId, position, status)
                .compose(com.torsarex.xiaoErduo.user.utils.RxUtils.scheduler()).compose(com.torsarex.xiaoErduo.user.utils.RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }

                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        v.showTip(true, responseBean.getInfo());
                        // The view receives the opposite of the status sent: 1 becomes 0 and any
                        // other value becomes 1. For example, sending status 0 for position 3
                        // calls showSy(1, 3).
                        v.showSy(status == 1 ? 0 : 1, position);
                    }
                });
    }

    /*
     * 设置手动音乐
     * */
    @Override
    public void openCloseMusic(long chatId, int position, int status) {
        if (chatId <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .micManagingmusic(chatId, position, status)
                .compose(com.torsarex.xiaoErduo.user.utils.RxUtils.scheduler()).compose(com.torsarex.xiaoErduo.user.utils.RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.showTip(true, bean.getInfo());
                        // Unlike the seat lock, the music status reaches the view unchanged.
                        v.showMusic(status, position);
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void kickOut(int chatType, int roomId, int uid, String nickName, Context mContext) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).kickedOut(roomId, uid)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                v.showTip(true, bean.getInfo());
                // After the server kicks the user, a kick-member message is broadcast with the uid
                // as a string, the nickname and the room ids read from static fields of
                // ChatRoomOperationPanelFragment, so those fields must already hold the current
                // room when this callback runs.
                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createKickMemberEvent("" + uid, nickName,
                        ChatRoomOperationPanelFragment.chatRoomId, ChatRoomOperationPanelFragment.chatRoomEaseId));
            }

            @Override
            public void onErrors(String message) {
                v.showTip(false, message);
            }
        });
    }
}
