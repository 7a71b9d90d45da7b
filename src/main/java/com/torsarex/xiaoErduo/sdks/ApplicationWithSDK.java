package com.torsarex.xiaoErduo.sdks;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.custom.CustomAttachParser;
import com.netease.nim.uikit.custom.GifAttachment;
import com.netease.nim.uikit.custom.MsgViewHolderGif;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.imageloader.GlideImageLoaderAPI;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.message.TokenErrEvent;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.sdks.push.TbbPushContentProvider;
import com.torsarex.xiaoErduo.user.interceptors.DefaultCheckCallBack;
import com.torsarex.xiaoErduo.user.interceptors.Jumper;
import com.torsarex.xiaoErduo.user.service.IUserService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Application base that starts what the app needs before any screen: the local stores, the HTTP
 * layer, the image loader, ARouter, and the IM client with its UIKit.
 */
public class ApplicationWithSDK extends Application {

    /**
     * Set by every login screen; the first room entered after a login reads and clears it.
     */
    public static boolean firstLoginFirstEnterChatRoom;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtils.init(this);
        DbApiProxy.init(this);
        HttpApiProxy.init(this);
        ImageLoaderProxy.init(new GlideImageLoaderAPI());
        ARouter.init(this);
        // A stored user is signed in to the IM service again with its token.
        UserInfo user = userService().getUser();
        NIMClient.init(this, user == null || TextUtils.isEmpty(user.getNetease_token()) ? null
                : new LoginInfo(String.valueOf(user.getUid()), user.getNetease_token()), null);
        if (NIMUtil.isMainProcess(this)) {
            NimUIKit.init(this);
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            NimUIKit.registerMsgItemViewHolder(GifAttachment.class, MsgViewHolderGif.class);
            NimUIKit.setCustomPushContentProvider(new TbbPushContentProvider());
        }
    }

    private static IUserService userService() {
        return (IUserService) ARouter.getInstance().build("/user/userService").navigation();
    }

    /**
     * The server answered 403: the stored session is no longer valid, so the user is logged out
     * and sent to the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenErr(TokenErrEvent event) {
        userService().logout();
        Jumper.doCheck(new DefaultCheckCallBack());
    }
}
