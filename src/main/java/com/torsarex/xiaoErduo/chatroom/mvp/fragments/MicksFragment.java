/*
 * Shows the chat room's seat grid and keeps it in step with the server and with room messages. The
 * presenter loads room info into notifyContent, which sorts the seats, puts the host at list index
 * 0 with position 99, sizes the grid rows and refreshes the adapter. Tapping an occupied seat
 * posts a ShowFragmentEvent. Tapping an empty seat first resolves the caller's role, which is
 * cached in the fragment arguments under "role" with -1 for unknown, and then either takes the
 * seat or opens a bubble panel of seat actions, depending on the room mode kept on tvShareMusic's
 * tag. Presenter callbacks such as shutStatus, downStatus and freeMickUp broadcast custom room
 * messages through ChatRoomUtil, and incoming EventBus events change single seat fields and redraw
 * only the seats they touch. notifyContent must run before a tap on an empty seat can be handled,
 * because it sets the tag that mickOperate reads.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.OnGetServiceResultListener;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.ScreenUtils;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.Charm;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatroomSysConfigBean;
import com.torsarex.xiaoErduo.chatroom.beans.DataRoleWrapper;
import com.torsarex.xiaoErduo.chatroom.beans.GiftAnimationBean;
import com.torsarex.xiaoErduo.chatroom.beans.Mic_CoordinateBean;
import com.torsarex.xiaoErduo.chatroom.beans.MickUserInfo;
import com.torsarex.xiaoErduo.chatroom.beans.ShowgameBean;
import com.torsarex.xiaoErduo.chatroom.beans.UpdateMicBean;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.RoomUserListActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ShowgameActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.ShareMusicActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter.MicklistAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.MicklistPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.MicklistView;
import com.torsarex.xiaoErduo.chatroom.service.IChatRoomServices;
import com.torsarex.xiaoErduo.chatroom.widghts.WaterRippleView;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.sdks.agore.SpeaklEvent;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.AppCache;
import com.torsarex.xiaoErduo.user.beans.BaoMicBean;
import com.torsarex.xiaoErduo.user.beans.JingMaiEven;
import com.torsarex.xiaoErduo.user.beans.MaiMusicOFFEven;
import com.torsarex.xiaoErduo.user.beans.MusicPositionBean;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventType;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.event.AllNotifyEvent;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.BecomeManagerEvent;
import com.torsarex.xiaoErduo.user.message.event.CancleJingYnaEvent;
import com.torsarex.xiaoErduo.user.message.event.CancleManagerEvent;
import com.torsarex.xiaoErduo.user.message.event.ChangeWeatModelEvent;
import com.torsarex.xiaoErduo.user.message.event.CheckBaoBean;
import com.torsarex.xiaoErduo.user.message.event.DiceEvent;
import com.torsarex.xiaoErduo.user.message.event.DivinationEvent;
import com.torsarex.xiaoErduo.user.message.event.DownMicEvent;
import com.torsarex.xiaoErduo.user.message.event.GiftEvent;
import com.torsarex.xiaoErduo.user.message.event.Gift_All_NotifycationEvent;
import com.torsarex.xiaoErduo.user.message.event.GuessEvent;
import com.torsarex.xiaoErduo.user.message.event.JingYnaEvent;
import com.torsarex.xiaoErduo.user.message.event.LookEvent;
import com.torsarex.xiaoErduo.user.message.event.Prize_All_NotifycationEvent;
import com.torsarex.xiaoErduo.user.message.event.RotrayEvent;
import com.torsarex.xiaoErduo.user.message.event.ScrollToBottomEvent;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.message.event.SortMickEvent;
import com.torsarex.xiaoErduo.user.message.event.UpMicEvent;
import com.torsarex.xiaoErduo.user.message.event.UpdateRoleEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.torsarex.xiaoErduo.user.widget.NormalDialog;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;

import ezy.ui.layout.LoadingLayout;

import io.agora.rtc.IRtcEngineEventHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @描述: 麦位列表fragment
 */

@Route(path = "/chatroom/micklist")
public class MicksFragment extends MvpFragment<MicklistPresenter> implements MicklistView.View {


    /**
     * Grid of seats. It starts with SPAN_COUNT columns, and notifyContent installs the span lookup
     * that decides how many seats share a row.
     */
    @BindView(R.id.rv_chatroom_micks)
    RecyclerView rvChatroomMicks;
    private static final String TAG = "MicksFragment";
    /**
     * Time in milliseconds of the last seat tap that was accepted. itemClick drops any tap that
     * comes less than 1000 ms after it.
     */
    private long preClickTime = 0;
    @BindView(R.id.status_layout)
    LoadingLayout statusLayout;
    /**
     * Room id used for every presenter call. It comes from setChatRoomId or from saved state and
     * is 0 when the text is empty or not a number.
     */
    private long chatRoomId;
    /**
     * Besides being a view, its tag holds the room's seat mode from
     * ChatRoomInfoBean.getWheat_mode(). mickOperate compares that tag's text with "2" and "1", and
     * showGame only runs while the tag is set and not empty.
     */
    @BindView(R.id.tv_share_music)
    ImageView tvShareMusic;

    /**
     * Backing list shared with the adapter, so clear() and addAll() on it change what the grid
     * shows. Index 0 is the host bean, whose position is 99, and the sorted seats follow it.
     */
    private ArrayList<ChatRoomInfoBean.UsersBean> mickList;
    private MicklistAdapter micklistAdapter;
    /**
     * Debounce timer for charm reloads after gift events. It is cancelled on each new gift and in
     * onDestroyViewLazy.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.fl_win_container)
    FrameLayout flWinContainer;
    /**
     * Queue of global notices that GiftHandler takes from the front, one message at a time.
     */
    private ArrayList<AllNotifyEvent> gifts;
    private GiftHandler giftHandler;
    /**
     * Set by GiftHandler to true when it finds the queue empty and to false when it takes an item
     * to animate.
     */
    private boolean giftsIsClear = true;
    private GridLayoutManager gridLayoutManager;
    /**
     * Twelve divides evenly by 1, 2, 3, 4 and 6, so the span lookup in notifyContent can split a
     * row into that many equal cells.
     */
    private static final int SPAN_COUNT = 12;

    @Override
    public int applyContent() {
        return R.layout.chatroom_fragment_mickss;
    }

    @Override
    public MicklistPresenter createPresenter() {
        // The presenter keeps this fragment as its view and reports results back through the
        // MicklistView.View methods below.
        return new MicklistPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, which is longer than the view's life,
        // so the handlers below can run before the views exist or after they are gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the room id so onCreateViewLazy can restore it before init builds the adapter.
        outState.putLong("chatRoomId", chatRoomId);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // Restored before init() because the adapter is constructed with the chatRoomId value that
        // is current at that moment.
        if (savedInstanceState != null) {
            chatRoomId = savedInstanceState.getLong("chatRoomId");
        }
        init();

    }

