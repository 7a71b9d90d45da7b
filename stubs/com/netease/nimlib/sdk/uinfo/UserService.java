// Stand-in for the NetEase IM SDK's UserService: user cards (name, avatar, extension) kept by the hub.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class UserService {
    /** Null for an account the hub does not know. */
    public NimUserInfo getUserInfo(String account) {
        return NIMHub.get().userInfo(account);
    }
}
