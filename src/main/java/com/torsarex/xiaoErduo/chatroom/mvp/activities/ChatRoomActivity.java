/*
 * Runs one chat room screen, driven by extras that carry the room id and the ease room id.
 * onCreate and onNewIntent copy those ids into static holders, place the host fragment and ask the
 * presenter to enter the room; the presenter answers through showLoading, showContent or
 * enterError. Overlay fragments are added once, hidden, and then shown one at a time by EventBus
 * ShowFragmentEvent positions, with currentShowFragment tracking which one is open.
 * MemberJoinEvents with a VIP cover or mount are queued and played one after another as slide-in
 * banners, paced by JoinAnimHandler messages. One minute after each entry, a follow prompt is
 * shown once if a guidance bean has arrived.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.base.utils.ScreenUtils;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomBannerBean;
import com.torsarex.xiaoErduo.chatroom.beans.DressUpHeadBean;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomHostFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomOperationPanelFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomSettingFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomTopPanelFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatroomDashangFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.LotteryFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.MickActionDialog;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.PlayActivityFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomMainPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomMainView;
import com.torsarex.xiaoErduo.chatroom.utils.FragmentHelper;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.user.beans.GuidanceAttenBean;
import com.torsarex.xiaoErduo.user.message.EventType;
import com.torsarex.xiaoErduo.user.message.RefreshMoneyEvent;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.MemberJoinEvent;
import com.torsarex.xiaoErduo.user.message.event.NewChatRoomIdEvent;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.mvp.fragments.BaoMaiDialpogFragment;
import com.torsarex.xiaoErduo.user.webview.activity.ChatRoomWebFragment;
import com.netease.nim.uikit.common.util.string.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/chatroom/main")
public class ChatRoomActivity extends MvpActivity<ChatroomMainPresenter> implements ChatroomMainView.View {

    /**
     * The follow-prompt dialog built in initAttentionUser; onNewIntent dismisses it when it is
     * still showing.
     */
    private Dialog dialog;
    /**
     * Guidance user received over EventBus; the follow prompt is shown only when this is non-null,
     * and onNewIntent clears it so a new room needs a new bean.
     */
    private GuidanceAttenBean mBean;
    private static final String TAG = "ChatRoomActivity";

    /**
     * Room ids for the current room, read in onCreate and replaced in onNewIntent; they are also
     * written to ChatRoomMsgConstant and ChatRoomOperationPanelFragment.
     */
    String chatRoomId;
    String chatRoomEaseId;
    /**
     * Last ease room id that was announced; onNewIntent compares against it so NewChatRoomIdEvent
     * is posted only when the room really changes.
     */
    private String mShortEaseRoomId;
    /**
     * Head value handed over by the presenter through saveHead; the dress-mall navigation in
     * getDressUpHead does nothing while it is blank.
     */
    private String mHead;
    @BindView(R.id.flChatroomBg)
    RelativeLayout flChatroomBg;

    @BindView(R.id.loadinglayout)
    TextView loadingLayout;
    @BindView(R.id.contentlayout)
    RelativeLayout contentLayout;
    private ChatRoomOperationPanelFragment panelFragment;
    @Override
    public ChatroomMainPresenter createPresenter() {
        return new ChatroomMainPresenter(this);
    }

    @Override
    public int applyContent() {
        return R.layout.chatroom_main;
    }
    @BindView(R.id.pager)
    FrameLayout pager;
    /**
     * Index of the open overlay fragment, or -1 when none is open; onBack uses a value of 0 or
     * more to decide between closing the overlay and leaving the room.
     */
    private int currentShowFragment = -1;
    /**
     * Overlay fragments in a fixed order, because the show methods reach them by index: 0 mic
     * actions, 1 dashang, 2 divination, 3 web, 4 settings, 5 play, 6 baomai warning.
     */
    private List<Fragment> acFragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("ChatRoomActivity","onCreate()");
        Log.e("ChatRoomActivity","-taskId:"+getTaskId());
        EventBus.getDefault().register(this);
        AgoreManager.getInstance(getApplicationContext()).muteAll(false);

        // On a first launch there is no saved state, so the intent extras are read through the
        // same variable; the extras must therefore be present, or the getString calls below fail.
        if(savedInstanceState==null){
            savedInstanceState=getIntent().getExtras();
        }
        chatRoomId=savedInstanceState.getString("chatRoomId");
        chatRoomEaseId = savedInstanceState.getString("chatRoomEaseId");
        mShortEaseRoomId = chatRoomEaseId;
        // Publishes the ids statically so other chat room classes can read the current room
        // without a reference to this activity.
        ChatRoomMsgConstant.currentChatRoomId=chatRoomId;
        ChatRoomMsgConstant.currentChatRoomEaseId=chatRoomEaseId;

        ChatRoomOperationPanelFragment.setChatRoomId(chatRoomId);
        ChatRoomOperationPanelFragment.setChatRoomEaseId(chatRoomEaseId);

        List<Fragment> fragments=new ArrayList<>();
        ChatRoomHostFragment firstFragment = new ChatRoomHostFragment();
        Bundle bundle=new Bundle();
        bundle.putString("chatRoomId",chatRoomId);
        bundle.putString("chatRoomEaseId",chatRoomEaseId);
        firstFragment.setArguments(bundle);
        fragments.add(firstFragment);
        // The host fragment goes into the pager container as the room's main content; the overlays
        // use a separate container.
        FragmentHelper.switchFragment(getSupportFragmentManager(), fragments,0, R.id.pager,0,0);
        // Starts the connection; the presenter answers through showLoading, showContent or
        // enterError.
        p.enterChatRoom(chatRoomId,chatRoomEaseId);
        // Schedules the delayed follow prompt; the guidance bean only has to arrive within that
        // delay.
        initAttentionUser();
        // The panel fragment is declared in the layout, so it is looked up by id rather than
        // created; onBackPressed reads its isShowFragment flag.
        panelFragment = (ChatRoomOperationPanelFragment) getSupportFragmentManager().findFragmentById(R.id.panel);
        initAcFragments();

    }
    /**
     * The add order fixes the indices the show methods and onBackPressed rely on, so inserting or
     * reordering entries shifts every one of them.
     */
    private void initAcFragments(){
        acFragments.add(new MickActionDialog());
        acFragments.add(ChatroomDashangFragment.getInstance(chatRoomId));
        acFragments.add(new DivinationFragment());
        acFragments.add(new ChatRoomWebFragment());
        acFragments.add(new ChatRoomSettingFragment());
        acFragments.add(new PlayActivityFragment());
        acFragments.add(new BaoMaiDialpogFragment());

        // Every overlay is added to dialogFrameLayout and then hidden at once, so a show later
        // only toggles visibility and each fragment keeps its state between showings.
        addAll();
        hideAll();
    }
    private void addAll(){
        for(Fragment f:acFragments){
            // Each fragment gets its own fade transaction; commitAllowingStateLoss lets the commit
            // go through even after the state has been saved.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.add(R.id.dialogFrameLayout,f);
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    /**
     * Closes whatever overlay is open. When the divination fragment (index 2) is the current one,
     * it is asked to shrink before being hidden. It then resets currentShowFragment to -1 and
     * switches the status bar back to dark mode.
     */
    private void hideAll(){
        if(currentShowFragment==2){
            DivinationFragment fragment = (DivinationFragment) acFragments.get(2);
            if (fragment!=null){
                fragment.shrink();
            }
        }
        for(Fragment f:acFragments){
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(f);
            fragmentTransaction.commitAllowingStateLoss();
        }
        currentShowFragment = -1;

        StatusBarUtil.setDarkMode(this);
    }
    /**
     * Same as hideAll but without the divination shrink; it is used when a ShowFragmentEvent
     * carries a negative position.
     */
    private void hideAllNotShrink(){
        for(Fragment f:acFragments){
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(f);
            fragmentTransaction.commitAllowingStateLoss();
        }
        currentShowFragment = -1;

        StatusBarUtil.setDarkMode(this);
    }



    /**
     * The s argument reaches MickActionDialog as given: eventReceive passes 0 for position 0 with
     * the event's mic fields, and 1 with zeroed mic fields for position 8. The room id must be
     * numeric, because Long.parseLong throws otherwise.
     */
    private void showMickActionFragment(long mickUid,int s,int maiType,int maiPosition,int maiMusic){
        // Each show method first hides every overlay, so at most one is visible after it returns.
        hideAll();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = acFragments.get(0);
        ((MickActionDialog)fragment).setUidAndChatRoomId(mickUid,Long.parseLong(chatRoomId),s,maiType,maiPosition,maiMusic);
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        currentShowFragment = 0;
    }
    /**
     * Passes the target uid and nickname to the dashang fragment before it becomes visible, so it
     * opens already set to that user.
     */
    private void showDashangFragment( long currentUid ,String nickName) {
        hideAll();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = acFragments.get(1);
        ((ChatroomDashangFragment)fragment).setUidAndNickName(currentUid,nickName);
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        currentShowFragment = 1;
    }
    private void showLotteyFragment(String url){
        hideAll();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = acFragments.get(4);
        ((LotteryFragment)fragment).setUrl(url);
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        currentShowFragment = 1;
    }
    private void showPlayFragment(){
        hideAll();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(acFragments.get(5));
        transaction.commitAllowingStateLoss();
        currentShowFragment = 1;
    }
    private void showSettingFragment(){
        hideAll();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(acFragments.get(4));
        transaction.commitAllowingStateLoss();
        currentShowFragment = 1;
    }

    /**
     * The whole event is handed to the web fragment, which reads its URL from it; index 3 is also
     * the fragment onBackPressed checks for web history.
     */
    private void showWebFragment(ShowFragmentEvent event) {
        hideAll();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = acFragments.get(3);
        ((ChatRoomWebFragment)fragment).setUrl(event);
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        currentShowFragment = 3;
    }

    private void showDivinationFragment() {
        hideAll();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(acFragments.get(2));
        transaction.commitAllowingStateLoss();
        currentShowFragment = 2;
    }

    /**
     * A "type" extra means the room stays the same and only a diamond event is posted ("reward" or
     * "play"). Without it, the extras name the room to switch to. In both cases the follow prompt
     * is reset: the old dialog is dismissed, the bean is cleared and mGuidNum goes back to 1
     * before it is scheduled again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Log.e("ChatRoomActivity","onNewIntent()");
        Bundle bundle = intent.getExtras();

        if (dialog != null){
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
        mBean = null;
        mGuidNum = 1;
        initAttentionUser();
        // isSpace treats a missing or blank type as absent, so any other intent counts as a room
        // switch.
        if (!StringUtils.isSpace(bundle.getString("type"))) {
            String type = bundle.getString("type");
            if (type.equals("reward")) {
                EventBus.getDefault().post("reward_diamond");
            } else if (type.equals("play")) {
                EventBus.getDefault().post("play_diamond");
            }
        } else {
            String chatRoomId = bundle.getString("chatRoomId");
            String chatRoomEaseId = bundle.getString("chatRoomEaseId");
            hideAll();
            // Reads the current mute-all state and sets it again unchanged, so a switch does not
            // reset the mute the user chose; onCreate, by contrast, always calls muteAll(false).
            if (AgoreManager.getInstance(mContext.getApplicationContext()).isMuteAll()){
                AgoreManager.getInstance(getApplicationContext()).muteAll(true);
            }else {
                AgoreManager.getInstance(getApplicationContext()).muteAll(false);

            }
            this.chatRoomId = chatRoomId;
            this.chatRoomEaseId = chatRoomEaseId;

            ChatRoomMsgConstant.currentChatRoomId = chatRoomId;
            ChatRoomMsgConstant.currentChatRoomEaseId = chatRoomEaseId;
            ChatRoomOperationPanelFragment.setChatRoomId(chatRoomId);
            ChatRoomOperationPanelFragment.setChatRoomEaseId(chatRoomEaseId);

            // Re-entry happens even when the ids match the current room, so the presenter
            // reconnects every time.
            p.enterChatRoom(chatRoomId, chatRoomEaseId);


            // Example: if the active ease id is "A", a new intent for "A" re-enters silently,
            // while one for "B" stores "B" and posts NewChatRoomIdEvent once.
            if (!mShortEaseRoomId.equals(chatRoomEaseId)) {
                mShortEaseRoomId = chatRoomEaseId;
                EventBus.getDefault().post(new NewChatRoomIdEvent(chatRoomId, chatRoomEaseId));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves both ids so onCreate can read them from savedInstanceState after the activity is
        // recreated.
        outState.putString("chatRoomId",chatRoomId);
        outState.putString("chatRoomEaseId",chatRoomEaseId);
    }

    /**
     * Back is handled in this order: without a web view it goes straight to onBack; a panel
     * showing its own fragment is closed next; then web history is stepped back; only after that
     * does onBack run.
     */
    @Override
    public void onBackPressed() {
        ChatRoomWebFragment chatRoomWebFragment = (ChatRoomWebFragment) acFragments.get(3);
        WebView webView = chatRoomWebFragment.getWebView();
        if(webView==null){
            onBack();
        }else if(panelFragment.isShowFragment){
            panelFragment.hideAll();
        }else {
            if (webView.canGoBack()){
                webView.goBack();
            }else {
                onBack();
            }
        }
    }
    /**
     * With an overlay open it only closes the overlay; with none open it navigates to "/app/main"
     * through ARouter, without calling finish here.
     */
    private void onBack(){
        if(currentShowFragment>=0){
            hideAll();
        }else {
            ARouter.getInstance().build("/app/main").navigation();
        }
    }
    @Override
    public void showLoading() {
        super.showLoading();
        // Removes the retry listener that enterError may have set, so tapping the loading text
        // while connecting does nothing.
        loadingLayout.setOnClickListener(null);
        loadingLayout.setText("正在连接聊天室..");
    }
    @Override
    public void showContent() {
        super.showContent();
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // The top panel is a layout fragment; its listener and room id are set here because the
        // panel is usable only after a successful entry.
        ChatRoomTopPanelFragment topFragment = (ChatRoomTopPanelFragment) getSupportFragmentManager().findFragmentById(R.id.toppanel);
        // The listener holds the activity weakly, so the fragment keeping it does not keep the
        // activity alive.
        topFragment.setTopPanelListener(new TopPanelListenerImpl(this));
        topFragment.setChatRoomId(chatRoomId);
    }

    @Override
    public void enterError(String error) {
        contentLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setText("聊天室连接失败:"+error);
        // The error text becomes a retry button that re-enters the same room with the current ids.
        loadingLayout.setOnClickListener((v)->{
            p.enterChatRoom(chatRoomId,chatRoomEaseId);
        });
    }

    @Override
    public void saveHead(String head) {
        mHead = head;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on only while the room is in the foreground; onPause clears the flag
        // again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Asks subscribers to refresh the balance each time the room comes back to the foreground.
        EventBus.getDefault().post(new RefreshMoneyEvent());

    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * FIFO queue of join events waiting for the banner; it is filled by eventReceive and drained
     * by JoinAnimHandler.
     */
    private List<BaseEvent> events = new ArrayList<>();

    @Subscribe
    public void eventReceive(BaseEvent event) {
        if (event.type == EventType.SHOW_FRAGMENT) {
            ShowFragmentEvent actionEvent = (ShowFragmentEvent) event;
            if(actionEvent.getPosition()<0){
                hideAllNotShrink();
            }else if(actionEvent.getPosition()==0){
                showMickActionFragment(actionEvent.getMickUid(),0,actionEvent.getMaiType(),actionEvent.getMaiPosition(),actionEvent.getMaiMusic());
            }else if(actionEvent.getPosition()==1){
                showDashangFragment(actionEvent.getMickUid(),actionEvent.getNickname());
            }else if(actionEvent.getPosition()==2){
                showDivinationFragment();
            }else if(actionEvent.getPosition()==3){
                showWebFragment(actionEvent);
            }else if(actionEvent.getPosition()==5){
                showSettingFragment();
            }else if (actionEvent.getPosition() == 6){
                showPlayFragment();
            }else if(actionEvent.getPosition()==7){
                showBaomaiWaringFragment();
            }else if(actionEvent.getPosition()==8){
                showMickActionFragment(actionEvent.getMickUid(),1,0,0,0);
            }
        }
        if (event instanceof MemberJoinEvent) {
            String vip_cover = event.getVip_cover();
            String mount1 = event.getMount();
            // Only joins with a cover or a mount worth showing are queued; an empty value or "0"
            // counts as none. For example, cover "0" with mount "car.png" is still queued.
            if ((!StringUtil.isEmpty(vip_cover) && !vip_cover.equalsIgnoreCase("0")) || (!TextUtils.isEmpty(mount1) && !mount1.equalsIgnoreCase("0"))) {
                events.add(event);
                // joinAnimIsClear is true only when no banner is running, so only the first queued
                // event kicks the handler; later events wait for the current banner's end
                // callback.
                if (joinAnimIsClear) {
                    joinAnimIsClear = false;
                    if (joinAnimHandler == null) {
                        joinAnimHandler = new JoinAnimHandler(ChatRoomActivity.this);
                    }
                    joinAnimHandler.sendEmptyMessage(1);

                }
            }
        }
        if(event.type == EventType.NEW_LOGIN_USER){
            // A new login is passed on to the web fragment at index 3 so it can update its user.
            Fragment fragment = acFragments.get(3);
            if(fragment instanceof ChatRoomWebFragment){
                ((ChatRoomWebFragment) fragment).setNewUser();
            }
        }
    }

    private void showBaomaiWaringFragment(){
        hideAll();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(acFragments.get(6));
        transaction.commitAllowingStateLoss();
        // Tracked as 7 rather than its list index 6; onBack only checks for a value of 0 or more.
        currentShowFragment = 7;
    }


    @SuppressLint("SetTextI18n")
    private void joinAnim(BaseEvent event) {//用户动画
        MemberJoinEvent memberJoinEvent = (MemberJoinEvent) event;
        String vip_cover = event.getVip_cover();
        String mount = event.getMount();

        boolean isVip = !TextUtils.isEmpty(vip_cover) && !vip_cover.equalsIgnoreCase("0");
        boolean isMount = !TextUtils.isEmpty(mount) && !mount.equalsIgnoreCase("0");

        if (memberjoinlayout==null||(!isVip&&!isMount)){
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        float start = 0;
        // Slides the banner in over 1500 ms; the real range, -width to 0, is set after measuring.
        ObjectAnimator enterAnimator = ObjectAnimator.ofFloat(memberjoinlayout, "translationX", start, start);
        enterAnimator.setDuration(1500);
        // Slides it back out over 1500 ms after a 3500 ms delay. Both animators start together, so
        // with a width of 300 px the banner enters from -300 to 0 by 1500 ms, holds until 3500 ms,
        // and leaves to -300 by 5000 ms.
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(memberjoinlayout, "translationX", start, start);
        fadeOutAnimator.setDuration(1500);
        fadeOutAnimator.setStartDelay(3500);


        animatorSet.play(enterAnimator).with(fadeOutAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        // On end the banner views are removed and message 1 is sent, which either plays the next
        // queued join or marks the queue clear.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (memberjoinlayout == null) {
                    return;
                }
                memberjoinlayout.removeAllViews();
                joinAnimHandler.sendEmptyMessageDelayed(1, 0);
            }
        });
        if (isMount) {
            if (isVip) {
                // Cover and mount together: the car banner is built only after Glide delivers the
                // cover drawable, so measuring and starting wait for the image.
                Glide.with(this).load(vip_cover).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (memberjoinlayout == null) {
                            return;
                        }
                        View view = generateCar(memberJoinEvent, resource);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.bottomMargin= DensityUtils.dp2px(mContext,5);
                        memberjoinlayout.addView(view, params);
                        // Passing 0 for both specs means UNSPECIFIED, so the measured width is the
                        // natural width of the new banner; that width drives both translation
                        // ranges.
                        memberjoinlayout.measure(0, 0);
                        int width = memberjoinlayout.getMeasuredWidth();
                        Logy.e(TAG, " , start = " + width);
                        enterAnimator.setFloatValues(-width, start);
                        fadeOutAnimator.setFloatValues(start, -width);
                        animatorSet.start();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed cover load skips this join and moves on to the next one, so the
                        // queue does not stall.
                        joinAnimHandler.sendEmptyMessage(1);
                    }
                });
            } else {
                // Mount without cover: the car banner is built right away with no VIP image and no
                // bottom margin.
                View inflate = generateCar(memberJoinEvent, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                memberjoinlayout.addView(inflate, params);
                memberjoinlayout.measure(0, 0);
                int width = memberjoinlayout.getMeasuredWidth();
                Logy.e(TAG, " , start = " + width);
                enterAnimator.setFloatValues(-width, start);
                fadeOutAnimator.setFloatValues(start, -width);
                animatorSet.start();
            }
        } else if (isVip) {
            // Cover only: the plain join banner is shown after the cover image loads, and a failed
            // load skips to the next join as above.
            Glide.with(this).load(vip_cover).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (memberjoinlayout == null) {
                        return;
                    }
                    View view = generateJoin(memberJoinEvent, resource);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    memberjoinlayout.addView(view, params);
                    memberjoinlayout.measure(0, 0);
                    int width = memberjoinlayout.getMeasuredWidth();
                    Logy.e(TAG, " , start = " + width);
                    enterAnimator.setFloatValues(-width, start);
                    fadeOutAnimator.setFloatValues(start, -width);
                    animatorSet.start();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    joinAnimHandler.sendEmptyMessage(1);
                }
            });

        }


    }

    /**
     * The nickname falls back from from_nickname to nickname when the first is empty. The car row
     * is hidden when the car name is blank or the literal text "(null)". The VIP image is shown
     * only when a drawable is given.
     */
    private View generateCar(MemberJoinEvent memberJoinEvent, Drawable vipDrawable) {
        String nickname = memberJoinEvent.getFrom_nickname();
        if (TextUtils.isEmpty(nickname)) {
            nickname = memberJoinEvent.getNickname();
        }

        View inflate = View.inflate(mContext, R.layout.join_car_anim_layout, null);
        TextView tvNickName = inflate.findViewById(R.id.tv_join_mount_anim_nickname);
        ImageView ivVip = inflate.findViewById(R.id.iv_join_mount_anim_vip);
        LinearLayout linearLayout = inflate.findViewById(R.id.ll_mont);
        TextView joinsrd = inflate.findViewById(R.id.tv_mont);
        tvNickName.setText(nickname);
        String carName = memberJoinEvent.getCarName();
        if (StringUtils.isSpace(carName) || carName.equals("(null)")) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            joinsrd.setText(carName);
        }
        ivVip.setVisibility(vipDrawable != null ? View.VISIBLE : View.GONE);
        ivVip.setImageDrawable(vipDrawable);
        return inflate;
    }

    private View generateJoin(MemberJoinEvent memberJoinEvent, Drawable vipDrawable) {

        View inflate = View.inflate(mContext, R.layout.join_anim_layout, null);
        TextView tvNickName = inflate.findViewById(R.id.tv_join_anim_nickname);
        ImageView ivVip = inflate.findViewById(R.id.iv_join_anim_vip);
        String nickname = memberJoinEvent.getFrom_nickname();
        if (TextUtils.isEmpty(nickname)) {
            nickname = memberJoinEvent.getNickname();
        }
        // Only the nickname part of "<nickname> 进入了房间" is colored: the span runs from 0 to the
        // nickname's length, and the fixed suffix keeps the default color.
        ForegroundColorSpan colorForegroundSpan = new ForegroundColorSpan(Color.parseColor("#F7F567"));
        SpannableString tempString = new SpannableString(nickname + " 进入了房间");
        tempString.setSpan(colorForegroundSpan, 0, nickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNickName.setText(tempString);
        ivVip.setVisibility(vipDrawable == null ? View.GONE : View.VISIBLE);
        ivVip.setImageDrawable(vipDrawable);
        return inflate;
    }

    /**
     * Follow-prompt gate: the prompt shows only while this is 1; showing it increments it, and
     * onNewIntent sets it back to 1.
     */
    private int mGuidNum = 1;
    private JoinAnimHandler joinAnimHandler;
    /**
     * True while no join banner is running; the handler sets it to false when it takes an event
     * and back to true when the queue is empty.
     */
    private boolean joinAnimIsClear = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("ChatRoomActivity","onDestroy()");

        // Matches the register call in onCreate, so this activity stops receiving bus events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 私有的handler
     */
    private static class JoinAnimHandler extends Handler {
        /**
         * Weak reference so queued or delayed messages do not keep a destroyed activity alive;
         * messages that arrive after it is gone are dropped.
         */
        private WeakReference<ChatRoomActivity> weakReference;

        public JoinAnimHandler(ChatRoomActivity activity) {
            weakReference = new WeakReference<ChatRoomActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only one handled: it takes the oldest queued join and plays it, or
            // marks the queue clear when it is empty.
            if (msg.what == 1) {
                ChatRoomActivity activity = weakReference.get();
                if (activity == null) {
                    return;
                }
                List<BaseEvent> events = activity.events;
                if (events.size() > 0) {
                    activity.joinAnimIsClear = false;
                    BaseEvent memberJoinEvent = events.remove(0);
                    activity.joinAnim(memberJoinEvent);
                } else {
                    activity.joinAnimIsClear = true;

                }
            }
        }
    }


    /**
     * Top panel callback that holds the activity weakly and updates the room background when the
     * room info changes.
     */
    private static class TopPanelListenerImpl implements ChatRoomTopPanelFragment.TopPanelListener {
        private final WeakReference<ChatRoomActivity> weakReference;

        public TopPanelListenerImpl(ChatRoomActivity chatRoomActivity) {
            weakReference = new WeakReference<ChatRoomActivity>(chatRoomActivity);
        }

        @Override
        public void roomInfoChanged(String bg) {
            ChatRoomActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            // A non-empty bg is loaded with Glide into the background view; an empty one restores
            // the default chat room background.
            if (!TextUtils.isEmpty(bg)) {

                Glide.with(activity).load(bg).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        activity.flChatroomBg.setBackground(resource);
                    }
                });
            } else {
                activity.flChatroomBg.setBackgroundResource(R.drawable.default_chatroom_bg);
            }

        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }


    private void initAttentionUser() {
        // Runs once, 60000 ms (one minute) after scheduling, on a Handler created on the calling
        // thread.
        new Handler().postDelayed(() -> {
            // Skipped if the activity is finishing, no guidance bean has arrived, or the prompt
            // was already shown in this cycle.
            if (isFinishing() || mBean == null ||
                    mGuidNum != 1) {
                return;
            }
            // Raises mGuidNum to 2, so any other pending run in the same cycle returns early.
            mGuidNum++;
            dialog = new Dialog(mContext, R.style.ActionAttenDialogStyle
            );
            View view1 = LayoutInflater.from(mContext).inflate(R.layout.atten_user_dialog_layout, null);
            CircleImageView imageView = view1.findViewById(R.id.civ_attention);
            TextView tv = view1.findViewById(R.id.nickName_attention);
            RelativeLayout relLogin = view1.findViewById(R.id.rl_Dialog);
            LinearLayout linMiddle = view1.findViewById(R.id.ll_dialog);
            //设置点击事件
            TextView tvAttention = (TextView) view1.findViewById(R.id.tv_attention);
            // The empty listener makes the middle panel take its own taps, so only taps on the
            // surrounding area reach relLogin and close the dialog.
            linMiddle.setOnClickListener(v -> {
            });
            relLogin.setOnClickListener(v -> dialog.dismiss());
            tvAttention.setOnClickListener(v -> {
                dialog.dismiss();
                //关注用户
                p.attention(mBean.getUid());
            });
            GlideUtils.loadCirHead(mContext, mBean.getHead(), imageView);
            tv.setText(mBean.getNickName());
            //将布局设置给Dialog
            dialog.setContentView(view1);
            dialog.setCanceledOnTouchOutside(true);//点击外部可取消
            dialog.setCancelable(true);
            //设置窗口大小
            Window window = dialog.getWindow();
            // Full width, and the screen height minus the status bar, so the dialog covers the
            // area below the status bar.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext));
            dialog.show();

        }, 60000);
    }

    @Override
    public void getChatRoomBannerBack(List<ChatRoomBannerBean> Listbanner) {

    }

    private List<ChatRoomBannerBean> mBannerData = new ArrayList<>();

    @Subscribe
    public void getGuidanceUser(GuidanceAttenBean bean) {
        // Stores the bean only; it is used the next time the delayed follow prompt fires.
        mBean = bean;
    }

    @Subscribe
    public void getDressUpHead(DressUpHeadBean bean) {
        // Opens the dress mall only after the presenter has supplied a head through saveHead,
        // passing that head, type "chatRoom" and both room ids.
        if (!StringUtils.isSpace(mHead)) {
            ARouter.getInstance().build("/chatroom/dressmall")
                    .withString("head", mHead)
                    .withString("type", "chatRoom")
                    .withString("chatRoomId", chatRoomId)
                    .withString("chatRoomEaseId", chatRoomEaseId)
                    .navigation();
        }
    }

    private ArrayList<String> mImgUrl = new ArrayList<>();
    /**
     * Container for join banners; joinAnim and its callbacks check it for null before touching it.
     */
    @BindView(R.id.memberjoinlayout)
    LinearLayout memberjoinlayout;

}
