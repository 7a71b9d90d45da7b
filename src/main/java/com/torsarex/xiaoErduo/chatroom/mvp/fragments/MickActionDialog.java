/*
 * Shows a panel of profile details and moderation buttons for one chat-room member, as an MVP
 * fragment. setUidAndChatRoomId stores the target and its seat context, hides every button row and
 * asks the presenter for the member's data. The presenter answers through showUserInfo, which
 * fills the profile and picks the visible buttons from the type, the member's role and the
 * wrapper's role. Clicks in onViewClicked call presenter actions. Their callbacks (shutStatus,
 * downStatus, showBottomBao and the rest) send custom chat-room messages through ChatRoomUtil and
 * post events on the default EventBus. setUidAndChatRoomId touches bound views and the presenter,
 * so it can only run after both exist.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.DataRoleWrapper;
import com.torsarex.xiaoErduo.chatroom.beans.MickUserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomReportActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.MickactionPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.MickactionView;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.chatroom.utils.VipUtil;
import com.torsarex.xiaoErduo.user.beans.BaoMicBean;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.netease.nimlib.sdk.NIMSDK;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every server call goes through the inherited presenter reference p, and each reply comes back
 * through one of the MickactionView.View methods below.
 */
public class MickActionDialog extends MvpFragment<MickactionPresenter> implements MickactionView.View {
    private static final String TAG = "MickActionDialog";

    @BindView(R.id.container_mick_action_content)
    RelativeLayout contentLayout;

    @BindView(R.id.iv_mick_action_avatar)
    CircleImageView ivMickActionAvatar;

    @BindView(R.id.iv_avatar_decoration)
    ImageView ivAvatarDecoration;

    @BindView(R.id.tv_mick_action_nickname)
    TextView tvMickActionNickname;

    @BindView(R.id.iv_sex)
    ImageView iv_sex;

    @BindView(R.id.iv_mick_action_vip)
    ImageView ivMickActionVip;

    @BindView(R.id.ll_sexbg)
    LinearLayout ll_sexbg;

    @BindView(R.id.tv_mick_action_age)
    TextView tvMickActionAge;

    @BindView(R.id.tv_mick_action_id)
    TextView tvMickActionId;

    @BindView(R.id.tv_mick_action_fans)
    TextView tvMickActionFans;

    @BindView(R.id.iv_mick_action_shut)
    ImageView ivMickActionShut;

    @BindView(R.id.iv_mick_action_down)
    ImageView ivMickActionDown;

    @BindView(R.id.tv_mick_action_except)
    TextView tvMickActionExcept;

    @BindView(R.id.tv_mick_action_person_chat)
    TextView tvMickActionPersonChat;

    @BindView(R.id.cb_mick_action_attention)
    TextView cbMickActionAttention;

    @BindView(R.id.bottom_tv_lay)
    LinearLayout bottomTvLay;

    @BindView(R.id.type_top_lay)
    LinearLayout typeTopLay;

    @BindView(R.id.type_top_lay1)
    LinearLayout typeTopLay1;

    @BindView(R.id.iv_mick_action_shut1)//禁麦、 开麦
    TextView iv_mick_action_shut1;

    @BindView(R.id.tv_block1)//关音乐
    TextView tv_block1;

    @BindView(R.id.iv_mick_action_down1)//下麦
    TextView iv_mick_action_down1;

    @BindView(R.id.iv_retire1)
    TextView iv_retire1;

    @BindView(R.id.iv_kickout1)//踢出
    TextView iv_kickout1;

    @BindView(R.id.iv_Bottomout)
    ImageView iv_Bottomout;

    @BindView(R.id.type_bottom_lay)
    LinearLayout typeBottomLay;

    @BindView(R.id.iv_baoBottom)
    ImageView iv_baoBottom;

    @BindView(R.id.iv_jinBottom)
    ImageView iv_jinBottom;

    @BindView(R.id.baoMaiTv)
    TextView baoMaiTv;

    @BindView(R.id.TichuTv)
    TextView TichuTv;

    @BindView(R.id.iv_bottom_down)
    ImageView iv_bottom_down;

    @BindView(R.id.jinYanTv)
    TextView jinYanTv;

