// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): one Platform object per platform name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            PLATFORMS.put(name, platform = new Platform(name));
        }
        return platform;
    }
}
