package com.torsarex.xiaoErduo.sdks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.utils.PhoneUtils;

/**
 * Shares a link as text through the phone's share sheet. For a named platform the share goes
 * straight to that app when it is installed ("wx"/"wx_friend" WeChat, "qq"/"qq_zone" QQ),
 * otherwise the system chooser opens.
 */
public class ShareUtils {
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    /**
     * Shares a room link. text and imageUrl may be empty; chatRoomId and easeId name the room the
     * link belongs to.
     */
    public static void shareUrl(String platform, String url, String title, String text, String imageUrl,
                                Context context, String chatRoomId, String easeId) {
        String pkg = null;
        if ("wx".equals(platform) || "wx_friend".equals(platform)) {
            pkg = WECHAT;
        } else if ("qq".equals(platform) || "qq_zone".equals(platform)) {
            pkg = QQ;
        }
        send(context, pkg, title, join(title, text, url));
    }

    /**
     * Share asked for by a web page: desc and the link; url is the page's picture and is not
     * sent as text.
     */
    public static void share(Activity context, String url, String linkUrl, String desc) {
        send(context, null, desc, join(desc, null, linkUrl));
    }

    private static String join(String first, String second, String link) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{first, second, link}) {
            if (!TextUtils.isEmpty(s)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

    private static void send(Context context, String pkg, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (pkg != null && PhoneUtils.installed(context, pkg)) {
            intent.setPackage(pkg);
        } else {
            intent = Intent.createChooser(intent, "分享到");
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
