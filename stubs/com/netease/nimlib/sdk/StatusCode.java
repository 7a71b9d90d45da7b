// Stand-in for the NetEase IM SDK's StatusCode: the sign-in state of this process's IM client, kept by NIMHub.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, KICKOUT, KICK_BY_OTHER_CLIENT, FORBIDDEN, PWD_ERROR
}