    private void init() {
        // Fresh lists on each view creation, so no seats or queued notices carry over from an
        // earlier view.
        mickList = new ArrayList<>();
        gifts = new ArrayList<>();
        // Retry reloads room info. The lambda reads chatRoomId when it is clicked, so it picks up
        // a later setChatRoomId.
        statusLayout.setRetryListener(v -> p.getChatRoomInfo(String.valueOf(chatRoomId)));
        // The adapter gets the chatRoomId value held right now, not a live link to the field.
        micklistAdapter = new MicklistAdapter(mickList, mContext, chatRoomId);
        micklistAdapter.setMickClickListener(new MicklistAdapter.MickClickListener() {
            @SuppressLint("InflateParams")
            @Override
            public void itemClick(int positon, View view) {
                // The tapped seat view is kept in mView and also passed to setClickedView, so the
                // bubble panel is anchored to it.
                mView = view;
                // The bubble, its content view and every panel field are rebuilt on each tap,
                // including taps that the 1000 ms check below then drops. The fields therefore
                // refer to the most recently inflated panel.
                BubbleLayout bubbleLayout = new BubbleLayout(mContext);
                bubbleLayout.setBubbleColor(Color.parseColor("#CC0D0017"));
                bubbleLayout.setLookLength(Util.dpToPx(mContext, 12));
                bubbleLayout.setLookWidth(Util.dpToPx(mContext, 8));
                bubbleLayout.setShadowRadius(0);
                bubbleLayout.setBubbleRadius(30);
                bubbleDialog = new BubbleDialog(mContext);
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.test_chatroom, null);
                // Fills the panel fields, such as ll_upMic and tvlockMic, that lockMickDialog uses
                // later. They stay null until the first tap.
                initflateView(contentView);
                bubbleDialog
                        .addContentView(contentView)
                        .setClickedView(view)
                        .calBar(false)
                        .setBubbleLayout(bubbleLayout);
                // Tap debounce. With preClickTime at 10,000, a tap at 10,600 gives 600 < 1000 and
                // returns without updating preClickTime, so a tap at 11,050 gives 1,050 and goes
                // through.
                long currnetTime = System.currentTimeMillis();
                if (currnetTime - preClickTime < 1000)
                    return;
                preClickTime = currnetTime;
                // The adapter position is used directly as the index into mickList, so index 0 is
                // the host bean.
                ChatRoomInfoBean.UsersBean usersBean = mickList.get(positon);
                if (usersBean == null) return;
                int uid = usersBean.getUid();
                // A uid of 0 marks an empty seat. Any other uid means a user sits there, and that
                // user's panel is requested instead of a seat action.
                if (uid != 0) {
                    /*展示用户操作面板*/
                    openMickActionDialog(uid, positon, usersBean.getManagement_wheat(), usersBean.getPosition(), usersBean.getManaging_music());
                } else {
                    // -1 means no role has been cached yet. The role is then fetched from the chat
                    // room service, stored through setRole, and only after that is the seat action
                    // run.
                    int role = getRole();
                    if (role == -1) {
                        IChatRoomServices iChatRoomServices = (IChatRoomServices) ARouter.getInstance().build("/chatroom/service").navigation();
                        iChatRoomServices.checkRole(chatRoomId,   new OnGetServiceResultListener<DataRoleWrapper>() {
                            @Override
                            public void onSuccess(DataRoleWrapper result) {
                                int role = result.getRole();
                                setRole(role);
                                mickOperate(role, positon);
                            }

                            @Override
                            public void onErrors(String message) {
                                // On failure only the message is shown. The role stays unknown and
                                // the tap does nothing more, so the next tap queries the service
                                // again.
                                showTip2(message);
                            }

                            @Override
                            public void onSuccessCode(DataRoleWrapper result, int codes, String message) {

                            }
                        });
                    } else {
                        mickOperate(role, positon);
                    }

                }
            }

            // Looks up every action row, icon and label in the freshly inflated bubble content and
            // stores them in the fragment fields.
            private void initflateView(View contentView) {
                mLlOneDialog = (LinearLayout) contentView.findViewById(R.id.llOneMic);
                mLlTwoDialog = (LinearLayout) contentView.findViewById(R.id.llTwoMic);
                ll_shutMic = (LinearLayout) contentView.findViewById(R.id.ll_shutMic);
                ll_downMic = (LinearLayout) contentView.findViewById(R.id.ll_downMic);
                ll_blockMic = (LinearLayout) contentView.findViewById(R.id.ll_blockMic);
                ll_upMic = (LinearLayout) contentView.findViewById(R.id.ll_upMic);
                ll_lockMic = (LinearLayout) contentView.findViewById(R.id.ll_lockMic);
                ll_bao_wheat = (LinearLayout) contentView.findViewById(R.id.ll_bao_wheat);
                ll_music_maiMic = (LinearLayout) contentView.findViewById(R.id.ll_music_maiMic);
                ll_jingMic = (LinearLayout) contentView.findViewById(R.id.ll_jingMic);
                iv_shutMic = (ImageView) contentView.findViewById(R.id.iv_shutMic);
                iv_downMic = (ImageView) contentView.findViewById(R.id.iv_downMic);
                iv_blockMic = (ImageView) contentView.findViewById(R.id.iv_blockMic);
                iv_upMic = (ImageView) contentView.findViewById(R.id.iv_upMic);
                iv_lockMic = (ImageView) contentView.findViewById(R.id.iv_lockMic);
                iv_jingMic = (ImageView) contentView.findViewById(R.id.iv_jingMic);
                jingTv = (TextView) contentView.findViewById(R.id.jingTv);
                iv_musicMic = (ImageView) contentView.findViewById(R.id.iv_musicMic);
                tvmusicic = (TextView) contentView.findViewById(R.id.tvmusicic);
                tv_VoiceMic = (TextView) contentView.findViewById(R.id.tv_VoiceMic);
                tvlockMic = (TextView) contentView.findViewById(R.id.tvlockMic);
                tv_VoiceMic = (TextView) contentView.findViewById(R.id.tv_VoiceMic);
            }

            @Override
            public void showNotice() {
                // The adapter's notice action opens the game screen through showGame, which checks
                // that room info has been loaded.
                showGame();
            }

            @Override
            public void editNotice() {
                // The adapter's edit action asks the presenter for this room's intro. The
                // close("notice") subscriber makes the same request.
                p.getPlayIntro(chatRoomId);
            }
        });
       // The span count is set here and set again in notifyContent, and the span lookup is
       // attached there once the seat count is known.
       gridLayoutManager = new GridLayoutManager(mContext, SPAN_COUNT);
        rvChatroomMicks.setLayoutManager(gridLayoutManager);
        rvChatroomMicks.setAdapter(micklistAdapter);
        // Shows the empty state until the presenter delivers room info.
        showEmpty();
    }

    @Override
    public void shutStatus(int status) {
        // Status 1 broadcasts a gag event for mShortmickUid, and any other status broadcasts the
        // cancel event. Both take the message text from mickUserInfo's nickname, so mickUserInfo
        // must be set before the presenter calls this.
        if (status == 1) {
            String friendlyTip = mickUserInfo.getNickname();
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createJingyanEvent("" + mShortmickUid, friendlyTip));
        } else {
            String friendlyTip = mickUserInfo.getNickname();
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createCancleJingYnaEvent("" + mShortmickUid, friendlyTip));
        }
        // Keeps the open panel's gag icon, label and tag in line with the status that was just
        // broadcast.
        updateGag(status);
    }

    @Override
    public void downStatus(long userId, int pos) {
        // Position 99 is the host seat, which gets the host-removed message. Any other position
        // gets a leave-seat message with the user id and position as strings.
        if (pos == 99) {
            String friendlyTip = mickUserInfo.getNickname();
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createCancleMasterEvent(friendlyTip));
        } else {
            String friendlyTip = mickUserInfo.getNickname();
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createDownMicEvent(String.valueOf(userId), String.valueOf(pos), friendlyTip));
            // Posts a MusicPositionBean with empty strings and zeros. This is the same reset that
            // the DownMicEvent handler posts when the current user leaves a seat.
            EventBus.getDefault().post(new MusicPositionBean("", "", 0, 0));
        }
    }

    @Override
    public void blackStatus(int status) {
        String friendlyTip = mickUserInfo.getNickname();
        // Unlike the other messages, the room id and the second room identifier here come from
        // ChatRoomOperationPanelFragment's static fields, not from this fragment's chatRoomId.
        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createKickMemberEvent(String.valueOf(mShortmickUid), friendlyTip, ChatRoomOperationPanelFragment.chatRoomId, ChatRoomOperationPanelFragment.chatRoomEaseId));
    }

    private void updateGag(int status) {
        // Status 1 picks the "cancel gag" icon and label, and any other value picks the gag ones.
        // The status is also stored as the icon's tag so it can be read back later.
        iv_shutMic.setImageResource(status == 1 ? R.drawable.shutnot_mic_icon : R.drawable.shut_mic_icon2);
        tv_VoiceMic.setText(status == 1 ? "取消静麦" : "静麦");
        iv_shutMic.setTag(status);
    }

    /**
     * The panel fields below are null until the first seat tap inflates the bubble, and they are
     * replaced on every tap after that.
     */
    ImageView iv_shutMic;
    LinearLayout ll_shutMic;

    ImageView iv_downMic;
    LinearLayout ll_downMic;

    ImageView iv_blockMic;
    LinearLayout ll_blockMic;

    ImageView iv_upMic;
    LinearLayout ll_upMic;

    ImageView iv_lockMic;
    LinearLayout ll_lockMic;

    ImageView iv_jingMic;
    LinearLayout ll_jingMic;
    LinearLayout ll_bao_wheat;
    LinearLayout ll_music_maiMic;
    ImageView iv_musicMic;
    TextView tvmusicic;
    TextView tvlockMic;
    TextView tv_VoiceMic;
    TextView jingTv;
    private AlertDialog clearCharmDialog;
    /**
     * Text form of the role last passed to notifyContent. The role that is actually used is the
     * one in the fragment arguments, read by getRole.
     */
    private String mRole;
    LinearLayout mLlOneDialog, mLlTwoDialog;
    private BubbleDialog bubbleDialog;
    private View mView;
    private NormalDialog lockOrUpDialog;
    /**
     * Target user of the gag, leave-seat and kick callbacks. Those callbacks read its nickname, so
     * it must be set before the presenter calls them.
     */
    private MickUserInfo mickUserInfo;
    private int mShortPos;
    /**
     * Uid placed in the gag and kick messages. It is read as a string in shutStatus and
     * blackStatus.
     */
    private int mShortmickUid;

    @Override
    public void notifyContent(ChatRoomInfoBean bean, int role) {
        mRole = String.valueOf(role);
        // An empty list means this is the first load, so the scroll request is posted once, before
        // the list is filled below.
        if (mickList != null && mickList.isEmpty()) {
            EventBus.getDefault().post(new ScrollToBottomEvent());
        }
        // The seat mode is stored as the tag object. mickOperate later calls toString() on it and
        // compares the result with "1" and "2".
        tvShareMusic.setTag(bean.getWheat_mode());
        ChatRoomInfoBean.UsersBean anchor = bean.getChatroom_emcee();
        // A room without a host still gets a bean at index 0, so the host cell and its full-width
        // row always exist. Position 99 is how the rest of the class recognises the host.
        if (anchor == null) anchor = new ChatRoomInfoBean.UsersBean();
        anchor.setPosition(99);
        anchor.setNotice(bean.getIntro_title());
        // Any anchor_is_lock value other than 1 is treated as unlocked.
        if (bean.getAnchor_is_lock() == 1) {
            anchor.setIs_lock(1);
        } else {
            anchor.setIs_lock(0);
        }
        isOnPositionusers = new ArrayList<>();
        List<ChatRoomInfoBean.UsersBean> users = bean.getUsers();
        isOnPositionusers = bean.getUsers();
        // The seat count is taken before the host is inserted at index 0. The span lookup captures
        // this count, so only user seats decide the row layout.
        int userMicNum = users.size();
        gridLayoutManager.setSpanCount(SPAN_COUNT);
        // The host cell spans all 12 columns. With 4 or fewer seats they share one row, for
        // example 3 seats get 12 / 3 = 4 columns each. With 5 seats, positions 1 to 3 get 4
        // columns (three per row) and positions 4 and 5 get 6 (two per row). Six seats get 4 each,
        // two rows of three. With 7 seats, positions 1 to 4 get 3 and positions 5 to 7 get 4. With
        // 8 or more seats every cell gets 3, four per row. With no seats only position 0 is asked,
        // so 12 / 0 is never evaluated.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position == 0){
                    return 12;
                } else if(userMicNum <= 4){
                    return 12 / userMicNum;
                } else if(userMicNum == 5){
                    if(position < 4){
                        return 4;
                    } else {
                        return 6;
                    }
                } else if(userMicNum == 6){
                    return 4;
                } else if(userMicNum == 7){
                    if(position < 5){
                        return 3;
                    } else {
                        return 4;
                    }
                } else if(userMicNum == 8){
                    return 3;
                } else {
                    return 3;
                }
            }
        });
        // Uses the natural ordering that ChatRoomInfoBean.UsersBean defines, before the host is
        // placed at the front.
        Collections.sort(users);
        users.add(0, anchor);
        // On a refresh, each occupied seat found in the old list through UsersBean.equals inherits
        // the old bean's face type, so an expression shown on a seat survives the reload. Empty
        // seats, with uid 0, are skipped.
        if (!mickList.isEmpty()) {
            ishowindex = true;
            for (ChatRoomInfoBean.UsersBean usersBean : users) {
                if (usersBean.getUid() != 0) {
                    int index = mickList.indexOf(usersBean);
                    if (index >= 0) {
                        ChatRoomInfoBean.UsersBean oldUsersBean = mickList.get(index);
                        usersBean.setFaceType(oldUsersBean.getFaceType());
                    }
                }
            }
        }
        // The new beans replace the old ones inside the same list instance the adapter holds, and
        // the redraw follows in notifyAlls.
        mickList.clear();
        mickList.addAll(users);
        micklistAdapter.setClear_type(bean.getClear_type());
        notifyAlls();
        // Called after the list is filled so that setRole can stamp the role on the new host bean
        // at index 0.
        setRole(role);
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        UserInfo user = userService.getUser();
        final List<ChatRoomInfoBean.UsersBean> lu = bean.getUsers();
        // For the seat that holds the current user, posts the music position with type 9 and the
        // seat's flags, so other components learn this user's position and management rights.
        for (int i = 0; i < lu.size(); i++) {
            if (String.valueOf(user.getUid()).equals(String.valueOf(lu.get(i).getUid()))) {
                EventBus.getDefault().post(new MusicPositionBean(lu.get(i).getPosition() + "", lu.get(i).getManaging_music() + "", 9, lu.get(i).getUid()));
                EventBus.getDefault().post(new JingMaiEven(lu.get(i).getPosition(), lu.get(i).getManagement_wheat() == 1, lu.get(i).getUid(), lu.get(i).getManaging_music()));
            }
        }
        ChatRoomInfoBean.UsersBean userBean = new ChatRoomInfoBean.UsersBean();
        userBean.setUid((int) user.getUid());
        // Membership is decided by UsersBean.equals against a probe bean that carries only the
        // current user's uid.
        boolean isMic = mickList.contains(userBean);
        tvShareMusic.setVisibility(View.GONE);
        if (isMic) {
            // Posts a plain String. This fragment's close(String) subscriber receives it too but
            // acts only on "notice".
            EventBus.getDefault().post("1");
        } else {
            EventBus.getDefault().post("0");
        }
        // Stores the on-seat flag for later reads. The UpMicEvent and DownMicEvent handlers also
        // change this key.
        SharedPreferenceUtils.getInstance().addConfig("isUpMic", isMic);
    }

    @Override
    public void updateCharm(List<Charm> charmList) {
        // Without seats there is nothing to update, so charm data that arrives before room info is
        // ignored.
        if (mickList == null || mickList.size() <= 0) {
            return;
        }
        // A null or empty charm list resets every seat, host included, to 0. Otherwise each charm
        // entry is applied to every seat whose uid equals to_uid, and seats without an entry keep
        // their previous charm.
        if (charmList == null || charmList.size() <= 0) {
            for (ChatRoomInfoBean.UsersBean usersBean : mickList) {
                usersBean.setCharm(0);
            }
        } else {
            for (Charm charm : charmList) {
                for (ChatRoomInfoBean.UsersBean usersBean : mickList) {
                    if (usersBean.getUid() == charm.getTo_uid()) {
                        usersBean.setCharm(charm.getCharm());
                    }
                }

            }
        }
        notifyAlls();
    }

    @Override
    public void freeMickUp(int pos) {
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        UserInfo user = userService.getUser();
        if (pos == 99) {
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createBecomeMasterEvent("" + user.getUid()));
        } else {
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createUpMicEvent("" + user.getUid(), "" + pos, user.getNickname()));
        }
    }

    @Override
    public void lockStatus(int s, int m) {
        // Both arguments are ignored. Every lock result sends the same lock message, and receivers
        // reload room info to get the actual state.
        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createLockMiclEvent());
    }

    @Override
    public void embraceMickUp(int pos) {
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        UserInfo user = userService.getUser();
        if (pos == 99) {
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createBecomeMasterEvent("" + user.getUid()));
        } else {
            // Position 8, or a cached role of 1 or 2, takes the seat at once with an up-seat
            // message. Everyone else sends only an apply message carrying their uid.
            if (pos == 8 || getRole() == 1 || getRole() == 2) {
                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createUpMicEvent("" + user.getUid(), "" + pos, user.getNickname()));
            } else {
                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createApplyUpMicEvent(user.getUid()));
            }
        }
    }

    @Override
    public void dissmissCommiting() {

    }

    /**
     * Dialog built by showWraingDialog. Its OK button dismisses whatever dialog this field holds
     * at the time of the click.
     */
    Dialog dialog;

    @Override
    public void showUserInfo(DataRoleWrapper<MickUserInfo> mickUserInfo) {

    }

    EditText editTv;
    /**
     * Last intro text shown in the editor. When toSetIntro gets a null bean, the previous text is
     * shown again.
     */
    String value = "";

    @Override
    public void toSetIntro(ShowgameBean bean) {
        Bundle arguments = new Bundle();
        arguments.putString("title", "公告说明");
        if (bean != null) {
            value = bean.getIntro();
        }

        final Dialog dialog = new Dialog(mContext, R.style.LoadDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_dialog_show, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        editTv = (EditText) view.findViewById(R.id.editTv);
        ImageView iv_showgame_close = (ImageView) view.findViewById(R.id.iv_showgame_close);
        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        LinearLayout okbjLay = (LinearLayout) view.findViewById(R.id.okbjLay);
        editTv.setText(value);
        // Requests the room config, whose limit_num setConfig turns into a maximum length for
        // editTv.
        p.sysConfig();
        titleTv.setText("公告说明");
        iv_showgame_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okbjLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving sends the fixed title together with the edited text. editComplete then
                // writes the text into the host seat's notice.
                p.editIntro(chatRoomId, "公告说明", editTv.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void editComplete(String extra, String title) {
        // The notice belongs to the host bean at index 0. Its position 99 is mapped back to
        // adapter index 0 by updateMickByPosition.
        if (mickList.isEmpty()) return;
        ChatRoomInfoBean.UsersBean master = mickList.get(0);
        master.setNotice(extra);
        updateMickByPosition(master.getPosition(), false);
    }

    @Override
    public void setConfig(ChatroomSysConfigBean config) {
        int limit_num = config.getLimit_num();
        // Replaces any filters already on editTv with a single length filter. The EditText keeps
        // at most limit_num characters of new input.
        editTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit_num)});

    }

    @Override
    public void showMusic(int uid, int position) {
        // Broadcasts the music message for this uid and position with an empty third argument.
        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createMusicEvent("" + uid, "" + position, ""));
    }

    @Override
    public void showSy(int uid, int position) {
        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createcreateMaiWeiSyEvent());
    }

    @Subscribe
    public void onRecivedSpeaklEvent(SpeaklEvent event) {
        IRtcEngineEventHandler.AudioVolumeInfo[] speakers = event.getSpeakers();
        int total = speakers.length;
        // An empty report returns before the reset below, so every seat keeps the ripple state it
        // had.
        if (total == 0) {
            return;
        }
        // EventBus delivers a plain @Subscribe on the posting thread, which need not be the main
        // thread. The subscription also lives from onCreate to onDestroy, past the view. So the
        // seat list and views are touched only on the UI thread, and views only while the list
        // view still exists.
        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
        // All ripple flags are cleared first, so a seat that is missing from this report stops
        // animating even if it was speaking before.
        for (ChatRoomInfoBean.UsersBean mickBen : mickList) {
            mickBen.setRipple(false);
        }
        for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
            int uid = speaker.uid;
            // If no user is logged in, uid stays 0 and the uid != 0 check below skips this
            // speaker.
            if (uid == 0) {//0表示当前登录用户,在Agora上返回给我们的信息中uid为0
                IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
                UserInfo user = userService.getUser();
                if (user != null) {
                    uid = (int) user.getUid();
                }
            }
            // Only the first seat with a matching uid is marked. A volume of 0 marks it silent.
            for (ChatRoomInfoBean.UsersBean mick : mickList) {
                if (uid != 0) {
                    if (mick.getUid() == uid) {
                        boolean haveVol = speaker.volume != 0;
                        mick.setRipple(haveVol);
                        break;
                    }
                }
            }
        }

            if (rvChatroomMicks == null) {
                return;
            }
            for (ChatRoomInfoBean.UsersBean mick : mickList) {
                // The host, position 99, maps to child 0, and any other seat maps to the child at
                // the index equal to its position. getChildAt counts only children that are laid
                // out, so this matches seats to cells only while the grid is shown from the top. A
                // missing child or ripple view returns from the whole runnable, so the seats after
                // it are not updated.
                View childAt = rvChatroomMicks.getChildAt(mick.getPosition() == 99 ? 0 : mick.getPosition());
                if (childAt == null) {
                    return;
                }
                WaterRippleView waterRippleView = (WaterRippleView) childAt.findViewById(R.id.ripple_mick_icon);
                if (waterRippleView == null) {
                    return;
                }
                if (mick.isRipple()) {
                    waterRippleView.start();
                } else {
                    waterRippleView.stop();
                }
            }

        });
    }

    @Subscribe
    public void onRecivedEvent(BaseEvent event) {
        if (event instanceof ChangeWeatModelEvent) {
            String weatModel = ((ChangeWeatModelEvent) event).getWeatModel();
            // A mode of "1" is shown with the first label and any other value with the second.
            showTip2(getString(R.string.mickModeChanged, weatModel.equals("1") ? "抱麦" : "自由麦"));
        }
        int type = event.getType();
        // Events whose type is in MIC_REFRESH_MESSAGE reload the whole room info. The events are
        // also checked against the specific handlers below.
        if (EventType.MIC_REFRESH_MESSAGE.contains(type)) {
            p.getChatRoomInfo(String.valueOf(chatRoomId));
        }
        // Type 9996 reloads charm at once, without the gift debounce.
        if (9996 == type) {
            p.getShowCharm(String.valueOf(chatRoomId));
        }
        if (event instanceof GiftEvent) {//收到礼物消息后，等待5秒再更新魅力值，期间再收到礼物则重新计时
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Example: gifts at 0 s and 3 s. The second gift cancels the first timer, so a single
            // charm reload runs at 8 s.
            countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    p.getShowCharm(String.valueOf(chatRoomId));
                }
            }.start();
        }
        // Finds the sender's seat by comparing uid strings without case. The event type is stored
        // as the face type, and the game events also store their game data as the face image.
        if (EventType.LOCAL_LOOKS.contains(type)) {
            String uid = event.getUid();
            for (ChatRoomInfoBean.UsersBean mickUser : mickList) {
                if (uid.equalsIgnoreCase("" + mickUser.getUid())) {
                    mickUser.setFaceType(type);
                    if (event instanceof GuessEvent) {
                        String imgUrl = ((GuessEvent) event).getGame_data();
                        mickUser.setFace(imgUrl);
                    }
                    if (event instanceof DiceEvent) {
                        String imgUrl = ((DiceEvent) event).getGame_data();
                        mickUser.setFace(imgUrl);
                    }
                    if (event instanceof SortMickEvent) {
                        String imgUrl = ((SortMickEvent) event).getGame_data();
                        mickUser.setFace(imgUrl);
                    }
                    if (event instanceof RotrayEvent) {
                        String imgUrl = ((RotrayEvent) event).getGame_data();
                        mickUser.setFace(imgUrl);
                    }
                    //设置神算子
                    if (event instanceof DivinationEvent) {
                        DivinationEvent item = (DivinationEvent) event;
                        List<String> dataType = item.getDataType();
                        List<String> dataValue = item.getDataValue();
                        int type1 = item.getType();
                        // Type 1102 returns from the whole handler. The face type set above stays
                        // on the bean but the seat is not redrawn, and none of the event checks
                        // further down run for this event.
                        if (type1 == 1102) return;
                        mickUser.setFaceType(type1);
                        mickUser.setDataTypes(dataType);
                        mickUser.setDataValues(dataValue);
                    }
                    // Redraws only this seat. The second argument is not read by
                    // updateMickByPosition.
                    updateMickByPosition(mickUser.getPosition(), true);
                    break;
                }
            }
        }
        if (event instanceof LookEvent) {

            LookEvent lookEvent = (LookEvent) event;
            String uid = lookEvent.getUid();
            for (ChatRoomInfoBean.UsersBean mickUser : mickList) {
                if (uid.equalsIgnoreCase("" + mickUser.getUid())) {
                    // A look event sets both the face type and the image from the event, and stops
                    // at the first seat with that uid.
                    mickUser.setFaceType(lookEvent.type);
                    mickUser.setFace(lookEvent.getImage());
                    updateMickByPosition(mickUser.getPosition(), true);
                    break;
                }
            }
        }
        if (event instanceof DownMicEvent) {
            DownMicEvent item = (DownMicEvent) event;
            int position;
            try {
                // A non-numeric position becomes -1, so the range check skips clearing a seat. The
                // value is used directly as an index into mickList.
                position = Integer.parseInt(item.getPosition());
            } catch (NumberFormatException e) {
                position = -1;
            }
            if (mickList != null && position >= 0 && position < mickList.size()) {
                mickList.get(position).clear();//清楚下麦的用户麦位的动作表情
                updateMickByPosition(position, false);
            }
            IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
            UserInfo user = userService.getUser();
            // If the user who left the seat is the current user, the microphone is closed, the
            // on-seat flag is cleared and the music position is reset.
            if (item.getApply_uid().equals(String.valueOf(user.getUid()))) {
                AgoreManager.getInstance(mContext.getApplicationContext()).setOpenMicPhone(false);
                SharedPreferenceUtils.getInstance().addConfig("isUpMic", false);
                EventBus.getDefault().post(new MusicPositionBean("", "", 0, 0));
            }
        }
        if (event instanceof UpMicEvent) {
            UpMicEvent item = (UpMicEvent) event;
            IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
            UserInfo user = userService.getUser();
            if (item.getApply_uid().equals(String.valueOf(user.getUid()))) {
                // Joining a seat also calls setOpenMicPhone(false), so the microphone stays closed
                // and only the on-seat flag becomes true.
                AgoreManager.getInstance(mContext.getApplicationContext()).setOpenMicPhone(false);
                SharedPreferenceUtils.getInstance().addConfig("isUpMic", true);
            }
        }
        if (event instanceof JingYnaEvent) {
            // The uid text is parsed with Integer.valueOf, so a non-numeric value throws out of
            // the handler. The result is unboxed for the comparison below.
            Integer uid = Integer.valueOf(((JingYnaEvent) event).getApply_uid());
            for (ChatRoomInfoBean.UsersBean mickUser : mickList) {
                if (mickUser.getUid() == uid) {
                    mickUser.setIs_gag(1);
                    updateMickByPosition(mickUser.getPosition(), false);
                    break;
                }
            }
        }
        if (event instanceof CancleJingYnaEvent) {
            Integer uid = Integer.valueOf(((CancleJingYnaEvent) event).getApply_uid());
            for (ChatRoomInfoBean.UsersBean mickUser : mickList) {
                if (mickUser.getUid() == uid) {
                    mickUser.setIs_gag(0);
                    updateMickByPosition(mickUser.getPosition(), false);
                    break;
                }
            }
        }
        if (event instanceof AllNotifyEvent) {
            // Global notices are animated as soon as they arrive. This path does not use the gifts
            // queue.
            giftAnim((AllNotifyEvent) event);
        }

        if (event instanceof BecomeManagerEvent) {
            BecomeManagerEvent item = (BecomeManagerEvent) event;
            IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
            UserInfo user = userService.getUser();
            if (item.getApply_uid().equals(String.valueOf(user.getUid()))) {
                // Only the current user's own promotion changes the cached role. Setting it to 1
                // makes the next tap on an empty seat show the manager panel.
                setRole(1);
            }
        }
        if (event instanceof CancleManagerEvent) {
            CancleManagerEvent item = (CancleManagerEvent) event;
            IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
            UserInfo user = userService.getUser();
            if (item.getApply_uid().equals(String.valueOf(user.getUid()))) {
                // Demotion of the current user resets the cached role to 0, the role that takes
                // free seats directly.
                setRole(0);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void giftAnim(AllNotifyEvent item) {
        if (item instanceof Gift_All_NotifycationEvent) {
            View view = View.inflate(mContext, R.layout.global_gfit_notice_view, null);
            TextView tvGiftName = (TextView) view.findViewById(R.id.tv_gift_name);
            TextView tvGiftNumber = (TextView) view.findViewById(R.id.tv_gift_number);
            ImageView ivGiftIcon = (ImageView) view.findViewById(R.id.iv_gift_icon);
            Gift_All_NotifycationEvent item2 = (Gift_All_NotifycationEvent) item;
            String fromNickname = item2.getFrom_nickname();
            String toNickname = item2.getTo_nickname();
            tvGiftName.setText(String.format(getString(R.string.giftInfo), fromNickname, toNickname));
            tvGiftNumber.setText(getString(R.string.giftNumber, item2.getNumber()));
            ImageLoaderProxy.getInstance().display(mContext, item2.getGift_url(), R.drawable.user_avatar_default, ivGiftIcon);
            //动画
            view.measure(0, 0);
            int screenWith = getResources().getDisplayMetrics().widthPixels;
            AnimatorSet animatorSet = new AnimatorSet();
            int viewWidth = screenWith;
            // The offset is the full screen width, not the view's measured width, so the banner
            // starts beyond the right edge for any width up to the screen's.
            ObjectAnimator objectAnimatorIn = ObjectAnimator.ofFloat(view, "translationX", viewWidth, 0);
            objectAnimatorIn.setDuration(1500);
            ObjectAnimator objectAnimatorOut = ObjectAnimator.ofFloat(view, "translationX", 0, -viewWidth);
            objectAnimatorOut.setDuration(1500);
            objectAnimatorOut.setStartDelay(6500);
            // Both animators start together. The exit animator's start delay is what keeps the
            // banner in place between them.
            animatorSet.play(objectAnimatorIn).with(objectAnimatorOut);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // When the container field is null, the banner is neither added nor removed.
                    if (flWinContainer == null) {
                        return;
                    }
                    super.onAnimationStart(animation);
                    flWinContainer.addView(view);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (flWinContainer == null) {
                        return;
                    }
                    super.onAnimationEnd(animation);
                    flWinContainer.removeView(view);
                }
            });
            animatorSet.start();

        } else if (item instanceof Prize_All_NotifycationEvent) {
            final View viewRoot = View.inflate(mContext, R.layout.global_prize_notice_view, null);
            TextView tvGiftName = (TextView) viewRoot.findViewById(R.id.tv_prize_name);
            Prize_All_NotifycationEvent item2 = (Prize_All_NotifycationEvent) item;
            // The prize text is built by joining the prefix, the winner's nickname, the
            // description and the title with no separators.
            tvGiftName.setText("恭喜" + item2.getFromNickname() + item2.getDesc() + item2.getTitle());
            //动画
            viewRoot.measure(0, 0);
            int screenWith = getResources().getDisplayMetrics().widthPixels;
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator objectAnimatorIn = ObjectAnimator.ofFloat(viewRoot, "translationX", screenWith, 0);
            objectAnimatorIn.setDuration(1500);
            ObjectAnimator objectAnimatorOut = ObjectAnimator.ofFloat(viewRoot, "translationX", 0, -screenWith);
            objectAnimatorOut.setDuration(1500);
            objectAnimatorOut.setStartDelay(6500);
            animatorSet.play(objectAnimatorIn).with(objectAnimatorOut);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (flWinContainer == null) {
                        return;
                    }
                    super.onAnimationStart(animation);
                    flWinContainer.addView(viewRoot);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (flWinContainer == null) {
                        return;
                    }
                    super.onAnimationEnd(animation);
                    flWinContainer.removeView(viewRoot);
                }
            });
            animatorSet.start();
        }
    }

    private void notifyAlls() {
        if (micklistAdapter == null) {
            return;
        }
        // A full refresh, used after the list is replaced or many seats change. It does nothing
        // before init has created the adapter.
        micklistAdapter.notifyDataSetChanged();
    }

    private void updateMickByPosition(int position, boolean isFacChange) {
        // Maps the host position 99 to adapter index 0. Any other seat position is used directly
        // as the adapter index, and isFacChange is not read.
        micklistAdapter.notifyItemChanged(position == 99 ? 0 : position);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Stops a pending charm reload so that it cannot fire after the view is gone. The next
        // gift event creates a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Works from the seat's own position, not the list index. In mode "2", role 0 takes the seat
     * directly and any other role gets the seat panel. In mode "1", the presenter's embrace call
     * gets the role. Any other mode does nothing. The tag must already be set by notifyContent,
     * because toString() is called on it.
     */
    private void mickOperate(int role, int postion) {
        ChatRoomInfoBean.UsersBean usersBean = mickList.get(postion);
        int pos = usersBean.getPosition();
        String tag = tvShareMusic.getTag().toString();
        if (tag.equals("2")) {
            if (role == 0) {
                IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
                UserInfo user = userService.getUser();
                p.freeMickUp(chatRoomId, user.getUid(), pos);
            } else {
                /*展示麦位操作面板*/
                lockMickDialog(postion, role);
            }
        } else if (tag.equals("1")) {
            p.embraceMickUp(chatRoomId, pos, role);
        }
    }

    /**
     * Set to true in the field initialiser and again in notifyContent when the seat list already
     * has entries.
     */
    boolean ishowindex = true;

    /**
     * Holds the users list from the last room info that notifyContent received.
     */
    List<ChatRoomInfoBean.UsersBean> isOnPositionusers;

    /**
     * For list index 0, the host, the bubble opens below the seat with a -35 offset. The panel
     * then switches to its seat-action layout.
     */
    private void lockMickDialog(int postion, int role) {
        ChatRoomInfoBean.UsersBean mickBean = mickList.get(postion);
        if (mickBean == null) return;
        int isLock = mickBean.getIs_lock();
        if (postion == 0 || postion == 99) {
            bubbleDialog.setPosition(BubbleDialog.Position.BOTTOM);
            bubbleDialog.setRelativeOffset(-35);
        }
        bubbleDialog.show();
        mLlTwoDialog.setVisibility(View.VISIBLE);
        mLlOneDialog.setVisibility(View.GONE);
        // Visibility rules: on the host seat, everyone sees take-seat and only non-zero roles also
        // see lock. On other seats, role 0 sees only take-seat. Other roles see lock, the
        // pick-user row and music. For them take-seat and mute are hidden while the seat is locked
        // and shown while it is open.
        if (postion == 0) {
            if (role == 0) {
                ll_upMic.setVisibility(View.VISIBLE);
                ll_lockMic.setVisibility(View.GONE);
                ll_music_maiMic.setVisibility(View.GONE);
                ll_jingMic.setVisibility(View.GONE);
                ll_bao_wheat.setVisibility(View.GONE);
            } else {
                ll_upMic.setVisibility(View.VISIBLE);
                ll_lockMic.setVisibility(View.VISIBLE);
                ll_music_maiMic.setVisibility(View.GONE);
                ll_jingMic.setVisibility(View.GONE);
                ll_bao_wheat.setVisibility(View.GONE);
            }
        } else {
            if (role == 0) {
                ll_upMic.setVisibility(View.VISIBLE);
                ll_lockMic.setVisibility(View.GONE);
                ll_bao_wheat.setVisibility(View.GONE);
                ll_music_maiMic.setVisibility(View.GONE);
                ll_jingMic.setVisibility(View.GONE);
            } else {
                if (isLock == 1) {
                    ll_upMic.setVisibility(View.GONE);
                    ll_jingMic.setVisibility(View.GONE);
                } else {
                    ll_upMic.setVisibility(View.VISIBLE);
                    ll_jingMic.setVisibility(View.VISIBLE);
                }
                ll_lockMic.setVisibility(View.VISIBLE);
                ll_bao_wheat.setVisibility(View.VISIBLE);
                ll_music_maiMic.setVisibility(View.VISIBLE);
            }
        }
        // All listeners are set again on each call, so they capture this call's bean, list index
        // and role.
        ll_upMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bubbleDialog.dismiss();
                UserInfo user = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
                p.freeMickUp(chatRoomId, user.getUid(), mickBean.getPosition());
            }
        });
        // A locked seat, with is_lock 1, sends status 2 and an open seat sends 1, so the action
        // toggles the lock. The host passes 99 and other seats pass their bean position.
        final boolean lock = isLock == 1;
        tvlockMic.setText(lock ? R.string.unlockMick : R.string.lockMick);
        ll_lockMic.setOnClickListener(view -> {
            bubbleDialog.dismiss();
            if (mickBean.getPosition() == 99) {
                p.lockMickStatus(chatRoomId, lock ? 2 : 1, 99);
            } else {
                p.lockMickStatus(chatRoomId, lock ? 2 : 1, mickBean.getPosition());
            }
        });
        ll_bao_wheat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bubbleDialog.dismiss();
                // The list index is stored for isBaoMicks, and the chosen user comes back through
                // onActivityResult with request code 22.
                maiPosition = postion;
                Intent intent = new Intent(getContext(), RoomUserListActivity.class);
                intent.putExtra("chatRoomId", chatRoomId);
                intent.putExtra("role", role);
                intent.putExtra("isLock", isLock);
                intent.putExtra("dataPosition", postion);
                MicksFragment.this.startActivityForResult(intent, 22);
            }
        });
        // A managing_music value of 1 shows one label and sends 0, and any other value sends 1.
        // Other seats send the list index as the position, not the bean position.
        boolean isopenMusic = mickBean.getManaging_music() == 1 ? true : false;
        tvmusicic.setText(isopenMusic ? "开音乐" : "关音乐");
        final boolean openMusic = isopenMusic;
        ll_music_maiMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bubbleDialog.dismiss();
                if (mickBean.getPosition() == 99) {

                    p.openCloseMusic(chatRoomId, 99, openMusic ? 0 : 1);
                } else {
                    p.openCloseMusic(chatRoomId, postion, openMusic ? 0 : 1);
                }
            }
        });
        // Same toggle for management_wheat: a value of 1 sends 0 and anything else sends 1. The
        // host sends 99 and other seats send the list index.
        boolean isopenSY = mickBean.getManagement_wheat() == 1 ? true : false;
        jingTv.setText(isopenSY ? "开麦" : "静麦");
        final boolean openSY = isopenSY;
        ll_jingMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bubbleDialog.dismiss();
                if (mickBean.getPosition() == 99) {
                    p.openCloseSy(chatRoomId, 99, openSY ? 0 : 1);
                } else {
                    p.openCloseSy(chatRoomId, postion, openSY ? 0 : 1);
                }
            }
        });
    }

    public static void showIndex() {
    }

    /**
     * Stamps the role on the host bean only when index 0 really is the host, with position 99. It
     * then writes the role into the arguments bundle that getRole reads, creating the bundle if
     * needed, and posts UpdateRoleEvent.
     */
    private void setRole(int role) {
        if (!mickList.isEmpty()) {
            ChatRoomInfoBean.UsersBean usersBean = mickList.get(0);
            if (usersBean.getPosition() == 99) {
                usersBean.setRole(role);
                micklistAdapter.notifyItemChanged(0);
            }
        }
        Bundle manageRole = getArguments();
        if (manageRole == null) {
            manageRole = new Bundle();
            manageRole.putInt("role", role);
            setArguments(manageRole);
        } else {
            manageRole.putInt("role", role);
        }
        EventBus.getDefault().post(new UpdateRoleEvent(role));
    }

    /**
     * Returns -1 when no role has been stored. If the fragment has no arguments yet, it first
     * creates them with -1 so that later setRole calls can update them in place.
     */
    private int getRole() {
        Bundle manage = getArguments();
        if (manage == null) {
            manage = new Bundle();
            manage.putInt("role", -1);
            setArguments(manage);
            return -1;
        } else {
            return manage.getInt("role", -1);
        }
    }

    private void openMickActionDialog(int uid, int pos, int openSY, int mPosition, int Managing_music) {
        // Only the uid and the management and music flags reach the user panel. The list index
        // parameter is not passed on.
        EventBus.getDefault().post(new ShowFragmentEvent(0, uid, openSY, mPosition, Managing_music));
    }

    private void showGame() {
        // A null or empty tag means notifyContent has not run yet, so the game screen is not
        // opened before room info is loaded.
        Object tag = tvShareMusic.getTag();
        if (tag == null) return;
        if (TextUtils.isEmpty(tag.toString())) return;
        Intent intent = new Intent(mContext, ShowgameActivity.class);
        intent.putExtra("chatroomId", chatRoomId);
        startActivity(intent);
    }

    private void showGGDialog() {
    }

    @Override
    public void showEmpty() {
        // Called from init, so the grid starts in the empty state.
        statusLayout.showEmpty();
    }

    @Override
    public void showContent() {
        if (mickList.isEmpty()) {
            // Switches to the content state only while the seat list is empty.
            statusLayout.showContent();
        }
    }

    @Override
    public void showError() {
        // Clears the seat list before showing the error state. Retry then reloads room info.
        mickList.clear();
        statusLayout.showError();

    }

    @Override
    public void showCommiting() {
        if (mickList.isEmpty()) {
            // The loading state is shown only while the list is empty, so later reloads do not
            // hide a grid that is already filled.
            statusLayout.showLoading();
        }
    }

    /**
     * List index of the seat chosen for the pick-user flow. isBaoMicks passes it to the
     * presenter's down call.
     */
    int maiPosition = 0;

    public void setChatRoomId(String chatRoomId) {
        // Empty or non-numeric text stores 0. The presenter still receives the original text, not
        // the parsed value.
        if (TextUtils.isEmpty(chatRoomId)) {
            this.chatRoomId = 0;
        } else {
            try {
                this.chatRoomId = Long.valueOf(chatRoomId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                this.chatRoomId = 0;
            }
        }
        p.getChatRoomInfo(chatRoomId);
    }

    boolean isMusic = false;

    /**
     * Reloads room info for the given id without changing chatRoomId.
     */
    public void showIndex(String chatRoomId) {
        p.getChatRoomInfo(chatRoomId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so data is only read on success, when it
        // must not be null.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request 2 writes the returned title into the host seat's notice and redraws index 0.
            case 2:
                if (mickList.isEmpty()) return;
                String extra = data.getStringExtra("title");
                ChatRoomInfoBean.UsersBean master = mickList.get(0);
                master.setNotice(extra);
                updateMickByPosition(master.getPosition(), false);
                break;
            case 22:
                // Request 22 shows a waiting dialog and then broadcasts the pick. Position 0 or 99
                // broadcasts that the current user became host. Any other position puts the chosen
                // uid and name on that seat.
                showWraingDialog();
                int mPositon = data.getIntExtra("dataPosition", 0);
                int uid = data.getIntExtra("uid", 0);
                String name = data.getStringExtra("name");
                IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
                UserInfo user = userService.getUser();
                if (mPositon == 0 || mPositon == 99) {
                    ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createBecomeMasterEvent("" + user.getUid()));
                } else {
                    ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createUpMicEvent("" + uid, "" + mPositon, name));
                }
                break;
        }
    }

    private void showWraingDialog() {

        // The dialog cannot be cancelled by touching outside or by going back. Only its OK row
        // dismisses it.
        dialog = new Dialog(mContext, R.style.dialog_default_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.showdialogwating, null);
        LinearLayout okLay = (LinearLayout) view.findViewById(R.id.okLay);
        okLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }

    @Subscribe
    public void eventGiftAnimation(GiftAnimationBean it) {
        // -2 targets every occupied seat except the one whose nickname equals the sender's, and
        // the host's x is replaced by screen centre minus 130 px. For example, a 1080 px screen
        // gives 1080 / 2 - 130 = 410. A value of 0 targets only the host with that same x. Any
        // other value is used as the adapter position. Each target seat must be laid out, because
        // its view holder is read without a null check.
        if (it.getmGiftMic() == -2) {
            for (int i = 0; i < mickList.size(); i++) {
                if (mickList.get(i).getUid() != 0 && !it.getFrom_nickname().equals(String.valueOf(mickList.get(i).getNickname()))) {
                    RecyclerView.ViewHolder viewHolder = rvChatroomMicks.findViewHolderForAdapterPosition(i);
                    int[] location = new int[2];
                    viewHolder.itemView.getLocationOnScreen(location);
                    if (i == 0) {
                        location[0] = ScreenUtils.getScreenWidth(mContext) / 2 - 130;
                    }
                    EventBus.getDefault().post(new Mic_CoordinateBean(location[0], location[1], it.getmGiftLogo()));
                }
            }
        } else if (it.getmGiftMic() == 0) {
            RecyclerView.ViewHolder viewHolder = rvChatroomMicks.findViewHolderForAdapterPosition(0);
            int[] location = new int[2];
            viewHolder.itemView.getLocationOnScreen(location);
            int x = ScreenUtils.getScreenWidth(mContext) / 2 - 130;
            int y = location[1];
            EventBus.getDefault().post(new Mic_CoordinateBean(x, y, it.getmGiftLogo()));
        } else {
            RecyclerView.ViewHolder viewHolder = rvChatroomMicks.findViewHolderForAdapterPosition(it.getmGiftMic());
            int[] location = new int[2];
            viewHolder.itemView.getLocationOnScreen(location);
            EventBus.getDefault().post(new Mic_CoordinateBean(location[0], location[1], it.getmGiftLogo()));
        }
    }

    @Subscribe
    public void close(String tab) {
        // Only "notice" reloads the intro. The "1" and "0" strings that notifyContent posts also
        // reach this method and are ignored.
        if (tab.equals("notice")) {
            p.getPlayIntro(chatRoomId);
        }
    }

    @Subscribe
    public void MaiMusicOFF(MaiMusicOFFEven item) {
        // Passes the seat position and type on as a MusicPositionBean with type 9 and the current
        // user's uid.
        String positiontype = item.getPositiontype();
        String position = item.getPosition();
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        UserInfo user = userService.getUser();
        int uid = (int) user.getUid();
        EventBus.getDefault().post(new MusicPositionBean(position, positiontype, 9, uid));
    }

    @Subscribe
    public void updateMic(UpdateMicBean item) {
        // Any seat update request reloads the whole room info.
        p.getChatRoomInfo(String.valueOf(chatRoomId));
    }

    @Subscribe
    public void BaoKickuser(BaoMicBean item) {
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        UserInfo user = userService.getUser();
        // Only reacts when the picked uid is the current user's, and then asks for panel 7.
        if (String.valueOf(user.getUid()).equals(item.getUid())) {
            EventBus.getDefault().post(new ShowFragmentEvent(7, 0L));
        }
    }

    @Subscribe
    public void isBaoMicks(CheckBaoBean item) {
        // Type 0 closes the panel through hide(). Type 1 asks the presenter to take the current
        // user off the seat at the stored list index, maiPosition.
        if (item.getType() == 0) {
            hide();
        } else if (item.getType() == 1) {
            IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
            UserInfo user = userService.getUser();
            p.down(chatRoomId, user.getUid(), maiPosition, "abbot");
        }
    }

    public void hide() {
        // Panel -1 is used to close it.
        EventBus.getDefault().post(new ShowFragmentEvent(-1, 0L));
    }

    /**
     * Plays one queued notice per message with what 1. It holds the fragment weakly, so a pending
     * message does nothing once the fragment has been collected.
     */
    private static class GiftHandler extends Handler {

        private WeakReference<MicksFragment> weakReference;

        public GiftHandler(MicksFragment micksFragment) {
            weakReference = new WeakReference<>(micksFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                MicksFragment micksFragment = weakReference.get();
                if (micksFragment == null) {
                    return;
                }
                ArrayList<AllNotifyEvent> gifts = micksFragment.gifts;
                // An empty queue sets the clear flag. Otherwise one notice is taken from the front
                // and animated, and the next notice needs another message.
                if (gifts.isEmpty()) {
                    micksFragment.giftsIsClear = true;
                } else {
                    micksFragment.giftsIsClear = false;
                    AllNotifyEvent remove = gifts.remove(0);
                    micksFragment.giftAnim(remove);
                }
            }
        }
    }

    /**
     * Once the music service is bound, its instance is stored in AppCache and the music sharing
     * screen is opened, so the screen starts only after the service is available. A disconnect is
     * only logged.
     */
    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AgoraMusicPlayerService.PlayBinder binder = (AgoraMusicPlayerService.PlayBinder) service;
            AgoraMusicPlayerService play = binder.getService();
            AppCache.instance().setService(play);
            startActivity(new Intent(mContext, ShareMusicActivity.class));
            Log.e("TAG", "onServiceConnected：" + play);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("TAG", "onServiceDisconnected");
        }
    }
}
