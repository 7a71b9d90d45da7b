/*
 * Hosts the app's four bottom tabs and reacts to app-wide events while the user is signed in.
 * onCreate loads the user, builds the first tab, registers with EventBus and the NetEase IM
 * observers, starts the gift and heartbeat services and may auto-join a saved chat room; onDestroy
 * undoes the registrations. Tab fragments are created lazily through ARouter, added once to the
 * container and switched by hiding every added fragment before showing one. Peer-to-peer IM
 * messages with admin type codes become system notifications, and EventBus events drive the unread
 * badge, the mine-tab red dot and tab switching.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.base.widghts.xradiogroup.TabRadioButton;
import com.torsarex.xiaoErduo.base.widghts.xradiogroup.XRadioGroup;
import com.torsarex.xiaoErduo.chatroom.service.GiftService;
import com.torsarex.xiaoErduo.chatroom.utils.LocalGiftService;
import com.torsarex.xiaoErduo.http.beans.SkipEvent;
import com.torsarex.xiaoErduo.message.eventbus_message.UnreadMessage;
import com.torsarex.xiaoErduo.message.mvp.activities.NotifyMessageActivity;
import com.torsarex.xiaoErduo.message.mvp.activities.OrderMessageActivity;
import com.torsarex.xiaoErduo.mvp.fragments.NewMineFragment;
import com.torsarex.xiaoErduo.mvp.presenter.AppMainPresenter;
import com.torsarex.xiaoErduo.mvp.view.AppMainView;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.service.HeartbeatIntentService;
import com.torsarex.xiaoErduo.service.IADService;
import com.torsarex.xiaoErduo.user.message.event.OrderCompleteEvent;
import com.torsarex.xiaoErduo.user.message.event.ServiceVerifyEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.netease.nim.uikit.common.Util;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/main")
public class AppMainActivity extends MvpActivity<AppMainPresenter> implements AppMainView.View {

    @BindView(R.id.bottom)
    XRadioGroup bottom;
    @BindView(R.id.indexradio)
    TabRadioButton indexradio;
    @BindView(R.id.findradio)
    TabRadioButton findradio;
    @BindView(R.id.messageradio)
    TabRadioButton messageradio;
    @BindView(R.id.mineradio)
    TabRadioButton mineradio;
    @BindView(R.id.unredCountTv)
    TextView unredCountTv;
    @BindView(R.id.tv_mine_red_dot)
    TextView tvMineRedDot;
    @BindView(R.id.container)
    FrameLayout flContainer;
    /**
     * Each tab fragment is null until its tab is first selected; switchPosition creates it once
     * and reuses it afterwards.
     */
    Fragment indexFragment;
    Fragment foundFragment;
    Fragment messageFragment;
    NewMineFragment mineFragment;

    /**
     * Current user from the user service route; when null, the analytics sign-in in onCreate is
     * skipped.
     */
    UserInfo userInfo;


    /**
     * Every fragment passed to add, in creation order; show hides all of them before revealing
     * one, so a fragment not recorded here would stay visible underneath.
     */
    List<Fragment> fragments = new ArrayList<>();
    private static final String TAG = "AppMainActivity";

    private static final int REQUEST_CODE_APP_INSTALL = 100;

    @Override
    public AppMainPresenter createPresenter() {
        return new AppMainPresenter(this);
    }

    @Override
    public int applyContent() {
        return R.layout.app_activity_appmain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "-taskId:" + getTaskId());

        // Resolves the user service by route path and reads the current user before anything below
        // uses userInfo.
        userInfo = ((IUserService) (ARouter.getInstance().build("/user/userService").navigation())).getUser();
        initView();

        EventBus.getDefault().register(this);
        // Registers both IM observers; onDestroy calls registe(false) with the same observer
        // instances, which is why they are kept in fields.
        registe(true);
        getStartUpAD();
        startService(new Intent(getApplicationContext(), GiftService.class));
        startService(new Intent(getApplicationContext(), LocalGiftService.class));

        startService(new Intent(getApplicationContext(), HeartbeatIntentService.class));

        //初始化账号信息，后续上报用
        if (userInfo != null) {
            MobclickAgent.onProfileSignIn(userInfo.getMobile());
        }

        //自动加入聊天室
        int isChatRoomId = (int) SharedPreferenceUtils.getInstance().getConfig("isChatRoomId", 0);

        if (isChatRoomId != 0) {
            ARouter.getInstance().build("/chatroom/beforejoin").withString("chatRoomId", isChatRoomId + "").navigation();
            SharedPreferenceUtils.getInstance().addConfig("isChatRoomId", 0);
        }

        //检测更新
        Beta.checkUpgrade(false, false);
    }

    /**
     * Shows the mine-tab red dot when an order-complete event arrives; runs on the main thread
     * because it touches a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(OrderCompleteEvent event) {
        tvMineRedDot.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the ad service, looked up by route path, to fetch the startup ad; called at launch and
     * again when an admin broadcast carries content "1".
     */
    private void getStartUpAD() {
        ((IADService) ARouter.getInstance().build("/app/adservice").navigation()).fetchStartUpAD();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        registe(false);
        // If AgoreManager still records a last chat room id, the presenter is asked to leave that
        // room before the activity is torn down.
        if (!StringUtil.isEmpty(AgoreManager.getInstance(mContext.getApplicationContext()).getLastChatRoomId())) {
            p.quitChatroom();
        }
        super.onDestroy();
    }

    /**
     * Scans each received batch: null and non-P2P messages are skipped, and only the admin type
     * ranges reach adminNotify.
     */
    private Observer<List<IMMessage>> messageReceiverObserver = (Observer<List<IMMessage>>) list -> {
        for (IMMessage message : list) {
            if (message == null || message.getSessionType() != SessionTypeEnum.P2P) {
                continue;
            }
            int type = Util.getExtra(message, "type", 0);
            // && binds tighter than ||, so this accepts 301 to 399 or 901 to 999; for example 305
            // and 941 pass, while 400 and 900 do not.
            if (type >= 301 && type <= 399 || type >= 901 && type <= 999) {
                adminNotify(message);
            }
        }
    };


    /**
     * Adds the observers when register is true and removes them when false; the broadcast observer
     * is only touched when SDK_INT is not 23, the message observer on every level.
     */
    private void registe(boolean register) {
        if (Build.VERSION.SDK_INT != 23) {
            NIMSDK.getMsgServiceObserve().observeBroadcastMessage(mBroadCastObserver, register);
        }
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, register);
    }


    private void adminNotify(IMMessage imMessage) {

        // Reads the type from the remote extension as a string and parses it again to choose the
        // screen the notification opens.
        String type = imMessage.getRemoteExtension().get("type").toString();
        boolean flag = true;

        String content = imMessage.getContent();
        if (!TextUtils.isEmpty(type)) {
            // Types 301 to 400 open the order messages screen and every other type the notify
            // screen; with the caller's filter, 305 gives flag true and 941 gives flag false.
            int intType = Integer.parseInt(type);
            if (intType > 300 && intType <= 400) {
                flag = true;
            } else {
                flag = false;
            }

            // Type 941 additionally posts a ServiceVerifyEvent(1) before the notification is sent.
            if (intType == 941) {
                EventBus.getDefault().post(new ServiceVerifyEvent(1));
            }
        }
        sendNotification(flag, content);

    }

    /**
     * Acts only on broadcasts from the admin account, whose content is a command: "1" refetches
     * the startup ad, "2" restarts GiftService, anything else is ignored.
     */
    private Observer<BroadcastMessage> mBroadCastObserver = new Observer<BroadcastMessage>() {
        @Override
        public void onEvent(BroadcastMessage message) {
            if ("admin".equalsIgnoreCase(message.getFromAccount())) {
                String type = message.getContent();

                if ("1".equalsIgnoreCase(type)) {
                    getStartUpAD();
                } else if ("2".equalsIgnoreCase(type)) {
                    startService(new Intent(getApplicationContext(), GiftService.class));
                }
            }
        }
    };

    /**
     * Posts one system notification whose tap opens the order or the notify message screen, and
     * appends its id to a list kept in preferences.
     */
    private void sendNotification(boolean isOrder, String content) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        NotificationCompat.Builder notification;
        // Android O and later require a channel; creating channel 950 again on later calls reuses
        // the existing one instead of adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "950";
            NotificationChannel channel = new NotificationChannel(channelId, "系统通知", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            notification = new NotificationCompat.Builder(this, channelId);
        } else {
            notification = new NotificationCompat.Builder(this, null);
        }
        Intent intent;
        if (isOrder) {
            intent = new Intent(this, OrderMessageActivity.class);
        } else {
            intent = new Intent(this, NotifyMessageActivity.class);
        }
        intent.putExtra("type", 9);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        Uri sound = Uri.parse("android.resource://" + getPackageName() + "/raw/msg");
        notification.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name) + "系统通知")
                .setContentText(content)
                .setSound(sound)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setNumber(2)
                .setTicker(content)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL)
                .setVibrate(new long[]{0, 1000, 1000, 1000})
                .build();
        // Notification ids are kept as a comma-terminated list under adminNotifyId; starting from
        // an empty value, two posts give something like "12345,67890,".
        String ids = (String) SharedPreferenceUtils.getInstance().getConfig("adminNotifyId", "");
        StringBuilder stringBuilder = new StringBuilder(ids);
        // Casting the millisecond clock to int keeps only its low 32 bits, so the id can be
        // negative; the same value is stored and passed to notify.
        int id = (int) System.currentTimeMillis();
        stringBuilder.append(id).append(",");
        SharedPreferenceUtils.getInstance().addConfig("adminNotifyId", stringBuilder.toString());
        manager.notify(id, notification.build());
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The presenter is asked for unread counts only while the message tab has never been
        // opened.
        if (messageFragment == null) {
            p.getUnreadCount();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initView() {
        // The listener is set before the home tab is checked, so this initial selection goes
        // through switchPosition like any later tap.
        bottom.setOnCheckedChangeListener((group, id) -> switchPosition(id));
        indexradio.setChecked(true);
    }

    /**
     * Creates the selected tab's fragment on first use, then shows it and sets a light status bar;
     * ids not listed here change nothing.
     */
    private void switchPosition(int id) {
        switch (id) {
            case R.id.indexradio:
                if (indexFragment == null) {
                    indexFragment = (Fragment) ARouter.getInstance().build("/app/mainfragment").navigation();
                    add(indexFragment);
                }
                show(indexFragment);
                StatusBarUtil.setLightMode(this);
                break;
            case R.id.findradio:
                if (foundFragment == null) {
                    foundFragment = (Fragment) ARouter.getInstance().build("/chatroom/homebangdan")
                            .withInt("category", 0)
                            .withInt("chatRoomId", 0)
                            .withInt("select", 0)
                            .withInt("role", 1)
                            .navigation();
                    add(foundFragment);

                }
                show(foundFragment);
                StatusBarUtil.setLightMode(this);
                break;
            case R.id.messageradio:
                if (messageFragment == null) {
                    messageFragment = (Fragment) ARouter.getInstance().build("/message/main").navigation();
                    add(messageFragment);
                }
                show(messageFragment);
                StatusBarUtil.setLightMode(this);
                break;
            case R.id.mineradio:
                if (mineFragment == null) {
                    mineFragment = (NewMineFragment) ARouter.getInstance().build("/app/mine").navigation();
                    add(mineFragment);
                }
                // The mine tab refreshes its data on every selection, not only when it is created.
                mineFragment.updateData();
                show(mineFragment);
                // The dot is hidden after posting because this activity also subscribes to
                // OrderCompleteEvent on the main thread: the post reaches onGetMessage first and
                // makes the dot visible, and the next line hides it again. Being sticky, the event
                // also reaches subscribers that register later.
                if (tvMineRedDot.getVisibility() == View.VISIBLE) {
                    EventBus.getDefault().postSticky(new OrderCompleteEvent(1));
                    tvMineRedDot.setVisibility(View.INVISIBLE);
                }
                StatusBarUtil.setLightMode(this);
                break;
        }
    }

    @Override
    public void add(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.container, fragment);
        ft.commit();
        fragments.add(fragment);
    }

    @Override
    public void show(Fragment fragment) {
        // Hides every added fragment, the target included, each in its own transaction, then shows
        // the target in a later one; commits run in order, so only the target ends up visible.
        for (Fragment fragment1 : fragments) {
            hide(fragment1);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(fragment);
        ft.commit();
    }

    @Override
    public void hide(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(fragment);
        ft.commit();
    }

    @Override
    public void notifyUnreadCountTv(String unreadCount) {
        // An empty string hides the badge; any other text, such as "8" or "99+", is shown.
        unredCountTv.setVisibility("".equals(unreadCount) ? View.GONE : View.VISIBLE);
        unredCountTv.setText(unreadCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_APP_INSTALL) {
            Toasty.showTip(mContext, "获取支付结果");
        }
    }

    @Subscribe
    public void unreadEvent(UnreadMessage event) {
        // Sums the three unread counters: 0 clears the badge, 100 or more shows 99+, otherwise the
        // number itself, e.g. 3 + 0 + 5 shows 8.
        int count = event.getP2pUnread() + event.getSystemUnread() + event.getOrderUnread();
        notifyUnreadCountTv(count >= 100 ? "99+" : (count == 0 ? "" : (count + "")));
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Subscribe
    public void getEvent(SkipEvent event) {
        // The "skip" value checks the find tab, which then switches to it through the group
        // listener.
        if (event.getMkip().equals("skip")) {
            findradio.setChecked(true);
        }
    }


    @Override
    public void quitSuccess() {
        System.exit(0);
    }

    /**
     * Time of the previous back press outside a chat room; starting at 0 means the first press
     * always shows the tip.
     */
    private long preMills = 0L;

    @Override
    public void onBackPressed() {
        //退出处理
        if (!StringUtil.isEmpty(AgoreManager.getInstance(mContext.getApplicationContext()).getLastChatRoomId())) {
            new AlertDialog.Builder(mContext)
                    .setMessage("是否退出当前聊天室?")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("退出", (dialog, which) -> {
                        p.quitChatroom();
                        dialog.dismiss();
                    }).show();
        } else {
            long currentMills = System.currentTimeMillis();
            // Exit needs two presses within 2000 ms: presses at 10000 and 11500 exit, while 10000
            // and 12500 only show the tip again, since preMills is updated on every press.
            if (currentMills - preMills > 2000) {
                showTip2("再次点击退出");
            } else {
                finishAffinity();
                System.exit(0);
            }
            preMills = currentMills;
        }
    }
}
