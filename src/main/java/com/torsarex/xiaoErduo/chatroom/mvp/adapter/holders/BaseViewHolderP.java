/*
 * Default holder for chat-room message rows, plus two helpers for subclasses. getMember serves the
 * sender from the member cache, or asks the cache to fetch the sender. showMickAction turns the
 * whole row into a throttled tap target that posts a ShowFragmentEvent for a uid. fill does
 * nothing here, so a row using this class directly shows its layout as inflated.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.message.CommonCallBack;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.greenrobot.eventbus.EventBus;

public class BaseViewHolderP extends AbstractViewHolderP {
    public BaseViewHolderP(View itemView) {
        super(itemView);
    }

    @Override
    public void fill(ChatRoomMessage item) {

    }

    /**
     * 查询群成员个人信息
     *
     * @param item 消息体
     */
    public void getMember(final ChatRoomMessage item, final CommonCallBack fetchCallback) {
        // 获取出发对象信息
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(item.getSessionId(), item.getFromAccount());
        // The lookup key is the message's session id plus sender account. On a hit the callback
        // runs right away with success and code 0. On a miss the callback goes to fetchMember, so
        // callers must accept the result arriving from either path.
        if (member == null) {
            ChatRoomMemberCache.getInstance().fetchMember(item.getSessionId(), item.getFromAccount(), fetchCallback);
        } else {
            fetchCallback.onResult(true, member, 0);
        }
    }


    /**
     * The throttle state belongs to the holder, not the message, so it carries over when the
     * holder is rebound to another item.
     */
    private long preClickTime = 0;

    void showMickAction(String uid) {
        // Replaces any earlier click listener on the item view, so each rebind keeps only the
        // latest uid.
        itemView.setOnClickListener(view -> {
            String targetUid = uid;
            //防快速点击
            long currentTime = System.currentTimeMillis();
            // Ignores taps within 2000 ms of the last accepted one. For example, taps at 0 ms and
            // 1500 ms give one action, and a third tap at 2100 ms is accepted.
            if (currentTime - preClickTime < 2000) return;
            preClickTime = currentTime;

            // The throttle time is recorded before this check, so a tap on an untagged row still
            // blocks further taps for two seconds.
            if (itemView.getTag() == null) return;

            // A null or empty uid becomes "0", which exits on the next line, so only a nonzero uid
            // reaches the event.
            if (TextUtils.isEmpty(targetUid)) targetUid = "0";
            if (targetUid.equals("0")) return;

            final IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
            UserInfo user = userService.getUser();
            long uid2 = user.getUid();
            // Long.valueOf throws NumberFormatException on a non-numeric uid such as "abc".
            Long valueOf = Long.valueOf(targetUid);


            // Posts type 8 with the target uid on the default EventBus; subscribers decide what to
            // show.
            EventBus.getDefault().post(new ShowFragmentEvent(8, valueOf));

        });
    }


}
