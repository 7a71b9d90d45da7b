/*
 * Shows a chat room's message panel. It receives NIM chat-room message batches, keeps only those
 * for the room held by the child history fragment, turns special remote-extension types into
 * EventBus posts and forwards the remaining messages as one NewChatRoomMsgEevent per batch. It
 * also reacts to EventBus events for the microphone, the small divination icon and the activity
 * banners, and draws banner icons and a playlist button from the contract's view callbacks. The
 * NIM observer is attached in onCreate and detached in onDestroy. EventBus registration starts
 * only in onCreateViewLazy, after the bound views and historyFragment exist.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.BannerBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomReport_CloseBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayListBean;
import com.torsarex.xiaoErduo.chatroom.beans.UpdateMicBean;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatRoomChatMsgPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatRoomChatMsgContract;
import com.torsarex.xiaoErduo.chatroom.utils.GlobalUtils;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.user.beans.BaoMicBean;
import com.torsarex.xiaoErduo.user.beans.MaiMusicOFFEven;
import com.torsarex.xiaoErduo.user.beans.MusicPositionBean;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventType;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.NewChatRoomMsgEevent;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.CancleMasterEvent;
import com.torsarex.xiaoErduo.user.message.event.ConfigChangdEvent;
import com.torsarex.xiaoErduo.user.message.event.DivinationShrinkEvent;
import com.torsarex.xiaoErduo.user.message.event.DownMicEvent;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.message.event.UpMicEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatRoomChatMsgFragment extends MvpFragment<ChatRoomChatMsgPresenter>implements ChatRoomChatMsgContract.View {
    private static final String TAG = "ChatRoomChatMsgFragment";
    @BindView(R2.id.ll_chatroom_activity_container)
    LinearLayout llActivityContainer;
    @BindView(R2.id.iv_chat_room_divination)
    ImageView ivDivinationSmall;
    @BindView(R2.id.banner_chat)
    ImageView banner_chat;
    /**
     * Reused for every incoming batch: onEvent clears it at the start of each call, so the list
     * posted in NewChatRoomMsgEevent is the same object each time.
     */
    private ArrayList<ChatRoomMessage> filterMessageList = new ArrayList<>();

    //	历史记录
    ChatRoomHistoryFragment historyFragment;

    /**
     * Current user, read once in onCreate; the UpMicEvent branch compares its uid with the
     * applicant.
     */
    UserInfo userInfo;


    @Override
    public int applyContent() {
        return R.layout.chatroom_panel_chat;
    }

    @Override
    public ChatRoomChatMsgPresenter createPresenter() {
        return new ChatRoomChatMsgPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userInfo = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
        // Attaches mInCommingObserver to the NIM chat-room service; onDestroy passes false to
        // detach it, so the two calls stay paired.
        registe(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        registe(false);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        ivDivinationSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restartDivination();
            }
        });
        // The history fragment is part of the inflated layout, so it exists only after lazy view
        // creation; both the incoming-message filter and enterChatRoom read it.
        historyFragment = (ChatRoomHistoryFragment) getChildFragmentManager().findFragmentById(R.id.history);
        // Registered here rather than in onCreate because the handlers touch bound views;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        p.activities(13,1);
        p.getPlayList();
    }

    /**
     * Posts ShowFragmentEvent(2) and hides the small icon until a DivinationShrinkEvent of type 1
     * shows it again.
     */
    private void restartDivination() {
        EventBus.getDefault().post(new ShowFragmentEvent(2));
        ivDivinationSmall.setVisibility(View.INVISIBLE);
    }


    /**
     * Single EventBus entry for every BaseEvent subclass; the branch is chosen by runtime type,
     * and only the first matching instanceof runs.
     */
    @Subscribe
    public void onRecivedEvent(BaseEvent event) {
        if (event instanceof UpMicEvent) {
            UpMicEvent upMicEvent = (UpMicEvent) event;
            String apply_uid = upMicEvent.getApply_uid();
            // The uid is compared as a string ignoring case; when the current user is the
            // applicant, the local microphone is switched off through AgoreManager.
            if (apply_uid.equalsIgnoreCase("" + userInfo.getUid())) {
                AgoreManager.getInstance(mContext).setOpenMicPhone(false);
            }
        } else if (event instanceof DivinationShrinkEvent) {//小卦展开
            int type = event.getType();
            // Type 1 shows the small divination icon and any other type hides it; INVISIBLE keeps
            // its layout space.
            ivDivinationSmall.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        } else if (event instanceof ConfigChangdEvent) {
            // Only type 2 with state 0 clears the activity banners; other config events are
            // ignored here.
            if (event.getType() == 2) {
                if (((ConfigChangdEvent) event).getState() == 0) {
                    llActivityContainer.removeAllViews();
                    llActivityContainer.setVisibility(View.INVISIBLE);
                }

            }
        } else if (event instanceof DownMicEvent || (event instanceof CancleMasterEvent)) {

            // Unlike the UpMicEvent branch, this reads the user fresh from the service rather than
            // using the userInfo kept from onCreate. When the event's uid is the current user, the
            // icon is hidden and the divinationing config is reset to 0.
            UserInfo user = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
            if (event.getUid().equals(String.valueOf(user.getUid()))) {
                ivDivinationSmall.setVisibility(View.INVISIBLE);
                SharedPreferenceUtils.getInstance().addConfig("divinationing", 0);
            }

        }

    }


    /**
     * Attaches or detaches mInCommingObserver with the NIM chat-room service, depending on flag.
     */
    private void registe(boolean flag) {
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeReceiveMessage(mInCommingObserver, flag);
    }

    /**
     * Handles each batch of received chat-room messages. Messages from other rooms are skipped.
     * Notifications only trigger a member-cache refresh on role updates. Messages with a remote
     * extension are routed by its type value, and only those matching none of the special values
     * are collected. Every other message from this room is also passed to EventUtil.parseEvemt,
     * and any event it returns is posted. The collected list is posted once per non-empty batch,
     * even when nothing was collected.
     */
    Observer<List<ChatRoomMessage>> mInCommingObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> list) {
            if (list == null || list == null || list.isEmpty()) {
                return;
            }
            filterMessageList.clear();
            for (ChatRoomMessage message : list) {
                // historyFragment.chatRoomEaseId identifies the current room; a message whose
                // session id differs is dropped entirely.
                if (!message.getSessionId().equals(historyFragment.chatRoomEaseId)) {
                    continue;
                }
                if (message.getMsgType() == MsgTypeEnum.notification) {
                    Log.e("zxcv5", "通知通知" + String.valueOf(message.getRemoteExtension()) + "=====" + message.getContent());
                    NotificationAttachment notificationAttachment = (NotificationAttachment) message.getAttachment();
                    // A role-update notification refreshes the cached member record for the
                    // sender. Other notifications are dropped, and no notification reaches
                    // parseEvemt or the collected list.
                    if (notificationAttachment.getType() == NotificationType.ChatRoomMyRoomRoleUpdated) {
                        updateCache(message.getSessionId(), message.getFromAccount());
                    }
                    continue;
                }
                Map remoteExtension = message.getRemoteExtension();
                Log.e("zxcv5", String.valueOf(remoteExtension) + "=====" + message.getContent());
                // A message without a remote extension is not collected, but it still reaches
                // parseEvemt below.
                if (remoteExtension != null) {
                    if (remoteExtension.get("type").toString().equals("16666666")) {
                        //自定义的通知type=16666666，这里特殊处理
                        BaseEvent systemMsg = EventUtil.createWarningEvent(remoteExtension.get("systemTitle").toString());
                        ChatRoomUtil.sendCustomMessage(mContext, systemMsg);
                    } else if (remoteExtension.get("type").toString().equals("18888888")) {
                        //自定义的通知type=18888888，这里特殊处理(举报关闭)
                        EventBus.getDefault().post(new ChatRoomReport_CloseBean(remoteExtension.get("systemTitle").toString()));
                    } else if (remoteExtension.get("type").toString().equals("1033")) {
                        // With no head key, UpdateMicBean carrying shot_uid is posted 1000 ms
                        // later through a new Handler; when head is present, nothing is posted.
                        if (!remoteExtension.containsKey("head")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new UpdateMicBean(remoteExtension.get("shot_uid").toString()));
                                }
                            }, 1000);
                        }
                    } else if (remoteExtension.get("type").toString().equals("1088")) {
                        // Forwards to_uid and to_nickname as a BaoMicBean.
                        String to_uid = remoteExtension.get("to_uid").toString();
                        String to_nickname = remoteExtension.get("to_nickname").toString();
                        EventBus.getDefault().post(new BaoMicBean(to_uid, to_nickname));
                    } else if (remoteExtension.get("type").toString().equals("1527")) {
                        // Forwards positiontype and position as strings in MaiMusicOFFEven.
                        String positiontype = remoteExtension.get("positiontype").toString();
                        String position = remoteExtension.get("position").toString();
                        EventBus.getDefault().post(new MaiMusicOFFEven(positiontype, position));
                    } else if (remoteExtension.get("type").toString().equals("1023")) {
                        // Types 1023 and 1045 both post a MusicPositionBean holding empty strings
                        // and zeros.
                        EventBus.getDefault().post(new MusicPositionBean("", "", 0, 0));
                    } else if (remoteExtension.get("type").toString().equals("1045")) {
                        EventBus.getDefault().post(new MusicPositionBean("", "", 0, 0));
                    } else {
                        // Any other type is kept for this batch's NewChatRoomMsgEevent.
                        filterMessageList.add(message);
                    }
                }

                // This also runs for the special types above, so one message can cause both that
                // post and a parsed event.
                BaseEvent baseEvent = EventUtil.parseEvemt(message);
                if (baseEvent != null) {
                    EventBus.getDefault().post(baseEvent);
                }
            }
            EventBus.getDefault().post(new NewChatRoomMsgEevent(filterMessageList));


        }
    };


    @Override
    public void addActivities(List<BannerBean> bannerBeans) {
        // Null or empty input hides the container with GONE and leaves it empty. Otherwise one
        // 40dp square icon with a 20dp top margin is added per banner, so 3 banners give 3
        // clickable icons.
        llActivityContainer.setVisibility(bannerBeans == null || bannerBeans.isEmpty() ? View.GONE : View.VISIBLE);
        llActivityContainer.removeAllViews();
        if (bannerBeans == null) {
            return;
        }

        for (final BannerBean bannerBean : bannerBeans) {
            final ImageView imageViewe = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext,40),DensityUtils.dp2px(mContext,40));
            layoutParams.topMargin = DensityUtils.dp2px(mContext,20);
            imageViewe.setLayoutParams(layoutParams);
            imageViewe.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViewe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setTransMode(1) changes the bean itself before bannerJump reads it, so the
                    // bean keeps that value after the click.
                    bannerBean.setTransMode(1);
                    GlobalUtils.bannerJump(getContext(), bannerBean);
                }
            });
            ImageLoaderProxy.getInstance().display(getContext(), bannerBean.getImgpic(),0,imageViewe);
            llActivityContainer.addView(imageViewe);
        }
    }

    /**
     * 开始获取历史消息
     *
     * @param roomId
     * @param chatHost
     */
    public void enterChatRoom(String roomId, String chatHost) {
        // Loads up to 20 text and custom messages older than the current time, tagged
        // CHAT_HOST_MESSAGE. historyFragment must already be set by onCreateViewLazy, so call this
        // only after the view exists.
        historyFragment.loadHisttory(roomId, chatHost, System.currentTimeMillis(), 20,
                QueryDirectionEnum.QUERY_OLD, new MsgTypeEnum[]{MsgTypeEnum.text, MsgTypeEnum.custom}, EventType.CHAT_HOST_MESSAGE);

    }


    //异步拉取并更新聊天室成员信息
    private void updateCache(String roomId, String account) {
        // The callback ignores success, member and code, so any refresh comes from fetchMember
        // itself.
        ChatRoomMemberCache.getInstance().fetchMember(roomId, account, new SimpleCallback<ChatRoomMember>() {
            @Override
            public void onResult(boolean success, ChatRoomMember member, int code) {
            }
        });
    }

    @Override
    public void getPlayListBack(List<PlayListBean> data) {
        // An empty list hides the playlist button. Otherwise Glide shows an animated drawable, and
        // a click posts ShowFragmentEvent(6); each call replaces the click listener.
        if (data.size() <= 0) {
            banner_chat.setVisibility(View.GONE);
        } else {
            banner_chat.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.play_gif).into(banner_chat);
            banner_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ShowFragmentEvent(6));
                }
            });
        }
    }
}
