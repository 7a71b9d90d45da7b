/*
 * Drives the top strip of a chat room screen: room title, host avatar, room number and online
 * count, a collect toggle, a top-three ranking row, and share, notice and exit controls.
 * setChatRoomId stores the room id and asks the presenter for room info, and notifyContent fills
 * the views from the returned bean. notifyContent also keeps that bean in the static
 * chatRoomLookBeans and posts role, microphone, intro and follow-guidance events on EventBus. The
 * fragment stays registered on EventBus from onCreate to onDestroy, and incoming events either
 * fetch the room info again or leave the room and finish the activity.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomIntroBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomReport_CloseBean;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.OnlinNumActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ShowgameActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.adapter.ChatRoomRankAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.ShareMusicActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomTopPanelPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomTopPanelView;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.chatroom.weight.MarqueeTextView;
import com.torsarex.xiaoErduo.sdks.ShareUtils;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.AppCache;
import com.torsarex.xiaoErduo.user.beans.GuidanceAttenBean;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventType;
import com.torsarex.xiaoErduo.user.message.event.ApplyUpMicEvent;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.CancelSettingEvent;
import com.torsarex.xiaoErduo.user.message.event.CloseChatRoomEvent;
import com.torsarex.xiaoErduo.user.message.event.GiftEvent;
import com.torsarex.xiaoErduo.user.message.event.KickMemberEvent;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.message.event.UpdateRoleEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the top-panel view contract, so its close, updateGuanzhu and dialog methods are the
 * entry points the presenter side can call.
 */
