// Stand-in for the NetEase IM UIKit's NimUIKit: UIKit set-up, the P2P chat screen, message row types and push text.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.widget.emoji.LQREmotionKit;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NimUIKit {
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> HOLDERS = new LinkedHashMap<>();
    private static CustomPushContentProvider pushContentProvider;

    private NimUIKit() {
    }

    public static void init(Context context) {
        LQREmotionKit.init(context);
    }

    public static void startP2PSession(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class).putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Rows of messages whose attachment is of this class are drawn by the holder (it needs a (BaseMultiItemFetchLoadAdapter) constructor). */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> holder) {
        HOLDERS.put(attach, holder);
    }

    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(MsgAttachment attachment) {
        return attachment == null ? null : HOLDERS.get(attachment.getClass());
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        pushContentProvider = provider;
    }

    /** Sends a message from a UIKit screen, with the push text of the registered provider. */
    public static InvocationFuture<Void> sendMessage(IMMessage message) {
        if (pushContentProvider != null) {
            String content = pushContentProvider.getPushContent(message);
            if (content != null) {
                message.setPushContent(content);
            }
        }
        return NIMClient.getService(MsgService.class).sendMessage(message, false);
    }
}
