/*
 * Sends messages to the current chat room through the NetEase IM SDK, with an optional BaseEvent
 * as the remote extension. currentRoom stores the room ids in static fields that every send helper
 * reads, so it has to run before any send. sendMessage signs game events, copies the sender's
 * mount, bubble, decoration and car name from their IM profile into the event, then sends. On
 * success it posts both the message and the event on the default EventBus. A MemberLeaveEvent also
 * leaves the AgoreManager channel and exits the chat room, whether the send succeeds or fails.
 */
package com.torsarex.xiaoErduo.user.message;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torsarex.xiaoErduo.base.utils.DesUtil;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.MemberLeaveEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomUtil {
    private static final String TAG = "ChatRoomUtil";
    /**
     * Room id that outgoing messages are addressed to and that the leave path exits; null until
     * currentRoom runs.
     */
    private static String chatRoomEaseId;
    private static String chatroomId;

    public static String getChatRoomEaseId() {
        return chatRoomEaseId;
    }

    /**
     * A later call replaces the room for every following send, and also for the exit done by a
     * leave callback that is still in flight, because the callbacks read the field when they run.
     */
    public static void currentRoom(String roomId, String easeId) {
        chatroomId = roomId;
        chatRoomEaseId = easeId;
    }


    /**
     * Steps run in a fixed order: sign, merge profile decorations, attach the extension, send.
     * messageCallback may be null and is only called on success.
     */
    public static void sendMessage(Context mContext, ChatRoomMessage message, BaseEvent baseEvent, MessageCallback messageCallback) {
        // Runs before baseEvent.map() is taken at the send step, so a sign string set here is
        // already on the event then; it reads the message uuid, so the message must be built
        // first.
        signEvent(baseEvent,message);
        //将用户的（座驾，气泡，头饰）加入 event 一次性发送
        String uid = message.getFromAccount();
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(uid);
        // With no profile, no extension map or no event, the merge below is skipped and the event
        // goes out unchanged.
        Map<String, Object> extensionMap = userInfo == null ? null : userInfo.getExtensionMap();
        if (extensionMap != null && baseEvent != null) {
            Object o = extensionMap.get("car");
            Object car_name = extensionMap.get("car_name");
            Object o1 = extensionMap.get("char_bubbles");
            Object o2 = extensionMap.get("head_box");
            // Each value is copied only when present and non-empty; for the mount, "0" also counts
            // as none, so car "0" leaves the mount untouched while car "12" sets it to "12".
            if (o != null && !TextUtils.isEmpty(o.toString()) && !o.toString().equalsIgnoreCase("0")) {
                baseEvent.setMount(o.toString());
            }

            if (o1 != null && !TextUtils.isEmpty(o1.toString())) {
                baseEvent.setBubble( o1.toString());
            }

            if (o2 != null && !TextUtils.isEmpty(o2.toString())) {
                baseEvent.setDecoration( o2.toString());
            }

            if (car_name != null && !TextUtils.isEmpty(car_name.toString())) {
                baseEvent.setCarName(car_name.toString());
            }
            // userInfo is non-null here, because a non-null extensionMap can only have come from
            // it.
            Logy.e(TAG, " , nickname = " + userInfo.getName()+" , car = " + o + " , bubble = " + o1 + " , decoration = " +
                    o2+ " , carName = " +
                    car_name);
        }

        // A null event sends the message with no remote extension.
        message.setRemoteExtension(baseEvent == null ? null : baseEvent.map());
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Posted only after the send is accepted, as a one-element list, so EventBus
                // subscribers also receive the sender's own message.
                EventBus.getDefault().post(new NewChatRoomMsgEevent(Arrays.asList(message)));
                if (baseEvent != null) {
                    EventBus.getDefault().post(baseEvent);
                    // Exit happens only after the leave message has gone out, so it is sent while
                    // this client is still in the room.
                    if (baseEvent instanceof MemberLeaveEvent) {
                        AgoreManager.getInstance(mContext.getApplicationContext()).leaveChanel();
                        NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoomEaseId);

                    }
                }
                if (messageCallback != null) {
                    messageCallback.sendSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                // The failure and exception paths skip the EventBus posts and messageCallback, but
                // a leaving member still exits.
                Logy.e(TAG, "sendMessage failed, code = " + code);
                exitIfLeaving(mContext, baseEvent);
            }

            @Override
            public void onException(Throwable exception) {
                Logy.e(TAG, "sendMessage exception: " + exception);
                exitIfLeaving(mContext, baseEvent);
            }
        });
    }


    /**
     * Shared exit step for both failure paths; does nothing for any other event type, including
     * null.
     */
    private static void exitIfLeaving(Context mContext, BaseEvent baseEvent) {
        if (baseEvent instanceof MemberLeaveEvent) {
            AgoreManager.getInstance(mContext.getApplicationContext()).leaveChanel();
            NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoomEaseId);
        }
    }

    /**
     * Builds the sign string as payload plus "|&|" plus the message uuid and passes it to
     * DesUtil.encodeStr, e.g. game_data_str "A" and uuid "u1" give "A|&|u1". POKER_LOOK uses the
     * Gson JSON of game_data_map instead. Other types, or a missing payload, leave the sign string
     * unset.
     */
    private static void signEvent(BaseEvent baseEvent, ChatRoomMessage message) {
        if (baseEvent == null) {
            return;
        }
        if (baseEvent.type == EventType.POKER_LOOK && baseEvent.game_data_map != null) {
            baseEvent.setSignStr(DesUtil.encodeStr(new Gson().toJson(baseEvent.game_data_map) + "|&|" + message.getUuid()));

        } else if (baseEvent.game_data_str != null && (baseEvent.type== EventType.ROTRAY_LOOK||baseEvent.type== EventType.PAIMAI_LOOK ||baseEvent.type== EventType.LIGHT_LOOK||baseEvent.type== EventType.GUESS_LOOK||baseEvent.type== EventType.DICE_LOOK)) {
            baseEvent.setSignStr(DesUtil.encodeStr(baseEvent.game_data_str + "|&|" + message.getUuid()));
        }
    }

    public static void sendTextMessage(Context mContext, String content, BaseEvent baseEvent) {
        // The text and custom helpers all address chatRoomEaseId, so they depend on currentRoom
        // having been called.
        sendMessage(mContext, ChatRoomMessageBuilder.createChatRoomTextMessage(chatRoomEaseId, content), baseEvent, null);
    }

    public static void sendCustomMessage(Context mContext, BaseEvent baseEvent) {

        // Custom messages carry no attachment; their content is only the event in the remote
        // extension.
        sendMessage(mContext, ChatRoomMessageBuilder.createChatRoomCustomMessage(chatRoomEaseId,null), baseEvent, null);
    }

    public static void sendCustomMessage(Context mContext, BaseEvent baseEvent, MessageCallback messageCallback) {
        sendMessage(mContext, ChatRoomMessageBuilder.createChatRoomCustomMessage(chatRoomEaseId,null), baseEvent, messageCallback);
    }

    /**
     * Success-only notification, passed in through the three-argument sendCustomMessage.
     */
    public interface MessageCallback {
        void sendSuccess();
    }
}
