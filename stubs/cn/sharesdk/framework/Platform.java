// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): no sign-in or share service. showUser "signs in" at once with
// an account made from the platform name (open id "<name>_openid", union id "<name>_unionid"), so the app's own
// login-by-open-id path runs. The result reaches the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private final Handler main = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;
    private boolean authorized;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return authorized;
    }

    public void removeAccount(boolean removeCookie) {
        authorized = false;
        db.clear();
    }

    /** false means use the platform's own client; there is none here, so it changes nothing. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        final String openid = name.toLowerCase() + "_openid";
        final String unionid = name.toLowerCase() + "_unionid";
        final String nickname = name + " user";
        authorized = true;
        db.put("userID", openid);
        db.put("unionid", unionid);
        db.put("nickname", nickname);
        final HashMap<String, Object> data = new HashMap<>();
        data.put("openid", openid);
        data.put("unionid", unionid);
        data.put("nickname", nickname);
        data.put("headimgurl", "");
        data.put("sex", 1);
        data.put("figureurl_qq", "");
        data.put("gender", "男");
        main.post(() -> {
            if (listener != null) {
                listener.onComplete(this, ACTION_USER_INFOR, data);
            }
        });
    }
}
