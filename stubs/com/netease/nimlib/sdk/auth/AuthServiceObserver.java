// Stand-in for the NetEase IM SDK's AuthServiceObserver: sign-in state changes (LOGINED, KICKOUT, ...) from the hub.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NIMHub.get().observe(NIMHub.STATUS, observer, register);
    }
}
