/*
 * Sets up the user module when the process starts. It configures the WebView cache interceptor,
 * registers this object on the default EventBus, and tracks the foreground activity through
 * lifecycle callbacks. On the first resumed activity in the main process, it attaches two NIM
 * observers. The first logs each online status change, logs the user out on kick-out or forbidden
 * status, shows a re-login dialog, and then reposts the status on EventBus. The second routes P2P
 * messages from the "admin" account to flashChatDispatch using their "type" extra. topActivity is
 * shared between the lifecycle callbacks and the status observer, so the dialog is only attached
 * to an activity that is still alive.
 */
package com.torsarex.xiaoErduo.user.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.sdks.ApplicationWithSDK;
import com.torsarex.xiaoErduo.user.interceptors.DefaultCheckCallBack;
import com.torsarex.xiaoErduo.user.interceptors.Jumper;
import com.torsarex.xiaoErduo.user.message.event.ReadyEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.NIMUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * <p>
 * 用户模块Application类
 */
public class UserApplication extends ApplicationWithSDK {

    /**
     * Holds the most recently resumed activity and is the parent for the kick-out dialog. It is
     * assigned in onActivityResumed and cleared when that activity is destroyed.
     */
    private Activity topActivity;
    /**
     * Becomes true after the first onActivityResumed, so the observers are attached at most once.
     * It is set even outside the main process, so no later resume there ever registers them.
     */
    private boolean inited;

    @Override
    public void onCreate() {
        super.onCreate();
        // The interceptor is configured with the default builder settings here, in Application
        // onCreate, before any activity of this process is created.
        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(this);
        WebViewCacheInterceptorInst
                .getInstance()
                .init(builder);
        // Paired with the unregister in onTerminate.
        EventBus.getDefault().register(this);
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(final Activity activity) {
                // Updated on every resume, before the one-time check, so the status observer
                // always sees the latest resumed activity.
                topActivity = activity;
                // NIM observers are registered once, on the first resumed activity
                if (!inited) {
                    // Outside the main process no NIM observer is attached, yet inited still turns
                    // true below.
                    if (NIMUtil.isMainProcess(UserApplication.this)) {
                        NIMClient.getService(AuthServiceObserver.class)
                                .observeOnlineStatus(new Observer<StatusCode>() {
                                    @Override
                                    public void onEvent(StatusCode statusCode) {
                                        Log.e("nimlogin", "用户在线状态改变：" + statusCode);
                                        // Only these two statuses log the user out; any other
                                        // status is just logged and reposted.
                                        if (statusCode == StatusCode.KICKOUT || statusCode == StatusCode.FORBIDDEN) {
                                            // The user service is looked up through ARouter by
                                            // path on each kick-out, not cached.
                                            IUserService userService = (IUserService) ARouter.getInstance()
                                                    .build("/user/userService")
                                                    .navigation();
                                            userService.logout();
                                            // A dialog needs a live activity window. If the last
                                            // tracked activity was destroyed (topActivity null),
                                            // the logout still happens but no dialog is shown.
                                            if (topActivity != null && !topActivity.isFinishing()) {
                                                showKickoutDialog(topActivity);
                                            }
                                        }
                                        // Every status, including KICKOUT and FORBIDDEN, is
                                        // reposted as a StatusCode event so EventBus subscribers
                                        // can react to it.
                                        EventBus.getDefault().post(statusCode);
                                    }
                                }, true);
                        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(new Observer<List<IMMessage>>() {
                            @Override
                            public void onEvent(List<IMMessage> imMessages) {
                                // only P2P messages from the "admin" account drive the flash chat flow
                                for (IMMessage imMessage : imMessages) {
                                    // The account match ignores case, so "ADMIN" also qualifies.
                                    // Messages from other accounts and non-P2P sessions are
                                    // skipped without effect.
                                    if (imMessage != null && imMessage.getFromAccount().equalsIgnoreCase("admin")) {
                                        if (imMessage.getSessionType() == SessionTypeEnum.P2P) {
                                            // A missing "type" extra yields 0, which matches no
                                            // case in flashChatDispatch, so that message does
                                            // nothing.
                                            int callbackType = Util.getExtra(imMessage, "type", 0);
                                            flashChatDispatch(imMessage, callbackType);
                                        }
                                    }

                                }
                            }
                        }, true);
                    }
                    inited = true;
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });

    }

    /**
     * Turns an admin message's type code into a flash chat action. For example, type 801 with
     * order_id 5, target_id 42 and no from_type opens /app/flashchat/ready with orderId 5, userId
     * 42 and inFrom 2.
     */
    @SuppressLint("WrongConstant")
    private void flashChatDispatch(IMMessage imMessage, int callbackType) {
        // Both ids default to 0 when absent. They are read before the switch even though case 803
        // uses neither.
        int order_id = Util.getExtra(imMessage, "order_id", 0);
        int userId = Util.getExtra(imMessage, "target_id", 0);
        // There is no default branch, so any code other than 800 to 803 is ignored.
        switch (callbackType) {
            case 800:
                ARouter.getInstance().build("/app/flashchat/invite")
                        .withInt("orderId", order_id)
                        .withInt("userId", userId)
                        .navigation();
                break;
            case 801:
                // from_type is read only for the ready page and falls back to 2 when missing.
                int inFrom = Util.getExtra(imMessage, "from_type", 2);
                ARouter.getInstance()
                        .build("/app/flashchat/ready")
                        .withInt("orderId", order_id)
                        .withInt("userId", userId)
                        .withInt("inFrom",inFrom)
                        .navigation();
                break;
            case 802:
                // Unlike 800 and 801, userId is sent as a String here, so target_id 42 becomes
                // "42". NEW_TASK with CLEAR_TASK clears the existing task, so the chitchat page
                // becomes its root.
                ARouter.getInstance().build("/app/flashchat/chitchat")
                        .withInt("orderId", order_id)
                        .withString("userId", String.valueOf(userId))
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
                break;
            case 803:
                // No page is opened. Only a ReadyEvent is posted for EventBus subscribers.
                ReadyEvent readyEvent = new ReadyEvent();
                EventBus.getDefault().post(readyEvent);
                break;
        }
    }

    /**
     * 被踢后弹出重新登录窗口. <br>
     */
    private void showKickoutDialog(Activity activity) {
        // The dialog cannot be dismissed by back or outside taps, so the user must press a button.
        // Both buttons run the same Jumper.doCheck call despite their different labels.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("你的账号已在其他地方登录,你将被强制下线.")
                .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Jumper.doCheck(new DefaultCheckCallBack());
                    }
                })
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Jumper.doCheck(new DefaultCheckCallBack());
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Undoes the EventBus registration made in onCreate.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        EventBus.getDefault().unregister(this);
    }
}