    @BindView(R.id.iv_retire)
            ImageView iv_retire;

    @BindView(R.id.iv_kickout)//踢人
            ImageView iv_kickout;

    @BindView(R.id.tv_block)//拉黑
            ImageView tvBlock;

    @BindView(R.id.tv_report)//举报
            TextView tv_report;

    @BindView(R.id.views)
    View mViews;

    /**
     * Target member's uid, used for follow, gag messages, reports, private chat and down or kick
     * requests.
     */
    private long uid;
    private long chatRoomId;
    /**
     * 0 selects the on-seat row (typeTopLay1) and 1 the off-seat row (bottomTvLay). Any other
     * value leaves all four rows hidden after showUserInfo.
     */
    private int type;
    /**
     * Seat sound state. 1 labels the button "开麦" and a click requests 0; any other value labels it
     * "静麦" and a click requests 1.
     */
    private int mayTYpe;
    /**
     * Seat index passed to openCloseSy and openCloseMusic; it is not read from mickUserInfo.
     */
    private int maiPosition;
    /**
     * Music state. 1 labels tv_block1 "开音乐" and a click requests 0; any other value requests 1.
     */
    private int maiMusic;
    /**
     * Local copy of the fan count, seeded in showUserInfo so actionStatus can bump it without
     * another fetch.
     */
    private int mFansNum;
    /**
     * Seat recorded just before a "retire" down request, so that downStatus can retire the same
     * seat.
     */
    private int mPos;
    /**
     * Public-screen ban flag, starting at 1 until showISManger overwrites it. 1 shows "解公屏" and a
     * jinYanTv click sends 0; 0 shows "禁公屏" and a click sends 1.
     */
    private int showISManger=1;
    /**
     * Null until the first showUserInfo. Several click paths return early while it is still null.
     */
    private MickUserInfo mickUserInfo;

    @Override
    public int applyContent() {
        return R.layout.chatroom_activity_mick_action_dialog;
    }

    @Override
    public MickactionPresenter createPresenter() {
        return new MickactionPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The follow result comes back in actionStatus, which hides the button and updates the fan
        // count.
        cbMickActionAttention.setOnClickListener(v -> p.attentionAction(String.valueOf(uid)));
    }

