/*
 * Drives the chat-room mic panel: each public method checks its ids, sends one request to
 * IChatrooomInterface (two requests, zipped, for user info and room info), and reports the result
 * back only through the view v. Most calls are composed with a scheduler transformer, a
 * withDialog(v) loading dialog and lifecycleProvider, and their onErrors usually shows the server
 * message through showTip(false, msg). The main shared state is the static DesUtil key and iv,
 * which a successful room-info load overwrites. Some successes also reach outside the view,
 * through a custom chat-room message sent with ChatRoomUtil or ShowFragmentEvent posts on the
 * default EventBus.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.DesUtil;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.Charm;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatroomSysConfigBean;
import com.torsarex.xiaoErduo.chatroom.beans.DataRoleWrapper;
import com.torsarex.xiaoErduo.chatroom.beans.MicBean;
import com.torsarex.xiaoErduo.chatroom.beans.MickUserInfo;
import com.torsarex.xiaoErduo.chatroom.beans.ShowgameBean;
import com.torsarex.xiaoErduo.chatroom.beans.ShutBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.MicklistView;
import com.torsarex.xiaoErduo.chatroom.utils.ToastUtil;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state of its own; v, mContext and lifecycleProvider come from MvpPresenter, and every
 * result is handed to v rather than returned.
 */
public class MicklistPresenter extends MvpPresenter<MicklistView.View> implements MicklistView.Presenter {

