/*
 * Turns a list of chatroom messages into RecyclerView rows, with one holder class and layout for
 * each kind of message. getItemViewType derives an integer for each message: the SDK's own
 * message-type value for ordinary messages, or the number stored in the "type" extra for custom
 * ones. onCreateViewHolder maps that integer to a holder class and layout through
 * ChatRoomHistoryViewHolderFactory. onBindViewHolder stamps the row with the current chatroom id
 * and then hands the message to the holder's fill method. The message list is shared with the
 * caller, so the caller's changes appear once the adapter is notified.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.AbstractViewHolderP;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.BecomeManagerChatRoomViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.BecomeMasterChatRoomViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.CancleJingYanChatRoomViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.CancleManagerChatRoomViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.CancleMasterChatRoomViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.ChatRoomHistoryViewHolderFactory;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.CloseChatRoomViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.DiceLookViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.DivinationViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.DownMicViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.GiftAllNoticeChatRoomViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.GiftViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.GuessLookViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.JingYanChatRoomViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.KickMemberViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.LightLookViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.LockPublicChatRoomViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.LookViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.MemberJoinViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.MemberLeaveViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.Mic_ModelChangeChatRoomViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.PokerLookViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.PublicMsgViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.RelaseLockPublicChatRoomViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.RotrayLookViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.SortmickLookViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.TxtViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.UpMicViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.VoiceChangeChatRoomViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.WarningViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.WelcomeJoinViewHolder;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders.ZhongjiangChatRoomViewHolder;
import com.torsarex.xiaoErduo.user.message.EventType;
import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.List;

/**
 * 文件描述：历史记录
 */
