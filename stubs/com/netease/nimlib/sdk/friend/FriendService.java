// Stand-in for the NetEase IM SDK's FriendService: the black list of the signed-in account (the hub refuses their P2P messages).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMHub;

public class FriendService {
    public InvocationFuture<Void> addToBlackList(String account) {
        return NIMHub.get().clientBlack(account, true);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        return NIMHub.get().clientBlack(account, false);
    }

    public boolean isInBlackList(String account) {
        return NIMHub.get().blackList(NIMHub.get().getAccount()).contains(account);
    }
}