public class ChatRoomTopPanelFragment extends MvpFragment<ChatroomTopPanelPresenter> implements ChatroomTopPanelView.View {
    @BindView(2131492949)
    ImageView attenTopPanel;
    @BindView(2131493016)
    MarqueeTextView chatroomIntroTv;
    @BindView(2131493017)
    TextView chatroomOnlineTv;
    @BindView(2131493015)
    TextView chatRoomIdTv;
    @BindView(2131492982)
    RecyclerView bhbrecycler;
    @BindView(2131493030)
    CircleImageView civHead;
    @BindView(2131493359)
    ImageView mLlNotice;
    /**
     * Optional and null-checked before use; notifyContent hands it the room cover after every info
     * refresh.
     */
    private TopPanelListener topPanelListener;
    @BindView(2131493406)
    ImageView more;
    @BindView(2131493585)
    RelativeLayout rl_rank;
    @BindView(2131493661)
    ImageView shareTopPanel;
    ChatRoomRankAdapter adapter;
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<ChatRoomInfoBean.RankBean> ranks = new ArrayList<>();
    /**
     * Kept as a string but parsed to int or long for navigation extras, so those paths need a
     * numeric id.
     */
    String chatRoomId;
    /**
     * Only ever holds the owner's close-confirmation dialog, so close() can dismiss it before
     * finishing the activity.
     */
    private BaseNiceDialog mNiceDialog;
    /**
     * Holds either "collect" or "collected" and stays null until notifyContent runs for a viewer
     * who is not the host.
     */
    private String mCollectType;
    /**
     * Set only by the "visible" and "gone" string events, and it decides what a notice click does.
     */
    private String mShow;
    /**
     * Copied from the latest room info. A value of 0 blocks the online-list click, and 1 or 2 lets
     * a microphone request event through.
     */
    private int role;
    /**
     * Static, so it is shared by every instance and outlives the fragment; share, kick and close
     * paths read it and can see data from the last room loaded.
     */
    public static ChatRoomInfoBean chatRoomLookBeans;
    /**
     * Fetched once at creation from the user service found by route; the kick handler compares its
     * uid with the kicked uid.
     */
    UserInfo userInfo;


    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_toppanel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the view exists and lasts until onDestroy, so the subscriber
        // methods can run during the whole fragment lifetime.
        EventBus.getDefault().register(this);
        userInfo = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public ChatroomTopPanelPresenter createPresenter() {
        return new ChatroomTopPanelPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Restores the id written in onSaveInstanceState, so rank clicks and refreshes still have
        // a room after the fragment is recreated.
        if (savedInstanceState != null) {
            chatRoomId = savedInstanceState.getString("chatRoomId");
        }
        // Horizontal layout, so the ranking shows as a single row of avatars.
        bhbrecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ChatRoomRankAdapter(mContext, R.layout.chatroom_layout_rank_item, ranks);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // A null or non-numeric id throws NumberFormatException here; the catch only
                    // prints it, so the click then does nothing.
                    int id = Integer.parseInt(chatRoomId);
                    ARouter.getInstance().build("/chatroom/bangdan").withInt("category", 0).withInt("chatRoomId", id).withInt("select", 0).withInt("role", role).withInt("type", 1).navigation();
                } catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                }
            }
        });
        bhbrecycler.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("chatRoomId", chatRoomId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void notifyContent(ChatRoomInfoBean datas) {

        // Stored before anything else so the share, kick and close handlers can read this room's
        // data.
        chatRoomLookBeans = datas;
        String title = datas.getTitle();
        // The displayed title is compared first, so a refresh with the same title leaves the
        // marquee view untouched.
        if (!title.equals(chatroomIntroTv.getText().toString())) {
            chatroomIntroTv.setText(title);
        }
        // The intro text is posted in both cases; only the flag differs, "has" when
        // StringUtils.isSpace reports content and "no" otherwise.
        if (!StringUtils.isSpace(datas.getIntro())) {
            EventBus.getDefault().post(new ChatRoomIntroBean(datas.getIntro(), "has"));
        } else {
            EventBus.getDefault().post(new ChatRoomIntroBean(datas.getIntro(), "no"));
        }
        GlideUtils.loadCirHead(mContext, datas.getEmcee().getHead(), civHead);
        UserInfo userInfo = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
        // chatroomOnlineTv shows the room's display ID and chatRoomIdTv shows the online count,
        // and the click handler treats chatRoomIdTv as the way into the online list.
        chatroomOnlineTv.setText("ID:" + datas.getBeautiful_id());
        chatRoomIdTv.setText("在线 " + datas.getInit_count());
        // Both uids go through String.valueOf, so the host check works whatever numeric types the
        // two getters return; the host never sees the collect button.
        if (String.valueOf(userInfo.getUid()).equals(String.valueOf(datas.getEmcee().getUid()))) {
            attenTopPanel.setVisibility(View.GONE);
        } else {
            attenTopPanel.setVisibility(View.VISIBLE);
            // A collection value of 2 means not yet collected: state becomes "collect" with
            // collection_icon. Any other value, for example 1, gives "collected" with
            // collected_icon.
            if (datas.getCollection() == 2) {
                mCollectType = "collect";
                attenTopPanel.setBackgroundResource(R.drawable.collection_icon);
            } else {
                mCollectType = "collected";
                attenTopPanel.setBackgroundResource(R.drawable.collected_icon);
            }
        }
        role = chatRoomLookBeans.getRole();
        mLlNotice.setVisibility(View.VISIBLE);
        // Other panels receive the current role through this event after every refresh.
        EventBus.getDefault().post(new UpdateRoleEvent(role));
        // When microphone application is enabled, only roles 1 and 2 get ApplyUpMicEvent and other
        // roles get nothing. When it is disabled, CancelSettingEvent is posted whatever the role.
        if (chatRoomLookBeans.getIs_apply_microphone() == 1) {
            if (role == 1 || role == 2) {
                EventBus.getDefault().post(new ApplyUpMicEvent());
            }
        } else {
            EventBus.getDefault().post(new CancelSettingEvent());
        }
        String chatroomCover = chatRoomLookBeans.getChatroom_cover();
        if (topPanelListener != null) {
            topPanelListener.roomInfoChanged(chatroomCover);
        }
        // When the viewer does not follow the host, the host's uid, head and nickname are posted
        // so a follow prompt can be shown.
        if (datas.getIs_follow() == 0) {
            EventBus.getDefault().post(new GuidanceAttenBean(datas.getEmcee().getUid(), datas.getEmcee().getHead(), datas.getEmcee().getNickname()));

        }
        // Keeps at most three entries: a rank list of 5 shows items 0 to 2, a list of 2 shows
        // both, and an empty list hides the ranking row.
        ranks.clear();
        if (datas.getRank().size() <= 0) {
            rl_rank.setVisibility(View.GONE);
        } else {
            rl_rank.setVisibility(View.VISIBLE);
            if (datas.getRank().size() >= 3) {
                ranks.addAll(datas.getRank().subList(0, 3));
            } else {
                ranks.addAll(datas.getRank());
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Stores the id and starts the info request right away, so the presenter must already exist
     * when this is called.
     */
    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
        p.getChatRoomInfo(chatRoomId);
    }

    @Override
    public void close() {
        // Null when the owner close dialog was never shown.
        if (mNiceDialog != null) {
            mNiceDialog.dismiss();
        }
        getActivity().finish();
    }


    @OnClick({2131492957, 2131493015,  2131493359, 2131493406,  2131493661, 2131492949})
    void click(View v) {
        // One handler for every bound click, dispatched on the view's resource id.
        int id = v.getId();
        if (id == R.id.backBtn) {
            getActivity().onBackPressed();
        } else if (id == R.id.more) {
            EventBus.getDefault().post(new ShowFragmentEvent(5));
        } else if (id == R.id.share_topPanel) {
            // Sharing needs the room URL and title from the loaded bean, so the click is ignored
            // until room info has arrived.
            if (chatRoomLookBeans == null) {
                return;
            }
            initShareDialog();
        } else if (id == R.id.atten_topPanel) {
            p.guanzhu(chatRoomId, false);
        } else if (id == R.id.chatRoomIdTv) {
            // Role 0 cannot open the online list. Other roles get an intent whose room ids come
            // from ChatRoomOperationPanelFragment's static fields, not from this fragment's
            // chatRoomId.
            if (role == 0) {
                return;
            }
            Intent intent = new Intent(mContext, OnlinNumActivity.class);
            intent.putExtra("chatroom_id", Integer.parseInt(ChatRoomOperationPanelFragment.chatRoomId));
            intent.putExtra("easemob_chatroom_id", ChatRoomOperationPanelFragment.chatRoomEaseId);
            intent.putExtra("role", role);
            startActivity(intent);
        } else if (id == R.id.ll_notice) {
            // In "show" state the click posts the plain string "notice" on EventBus. Otherwise,
            // and also before any visibility event has arrived, it opens ShowgameActivity with the
            // id parsed as a long.
            if ("show".equals(mShow)) {
                EventBus.getDefault().post("notice");
            } else {
                Intent intent = new Intent(getActivity(), ShowgameActivity.class);
                intent.putExtra("chatroomId", Long.valueOf(chatRoomId));
                startActivity(intent);
            }

        }
    }


    /**
     * Bottom-anchored dialog with a light dim that closes on an outside tap. Each of the four
     * options first dismisses the dialog and then shares with its platform key.
     */
    private void initShareDialog() {

        NiceDialog.init()
                .setLayoutId(R.layout.share_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        LinearLayout wx = holder.getView(R.id.ll_wx);
                        LinearLayout wx_friend = holder.getView(R.id.ll_wx_friend);
                        LinearLayout qq = holder.getView(R.id.ll_qq);
                        LinearLayout qq_zone = holder.getView(R.id.ll_qq_zone);
                        wx.setOnClickListener(v -> {
                            dialog.dismiss();
                            sharePlatform("wx");
                        });
                        wx_friend.setOnClickListener(v -> {
                            dialog.dismiss();
                            sharePlatform("wx_friend");
                        });
                        qq.setOnClickListener(v -> {
                            dialog.dismiss();
                            sharePlatform("qq");
                        });
                        qq_zone.setOnClickListener(v -> {
                            dialog.dismiss();
                            sharePlatform("qq_zone");
                        });
                    }
                })
                .setDimAmount(0.2f)
                .setGravity(Gravity.BOTTOM)
                .setOutCancel(true)
                .show(getFragmentManager());
    }

    /**
     * Reads the static bean, so it relies on the null check done before the dialog opens; the two
     * empty strings fill parameters this fragment has no data for.
     */
    final void sharePlatform(String platform) {
        ShareUtils.shareUrl(platform, chatRoomLookBeans.getUrl(), chatRoomLookBeans.getTitle(),
                ""
                , "", mContext, chatRoomId, ChatRoomMsgConstant.currentChatRoomEaseId);
    }

    private void bindService() {
        if (AppCache.instance().getService() == null) {
            Intent intent = new Intent();
            intent.setClass(getContext(), AgoraMusicPlayerService.class);
            getActivity().bindService(intent, new PlayServiceConnection(), Context.BIND_AUTO_CREATE);
        } else {
            Intent intent = new Intent(mContext, ShareMusicActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Flips between the two collect states and their icons. It assumes notifyContent has already
     * set mCollectType, because a null value would fail on equals.
     */
    @Override
    public void updateGuanzhu() {
        if (mCollectType.equals("collect")) {
            mCollectType = "collected";
            attenTopPanel.setBackgroundResource(R.drawable.collected_icon);
        } else {
            mCollectType = "collect";
            attenTopPanel.setBackgroundResource(R.drawable.collection_icon);
        }
    }


    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AgoraMusicPlayerService playervice = ((AgoraMusicPlayerService.PlayBinder) service).getService();
            AppCache.instance().setService(playervice);
            Intent intent = new Intent(mContext, ShareMusicActivity.class);
            startActivity(intent);
            Log.e("TAG", "onServiceConnected："+playervice);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("TAG", "onServiceDisconnected");
        }
    }

    /**
     * The dialog is kept in mNiceDialog. Its confirm button calls quit without dismissing, and
     * close() dismisses it later.
     */
    private void showMasterCloseDialog() {

        mNiceDialog = NiceDialog.init()
                .setLayoutId(R.layout.quit_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView cancel = holder.getView(R.id.cancel_dialog);
                        TextView ensure = holder.getView(R.id.ensure_dialog);
                        cancel.setOnClickListener(v -> dialog.dismiss());
                        ensure.setOnClickListener(v -> p.quit(chatRoomId));
                    }
                })
                .setMargin(20)
                .setOutCancel(true)
                .show(getFragmentManager());
    }

    /**
     * Quits straight away through the presenter; neither parameter is read.
     */
    @Override
    public void showAudienceDialog(boolean status, String beanStr) {
        p.quit(chatRoomId);
    }

    @Override
    public void showMasterExitDialog() {
        showMasterCloseDialog();
    }

    /**
     * Only event types in TOP_REFRESH_MESSAGE or a CloseChatRoomEvent do anything; every other
     * BaseEvent is ignored.
     */
    @Subscribe
    public void onRecivedEvent(BaseEvent event) {
        if (EventType.TOP_REFRESH_MESSAGE.contains(event.getType())) {
            if (event instanceof KickMemberEvent) {
                // The uid is turned into a string with "" + and compared without case. If it is
                // the current user, the user leaves the NIM chat room and the voice channel, the
                // global room state is reset, and the activity finishes. A kick of anyone else
                // just refreshes.
                if (((KickMemberEvent) event).getShot_uid().equalsIgnoreCase("" + userInfo.getUid())) {
                    showTip2("你被踢出聊天室");
                    NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoomLookBeans.getEasemob_chatroom_id());
                    AgoreManager.getInstance(mContext.getApplicationContext()).leaveChanel();
                    ChatRoomMsgConstant.currentChatRoomId = "";
                    ChatRoomMsgConstant.currentChatRoomEaseId = "";
                    ChatRoomMsgConstant.isInChatRoom = false;
                    getActivity().finish();
                } else {
                    p.getChatRoomInfo(String.valueOf(chatRoomId));
                }
            } else {
                // Gift events are in the refresh set but are skipped, so gifts do not trigger a
                // new room-info request.
                if (!(event instanceof GiftEvent)) {
                    p.getChatRoomInfo(String.valueOf(chatRoomId));
                }
            }
        } else if (event instanceof CloseChatRoomEvent) {
            showTip2("聊天室已关闭");
            // Here the room state is cleared through ChatRoomUtil, not by setting the
            // ChatRoomMsgConstant fields as the kick branch does.
            ChatRoomUtil.currentRoom(null, null);
            NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoomLookBeans.getEasemob_chatroom_id());
            AgoreManager.getInstance(getApplicationContext()).leaveChanel();
            getActivity().finish();
        }
    }

    /**
     * Receives every String posted on EventBus, including the "notice" this fragment posts itself,
     * which matches no branch and is ignored.
     */
    @Subscribe
    public void close(String msg) {
        if (msg.equals("close")) {
            // Without loaded room info the activity just finishes. With it, the presenter closes
            // the room and is told whether the role equals 2.
            if (chatRoomLookBeans != null) {
                p.closeRoomAll(chatRoomLookBeans.getRole() == 2, chatRoomId);
            } else {
                getActivity().finish();
            }
        } else if (msg.equals("visible")) {
            mShow = "show";
            mLlNotice.setBackgroundResource(R.drawable.edit_notice);
        } else if (msg.equals("gone")) {
            mShow = "gone";
            mLlNotice.setBackgroundResource(R.drawable.notice_icon);
        }
    }

    @Subscribe
    public void reportRoomClose(ChatRoomReport_CloseBean bean) {
        // The quit request goes out before the report hint is shown as a tip.
        p.quit(chatRoomId);
        Toasty.showTip(mContext, false, bean.getHint());
    }
    /**
     * Lets the host screen react to room info changes; it receives the room cover value from each
     * refresh.
     */
    public interface TopPanelListener {
        void roomInfoChanged(String avatar);
    }

    public void setTopPanelListener(TopPanelListener topPanelListener) {
        this.topPanelListener = topPanelListener;
    }

}
