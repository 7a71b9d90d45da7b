/*
 * Shows a user's profile page for the user id, and the optional chat-room ids, that ARouter
 * injects from the Intent in onCreate. onCreate loads the signed-in user, builds the gift-filter
 * popup view and sets up the gift grid, scroll fading and avatar spin, then asks the presenter for
 * live status and gifts. onResume asks for the profile each time the page returns to the front.
 * The presenter answers through the callbacks below, which fill the views and store is_black,
 * mine_black, mVoice and mGift for later clicks. Whether mUid matches the signed-in uid chooses
 * between the own-profile edit button and the follow, message, report and blacklist actions.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.base.utils.PopupWindowUtil;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.mvp.adapter.GlideImageLoader;
import com.torsarex.xiaoErduo.http.beans.LiveStatusBean;
import com.torsarex.xiaoErduo.http.beans.SendGiftBean;
import com.torsarex.xiaoErduo.http.beans.UserInfoBean;
import com.torsarex.xiaoErduo.mvp.fragments.adapter.SendGiftAdapter;
import com.torsarex.xiaoErduo.mvp.presenter.UserInfoPresenter;
import com.torsarex.xiaoErduo.mvp.view.UserInfoView;
import com.torsarex.xiaoErduo.user.beans.AttentionStatus;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.torsarex.xiaoErduo.utils.CommonItemDecoration;
import com.netease.nim.uikit.api.NimUIKit;
import com.qiniu.android.utils.StringUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户个人信息===昵称  签名啊。
 */

@Route(path = "/app/userinfo")
public class UserInfoActivity extends MvpActivity<UserInfoPresenter> implements UserInfoView.View {