    public void setUidAndChatRoomId(long uid, long chatRoomId, int type, int mayTYpe, int maiPosition, int maiMusic) {
        this.uid = uid;
        this.chatRoomId = chatRoomId;
        this.type = type;
        this.mayTYpe = mayTYpe;
        this.maiPosition = maiPosition;
        this.maiMusic = maiMusic;
            // Only the off-seat layout asks for this extra state up front. Its label in
            // showTYpe1Bottom uses showISManger's current value until the reply arrives.
            if (type == 1){
                p.IsuserManager(chatRoomId,uid+"");
            }
        // All rows are hidden until showUserInfo decides, so buttons picked for an earlier member
        // do not show while the new data loads.
        typeTopLay1.setVisibility(View.GONE);
        typeTopLay.setVisibility(View.GONE);
        typeBottomLay.setVisibility(View.GONE);
        bottomTvLay.setVisibility(View.GONE);
        // The reply arrives in showUserInfo; clicks made before it see mickUserInfo as null or
        // stale.
        p.mickUserInfo(chatRoomId, uid);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

    }
    int showindex = 9;
    @SuppressLint("SetTextI18n")
    @Override
    public void showUserInfo(DataRoleWrapper<MickUserInfo> dataRoleWrapper) {
        mickUserInfo = dataRoleWrapper.getData();
        updateGag(mickUserInfo.getIs_gag());
        // The tag keeps the raw is_black value. 0 shows tvBlock, 1 hides it, and any other value
        // leaves its visibility unchanged.
        tvBlock.setTag(mickUserInfo.getIs_black());
        if (mickUserInfo.getIs_black() == 0){
            tvBlock.setVisibility(View.VISIBLE);
        }else if (mickUserInfo.getIs_black() == 1){
            tvBlock.setVisibility(View.GONE);
        }
        int role = mickUserInfo.getRole();
        int roleYty = dataRoleWrapper.getRole();
        switch (type){
            case 0://麦上
                typeTopLay1.setVisibility(View.VISIBLE);
                typeTopLay.setVisibility(View.GONE);
                typeBottomLay.setVisibility(View.GONE);
                bottomTvLay.setVisibility(View.GONE);
                showTYpe0Top(role,roleYty);
                break;
            case 1: //麦下
                typeTopLay1.setVisibility(View.GONE);
                typeTopLay.setVisibility(View.GONE);
                typeBottomLay.setVisibility(View.GONE);
                bottomTvLay.setVisibility(View.VISIBLE);
                showTYpe1Bottom(role,roleYty,mickUserInfo.getPosition());
                break;
        }
       // Compares the logged-in user's uid, turned into a String, with the member's String uid.
       // Viewing yourself hides the follow button.
       if (!String.valueOf(((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser().getUid()).equals(mickUserInfo.getUid())){
           updateFollowStatus(mickUserInfo.getIs_follow());
       }else {
           cbMickActionAttention.setVisibility(View.GONE);
       }
        tvMickActionNickname.setText(mickUserInfo.getNickname());
        ImageLoaderProxy.getInstance().display(mContext, mickUserInfo.getHead(), R.drawable.user_avatar_default, ivMickActionAvatar);
        String headBox = mickUserInfo.getHead_box();
        // An empty head_box clears the decoration, so a frame loaded earlier into this view does
        // not stay.
        if (!TextUtils.isEmpty(headBox)){
            ImageLoaderProxy.getInstance().display(mContext, headBox, 0, ivAvatarDecoration);
        }else {
            ivAvatarDecoration.setImageDrawable(null);
        }
         int measuredHeight = tvMickActionAge.getMeasuredHeight();
        int sex = mickUserInfo.getSex();
        //设置男性或女性的图标
        if (sex == 1) {
            iv_sex.setBackgroundResource(R.drawable.ic_c_boy);
            ll_sexbg.setBackgroundResource(R.drawable.boy_shape);
        } else {
            iv_sex.setBackgroundResource(R.drawable.ic_c_girl);
            ll_sexbg.setBackgroundResource(R.drawable.girl_shape);
        }

        tvMickActionAge.setText(String.valueOf(mickUserInfo.getAge()));

         int vip = mickUserInfo.getVip();
        // A vip of 0 or below hides the badge; a higher value loads the image URL that VipUtil
        // maps it to.
        if (vip > 0){
            ImageLoaderProxy.getInstance().display(mContext, VipUtil.getVip(String.valueOf(vip)), 0, ivMickActionVip);
            ivMickActionVip.setVisibility(View.VISIBLE);
        }else {
            ivMickActionVip.setVisibility(View.GONE);
        }
        tvMickActionId.setText(mickUserInfo.getBeautiful_uid());
        String beautifulCover = mickUserInfo.getBeautiful_cover();
        // The cover is loaded asynchronously and set as the id's background when ready, with white
        // text over it. Without a cover, the default color and no background are restored.
        if (!TextUtils.isEmpty(beautifulCover)) {
            tvMickActionId.setTextColor(Color.WHITE);
            Glide.with(this)
                    .load(beautifulCover)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            tvMickActionId.setBackground(resource);
                        }
                    });
        } else {
            tvMickActionId.setTextColor(ContextCompat.getColor(getContext(), R.color.color_595959));
            tvMickActionId.setBackground(null);
        }
        // Seeds the counter that actionStatus increments after a successful follow.
        mFansNum = mickUserInfo.getFans();
        tvMickActionFans.setText("粉丝: " + mickUserInfo.getFans());
        // Decided after showTYpe0Top, so this check overrides any mViews visibility set there. The
        // divider shows when at least one of the three views is not GONE.
        if (tvBlock.getVisibility() == View.GONE && ivMickActionShut.getVisibility() == View.GONE
                && ivMickActionDown.getVisibility() == View.GONE){
            mViews.setVisibility(View.GONE);
        }else {
            mViews.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sets up the off-seat buttons. A non-zero position gives "下麦" with isTopXia true, so the
     * click takes the member down. Position 0 gives "抱麦" and a pick-up. Wrapper role 0 hides the
     * rows. Roles 1 and 2 show the buttons, except that under role 1 a role-1 member gets no ban
     * or kick. A member role above 1 hides every row, and a wrapper role outside 0 to 2 changes
     * nothing.
     */
    private void showTYpe1Bottom(int role,int roleWrapper,int position) {

        if (roleWrapper == 0) {// 普通成员
            typeBottomLay.setVisibility(View.GONE);
            bottomTvLay.setVisibility(View.GONE);
        } else if (roleWrapper == 1) {//房主
            if (role == 0) {//普通成员
                if (position != 0){
                    baoMaiTv.setText("下麦");
                    isTopXia = true;
                }else {
                    baoMaiTv.setText("抱麦");
                    isTopXia = false;
                }
                // showISManger may not have answered yet; when it does, it rewrites this label.
                boolean show = showISManger == 1;
                jinYanTv.setText(show ? "解公屏" : "禁公屏");
                baoMaiTv.setVisibility(View.VISIBLE);
                jinYanTv.setVisibility(View.VISIBLE);
                TichuTv.setVisibility(View.VISIBLE);
            }else if (role == 1) {
                if (position != 0){
                    baoMaiTv.setText("下麦");
                    isTopXia = true;
                }else {
                    baoMaiTv.setText("抱麦");
                    isTopXia = false;
                }
                baoMaiTv.setVisibility(View.VISIBLE);
                jinYanTv.setVisibility(View.GONE);
                TichuTv.setVisibility(View.GONE);
            }else {
                typeTopLay1.setVisibility(View.GONE);
                typeTopLay.setVisibility(View.GONE);
                typeBottomLay.setVisibility(View.GONE);
                bottomTvLay.setVisibility(View.GONE);
            }
        } else if (roleWrapper == 2) {// 管理员
            if (role == 0) {//普通成员
                if (position != 0){
                    baoMaiTv.setText("下麦");
                    isTopXia = true;
                }else {
                    baoMaiTv.setText("抱麦");
                    isTopXia = false;
                }
                boolean show = showISManger == 1;
                jinYanTv.setText(show ? "解公屏" : "禁公屏");
                baoMaiTv.setVisibility(View.VISIBLE);
                jinYanTv.setVisibility(View.VISIBLE);
                TichuTv.setVisibility(View.VISIBLE);
            }else if (role == 1) {
                if (position != 0){
                    baoMaiTv.setText("下麦");
                    isTopXia = true;
                }else {
                    baoMaiTv.setText("抱麦");
                    isTopXia = false;
                }
                baoMaiTv.setVisibility(View.VISIBLE);
                jinYanTv.setVisibility(View.VISIBLE);
                TichuTv.setVisibility(View.VISIBLE);
            }else {
                typeTopLay1.setVisibility(View.GONE);
                typeTopLay.setVisibility(View.GONE);
                typeBottomLay.setVisibility(View.GONE);
                bottomTvLay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set by showTYpe1Bottom and read by the baoMaiTv click: true takes the member down, false
     * starts the pick-up chain.
     */
    boolean isTopXia = false;
    //麦上操作
    private void showTYpe0Top(int role,int roleWrapper) {
        boolean  show = mayTYpe == 1;
        iv_mick_action_shut1.setText(show? "开麦" : "静麦");
        boolean show2 = maiMusic == 1;
        tv_block1.setText(show2 ? "开音乐" : "关音乐");

        if (roleWrapper == 0) {// 普通成员
            if (String.valueOf(((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser().getUid()).equals(mickUserInfo.getUid())){
                tv_block1.setVisibility(View.GONE);
                iv_mick_action_shut1.setVisibility(View.GONE);
                iv_mick_action_down1.setVisibility(View.VISIBLE);
                iv_retire1.setVisibility(View.GONE);
                iv_kickout1.setVisibility(View.GONE);
            }else {
                tv_block1.setVisibility(View.GONE);
                // This divider setting is overridden by the check at the end of showUserInfo.
                mViews.setVisibility(View.GONE);
                iv_mick_action_shut1.setVisibility(View.GONE);
                iv_mick_action_down1.setVisibility(View.GONE);
                iv_retire1.setVisibility(View.GONE);
                iv_kickout1.setVisibility(View.GONE);
            }

        } else if (roleWrapper == 1) {//房主
            if (String.valueOf(((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser().getUid()).equals(mickUserInfo.getUid())){
                iv_mick_action_down1.setVisibility(View.VISIBLE);
                iv_mick_action_shut1.setVisibility(View.GONE);
                iv_retire1.setVisibility(View.GONE);
                tv_block1.setVisibility(View.GONE);
                iv_kickout1.setVisibility(View.GONE);
            }else {
                if (role == 0) {//普通成员
                    iv_mick_action_down1.setVisibility(View.VISIBLE);
                    iv_mick_action_shut1.setVisibility(View.VISIBLE);
                    iv_retire1.setVisibility(View.VISIBLE);
                    tv_block1.setVisibility(View.VISIBLE);
                    iv_kickout1.setVisibility(View.VISIBLE);
                } else  {
                    iv_mick_action_down1.setVisibility(View.VISIBLE);
                    iv_mick_action_shut1.setVisibility(View.VISIBLE);
                    iv_retire1.setVisibility(View.VISIBLE);
                    tv_block1.setVisibility(View.GONE);
                    iv_kickout1.setVisibility(View.GONE);
                }
            }

        } else if (roleWrapper == 2) {// 管理员
            if (String.valueOf(((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser().getUid()).equals(mickUserInfo.getUid())){
                iv_mick_action_down1.setVisibility(View.VISIBLE);
                iv_mick_action_shut1.setVisibility(View.GONE);
                iv_retire1.setVisibility(View.GONE);
                tv_block1.setVisibility(View.GONE);
                iv_kickout1.setVisibility(View.GONE);
            }else {
                if (role == 0) {//普通成员
                    if (mickUserInfo.getIs_black() == 1){
                        tv_block1.setVisibility(View.GONE);
                    }else {
                        tv_block1.setVisibility(View.VISIBLE);
                    }
                    iv_mick_action_down1.setVisibility(View.VISIBLE);
                    iv_mick_action_shut1.setVisibility(View.VISIBLE);
                    iv_retire1.setVisibility(View.VISIBLE);
                    iv_kickout1.setVisibility(View.VISIBLE);
                } else {
                    if (mickUserInfo.getIs_black() == 1){
                        tv_block1.setVisibility(View.GONE);
                    }else {
                        tv_block1.setVisibility(View.VISIBLE);
                    }
                    iv_mick_action_down1.setVisibility(View.VISIBLE);
                    iv_mick_action_shut1.setVisibility(View.VISIBLE);
                    iv_retire1.setVisibility(View.VISIBLE);
                    iv_kickout1.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * status 1 means followed: the button hides and the local count goes up by one, e.g. 12
     * becomes 13. Any other status shows the follow button again and leaves the count alone.
     */
    @Override
    public void actionStatus(int status) {
        updateFollowStatus(status);
        if (status == 1) {
            mFansNum++;
            tvMickActionFans.setText("粉丝: " + mFansNum);
        }
    }

    /**
     * status 1 broadcasts a gag event, and anything else a cancel event. Both carry uid and the
     * nickname text currently shown. The icon and its tag are then updated before the hide event
     * is posted.
     */
    @Override
    public void shutStatus(int status) {
        if (status == 1) {
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createJingyanEvent(uid+"", tvMickActionNickname.getText().toString()));
        }else {
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createCancleJingYnaEvent(uid+"", tvMickActionNickname.getText().toString()));
        }
        updateGag(status);
        hide();
    }

    /**
     * Posts ShowFragmentEvent(-1, 0L) on the default EventBus; every action path that should
     * dismiss the panel calls this.
     */
    private void hide(){
        EventBus.getDefault().post(new ShowFragmentEvent(-1,0L));
    }
    /**
     * The status is not read. The kick message uses the static room ids in
     * ChatRoomOperationPanelFragment, not this dialog's chatRoomId.
     */
    @Override
    public void blackStatus(int status) {
        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createKickMemberEvent(String.valueOf(uid), tvMickActionNickname.getText().toString(), ChatRoomOperationPanelFragment.chatRoomId, ChatRoomOperationPanelFragment.chatRoomEaseId));
        hide();
    }

    /**
     * The uid parameter shadows the field. A msg that StringUtils.isSpace does not reject triggers
     * a retire of the seat saved in mPos, and no down message is sent. Otherwise code 99 sends the
     * cancel-master event and any other code a down-mic event carrying that code.
     */
    @Override
    public void downStatus(long uid, int code, String msg) {

        if (!StringUtils.isSpace(msg)){
            p.retire(chatRoomId,mPos,1);
        }else{
            if (code == 99){
                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createCancleMasterEvent(tvMickActionNickname.getText().toString()));
            }else {
                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createDownMicEvent(String.valueOf(uid), String.valueOf(code), tvMickActionNickname.getText().toString()));
            }
        }

        hide();

    }

    /**
     * Reply to the retire call made in downStatus; it broadcasts a lock-mic event without
     * arguments.
     */
    @Override
    public void retireBack() {
        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createLockMiclEvent());
    }

    /**
     * The int uid parameter shadows the long field. Code 99 sends a become-master event for the
     * logged-in user, and any other code an up-mic event for uid at that code. Both cases then
     * send the baoKick message and post a BaoMicBean carrying this dialog's chatRoomId.
     */
    @Override
    public void showBottomBao(int code, int uid, String nickName) {
        UserInfo userInfo = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
        if (code == 99){ //抱自己做队长
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createBecomeMasterEvent(userInfo.getUid()+""));
        }else {
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createUpMicEvent(uid+"", code+"", nickName));
        }

        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.baoKickUserEvent(uid + "", nickName));
         BaoMicBean baoMicBean = new BaoMicBean(String.valueOf(uid), nickName, String.valueOf(chatRoomId));
        EventBus.getDefault().post(baoMicBean);


    }
    boolean indexshow = true;

    @Override
    public void showgetChatRoomInfo(ChatRoomInfoBean chatRoomInfoBean, int isLock) {
        // Picks the first seat with uid 0 and is_lock 0, and asks for it by its seat number.
        // For example, with seats [taken, free-locked, free, free], seat 3 is asked for.
        // indexshow keeps this to one request per reply. With no free seat nothing is sent and no
        // message shows. Long.parseLong throws if the card's uid is not numeric.
        indexshow = true;
        List<ChatRoomInfoBean.UsersBean> users = chatRoomInfoBean.getUsers();
        for (ChatRoomInfoBean.UsersBean item : users) {
            if (item.getUid() == 0 && item.getIs_lock() == 0){
                if (indexshow){
                    p.bottomBao(chatRoomId,Long.parseLong(mickUserInfo.getUid()),item.getPosition(),mickUserInfo.getNickname());
                    indexshow =false;
                }
            }
        }
    }

    @Override
    public void showManagement(int isRole) {

    }

    @Override
    public void showISManger(int isOpen) {
        // Stores the value and refreshes the jinYanTv label to match it.
        showISManger = isOpen;
        jinYanTv.setText(isOpen == 1 ? "解公屏" : "禁公屏");
    }

    /**
     * Reply to openCloseSy; the message is built without the uid or code.
     */
    @Override
    public void showSy(int uid, int code) {
        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createcreateMaiWeiSyEvent());
    }

    /**
     * Reply to openCloseMusic; the message carries the returned uid and code plus this dialog's
     * target uid.
     */
    @Override
    public void showMusic(int uid, int code) {
        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createMusicEvent(uid+"",code+"",this.uid+""));
    }

    /**
     * 价值转成字符串
     */
    @SuppressLint("DefaultLocale")
    private String money2Str(double money) {
        if (money > 10000000) {
            double temp = money / 10000000;
            double result = Math.ceil(temp);
            if (result != temp) {
                return subMoney(String.valueOf(temp)) + "KW";
            } else {
                return (int) temp + "KW";
            }
        } else if (money > 10000) {
            double temp = money / 10000;
            double result = Math.ceil(temp);
            if (result != temp) {
                return subMoney(String.valueOf(temp)) + "W";
            } else {
                return (int) temp + "W";
            }

        } else if (money > 1000) {
            double temp = money / 1000;
            double result = Math.ceil(temp);
            if (result != temp) {
                return subMoney(String.valueOf(temp)) + "K";
            } else {
                return temp + "K";
            }
        } else {
            double result = Math.ceil(money);
            if (result != money) {
                return subMoney(String.valueOf(money));
            } else {
                return (int) money + "";
            }
        }
    }

    /**
     * 截取金额字符串，进行小数保留一位，如果为.0  不进行小数显示
     */
    private String subMoney(String money) {

        int index = money.indexOf(".");
        if (index == -1) {
            return money;
        }
        String move = money.substring(index + 1, index + 2);
        if (move.equals("0")) {
            return money.substring(0, index);
        } else {
            return money.substring(0, index + 2);
        }
    }

    /**
     * gag 1 shows the open icon and any other value the shut icon. The tag keeps the value, and
     * its visibility feeds the divider check in showUserInfo.
     */
    private void updateGag(int gag) {
        ivMickActionShut.setImageResource(gag == 1 ? R.drawable.mick_action_open : R.drawable.shut_mic_icon);
        ivMickActionShut.setTag(gag);
    }

    /**
     * Only status 1 counts as followed; every other value shows the button with its label.
     */
    private void updateFollowStatus(int status) {
        if (status == 1) {
            cbMickActionAttention.setVisibility(View.GONE);
        } else {
            cbMickActionAttention.setText(getString(R.string.mickActionAttention));
            cbMickActionAttention.setVisibility(View.VISIBLE);
        }
    }

    private void fillSpace(int space) {
    }

    @Override
    public void dissmissCommiting() {
    }

    @Override
    public void showCommiting() {
    }


    @Override
    public void showError() {
        // INVISIBLE keeps the content's space in the layout, so the panel does not collapse on
        // error.
        contentLayout.setVisibility(View.INVISIBLE);

    }

    @Override
    public void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.cb_mick_action_attention, R.id.cancelView, R.id.container_mick_action_content,
            R.id.iv_mick_action_avatar,R.id.tv_mick_action_person_chat,R.id.iv_retire1, R.id.iv_kickout1,
            R.id.tv_mick_action_except,R.id.iv_mick_action_down1,R.id.tv_report,
            R.id.iv_mick_action_shut1,R.id.tv_block1,R.id.iv_Bottomout,
            R.id.iv_baoBottom,R.id.iv_jinBottom,R.id.iv_bottom_down,R.id.baoMaiTv,
     R.id.jinYanTv,R.id.TichuTv})
    public void onViewClicked(View view) {
        // The hide() at the end runs after every branch except those that return early. So the
        // blacklist toast and a missing mickUserInfo leave the dialog open; the reward panel takes its place.
        if (view.getId() == R.id.cb_mick_action_attention) {
            p.attentionAction(String.valueOf(uid));
        } else if (view.getId() == R.id.cancelView) {
            hide();
        } else if (view.getId() == R.id.container_mick_action_content) {

        } else if (view.getId() == R.id.tv_mick_action_except) {
            if (mickUserInfo == null) return;
            // Long.valueOf throws NumberFormatException on a non-numeric uid. The return skips the
            // hide() at the end.
            EventBus.getDefault().post(new ShowFragmentEvent(1, Long.valueOf(mickUserInfo.getUid())
                    , mickUserInfo.getNickname()));
            return;
        }else if (view.getId() == R.id.iv_mick_action_avatar){
            // Passes the current room ids from ChatRoomMsgConstant so the profile page knows the
            // room it was opened from.
            String url = "/app/userinfo";
            ARouter.getInstance().build(url).withString("uid",String.valueOf(uid)).withString("type","1").withString("currentChatRoomId",
                    ChatRoomMsgConstant.currentChatRoomId)
                    .withString("currentChatRoomEaseId", ChatRoomMsgConstant.currentChatRoomEaseId)
                    .navigation();
                hide();
        }else if (view.getId() == R.id.tv_mick_action_person_chat){
            String friendUid = String.valueOf(uid);
            // Checks the NIM friend blacklist for the target before opening a private chat.
            boolean black = NIMSDK.getFriendService().isInBlackList(friendUid);
            if (black) {
                Toasty.showTip(getContext(), "你已将对方加入黑名单");
                return;
            }
            ARouter.getInstance().build("/chatroom/transit")
                    .withInt("type", 1)
                    .withString("userUid", friendUid)
                    .navigation();
            hide();
        }else if (view.getId() == R.id.iv_mick_action_shut1){//禁麦、开麦
            // Inverts the stored state: mayTYpe 1 requests 0, and every other value requests 1.
            // The field itself is not updated here.
            int sy = mayTYpe == 1 ? 0 : 1;
            p.openCloseSy(chatRoomId,maiPosition,sy);
        }else if (view.getId() == R.id.iv_mick_action_down1){//下麦
            downMai();
        }else if (view.getId() == R.id.tv_block1){
            // maiMusic 1 requests 0, and any other value requests 1; maiMusic itself stays
            // unchanged.
            boolean maimusic = maiMusic==1 ? true : false;
            maimusic = !maimusic;
            p.openCloseMusic(chatRoomId,maiPosition,maimusic ? 1 : 0);
        }else if (view.getId() == R.id.iv_retire1){
            if (mickUserInfo == null) return;
            // Saved so that downStatus can retire this seat when the reply carries a message.
            mPos = mickUserInfo.getPosition();
            p.down(chatRoomId,uid,mickUserInfo.getPosition(),"retire");
        }else if (view.getId() == R.id.iv_kickout1){//踢人

            outPeople();
        }else if (view.getId() == R.id.tv_report){
            // Hides first, then opens the report screen with the target uid.
            hide();
            startActivity(new Intent(mContext, ChatRoomReportActivity.class).putExtra("uid", uid));
        }else if (view.getId() == R.id.iv_bottom_down){//下
            hide();
            downMai();
        }else if (view.getId() == R.id.iv_baoBottom){
            hide();
            // Starts the pick-up chain: getChatRoomInfo, then showgetChatRoomInfo chooses a free
            // seat, then bottomBao, whose reply arrives in showBottomBao.
            baoMiaifill();//爆麦
        }else if (view.getId() == R.id.baoMaiTv){//上 下麦
            hide();
            if (isTopXia){
                downMai();
            }else {
                baoMiaifill();//爆麦
            }
        }else if (view.getId() == R.id.iv_jinBottom){
            hide();
            // 0 sends 1 and 1 sends 0; any other value sends nothing.
            if (showISManger == 0){
                p.ManagementPing(chatRoomId,uid+"",1);
            }else if (showISManger == 1){
                p.ManagementPing(chatRoomId,uid+"",0);
            }
        }else if (view.getId() == R.id.jinYanTv){
            hide();
            boolean show = showISManger == 1;
            show = !show;
            p.ManagementPing(chatRoomId,uid+"",show ? 1 : 0);
        }else if (view.getId() == R.id.iv_Bottomout || view.getId() == R.id.TichuTv){//踢人

            outPeople();
        }
        // Branches that already called hide() post the event a second time here.
        hide();
    }

    /**
     * mickUserInfo must be non-null here; an empty uid or nickname ends the chain before any
     * request.
     */
    private void baoMiaifill() {
        if (TextUtils.isEmpty(mickUserInfo.getUid())) {
            return ;
        }
        if (TextUtils.isEmpty(mickUserInfo.getNickname())) {
            return  ;
        }
        p.getChatRoomInfo(chatRoomId + "");
    }

    /**
     * Integer.parseInt on chatRoomId throws NumberFormatException above Integer.MAX_VALUE, e.g.
     * 3000000000. The hide event is already posted by then.
     */
    private void outPeople() {
        hide();
        p.kickOut(mickUserInfo.getPosition(),Integer.parseInt(String.valueOf(chatRoomId)),Integer.parseInt(mickUserInfo.getUid()),mickUserInfo.getNickname(),mContext);
    }

    /**
     * Does nothing until mickUserInfo is loaded. Taking yourself down sends the "abbot" tag, and
     * taking down anyone else sends an empty tag.
     */
    private void downMai() {
        if (mickUserInfo==null)return;
        if (String.valueOf(((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser().getUid()).equals(mickUserInfo.getUid())){
            p.down(chatRoomId,uid,mickUserInfo.getPosition(),"abbot");
        }else {
            p.down(chatRoomId,uid,mickUserInfo.getPosition(),"");
        }
    }
}
