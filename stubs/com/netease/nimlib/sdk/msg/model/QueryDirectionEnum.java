// Stand-in for the NetEase IM SDK's QueryDirectionEnum: history paging older than an anchor time.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD
}