    @BindView(R.id.status_view)
    View statusView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back_rt2)
    ImageView backRt2;
    @BindView(R.id.toolbar_pro)
    RelativeLayout toolbarPro;
    @BindView(R.id.vipImg)
    ImageView vipImg;
    @BindView(R.id.atten_userInfo)
    ImageView attenUserInfo;
    @BindView(R.id.edit_userInfo2)
    ImageView editUserInfo2;
    @BindView(R.id.name_userInfo)
    TextView nameUserInfo;
    @BindView(R.id.CivHead_userInfo)
    CircleImageView CivHeadUserInfo;
    @BindView(R.id.nick_userInfo)
    TextView nickUserInfo;
    @BindView(R.id.id_userInfo)
    TextView idUserInfo;
    @BindView(R.id.ll_sex_bg)
    LinearLayout llSexBg;
    @BindView(R.id.sex_user)
    ImageView sexUser;
    @BindView(R.id.sex_userInfo)
    TextView sexUserInfo;
    @BindView(R.id.age_userInfo)
    TextView ageUserInfo;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.constellation_userInfo)
    TextView constellationUserInfo;
    @BindView(R.id.sign_userInfo)
    TextView signUserInfo;
    @BindView(R.id.send_msg)
    ImageView sendMsg;
    @BindView(R.id.giftNum_userInfo)
    TextView giftNumUserInfo;
    @BindView(R.id.rv_gift_userInfo)
    RecyclerView rvGiftUserInfo;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.ll_operation)
    LinearLayout ll_operation;
    @BindView(R.id.iv_chooses)
    ImageView iv_choose;
    @BindView(R.id.rl_choose)
    RelativeLayout rl_choose;
    @BindView(R.id.ll_flow)
    LinearLayout llFlow;

    /**
     * Profile owner's id, compared as a string with the signed-in user's uid to pick own-profile
     * or other-profile behaviour.
     */
    @Autowired(name = "uid")
    String mUid;

    /**
     * Non-empty only when the page should lead back to a chat room; onBackPressed then uses the
     * two chat-room ids below.
     */
    @Autowired(name = "type")
    public String type;

    @Autowired(name = "currentChatRoomId")
    public String currentChatRoomId;

    @Autowired(name = "currentChatRoomEaseId")
    public String currentChatRoomEaseId;

    private UserInfo userInfo;
    private SendGiftAdapter mAdapter;
    /**
     * Shared with mAdapter, so getGiftNumBack refills this same list in place rather than
     * replacing it.
     */
    private ArrayList<SendGiftBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Filter chosen in the popup: "all", "send" or "receive". It starts as "all", matching the
     * first request code "3".
     */
    private String mGift = "all";
    private PopupWindow mPopupWindow;
    private RelativeLayout mRlAll;
    private RelativeLayout mRlSend;
    private RelativeLayout mRlReceive;
    private TextView mTvAll;
    private TextView mTvSend;
    private TextView mTvReceive;
    private String mVoice;
    /**
     * Copied from each profile response; 1 means the signed-in user has blacklisted this user. It
     * blocks messaging and sets the dialog's blacklist label.
     */
    int is_black;
    /**
     * 1 means this user has blacklisted the signed-in user, which blocks messaging.
     */
    int mine_black = 0;
    private View contentView;
    private RotateAnimation retateAnim;
    /**
     * Player started by tapping the voice row; kept so the next tap or onDestroy can release it.
     */
    private MediaPlayer mVoicePlayer;

    @Override
    public int applyContent() {
        return R.layout.activity_user_info;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before initUserInfoData, because the first requests read mUid.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        // The signed-in user must be loaded here, before any callback compares its uid with mUid.
        IUserService iUserService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        userInfo = iUserService.getUser();

        // Built once and reused by every popup opened from rl_choose.
        contentView = initflateView();

        initUserInfoData();
    }

    private void initUserInfoData() {

        // The reply goes to getLiveStatusBack.
        p.getLiveStatus(mUid);

        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rvGiftUserInfo.setLayoutManager(manager);
        // With setNestedScrollingEnabled(false), the grid lays out inside the NestedScrollView,
        // and the outer view does all scrolling.
        rvGiftUserInfo.addItemDecoration(new CommonItemDecoration(4, 15, false));
        rvGiftUserInfo.setNestedScrollingEnabled(false);
        mAdapter = new SendGiftAdapter(mContext, R.layout.send_gift_layout, mDatas);
        rvGiftUserInfo.setAdapter(mAdapter);
        // Code "3" requests all gifts, the same as the popup's "all" row; "2" is send and "1" is
        // receive.
        p.getGiftNum(mUid, "3");

        initScroll();

        // The animation turns 720 degrees about the view's centre over 9000 ms, so at a linear
        // rate it is 80 degrees per second, repeated without end. It must exist before
        // getUserInfoBack starts it on the avatar.
        retateAnim = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        retateAnim.setDuration(9000);
        retateAnim.setInterpolator(new LinearInterpolator());
        retateAnim.setRepeatCount(Animation.INFINITE);//动画的重复次数
    }

    private void initScroll() {
        // Maps scroll position to bar opacity 0 to 255 over the first half of the banner's height.
        // Example: banner 600 px gives height1 300; scrollY 150 gives f 0.5 and i 127, so the
        // title stays hidden; scrollY 270 gives i 229, above 200, so the title and divider show.
        // Past 300 px, i stays at 255.
        scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int height1 = banner.getHeight() / 2;
            int min = Math.min(scrollY, height1);

            // If the banner is under 2 px tall, height1 is 0, so 0/0f is NaN and the int cast
            // below gives 0, leaving the bars transparent.
            float f = min / (float) height1;

            int i = (int) (f * 255);

            if (i > 200) {
                tvTitle.setVisibility(View.VISIBLE);
                views.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
                views.setVisibility(View.GONE);
            }

            setAnyBarAlpha(i);

        });

        // Starts both bars fully transparent before any scroll happens.
        setAnyBarAlpha(0);

    }

    /**
     * Applies one alpha to the status-bar spacer and the toolbar backgrounds. mutate() gives each
     * drawable its own state, so the alpha does not spread to other views that share the same
     * resource. Both backgrounds must be non-null.
     */
    private void setAnyBarAlpha(int i) {
        Drawable drawable1 = statusView.getBackground();
        Drawable mutate = drawable1.mutate();
        mutate.setAlpha(i);

        Drawable drawable2 = toolbarPro.getBackground();
        Drawable mutate2 = drawable2.mutate();
        mutate2.setAlpha(i);
    }


    /**
     * 保存一个int 类型的sp值
     *
     * @param key key
     * @param val value为int型
     */
    public void setSpInt(String key, int val) {
        // Writes to a private preferences file named "setSpInt". commit() writes synchronously,
        // and its success result is ignored.
        SharedPreferences sp = getSharedPreferences("setSpInt", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, val);
        editor.commit();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getUserInfoBack(UserInfoBean bean) {
        //设置用户昵称
        nameUserInfo.setText(bean.getNickname());

        // Stored for the send_msg click and for the label the more-actions dialog picks when it
        // opens.
        is_black = bean.getIs_black();
        mine_black = bean.getMine_black();

        //设置用户昵称
        nickUserInfo.setText("昵称: " + bean.getNickname());
        //设置用户id
        idUserInfo.setText("ID：" + bean.getBeautiful_uid());
        //设置用户名称
        tvTitle.setText(bean.getNickname());

        // 设置用户性别
        if (bean.getSex() == 1) {
            sexUserInfo.setText("性别: 男");
            sexUser.setBackgroundResource(R.drawable.ic_c_boy);
            llSexBg.setBackgroundResource(R.drawable.boy_shape);
        } else {
            sexUserInfo.setText("性别: 女");
            sexUser.setBackgroundResource(R.drawable.ic_c_girl);
            llSexBg.setBackgroundResource(R.drawable.girl_shape);
        }
        //设置用户年龄
        ageUserInfo.setText("年龄: " + bean.getAge());
        ageTv.setText(String.valueOf(bean.getAge()));
        //设置用户星座
        constellationUserInfo.setText("星座: " + bean.getConstellation());
        //设置用户个性签名
        signUserInfo.setText("个性签名: " + bean.getSign());
        if (!StringUtils.isNullOrEmpty(bean.getCity())) {
            tv_address.setText(bean.getCity());
            ll_address.setVisibility(View.VISIBLE);
        } else {
            ll_address.setVisibility(View.GONE);
        }
        // A null or empty voice URL hides the voice row. Otherwise mVoice keeps the URL for
        // playback on tap.
        if (!StringUtils.isNullOrEmpty(bean.getVoice())) {
            mVoice = bean.getVoice();
            ll_voice.setVisibility(View.VISIBLE);
            // This player only reads the length. prepareAsync() readies the source in the
            // background, and getDuration is in milliseconds, so 4500 shows as "4S". On an
            // IOException the previous text stays.
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(bean.getVoice());
                mediaPlayer.setOnPreparedListener(mp -> {
                    int duration = mp.getDuration();
                    if (tv_second != null) {
                        tv_second.setText((duration / 1000) + "S");
                    }
                    // 只用于读取时长，用完即释放
                    mp.release();
                });
                // Returning true marks the error as handled, and the player is released here too.
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    mp.release();
                    return true;
                });
                mediaPlayer.prepareAsync();// 进入准备状态
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
            }
        } else {
            ll_voice.setVisibility(View.GONE);
        }
        //设置用户头像
        Glide.with(mContext).load(bean.getHead()).into(CivHeadUserInfo);

        // Restarted on each refresh with the same endless animation set up in initUserInfoData.
        CivHeadUserInfo.startAnimation(retateAnim);

        //VIP等级
        if (!StringUtils.isNullOrEmpty(bean.getLevel_img())) {
            vipImg.setVisibility(View.VISIBLE);
            GlideUtils.loadPic(mContext, bean.getLevel_img(), vipImg);
        } else {
            vipImg.setVisibility(View.GONE);
        }

        // Own profile: the follow, message and more-actions row is hidden, and the top-right
        // button opens account editing instead.
        if (mUid.equals(String.valueOf(userInfo.getUid()))) {
            ll_operation.setVisibility(View.GONE);
            editUserInfo2.setBackgroundResource(R.drawable.edit_data_icon2);
            editUserInfo2.setOnClickListener(view -> ARouter.getInstance().build("/user/path/modifyAccount").navigation());
        }
        else {
            ll_operation.setVisibility(View.VISIBLE);

            // An is_follow value other than 0 or 1 leaves the follow icon as it was.
            if (bean.getIs_follow() == 0) {
                attenUserInfo.setBackgroundResource(R.drawable.attention_icon);
            } else if (bean.getIs_follow() == 1) {
                attenUserInfo.setBackgroundResource(R.drawable.followed_icon);
            }
            attenUserInfo.setOnClickListener(view -> {
                // The new state comes back through getAttenUserBack, which swaps the icon.
                p.getAttenUser(""+bean.getUid());
            });

            editUserInfo2.setBackgroundResource(R.drawable.more_user_icon);
            editUserInfo2.setOnClickListener(view -> NiceDialog.init()
                    .setLayoutId(R.layout.user_center_info_layout)
                    .setConvertListener(new ViewConvertListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                            LinearLayout ll_report = holder.getView(R.id.ll_report);
                            LinearLayout ll_black = holder.getView(R.id.ll_black);
                            TextView showTv =  holder.getView(R.id.showTv);

                            // Read when the dialog opens, so the label reflects the newest profile
                            // response.
                            if (is_black==1) {
                                showTv.setText("移除黑名单");
                            }else {
                                showTv.setText("加入黑名单");
                            }

                            ll_report.setOnClickListener(v -> {
                                dialog.dismiss();
                                ARouter.getInstance().build("/user/report_user")
                                        .withInt("uid",bean.getUid())
                                        .withString("type","user")
                                        .navigation();
                            });
                            ll_black.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The presenter reports back through showUserBalack, which
                                    // reloads the profile so is_black and this label update.
                                    p.blackUser(mUid);
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                    .setOutCancel(true)
                    .setGravity(Gravity.BOTTOM)
                    .show(getSupportFragmentManager()));
        }


        //设置轮播图
        List<String> urls = new ArrayList<>();
        // The image list is copied so the click handler and banner share one ArrayList, which is
        // cast for putStringArrayListExtra.
        for (int i = 0; i < bean.getUser_image().size(); i++) {
            urls.add(bean.getUser_image().get(i));
        }
        banner.setOnBannerListener(pos -> {
            Intent intent = new Intent(mContext, PhotoViewActivity.class);
            intent.putStringArrayListExtra("list", (ArrayList<String>) urls);
            // The banner position is 0-based, while the viewer receives it 1-based as a string:
            // the first image sends "1".
            intent.putExtra("pos", String.valueOf(pos + 1));
            startActivity(intent);
        });
        // Each image shows for 7000 ms. Every refresh sets the images again and restarts the
        // banner.
        banner.setImages(urls).setImageLoader(new GlideImageLoader()).setDelayTime(7000).start();
    }


    @SuppressLint({"SetTextI18n"})
    @Override
    public void getGiftNumBack(SendGiftBean bean) {
        // mGift is read when the reply arrives, so the title follows the latest chosen filter.
        if (mGift.equals("all")) {
            // Example: income "5" and expend "3" show "礼物 (8)". Integer.parseInt throws
            // NumberFormatException if either count is not an integer string.
            giftNumUserInfo.setText("礼物 (" + (Integer.parseInt(bean.getIncome().getNum()) + Integer.parseInt(bean.getExpend().getNum())) + ")");
        } else if (mGift.equals("receive")) {
            giftNumUserInfo.setText("礼物 (" + bean.getIncome().getNum() + ")");
        } else if (mGift.equals("send")) {
            giftNumUserInfo.setText("礼物 (" + bean.getExpend().getNum() + ")");
        }
        // Clearing and refilling the adapter's own list, then notifying, replaces the grid
        // contents with the new page.
        mDatas.clear();
        mDatas.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getLiveStatusBack(LiveStatusBean bean) {
        // The live-room entry is always hidden on one's own profile. For others it shows only when
        // chatroom_id is non-zero.
        if (String.valueOf(userInfo.getUid()).equals(mUid)) {
            llFlow.setVisibility(View.GONE);
        }else {
            if (bean.getChatroom_id()==0) {
                llFlow.setVisibility(View.GONE);
            }else {
                llFlow.setVisibility(View.VISIBLE);
                llFlow.setOnClickListener(v -> {
                    ARouter.getInstance().build("/chatroom/beforejoin")
                            .withString("chatRoomId", "" + bean.getChatroom_id())
                            .withString("easemob_chatroom_id", bean.getEasemob_chatroom_id())
                            .navigation();
                });
            }

        }
    }

    @Override
    public void getAttenUserBack(AttentionStatus bean) {
        // Status 0 is read as unfollowed; any other value is read as followed.
        if (bean.getStatus()==0) {
            Toasty.showTip(mContext,false,"已取消关注");
            attenUserInfo.setBackgroundResource(R.drawable.attention_icon);
        }else {
            Toasty.showTip(mContext,true,"关注成功");
            attenUserInfo.setBackgroundResource(R.drawable.followed_icon);
        }

    }

    @Override
    public void showUserBalack(int position) {
        // The position argument is not used; the whole profile is requested again so the blacklist
        // flags refresh.
        p.getUserInfo(mUid);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retateAnim != null) {
            retateAnim = null;
        }
        // Frees the player from a voice tap; the duration-only player releases itself in its own
        // listeners.
        if (mVoicePlayer != null) {
            mVoicePlayer.release();
            mVoicePlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The profile is refetched each time the page comes back, so edits made in the account
        // screen show on return.
        p.getUserInfo(mUid);
    }

    @Override
    public void onBackPressed() {
        // Without a type, going back just closes the page. With one, the chat-room page opens with
        // the injected ids before this page closes.
        if (StringUtils.isNullOrEmpty(type)) {
            finish();
        } else {
            ARouter.getInstance().build("/chatroom/main")
                    .withString("chatRoomId", currentChatRoomId)
                    .withString("chatRoomEaseId", currentChatRoomEaseId)
                    .navigation();
            finish();
        }
    }

    @OnClick({R.id.back_rt2, R.id.send_msg, R.id.ll_voice, R.id.rl_choose, R.id.iv_chooses})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rt2:
                onBackPressed();
                break;
            case R.id.send_msg:
                // The signed-in user's own blacklist is checked before the other user's; either
                // one stops the chat from opening.
                if (is_black == 1) {
                    Toasty.showTip(mContext, "你已将对方加入黑名单");
                    return;
                }
                if (mine_black == 1) {
                    Toasty.showTip(mContext, "对方已将你拉黑，无法进入");
                    return;
                }
                NimUIKit.startP2PSession(mContext, mUid);
                break;
            case R.id.ll_voice:
                try {
                    // Any earlier player is released first, so only one voice clip plays at a
                    // time.
                    if (mVoicePlayer != null) {
                        mVoicePlayer.release();
                    }
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mVoicePlayer = mediaPlayer;
                    mediaPlayer.setDataSource(mVoice);
                    // prepare() blocks until the source is ready, and start() then begins
                    // playback. An IOException only logs and leaves nothing playing.
                    mediaPlayer.prepare();// 进入准备状态
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_choose:
                //一个自定义的布局，作为显示的内容
                mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mPopupWindow.setBackgroundDrawable(new ColorDrawable());


                int[] location = PopupWindowUtil.calculatePopWindowPos(iv_choose, contentView);

                // Moves the popup 100 px to the left of the computed position.
                location[0] -= 100;

                mPopupWindow.showAtLocation(iv_choose, Gravity.START | Gravity.TOP, location[0], location[1]);
                break;
        }
    }

    /**
     * Inflated without a parent so it can be handed to PopupWindow. Each row sets mGift,
     * highlights itself, resets the other two rows, closes the popup and requests gifts with its
     * code. mPopupWindow is set whenever a row can be tapped, since rows are only visible inside
     * the open popup.
     */
    private View initflateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.userinfo_choose_gift, null);

        mTvAll = inflate.findViewById(R.id.tv_all);
        mTvReceive = inflate.findViewById(R.id.tv_receive);
        mTvSend = inflate.findViewById(R.id.tv_send);
        mRlAll = inflate.findViewById(R.id.rl_all);
        mRlReceive = inflate.findViewById(R.id.rl_receive);
        mRlSend = inflate.findViewById(R.id.rl_send);
        mRlAll.setOnClickListener(v -> {
            mGift = "all";
            mRlAll.setBackgroundColor(Color.parseColor("#F0D9FF"));
            mTvAll.setTextColor(Color.parseColor("#C269FF"));
            mRlSend.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvSend.setTextColor(Color.parseColor("#999999"));

            mRlReceive.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvReceive.setTextColor(Color.parseColor("#999999"));

            mPopupWindow.dismiss();
            p.getGiftNum(mUid, "3");
        });
        mRlSend.setOnClickListener(v -> {
            mGift = "send";
            mRlAll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvAll.setTextColor(Color.parseColor("#999999"));

            mRlSend.setBackgroundColor(Color.parseColor("#F0D9FF"));
            mTvSend.setTextColor(Color.parseColor("#C269FF"));

            mRlReceive.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvReceive.setTextColor(Color.parseColor("#999999"));

            mPopupWindow.dismiss();
            p.getGiftNum(mUid, "2");
        });
        mRlReceive.setOnClickListener(v -> {
            mGift = "receive";
            mRlAll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvAll.setTextColor(Color.parseColor("#999999"));

            mRlSend.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvSend.setTextColor(Color.parseColor("#999999"));

            mRlReceive.setBackgroundColor(Color.parseColor("#F0D9FF"));
            mTvReceive.setTextColor(Color.parseColor("#C269FF"));

            mPopupWindow.dismiss();
            // Code "1" goes with "receive" and "2" with "send", matching the counts getGiftNumBack
            // shows for each filter.
            p.getGiftNum(mUid, "1");
        });

        return inflate;
    }
}
