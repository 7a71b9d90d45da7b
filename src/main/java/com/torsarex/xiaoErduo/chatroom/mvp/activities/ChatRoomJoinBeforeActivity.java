/*
 * Gate screen shown before entering a chat room. On creation it resets stored state flags, binds
 * the music player service when none is cached, and reads the room id from saved state or the
 * launch extras. If the id matches the room the user is already in and this is not the first entry
 * since login, join() forwards straight to the main room screen. Otherwise it requests microphone
 * permission and uses the messaging client's login status to wait, leave, or show the join
 * fragment. While login is still in progress, the join fragment appears only when an online-status
 * event reports LOGINED.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomJoinFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomPwdFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomBeforeJoinPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomBeforeJoinView;
import com.torsarex.xiaoErduo.sdks.ApplicationWithSDK;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.AppCache;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.DivinationShrinkEvent;
import com.torsarex.xiaoErduo.user.utils.RxUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/chatroom/beforejoin")
public class ChatRoomJoinBeforeActivity extends MvpActivity<ChatroomBeforeJoinPresenter> implements ChatroomBeforeJoinView.View{

    private final static String TAG = "ChatRoomJoinBefore";

    @BindView(R2.id.ll_before_root)
    LinearLayout llRoot;


    String chatRoomId;
    String chatRoomEaseId;
    private PlayServiceConnection playServiceConnection;
    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_beforejoin;
    }

    @Override
    public ChatroomBeforeJoinPresenter createPresenter() {
        return new ChatroomBeforeJoinPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Log.e(TAG,"-taskId:"+getTaskId());
        // Both flags are overwritten with -1 on every creation of this screen, so values stored
        // during an earlier room visit are replaced before any room logic runs.
        SharedPreferenceUtils.getInstance().addConfig("divinationState", -1);
        SharedPreferenceUtils.getInstance().addConfig("openchestsState", -1);
        bindSer();
        // Saved state takes precedence over the intent extras, so a recreated activity reuses the
        // id written in onSaveInstanceState. If both are null, the getString call below throws.
        Bundle bundle = null;
        if(savedInstanceState!=null){
            bundle = savedInstanceState;
        }else{
            bundle = getIntent().getExtras();
        }
        chatRoomId = bundle.getString("chatRoomId");
        // The first entry after login always takes the permission and join path, even for the
        // current room. Clearing the flag lets later entries reach the same-room shortcut below.
        if(ApplicationWithSDK.firstLoginFirstEnterChatRoom){
            newUser();
            ApplicationWithSDK.firstLoginFirstEnterChatRoom = false;
            EventBus.getDefault().post(new BaseEvent(1074));
            SharedPreferenceUtils.getInstance().addConfig("divinationing", 0);
            EventBus.getDefault().post(new DivinationShrinkEvent(2));
        }else{
            // Re-entering the room the user is already in: go straight to it
            if(!TextUtils.isEmpty(ChatRoomMsgConstant.currentChatRoomId) && chatRoomId.equals(ChatRoomMsgConstant.currentChatRoomId)) {
                // The shortcut skips the permission request. It reuses the messaging id cached for
                // the current room, because join() passes chatRoomEaseId on.
                chatRoomEaseId = ChatRoomMsgConstant.currentChatRoomEaseId;
                ApplicationWithSDK.firstLoginFirstEnterChatRoom = false;
                join();
            }else {
                SharedPreferenceUtils.getInstance().addConfig("divinationing", 0);
                EventBus.getDefault().post(new DivinationShrinkEvent(2));
                newUser();
            }
        }
    }

    /**
     * Marks the user as outside any room, then asks for RECORD_AUDIO. On success it branches on
     * NIMClient's status: LOGINING only shows loading, KICK_BY_OTHER_CLIENT and UNLOGIN close the
     * screen, and any other status shows the join fragment.
     */
    private void newUser(){
        ChatRoomMsgConstant.isInChatRoom = false;
        PermissionAPIProxy.getInstance()
                .request(ChatRoomJoinBeforeActivity.this, Manifest.permission.RECORD_AUDIO)//
                .compose(RxUtils.scheduler())//
                .subscribe(new BaseObservable<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        StatusCode code = NIMClient.getStatus();
                        switch (code) {
                            case LOGINING:
                                showTip2("登录聊天室中");
                                // No fragment is shown here; onEventNimOnlineStatusChange shows it
                                // once the status becomes LOGINED.
                                showLoading();
                                break;
                            case KICK_BY_OTHER_CLIENT:
                                showTip2("当前账号在另一台设备已登录");
                                finish();
                                break;
                            case UNLOGIN:
                                showTip2("无法登录聊天室，请退出重进");
                                finish();
                                break;
                            default:
                                showJoin();
                                break;
                        }
                    }

                    @Override
                    public void onErrors(String message) {
                        showTip2("权限请求失败，请手动开启录音权限");
                        try{
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // NEW_TASK lets the settings screen start as a separate task. If
                            // starting it fails, the exception is only printed.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Binds only when AppCache holds no service yet. The connection is kept so onDestroy can
     * unbind it. When binding is skipped it stays null, and the unbind is skipped too.
     */
    private void bindSer(){
        if (AppCache.instance().getService() == null) {
            Intent serviceIntent = new Intent();
            serviceIntent.setClass(this, AgoraMusicPlayerService.class);
            playServiceConnection = new PlayServiceConnection();
            bindService(serviceIntent, playServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("chatRoomId",chatRoomId);
    }

    private void replaceFragment(Fragment frag) {
        FragmentTransaction trans = getSupportFragmentManager()
                .beginTransaction();
        trans.replace(R.id.container, frag);
        // Allowing state loss lets the swap run even if the permission or status callback arrives
        // after state was saved. Such a change may be lost if the activity is recreated.
        trans.commitAllowingStateLoss();
    }

    /**
     * Stores the room's messaging id for a later join(), then shows the password fragment with the
     * room id and whether a password is set.
     */
    public void showPwd(boolean havePw,String callChatRoomEaseId) {
        this.chatRoomEaseId = callChatRoomEaseId;
        ChatRoomPwdFragment fragment = new ChatRoomPwdFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("chatRoomId",chatRoomId);
        bundle1.putBoolean("haspwd",havePw);
        fragment.setArguments(bundle1);
        replaceFragment(fragment);
    }

    public void showJoin() {
        ChatRoomJoinFragment joinFragment = new ChatRoomJoinFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("chatRoomId",chatRoomId);
        joinFragment.setArguments(bundle1);
        replaceFragment(joinFragment);
    }


    /**
     * Records the current room, routes to the main room screen with both ids, then closes this
     * screen. chatRoomEaseId comes either from the same-room shortcut in onCreate or from showPwd;
     * if neither ran, null is passed on.
     */
    public void join() {
        ChatRoomUtil.currentRoom(chatRoomId,chatRoomEaseId);
        ARouter.getInstance().build("/chatroom/main")
                .withString("chatRoomId",chatRoomId)
                .withString("chatRoomEaseId",chatRoomEaseId)
                .navigation();
        finish();
    }

    /**
     * Delivered on the main thread because it replaces fragments. Statuses other than LOGINED are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNimOnlineStatusChange(StatusCode status) {
        if(status == StatusCode.LOGINED){
            showJoin();
        }
    }

    @Override
    protected void onDestroy() {
        // The unbind is skipped when this activity never created a connection, since unbinding one
        // that was never bound is an error.
        super.onDestroy();
        if (playServiceConnection != null){
            unbindService(playServiceConnection);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, so it keeps no reference to the activity. Caching the service in AppCache on connect
     * makes later bindSer calls skip binding.
     */
    private static class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AgoraMusicPlayerService playService = ((AgoraMusicPlayerService.PlayBinder) service)
                    .getService();
            AppCache.instance().setService(playService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("TAG", "onServiceDisconnected");
        }
    }
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }
}
