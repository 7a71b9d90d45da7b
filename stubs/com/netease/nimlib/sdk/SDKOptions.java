// Stand-in for the NetEase IM SDK's SDKOptions: the in-process hub needs no options; the app passes none.
package com.netease.nimlib.sdk;

public class SDKOptions {
}
