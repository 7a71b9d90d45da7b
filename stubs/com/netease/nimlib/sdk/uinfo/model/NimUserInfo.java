// Stand-in for the NetEase IM SDK's NimUserInfo: a snapshot of a user card in the hub.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;
import java.util.Map;

public class NimUserInfo implements Serializable {
    private final String name;
    private final String avatar;
    private final Map<String, Object> extensionMap;

    public NimUserInfo(String name, String avatar, Map<String, Object> extensionMap) {
        this.name = name;
        this.avatar = avatar;
        this.extensionMap = extensionMap;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public Map<String, Object> getExtensionMap() {
        return extensionMap;
    }
}
