/*
 * Runs the chat room's bottom operation bar. It toggles the microphone and mute-all state through
 * AgoreManager, and shows at most one of three child panels inside R.id.container: send message,
 * view all, or role operations. The panels are added once and hidden in onCreateViewLazy, and
 * every click hides them all before acting. EventBus feeds the state: BottomChatRoomPanelMsg sets
 * the gag, on-mic and public-screen-ban flags, and a later JingMaiEven applies them through
 * setMicPhoneStatus. The music button binds AgoraMusicPlayerService and caches it in AppCache
 * before opening ShareMusicActivity.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.DressUpHeadBean;
import com.torsarex.xiaoErduo.chatroom.message.BottomChatRoomPanelMsg;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.ShareMusicActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomOperationPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomOperationPanelView;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.AppCache;
import com.torsarex.xiaoErduo.user.beans.JingMaiEven;
import com.torsarex.xiaoErduo.user.beans.MusicPositionBean;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.OperaPanelEvent;
import com.torsarex.xiaoErduo.user.message.event.ApplyUpMicEvent;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.BecomeMasterEvent;
import com.torsarex.xiaoErduo.user.message.event.CancelSettingEvent;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.message.event.UpMicEvent;
import com.torsarex.xiaoErduo.user.message.event.UpdateRoleEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//底部面板 麦克风 禁言 全体禁言
public class ChatRoomOperationPanelFragment
        extends MvpFragment<ChatroomOperationPresenter>
        implements ChatroomOperationPanelView.View
        , View.OnClickListener{


    /**
     * Writes a static field, so the room id is shared by every instance of this fragment and
     * outlives any one of them.
     */
    public static void setChatRoomId(String chatRoomId_t){
        chatRoomId = chatRoomId_t;
    }
    public static void setChatRoomEaseId(String chatRoomEaseId_t) {
        chatRoomEaseId = chatRoomEaseId_t;
    }
    public static String chatRoomId;
    public static String chatRoomEaseId;
    @BindView(R2.id.micRadio)
    ImageView micRadio;
    @BindView(R2.id.sendmsgRadio)
    ImageView sendmsgRadio;
    @BindView(R2.id.lookRadio)
    ImageView lookRadio;
    @BindView(R2.id.giftRadio)
    ImageView giftRadio;
    @BindView(R2.id.moreRadio)
    ImageView moreRadio;
    @BindView(R2.id.music_bottom)
    ImageView musicBottom;
    @BindView(R2.id.view_chatroom_manager_notify)
    View viewNotify;
    @BindView(R2.id.dressUp)
    ImageView dressUp;
    @BindView(R2.id.muteRadio)
    ImageView muteRadio;
    /**
     * Holds "mute" or "audio". It is set from AgoreManager.isMuteAll in onCreateViewLazy before
     * the click listeners are attached, so onClick never compares against an unset value.
     */
    private String mMute;
    List<ImageView> checkBoxes = new ArrayList<>();

    /**
     * True after showFragment and false after hideAll; it tracks the last call, not which panel is
     * visible.
     */
    public boolean isShowFragment;


    /**
     * Hides each child panel in its own transaction, closing the soft keyboard of the send-message
     * panel first. commitAllowingStateLoss lets this run even after state has been saved, for
     * example when an EventBus event arrives late.
     */
    public void hideAll() {
        isShowFragment = false;
        for (Fragment fragment : fragments) {
            if (fragment instanceof  ChatRoomPanelSendMsgFragment){
                ((ChatRoomPanelSendMsgFragment) fragment).hideInputsoft();
            }
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Index into fragments: 0 is send message, 1 is view all, 2 is role operations. It does not
     * hide the others, so it relies on the hideAll that onClick runs first.
     */
    private void showFragment(int index) {
        isShowFragment = true;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(index);
        if (fragment instanceof  ChatRoomPanelSendMsgFragment){
            ((ChatRoomPanelSendMsgFragment) fragment).showInputsoft();
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int applyContent() {
        return R.layout.chatroom_operation_panel;
    }

    @Override
    public ChatroomOperationPresenter createPresenter() {
        return new ChatroomOperationPresenter(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and unregistered in onDestroy. The
        // subscribers below can therefore be called whether or not the panel is on screen.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private boolean isUpMic;
    private boolean isgag;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Only warns the user; no permission request is made here.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(mContext, "请授予录音权限", Toast.LENGTH_SHORT).show();
        }

        // The initial mute icon mirrors AgoreManager's current state, so a recreated bar shows the
        // mute-all setting that is already in force.
        if (AgoreManager.getInstance(mContext.getApplicationContext()).isMuteAll()){
            mMute = "mute";
            muteRadio.setBackgroundResource(R.drawable.chatroom_mute_close_icon);
        }else{
            mMute = "audio";
            muteRadio.setBackgroundResource(R.drawable.chatroom_mute_icon);
        }


        // The insertion order fixes the indexes that show(0..2) and notifyEvents' fragments.get(2)
        // depend on.
        fragments.add(new ChatRoomPanelSendMsgFragment());
        fragments.add(new ChatRoomPanelLookWholeFragment());
        fragments.add(new ChatRoomPaneRoleOperaFragment());
        // All panels are attached and then hidden, so later clicks only switch visibility and
        // never add fragments again.
        addAll();
        hideAll();
        micRadio.setOnClickListener(this);
        sendmsgRadio.setOnClickListener(this);
        lookRadio.setOnClickListener(this);
        giftRadio.setOnClickListener(this);
        moreRadio.setOnClickListener(this);
        musicBottom.setOnClickListener(this);
        dressUp.setOnClickListener(this);
        muteRadio.setOnClickListener(this);

    }

    private void addAll() {
        for (Fragment fragment : fragments) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.commitAllowingStateLoss();

        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    //0 发送消息 1 查看全部 2 更多
    List<Fragment> fragments = new ArrayList<>();


    /**
     * Public-screen ban flag taken from BottomChatRoomPanelMsg. It blocks both the send-message
     * and view-all panels.
     */
    private boolean is_jingongp;

    @Override
    public void onClick(View v) {
        // Every tap first closes any open panel. Tapping the icon of an open panel therefore hides
        // it and then shows it again.
        hideAll();
        if (v.getId() == R.id.micRadio) {
            IUserService service = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
            String userID = String.valueOf(service.getUser().getUid());
            // The toggle works only when the logged-in uid, compared as a string, equals meUserId
            // from the last JingMaiEven. meUserId starts at 0, so taps do nothing until that event
            // arrives.
            if(userID.equals(String.valueOf(meUserId))) {

                if (isgag)      //是否禁言麦
                {
                    showTip2("你已被禁言");
                } else {
                    // Flips the engine's current mic state and picks the icon to match:
                    // chatroom_mic_list when open, chatroom_shut when closed.
                    boolean micPhoneOpen = AgoreManager.getInstance(mContext.getApplicationContext()).isMicPhoneOpen();
                    micPhoneOpen = !micPhoneOpen;
                    AgoreManager.getInstance(mContext.getApplicationContext()).setOpenMicPhone(micPhoneOpen);
                    micRadio.setImageResource(micPhoneOpen ? R.drawable.chatroom_mic_list : R.drawable.chatroom_shut);
                }
            }

        } else if (v.getId() == R.id.sendmsgRadio) {
            if (is_jingongp) {
                showTip2("公屏已被禁止");
            } else {
                long clickTime = System.currentTimeMillis();//获取点击时间
                // A tap within 5000 ms of the last accepted one is rejected, and preClickTime is
                // not updated. Example: accepted at t=10000, a tap at 14000 is refused (diff
                // 4000), and a tap at 15000 opens the panel.
                if(clickTime - this.preClickTime < 5000L){
                    Toasty.showTip(mContext, false, "发言过于频繁..");
                }else{
                    this.preClickTime = clickTime;
                    show(0);
                }

            }
        }
        else if (v.getId() == R.id.lookRadio) {
            if(is_jingongp){
                showTip2("公屏已被禁止");
            }else{
                show(1);
            }
        }
        else if (v.getId() == R.id.giftRadio) {
            // The gift panel is not one of this fragment's children; another receiver of
            // ShowFragmentEvent shows it.
            EventBus.getDefault().post(new ShowFragmentEvent(1, 0, ""));
        }
        else if (v.getId() == R.id.moreRadio) {
            show(2);
            // Clears the manager notification dot that notifyEvents raises on ApplyUpMicEvent.
            viewNotify.setVisibility(View.INVISIBLE);
        }
        else if (v.getId() == R.id.music_bottom)
        {
            bindService();
        }
        else if(v.getId() == R.id.dressUp)
        {
            EventBus.getDefault().post(new DressUpHeadBean());
        }
        else if(v.getId() == R.id.muteRadio){

            // Flips the mute-all state in AgoreManager, keeping mMute and the icon in step with
            // it.
            if (mMute.equals("mute")){
                AgoreManager.getInstance(getApplicationContext()).muteAll(false);
                mMute = "audio";
                muteRadio.setBackgroundResource(R.drawable.chatroom_mute_icon);
            }else{
                AgoreManager.getInstance(getApplicationContext()).muteAll(true);
                mMute = "mute";
                muteRadio.setBackgroundResource(R.drawable.chatroom_mute_close_icon);
            }
        }
    }

    /**
     * Once connected, it caches the service in AppCache, so later music taps skip binding and open
     * ShareMusicActivity directly.
     */
    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AgoraMusicPlayerService agoraMusicPlayerService = ((AgoraMusicPlayerService.PlayBinder)service).getService();
            AppCache.instance().setService(agoraMusicPlayerService);
            startActivity(new Intent(mContext, ShareMusicActivity.class));
            Log.e("TAG", "onServiceConnected："+agoraMusicPlayerService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("TAG", "onServiceDisconnected");
        }
    }

    /**
     * Binds through the hosting activity with BIND_AUTO_CREATE. ShareMusicActivity opens only in
     * the connection callback, so the activity always finds the service in AppCache.
     */
    private void bindService() {
        if (AppCache.instance().getService() == null){
            Intent intent = new Intent();
            intent.setClass(getContext(),AgoraMusicPlayerService.class);
            getActivity().bindService(intent, new PlayServiceConnection(), Context.BIND_AUTO_CREATE);
        }else{
            startActivity(new Intent(mContext, ShareMusicActivity.class));
        }
    }


    private void show(int position) {
        showFragment(position);
    }

    //撤销所有fragment
    @Subscribe
    public void onRecivedClosePanel(OperaPanelEvent event) {
        // Sent, for example, by ChatRoomPaneRoleOperaFragment's empty area as OperaPanelEvent(3).
        // Any instance of this event closes all panels.
        hideAll();
    }


    //接收消息 确定状态
    @Subscribe
    public void onRecivedBottomChatRoomPanelMsg(BottomChatRoomPanelMsg bottomChatRoomPanelMsg) {
        // Only stores the flags. The mic UI reflects them on the next JingMaiEven through
        // setMicPhoneStatus, while is_jingongp is also read directly in onClick.
        this.isgag = bottomChatRoomPanelMsg.isIs_gag();
        this.isUpMic = bottomChatRoomPanelMsg.isUpMic();
        this.is_jingongp = bottomChatRoomPanelMsg.isIs_jingongp();
    }

    public long meUserId = 0;
    public int meposition;
    private boolean jingMai;
    public int JingMaiMusic = 0;
    @Subscribe
    public void JingMaiISshou(JingMaiEven even) {
        this.jingMai = even.isManagement_wheat();
        this.meUserId = even.getUuseruid();
        this.meposition = even.getPosition();
        this.JingMaiMusic = even.getMaimusic();
        setMicPhoneStatus();
    }



    //房间事件通知
    @Subscribe
    public void notifyEvents(BaseEvent event) {
        // The dot shows only for role 1 or 2 while the role panel at index 2 is hidden. For
        // example, role 1 with the panel closed gives VISIBLE, while role 0, or -1 when no role
        // was stored, gives INVISIBLE.
        if (event instanceof ApplyUpMicEvent) {
            boolean visiable = fragments.get(2).isVisible();
            int role = getRole();
            viewNotify.setVisibility(((role == 1 || role == 2) && !visiable) ? View.VISIBLE : View.INVISIBLE);
        }
        if (event instanceof UpdateRoleEvent) {
            updateRole(((UpdateRoleEvent) event).getRole());
        }
        if (event instanceof CancelSettingEvent) {
            viewNotify.setVisibility(View.INVISIBLE);
        }
        // These are independent ifs, so an event matching several types is handled once per match.
        // UpMicEvent and BecomeMasterEvent both lead to the same tooltip.
        if (event instanceof UpMicEvent){
            UpMicEvent upMicEvent = (UpMicEvent) event;
            String apply_uid = upMicEvent.getApply_uid();
            mickTip(apply_uid);
        }
        if (event instanceof BecomeMasterEvent){
            BecomeMasterEvent masterEvent = (BecomeMasterEvent) event;
            String apply_uid = masterEvent.getApply_uid();
            mickTip(apply_uid);
        }
    }

    /**
     * Shows the "microphone off" tooltip over micRadio after 1500 ms, but only when the event's
     * uid equals the logged-in uid as a string. new Handler() uses the looper of the thread that
     * delivers the event.
     */
    private void mickTip(String apply_uid) {
        IUserService service = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        String userID = String.valueOf(service.getUser().getUid());
        if (apply_uid.equals(userID)){
            new Handler().postDelayed(()->{
                showTips("麦克风关闭中",micRadio);
            },1500);
        }
    }

    //更新角色
    private void updateRole(int role) {
        // The role is kept in the fragment arguments. A new Bundle is created only when none
        // exists; otherwise the existing one is updated in place.
        Bundle arguments = getArguments();
        if(arguments == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("role",role);
            setArguments(bundle);
        }else{
            arguments.putInt("role",role);
        }
    }
    /**
     * Returns -1 when there are no arguments, and 0 when arguments exist without a "role" key,
     * which is Bundle.getInt's default.
     */
    private int getRole() {
        Bundle arguments = getArguments();
        return (arguments != null) ? arguments.getInt("role") : -1;
    }

    /**
     * When mic management targets the logged-in user, it pauses any cached music and posts
     * "closemusic". It also posts a MusicPositionBean with ptype "1", which this fragment's
     * ShowxxMusic receives: the uid matches, so it pauses again and removes the music button's
     * listener.
     */
    private void setMicPhoneStatus() {
        if(jingMai && String.valueOf(((IUserService) ARouter.getInstance().build("/user/userService").navigation())
                .getUser().getUid()).equals(String.valueOf(meUserId)))
        {
            if (AppCache.instance().getService() != null) {
                AppCache.instance().getService().pause();
                EventBus.getDefault().post("closemusic");
            }
            EventBus.getDefault().post(new MusicPositionBean(meposition+"","1",9,(int) meUserId));
        }
        AgoreManager.getInstance(mContext.getApplicationContext()).UpMic(isUpMic);
        // The mic button shows only for on-mic users. Under mic management the mic is forced
        // closed; otherwise the engine's current state is re-applied and the icon is redrawn to
        // match.
        micRadio.setVisibility(isUpMic?View.VISIBLE:View.GONE);
        if (jingMai){
            micRadio.setImageResource(R.drawable.chatroom_shut);
            AgoreManager.getInstance(mContext.getApplicationContext()).setOpenMicPhone(false);
        }else{
            boolean micPhoneOpen = AgoreManager.getInstance(mContext.getApplicationContext()).isMicPhoneOpen();
            AgoreManager.getInstance(mContext.getApplicationContext()).setOpenMicPhone(micPhoneOpen);
            micRadio.setImageResource(micPhoneOpen ? R.drawable.chatroom_mic_list : R.drawable.chatroom_shut);
        }
        // Level 1 marks a banned public screen and level 0 an open one, selecting the level of
        // sendmsgRadio's drawable.
        sendmsgRadio.setImageLevel(is_jingongp ? 1 : 0);    //是否禁止发弹幕消息
    }

    private void showTips(String text, View view)
    {
        // Tooltip id 101, anchored above the view. It closes on a touch inside or outside it, or
        // after 3000 ms.
        Tooltip.Builder builder = new Tooltip.Builder(101)
                .anchor(view, Tooltip.Gravity.TOP)
                .closePolicy(new Tooltip.ClosePolicy()
                        .insidePolicy(true, false)
                        .outsidePolicy(true, false), 3000)
                .floatingAnimation(null)
                .withStyleId(R.style.MyTipViewStyle)
                .actionBarSize(10)
                .withOverlay(false)
                .text(text)
                .maxWidth(500)
                .withArrow(true);
        Tooltip.make(mContext,
                builder.build()
        ).show();
    }

    /**
     * Time of the last accepted send-message tap. Starting at 0 lets the first tap always pass the
     * 5000 ms check.
     */
    private long preClickTime = 0;      //上一次点击时间
    @Override
    public void freeMickUp(int position) {
        IUserService service = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        UserInfo user = service.getUser();
        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createUpMicEvent(user.getUid() + "", position + "", user.getNickname()));
    }

    /**
     * Set once a MusicPositionBean targets the logged-in user. While set, close(String) ignores
     * "visible" and "gone".
     */
    boolean isShowMusic = false;
    @Subscribe
    public void close(String state) {
        if (!isShowMusic) {
            if (state.equals("visible")) {
                musicBottom.setVisibility(View.VISIBLE);
                lookRadio.setVisibility(View.VISIBLE);
                micRadio.setVisibility(View.VISIBLE);
            } else if (state.equals("gone")) {
                musicBottom.setVisibility(View.GONE);
                lookRadio.setVisibility(View.GONE);
                micRadio.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void ShowxxMusic(MusicPositionBean musicPositionBean){
        IUserService service = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        String userID = String.valueOf(service.getUser().getUid());
        if(userID.equals(String.valueOf(musicPositionBean.getUserUid()))) {
            isShowMusic = true;
            String ptype;
            ptype = musicPositionBean.getPtype();
            if (ptype.equals("0")) {
                musicBottom.setVisibility(View.VISIBLE);
                lookRadio.setVisibility(View.VISIBLE);
                micRadio.setVisibility(View.VISIBLE);
                musicBottom.setOnClickListener(this);
            } else {
                musicBottom.setVisibility(View.VISIBLE);
                lookRadio.setVisibility(View.VISIBLE);
                micRadio.setVisibility(View.VISIBLE);
                if (AppCache.instance().getService() != null) {
                    AgoraMusicPlayerService service1 = AppCache.instance().getService();
                    service1.pause();
                }
                musicBottom.setOnClickListener(null);
            }
        }else{
            isShowMusic = false;
        }
    }


}