public class ChatRoomHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row that onCreateViewHolder
     * inflates.
     */
    private LayoutInflater inflater;

    /**
     * Held by reference, not copied; getItemCount, getItemViewType and onBindViewHolder all read
     * this same list, so positions stay consistent between them.
     */
    private List<ChatRoomMessage> mDatas;

    /**
     * Null until setChatroomId is called; it is written into each bound row's tag.
     */
    private String chatroomId;

    /**
     * The list is stored as given, and the inflater is taken from context here so that
     * onCreateViewHolder needs no context of its own.
     */
    public ChatRoomHistoryAdapter(Context context, List<ChatRoomMessage> mDatas) {
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Compares viewType against each known code in turn and returns the first match. The codes
     * come from getItemViewType, so a new message kind needs a matching branch here. Many kinds
     * reuse one layout but get their own holder class, and because RecyclerView pools holders by
     * viewType, holders of different kinds are never swapped for one another.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MsgTypeEnum.text.getValue()) {
            // Plain SDK text messages are matched by MsgTypeEnum.text's own value rather than by
            // an EventType code.
            return ChatRoomHistoryViewHolderFactory.create(TxtViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_textmsg, parent, false));
        } else if (viewType == EventType.CHATROOM_PUBLIC_MESSAGE) {
            return ChatRoomHistoryViewHolderFactory.create(PublicMsgViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_publicmsg, parent, false));
        } else if (viewType == EventType.MEMBER_JOIN_MESSAGE) {//进入房间（成员加入）
            // From here on, many kinds inflate the same join/leave layout and only the holder
            // class differs, so the text each row shows is decided inside that holder's fill.
            return ChatRoomHistoryViewHolderFactory.create(MemberJoinViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.WELCOME_MESSAGE) {//欢迎进入房间
            return ChatRoomHistoryViewHolderFactory.create(WelcomeJoinViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_member_welcome_msg, parent, false));
        } else if (viewType == EventType.WARNING) {//温馨提示
            return ChatRoomHistoryViewHolderFactory.create(WarningViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_warm_cmsg, parent, false));
        } else if (viewType == EventType.MEMBER_LEAVE_MESSAGE) {//离开房间（成员退出）
            return ChatRoomHistoryViewHolderFactory.create(MemberLeaveViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.HOST_KICK_SOMEONE_MESSAGE) {//从聊天室移除（被T）
            return ChatRoomHistoryViewHolderFactory.create(KickMemberViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.HOST_UNlINE_MESSAGE) {//关闭房间提示
            return ChatRoomHistoryViewHolderFactory.create(CloseChatRoomViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.RED_PACKET_MESSAGE) {//礼物消息
            return ChatRoomHistoryViewHolderFactory.create(GiftViewHolder.class, inflater.inflate(R.layout.chatroom_chat_giftmsg, parent, false));
        } else if (viewType == EventType.MEMBER_UPMIC_MESSAGE) {//上麦
            return ChatRoomHistoryViewHolderFactory.create(UpMicViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.MEMBER_DOWNMIC_MESSAGE) {//下麦
            return ChatRoomHistoryViewHolderFactory.create(DownMicViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.LOCK_PUBLIC_MESSAGE) {//锁公屏
            return ChatRoomHistoryViewHolderFactory.create(LockPublicChatRoomViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.RELEASE_PUBLIC_MESSAGE) {//解锁公屏
            return ChatRoomHistoryViewHolderFactory.create(RelaseLockPublicChatRoomViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.BECOME_MANAGER_MESSAGE) {//设置房间主管理
            return ChatRoomHistoryViewHolderFactory.create(BecomeManagerChatRoomViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.CANCLE_MANAGER_MESSAGE) {//取消房间主管理
            return ChatRoomHistoryViewHolderFactory.create(CancleManagerChatRoomViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.BECOME_MASTER_MESSAGE) {//设置管理
            return ChatRoomHistoryViewHolderFactory.create(BecomeMasterChatRoomViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.BECOME_NORMAL_MESSAGE) {//取消管理
            return ChatRoomHistoryViewHolderFactory.create(CancleMasterChatRoomViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.TARGET_Di_MESSAGE) {//中奖
            return ChatRoomHistoryViewHolderFactory.create(ZhongjiangChatRoomViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.HOST_JINYAN_SOMEONE_MESSAGE) {//禁言
            return ChatRoomHistoryViewHolderFactory.create(JingYanChatRoomViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.HOST_JINYAN_SOMEONE_MESSAGE_ENABLE) {//取消禁言
            return ChatRoomHistoryViewHolderFactory.create(CancleJingYanChatRoomViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_memberjoinorleavemsg, parent, false));
        } else if (viewType == EventType.MIC_MOLDE_CHANED_MESSAGE) {//麦位模式变更
            // Mic-mode change, voice change, gift notice and each look kind below get a layout of
            // their own instead of the shared join/leave one.
            return ChatRoomHistoryViewHolderFactory.create(Mic_ModelChangeChatRoomViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_mic_modle_changemsg, parent, false));
        } else if (viewType == EventType.CHANGE_TONE_QUALITY_MESSAGE) {//修改房间声音
            return ChatRoomHistoryViewHolderFactory.create(VoiceChangeChatRoomViewHolder.class, inflater.inflate(R.layout.chatroom_panel_voicechangemsg, parent, false));
        } else if (viewType == EventType.GIFT_ALL_NOTICE_MESSAGE) {//全服通知
            return ChatRoomHistoryViewHolderFactory.create(GiftAllNoticeChatRoomViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_gift_all_noticemsg, parent, false));
        } else if (viewType == EventType.POKER_LOOK) {
            return ChatRoomHistoryViewHolderFactory.create(PokerLookViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_poker_look, parent, false));
        } else if (viewType == EventType.LIGHT_LOOK) {
            return ChatRoomHistoryViewHolderFactory.create(LightLookViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_light_look, parent, false));
        } else if (viewType == EventType.GUESS_LOOK) {
            // Guess and dice rows reuse the light-look layout but keep their own holder classes,
            // so their binding logic stays separate.
            return ChatRoomHistoryViewHolderFactory.create(GuessLookViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_light_look, parent, false));
        } else if (viewType == EventType.DICE_LOOK) {
            return ChatRoomHistoryViewHolderFactory.create(DiceLookViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_light_look, parent, false));
        } else if (viewType == EventType.ROTRAY_LOOK) {
            return ChatRoomHistoryViewHolderFactory.create(RotrayLookViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_rotray_look, parent, false));
        } else if (viewType == EventType.PAIMAI_LOOK) {
            return ChatRoomHistoryViewHolderFactory.create(SortmickLookViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_paimai_look, parent, false));
        } else if (viewType == EventType.SEND_LOOK_MESSAGE) {
            return ChatRoomHistoryViewHolderFactory.create(LookViewHolder.class, inflater.inflate(R.layout.chatroom_panel_chat_lookmsg, parent, false));
        } else if (viewType == 1101 || viewType == 1102 || viewType == 1103 || viewType == 1104) {//占卜
            return ChatRoomHistoryViewHolderFactory.create(DivinationViewHolder.class, inflater.inflate(R.layout.item_divination_layout, parent, false));
        }
        // Any code not matched above gets an empty View in an anonymous holder. onBindViewHolder
        // skips filling it because it is not an AbstractViewHolderP.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Indexes mDatas directly, the same way getItemViewType does, so the message bound here is
        // the one whose type chose the holder.
        ChatRoomMessage message = mDatas.get(position);
        // The tag is set before fill, so the holder can read the room id from itemView. It is
        // overwritten on every bind, so a recycled row carries the current id rather than the one
        // from its previous message.
        holder.itemView.setTag(chatroomId);
        // Only holders from the factory branches are filled; the blank fallback holder is left
        // untouched.
        if (holder instanceof AbstractViewHolderP) {
            ((AbstractViewHolderP) holder).fill(message);
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; no header or footer rows are added.
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatRoomMessage message = mDatas.get(position);
        int viewType;
        // Custom messages are decoded in two steps, getType then parseType, so any text that is
        // not an integer becomes -1 instead of throwing inside the layout pass.
        if (message.getMsgType() == MsgTypeEnum.custom) {
            // custom messages carry their view type in the "type" extra
            return parseType(getType(mDatas.get(position)));
        } else {
            // Non-custom messages use the SDK's own numeric type, which onCreateViewHolder
            // compares against MsgTypeEnum.text.
            viewType = message.getMsgType().getValue();
        }
        return viewType;
    }

    private String getType(ChatRoomMessage message) {
        // The "-1" passed here parses to -1, the same value parseType returns for text that is not
        // an integer.
        return Util.getExtra(message, "type", "-1");
    }

    private int parseType(String type) {
        try {
            // For example, "1101" gives 1101, while "abc", "" or "12.5" throw and so give -1.
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * onBindViewHolder reads this only when a row is bound, so rows already on screen keep their
     * old tag until they are bound again or the list is refreshed.
     */
    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }
}
