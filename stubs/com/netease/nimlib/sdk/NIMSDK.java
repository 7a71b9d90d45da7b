// Stand-in for the NetEase IM SDK's NIMSDK: short-hand getters for the services of NIMClient.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

public final class NIMSDK {
    private NIMSDK() {
    }

    public static MsgService getMsgService() {
        return NIMClient.getService(MsgService.class);
    }

    public static MsgServiceObserve getMsgServiceObserve() {
        return NIMClient.getService(MsgServiceObserve.class);
    }

    public static FriendService getFriendService() {
        return NIMClient.getService(FriendService.class);
    }
}
