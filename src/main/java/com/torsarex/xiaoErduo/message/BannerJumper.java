/*
 * Each type is sent to one target: types 1 to 4 go through ARouter to in-app routes, and type 5
 * goes to an ACTION_VIEW intent. Ids pass through hasId and addresses must be non-empty, so a
 * missing target quietly skips the jump.
 */
package com.torsarex.xiaoErduo.message;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the target of an ad or banner by its type: 1 recharge page, 2 chat room urlid, 3 user
 * page urlid, 4 web page address inside the app, 5 address in the phone's browser. Other types
 * and missing targets do nothing.
 */
public class BannerJumper {
    public static final int TYPE_RECHARGE = 1;
    public static final int TYPE_CHATROOM = 2;
    public static final int TYPE_USERCENTER = 3;
    public static final int TYPE_HTML = 4;
    public static final int TYPE_BROWSER = 5;

    public static void bannerJump(Context context, int type, String urlid, String address) {
        switch (type) {
            case TYPE_RECHARGE:
                // Needs neither urlid nor address, so it opens even when both are empty.
                ARouter.getInstance().build("/app/recharge").navigation(context);
                break;
            case TYPE_CHATROOM:
                if (hasId(urlid)) {
                    // The id goes to the route as the "chatRoomId" extra.
                    ARouter.getInstance().build("/chatroom/beforejoin").withString("chatRoomId", urlid).navigation(context);
                }
                break;
            case TYPE_USERCENTER:
                if (hasId(urlid)) {
                    ARouter.getInstance().build("/app/userinfo").withString("uid", urlid).navigation(context);
                }
                break;
            case TYPE_HTML:
                if (!TextUtils.isEmpty(address)) {
                    // The address is handed to the in-app web route as its "url" extra.
                    ARouter.getInstance().build("/user/x5webactivity").withString("url", address).navigation(context);
                }
                break;
            case TYPE_BROWSER:
                if (!TextUtils.isEmpty(address)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // context that is not an Activity, such as an application context.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // ActivityNotFoundException is thrown when no installed app can open the
                    // address; it is caught and printed, so the tap does nothing.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Rejects empty text and the literal strings "0" and "null". For example, urlid "0" with type
     * 2 opens no chat room.
     */
    private static boolean hasId(String id) {
        return !TextUtils.isEmpty(id) && !"0".equals(id) && !"null".equals(id);
    }
}
