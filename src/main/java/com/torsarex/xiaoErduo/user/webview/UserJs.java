/*
 * Bridges page JavaScript to native app features. An instance is registered on a WebView, and its
 * @JavascriptInterface methods turn page calls into ARouter navigations, EventBus posts, IM
 * actions, preference writes or values returned to the page. The constructor looks up IUserService
 * through ARouter and keeps the user it returns at that moment, so getToken reflects that snapshot
 * while updatePass asks the service again on each call. Result and finish calls act on the
 * Activity passed in at construction.
 */
package com.torsarex.xiaoErduo.user.webview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torsarex.xiaoErduo.base.GlideApp;
import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.DownloadGift;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.sdks.ShareUtils;
import com.torsarex.xiaoErduo.user.beans.PayOrderBean;
import com.torsarex.xiaoErduo.user.interceptors.DefaultCheckCallBack;
import com.torsarex.xiaoErduo.user.interceptors.Jumper;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.OrderCompleteEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.torsarex.xiaoErduo.user.widget.record.RecorderUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMSDK;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class UserJs
{

    private Activity context;

    private UserInfo userInfo;

    private IUserService userService;



    public UserJs(Activity context)
    {

        this.context = context;

        userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();

        // Captured once, so a later login or logout does not change this field; a new UserJs is
        // needed to expose a different token.
        userInfo = userService.getUser();

    }


    @JavascriptInterface
    public String getToken()
    {
        // If there was no user at construction the page gets an empty string; otherwise it gets
        // the token held by that snapshot.
        if (userInfo == null)
        {
            return "";
        }

        return userInfo.getAuth_token();
    }

    @JavascriptInterface
    public void playPauseMusic(boolean isPlay, String url)
    {
        if (isPlay)
        {
            // A track that is already playing is stopped before startPlay, so a play request
            // replaces it. When isPlay is false the method only pauses.
            if (RecorderUtils.getInstance().isPlaying())
            {
                RecorderUtils.getInstance().stopPlay();
            }
            RecorderUtils.getInstance().startPlay(url);
        } else
        {
            RecorderUtils.getInstance().pausePlay();
        }
    }

    @JavascriptInterface
    public void goingHomePage(int uid)
    {
        // The int uid is passed as its decimal string under the uid extra, e.g. 42 becomes "42".
        ARouter.getInstance()
                .build("/app/userinfo")
                .withString("uid", String.valueOf(uid))
                .navigation();
    }

    /**
     * 去房间
     *
     * @param chatroomId        房间id
     * @param easemobChatroomId 环信房间ID
     */
    @JavascriptInterface
    public void goingChatRoom(int chatroomId, int easemobChatroomId)
    {
        // Both ids travel as strings built by concatenation, e.g. 15 becomes "15".
        ARouter.getInstance()
                .build("/chatroom/beforejoin")
                .withString("chatRoomId", "" + chatroomId)
                .withString("easemob_chatroom_id", "" + easemobChatroomId)
                .navigation();
    }

    /**
     * 联系
     */
    @JavascriptInterface
    public void contact(int uid)
    {
        // A blacklisted uid shows a tip and returns before any session is opened; otherwise a NIM
        // peer-to-peer session starts with the uid as the account string.
        if (NIMSDK.getFriendService().isInBlackList("" + uid))
        {
            Toasty.showTip(context, "你已将对方加入黑名单");
            return;
        }
        NimUIKit.startP2PSession(context, "" + uid);
    }


    /**
     * 获取sharedpreference信息
     * @param key
     * @return
     */
    public int getSpInt(String key)
    {
        // Reads from the private preferences file named setSpInt and returns 0 when the key is
        // absent.
        SharedPreferences defalut = context.getSharedPreferences("setSpInt",Context.MODE_PRIVATE);
        return defalut.getInt(key,0);
    }

    /**
     * 抢单成功回调
     */
    @JavascriptInterface
    public void onOrderComplete(int uid)
    {
        // Opens the chat with uid first, then posts an OrderCompleteEvent. The blacklist check in
        // contact can skip the chat but not the event.
        contact(uid);
        EventBus.getDefault().post(new OrderCompleteEvent(1));
    }

    /**
     * 关闭
     */
    @JavascriptInterface
    public void close()
    {
        // Bridge calls arrive off the UI thread, so the back press is posted to it, and the
        // Activity's own back handling then decides what to close.
        context.runOnUiThread(() -> context.onBackPressed());
    }

    @JavascriptInterface
    public void goexamine()
    {

        ARouter.getInstance().build("/user/review").navigation();

    }

    /**
     *
     * @param openCode
     * @param priceWay
     * @param price
     */
    @JavascriptInterface
    public void pay(String openCode,int priceWay,String price)
    {
        // The price string is saved under rechargeAmount before navigation starts. priceWay
        // travels as the uid extra, e.g. 3 becomes "3", and openCode travels as param.
        SharedPreferenceUtils.getInstance().addConfig("rechargeAmount",price);
        // 支付
        ARouter.getInstance().build("/sdk/pay")
                .withString("uid", ""+priceWay)
                .withString("param", openCode)
                .navigation();
    }

    /**
     * 微信支付宝支付
     * @param content 订单数据
     * @param title 标题
     */
    @JavascriptInterface
    public void gopay(String content ,String title)
    {
        // content must be JSON that Gson maps onto PayOrderBean, and malformed JSON throws here
        // before any navigation. Only the bean's url reaches the route.
        PayOrderBean payOrderBean = new Gson().fromJson(content, PayOrderBean.class);
        ARouter.getInstance().build("/alipay/webViewPay")
                .withString("payUrl", payOrderBean.url)
                .navigation();
    }

    /**
     * 微信支付宝支付
     * @param url 目标支付网页地址
     */
    @JavascriptInterface
    public void gopay(String url)
    {
        // Opens the url in the app's web activity under a fixed title instead of a separate pay
        // route.
        ARouter.getInstance().build("/user/x5webactivity")
                .withString("url", url)
                .withString("title","支付宝支付")
                .navigation();
    }

    /**
     *  分享 QQ 微信
     * @param url   图标的Url
     * @param linkUrl 跳转路径
     * @param desc 描述
     */
    @JavascriptInterface
    public void share(String url ,String linkUrl , String desc)
    {
        ShareUtils.share(context,url,linkUrl,desc);
    }

    /**
     * 退出登陆
     */
    @JavascriptInterface
    public void loginOut ()
    {
        // The steps run in order: the analytics profile is signed off, the service logs out, and
        // then Jumper.doCheck runs with the default callback.
        MobclickAgent.onProfileSignOff();
        userService.logout();
        Jumper.doCheck(new DefaultCheckCallBack());
    }

    /**
     * 跳转修改密码
     */
    @JavascriptInterface
    public void updatePass()
    {
        ARouter.getInstance().build("/user/path/reset_password")
                .withString("mobile", userService.getUser().getMobile())
                .navigation();
    }

    /**
     *  绑定
     * @param type
     */
    @JavascriptInterface
    public void bindThirdAccount(String type)
    {
        // The bind screen is started for a result with request code 101 on the host Activity, so
        // its onActivityResult receives 101 when that screen returns. Unbind uses the same code.
        ARouter.getInstance().build("/user/path/settingbind")
                .withString("type", type)
                .navigation(context,101);
    }

    /**
     * 解除绑定
     * @param type
     * @param openid
     * @param oldMobile
     */
    @JavascriptInterface
    public void unbindThirdAccount(String type, String openid, String oldMobile)
    {
        ARouter.getInstance().build("/user/path/unbind")
                .withString("type", type)
                .withString("openId", openid)
                .withString("mobile", oldMobile)
                .navigation(context,101);
    }

    /**
     * 清除缓存
     */
    @JavascriptInterface
    public void clearCache ()
    {
        GlideApp.get(context).clearDiskCache(); //The method must be run in a background thread
        Toasty.showTip(context,"清除成功!");
    }

    /**
     * 问题订单提交
     */
    @JavascriptInterface
    public void orderproblemsuccess()
    {
        // RESULT_OK is set before finish so the screen that started this Activity sees success.
        // The three submit callbacks behave identically.
        if(context!=null)
        {
            context.setResult(Activity.RESULT_OK);
            context.finish();
        }
    }

    /**
     * 评价提交
     */

    @JavascriptInterface
    public void orderevaluatesuccess()
    {
        if(context!=null)
        {
            context.setResult(Activity.RESULT_OK);
            context.finish();
        }
    }

    /**
     * 取消提交
     */

    @JavascriptInterface
    public void ordercancelsuccess()
    {
        if(context!=null)
        {
            context.setResult(Activity.RESULT_OK);
            context.finish();
        }
    }

    @JavascriptInterface
    public void goodsUsed(boolean isMatch)
    {

    }

    /***
     * 获取app版本号
     * @return
     */
    @JavascriptInterface
    public String getVersionCode()
    {
        String versionName = "";
        try {
            // Despite the method name, this returns the versionName string. A failed package
            // lookup is logged and the empty string is returned.
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * 中奖发送信息
     *
     * @param userName 用户名称
     * @param userId   用户ID
     * @param content  内容
     * @param itemNum  次数
     * @param giftId   礼物ID
     */
    @JavascriptInterface
    public void winning(String userName, String userId, String content, String itemNum, int sendToChatRoom, String giftId)
    {
        // The factory takes its arguments in the order name, count, content, user id, gift id. A
        // sendToChatRoom of 1 sends the event as a chat room custom message; any other value only
        // posts it on the local EventBus.
        BaseEvent event = EventUtil.createZhongjiangEvent(userName, itemNum, content, userId, giftId);
        if (sendToChatRoom == 1)
        {
            ChatRoomUtil.sendCustomMessage(context, event);
        } else
        {
            EventBus.getDefault().post(event);
        }
    }


    /**
     * 预览壁纸信息
     *
     * @param wallpaperId
     */
    @JavascriptInterface
    public String preview(String wallpaperId)
    {
        // A null or empty id returns "" without a lookup. Otherwise the id must be a decimal
        // number: "12" loads record 12, and non-numeric text throws NumberFormatException. A
        // missing record also returns "".
        if (TextUtils.isEmpty(wallpaperId))
        {
            return "";
        }
        DownloadGift dg = DbApiProxy.getInstance().loadById(DownloadGift.class, Long.parseLong(wallpaperId));
        if (dg == null)
        {
            return "";
        } else
        {
            return dg.getLocalPath();
        }
    }
}
