package com.torsarex.xiaoErduo.message;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages the system account "admin" sends as P2P messages with a "type" extra: 301–400 are
 * order messages, 901–999 system notices (the same split AppMainActivity makes for its
 * notifications). Read state is the time each list was last opened.
 */
public class AdminMessages {
    public static final String ADMIN = "admin";
    /**
     * Newest admin messages looked at.
     */
    private static final int LIMIT = 100;

    public static boolean isOrder(int type) {
        return type > 300 && type <= 400;
    }

    public static boolean isNotify(int type) {
        return type >= 901 && type <= 999;
    }

    /**
     * The order messages (order true) or the system notices, newest first.
     */
    public static List<IMMessage> query(boolean order) {
        List<IMMessage> result = new ArrayList<>();
        IMMessage anchor = MessageBuilder.createEmptyMessage(ADMIN, SessionTypeEnum.P2P, System.currentTimeMillis());
        List<IMMessage> all = NIMClient.getService(MsgService.class)
                .queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_OLD, LIMIT, false);
        if (all == null) {
            return result;
        }
        for (IMMessage message : all) {
            int type = Util.getIntExtra(message, "type");
            if (order ? isOrder(type) : isNotify(type)) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * How many of the list's messages came after it was last opened.
     */
    public static int unread(boolean order) {
        long readTime = readTime(order);
        int count = 0;
        for (IMMessage message : query(order)) {
            if (message.getTime() > readTime) {
                count++;
            }
        }
        return count;
    }

    public static void markRead(boolean order) {
        SharedPreferenceUtils.getInstance().addConfig(key(order), System.currentTimeMillis());
        NIMClient.getService(MsgService.class).clearUnreadCount(ADMIN, SessionTypeEnum.P2P);
    }

    private static long readTime(boolean order) {
        Object time = SharedPreferenceUtils.getInstance().getConfig(key(order), 0L);
        return time instanceof Long ? (Long) time : 0L;
    }

    private static String key(boolean order) {
        return order ? "orderMessageReadTime" : "notifyMessageReadTime";
    }
}
