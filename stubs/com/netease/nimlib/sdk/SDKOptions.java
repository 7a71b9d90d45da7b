// Stand-in for the NetEase IM SDK's SDKOptions: the in-process hub needs no app key, so the value is only kept.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
}
