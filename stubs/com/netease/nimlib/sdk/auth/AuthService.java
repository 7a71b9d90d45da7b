// Stand-in for the NetEase IM SDK's AuthService: signs this process's client in and out of the in-process hub.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMHub;

public class AuthService {
    /** Fails with 302 when the account is known to the hub under another token. */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return NIMHub.get().clientLogin(info);
    }

    public void logout() {
        NIMHub.get().clientLogout();
    }
}