    public MicklistPresenter(MicklistView.View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getPlayIntro(long room_id) {
        // Only zero is rejected here, so a negative id still reaches the request.
        if (room_id == 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        // No withDialog transformer is composed, so this fetch runs without a loading dialog.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .showGame(room_id)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ShowgameBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ShowgameBean> bean) {
                        v.toSetIntro(bean.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                        // A failure still calls toSetIntro, passing null, so the view must treat
                        // null as having no intro to show.
                        v.toSetIntro(null);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void mickUserInfo(long toUid, long roomId) {
        // Both ids must be positive; showError is called as well as the tip so the panel moves to
        // its error state instead of waiting for data.
        if (toUid <= 0 || roomId <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            v.showError();
            return;
        }
        // zip emits only after both requests answer, and if either fails the zipped stream fails
        // and onErrors runs once.
        Observable.zip(HttpApiProxy.getInstance().create(IChatrooomInterface.class).mickUserInfo(toUid, roomId),
                HttpApiProxy.getInstance().create(IChatrooomInterface.class).checkRole(toUid),
                (mickUserInfoBeanResponseBean, mickUserRoleResponseBean) -> {
                    // The wrapper returned by checkRole is reused as the result, and the user info
                    // from the first request is stored inside it, so the view receives role and
                    // profile in one object.
                    DataRoleWrapper<MickUserInfo> data = mickUserRoleResponseBean.getData();
                    data.setData(mickUserInfoBeanResponseBean.getData());
                    return data;
                })
                .compose(com.torsarex.xiaoErduo.base.utils.RxUtils.scheduler())
                .compose(com.torsarex.xiaoErduo.base.utils.RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<DataRoleWrapper<MickUserInfo>>() {
                    @Override
                    public void onSuccess(DataRoleWrapper<MickUserInfo> bean) {
                        // showContent switches the view out of its loading or error state before
                        // the data is bound.
                        v.showContent();
                        v.showUserInfo(bean);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                        v.showError();
                    }
                });
    }

    @Override
    public void shut(long toUid, long roomId) {
        if (toUid <= 0 || roomId <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .shut(toUid, roomId)
                .compose(com.torsarex.xiaoErduo.base.utils.RxUtils.scheduler())
                .compose(com.torsarex.xiaoErduo.base.utils.RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ShutBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ShutBean> bean) {
                        v.showTip(true, bean.getInfo());
                        // The gag state shown comes from the server response, not from toggling
                        // the local value, so the view matches the server.
                        v.shutStatus(bean.getData().getIs_gag());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getChatRoomInfo(String roomId) {
        // The id is a String here, so both the empty string and "0" count as missing.
        if (TextUtils.isEmpty(roomId) || roomId.equals("0")) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        // Loads room info and the charm list together, then copies each charm value onto the
        // matching emcee or seated user before the view sees the room.
        Observable.zip(HttpApiProxy.getInstance().create(IChatrooomInterface.class).getChatRoomInfo(roomId),
                HttpApiProxy.getInstance().create(IChatrooomInterface.class).getShowCharm(roomId),
                (chatRoomInfoBeanResponseBean, wrapChatroomChatSumListResponseBean) -> {
                    ChatRoomInfoBean data = chatRoomInfoBeanResponseBean.getData();
                    List<Charm> charms = wrapChatroomChatSumListResponseBean.getData();
                    if (data == null) return null;
                    // With no charms, the room info goes through unchanged and every charm field
                    // keeps what the room response held.
                    if (charms == null || charms.size() <= 0) return data;
                    // Each charm is compared with the emcee and then with every user, so for a
                    // charm whose to_uid is 1001, the emcee and any user with uid 1001 both
                    // receive its charm value.
                    for (Charm charm : charms) {
                        if (charm.getTo_uid() == data.getChatroom_emcee().getUid())
                            data.getChatroom_emcee().setCharm(charm.getCharm());
                        // continue skips only the user scan, so later charms are still checked
                        // against the emcee.
                        if (data.getUsers() == null || data.getUsers().size() <= 0) continue;
                        for (ChatRoomInfoBean.UsersBean user : data.getUsers()) {
                            if (user.getUid() == charm.getTo_uid())
                                user.setCharm(charm.getCharm());
                        }
                    }
                    return data;
                })
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ChatRoomInfoBean>() {
                    @Override
                    public void onSuccess(ChatRoomInfoBean chatRoomInfoBean) {
                        if (chatRoomInfoBean == null) return;
                        // The key and iv are written to static fields of DesUtil, so they outlive
                        // this presenter and are replaced by each later successful room load.
                        DesUtil.key = chatRoomInfoBean.getDeskey();
                        DesUtil.iv = chatRoomInfoBean.getDesvi();
                        v.showContent();
                        // The role passed to the view is the one carried in the room-info response
                        // itself.
                        v.notifyContent(chatRoomInfoBean, chatRoomInfoBean.getRole());
                    }

                    @Override
                    public void onErrors(String msg) {
                        // A failure shows only the error state, with no tip.
                        v.showError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getShowCharm(String roomId) {
        if (TextUtils.isEmpty(roomId) || roomId.equals("0")) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        // Fetches just the charm list, so the view can refresh charm values without reloading the
        // room.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .getShowCharm(roomId)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<Charm>>>() {

                    @Override
                    public void onSuccess(ResponseBean<List<Charm>> bean) {
                        List<Charm> data = bean.getData();
                        v.updateCharm(data);
                    }

                    @Override
                    public void onErrors(String msg) {
                        // Errors are shown as a direct toast through ToastUtil rather than through
                        // the view's tip method.
                        ToastUtil.showToast(mContext, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void freeMickUp(long room_id, long uid, int micId) { //上麦接口
        // Only the room id is validated; uid and micId go to onMic as given.
        if (room_id <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .onMic(room_id, micId, uid)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<MicBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<MicBean> bean) {
                        MicBean data = bean.getData();
                        if (data == null) return;
                        // The view is told the position the server returned, which is not
                        // necessarily the micId that was requested.
                        v.freeMickUp(data.getPosition());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void lockMickStatus(long room_id, int status, int micId) { //锁麦接口
        // status must be positive as well as the room id.
        if (room_id <= 0 || status <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .micLockStatus(room_id, micId, status)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.showTip(true, bean.getInfo());
                        // The view receives the opposite value of the status that was sent: status
                        // 1 gives 2, and any other positive status, such as 2, gives 1.
                        v.lockStatus(status == 1 ? 2 : 1, micId);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void embraceMickUp(long room_id, int mickPos, int role) { //抱麦接口
        // The mic position must be positive, unlike freeMickUp, which sends micId unchecked.
        if (room_id <= 0 || mickPos <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        // embraceMic is always sent 0 as its third argument; role is not sent and only decides, on
        // success, whether a tip is shown.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .embraceMic(room_id, mickPos, 0)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // Only role 0 shows the success tip, but embraceMickUp is called for every
                        // role.
                        if (role == 0)
                            v.showTip(true, bean.getInfo());
                        v.embraceMickUp(mickPos);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @Override
    public void clearCharmSum(long room_id) {
        if (room_id <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .clearCharmSum(room_id)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // On success a custom chat-room message built by
                        // EventUtil.createCharmNumChangedEventd is sent before the tip, so the
                        // change reaches the room and not only this view.
                        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createCharmNumChangedEventd());
                        v.showTip2("清除成功");
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void openCloseMusic(long room_id, int mickPos, int status) { //操作音乐接口
        if (room_id <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .micManagingmusic(room_id, mickPos, status)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.showTip(true, bean.getInfo());
                        // The status is passed back as sent, unlike openCloseSy, which inverts it.
                        v.showMusic(status, mickPos);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void openCloseSy(long room_id, int mickPos, int status) { //麦位管理接口
        if (room_id <= 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .maiManagementwheat(room_id, mickPos, status)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.showTip(true, bean.getInfo());
                        // The status is inverted before reaching the view: 1 gives 0, and every
                        // other value gives 1.
                        v.showSy(status == 1 ? 0 : 1, mickPos);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void editIntro(long room_id, String intro, String name) {
        // Only a zero room id is rejected; intro and name are sent as they are.
        if (room_id == 0) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .editIntro(room_id, intro, name)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.showTip(true, bean.getInfo());
                        // The view receives the same intro and name that were sent, so it can
                        // update without fetching them again.
                        v.editComplete(intro, name);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void sysConfig() {
        // There is nothing to validate, so the request always goes out.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .sysConfig()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ChatroomSysConfigBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ChatroomSysConfigBean> chatroomSysConfigBeanBaseResponse) {
                        v.setConfig(chatroomSysConfigBeanBaseResponse.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                        // On failure the view still gets a config: a new bean whose limit_num is
                        // set to 150 and whose other fields keep the bean's defaults.
                        ChatroomSysConfigBean bean = new ChatroomSysConfigBean();
                        bean.setLimit_num(150);
                        v.setConfig(bean);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void down(long room_id, long uid, int micPosition, String type) {
        // type is compared first, so a null type throws NullPointerException before any request is
        // made.
        if (type.equals("abbot")) {
            // The current user is looked up through the ARouter service at /user/userService, and
            // its uid and nickname go into the down-mic message.
            IUserService iUserService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
            UserInfo userInfo = iUserService.getUser();
            // This branch sends 0 and 0L instead of micPosition and uid, sets its threads with
            // observeOn and subscribeOn directly, and shows no loading dialog.
            HttpApiProxy.getInstance()
                    .create(IChatrooomInterface.class)
                    .underMic(room_id, 0, 0L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<ResponseBean<MicBean>>() {
                        @Override
                        public void onSuccess(ResponseBean<MicBean> bean) {
                            // The position returned by the server picks the message: 99 sends the
                            // cancel-master event built with type, and any other value sends a
                            // down-mic event with the user's uid, that position and nickname, all
                            // as strings.
                            int position = bean.getData().getPosition();
                            if (position == 99) {

                                // In both branches ShowFragmentEvent(-1, 0L) is posted once before
                                // the custom message and once after it.
                                EventBus.getDefault().post(new ShowFragmentEvent(-1, 0L));
                                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createCancleMasterEvent(type));

                                EventBus.getDefault().post(new ShowFragmentEvent(-1, 0L));
                            } else {
                                EventBus.getDefault().post(new ShowFragmentEvent(-1, 0L));
                                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createDownMicEvent(userInfo.getUid() + "", position + "", userInfo.getNickname()));
                                EventBus.getDefault().post(new ShowFragmentEvent(-1, 0L));
                            }
                        }

                        @Override
                        public void onErrors(String msg) {
                            v.showTip(false, msg);
                        }
                    });
        } else {
            // Every type other than abbot sends the given position and uid and shows the loading
            // dialog.
            HttpApiProxy.getInstance()
                    .create(IChatrooomInterface.class)
                    .underMic(room_id, micPosition, uid)
                    .compose(com.torsarex.xiaoErduo.base.utils.RxUtils.scheduler())
                    .compose(com.torsarex.xiaoErduo.base.utils.RxUtils.withDialog(v))
                    .compose(lifecycleProvider)
                    .subscribeWith(new BaseObservable<ResponseBean<MicBean>>() {
                        @Override
                        public void onSuccess(ResponseBean<MicBean> bean) {
                            v.showTip(true, bean.getInfo());
                            MicBean data = bean.getData();
                            // The tip has already been shown, so a response without data skips
                            // only the view update.
                            if (data == null) return;
                            v.downStatus(uid, data.getPosition());
                        }

                        @Override
                        public void onErrors(String msg) {
                            v.showTip(false, msg);
                        }
                    });
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void black(long room_id, long uid, Object oldStatus) {
        // oldStatus is read through toString, so an Integer 1 and a String "1" are both treated as
        // already blocked and no request is sent; a non-numeric value throws
        // NumberFormatException.
        if (oldStatus == null) {
            v.showTip2(mContext.getString(R.string.paramsException));
            return;
        } else if (Integer.parseInt(oldStatus.toString()) == 1) {
            v.showTip2(mContext.getString(R.string.isBlack));
            return;
        }
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .blackMember(room_id, uid)
                .compose(com.torsarex.xiaoErduo.base.utils.RxUtils.scheduler())
                .compose(com.torsarex.xiaoErduo.base.utils.RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.showTip(true, bean.getInfo());
                        // After success the view is set to 1, the same value the check above
                        // treats as already blocked, so a second call is stopped locally.
                        v.blackStatus(1);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
