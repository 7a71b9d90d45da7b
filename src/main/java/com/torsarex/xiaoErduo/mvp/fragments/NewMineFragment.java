/*
 * Shows the signed-in user's profile page. On every lazy resume the fragment asks the presenter
 * for data, and the presenter answers through the MineView.View callbacks, chiefly updateUserInfo.
 * That callback fills the text and image views and caches the uid, authentication state,
 * anchor-application state, avatar URL and service phone in fields. All bound row clicks go
 * through onViewClicked, which reads those cached fields to pick an activity or ARouter route, so
 * a click before the first updateUserInfo sees their Java defaults. The fragment registers with
 * EventBus when its view is created and unregisters when the view is destroyed.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.PhoneUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.http.beans.BannerBean;
import com.torsarex.xiaoErduo.http.beans.RedpointBean;
import com.torsarex.xiaoErduo.http.beans.UserInfoData;
import com.torsarex.xiaoErduo.mvp.activities.ApplyAnchorResultActivity;
import com.torsarex.xiaoErduo.mvp.activities.ApplyAnchor_Activity;
import com.torsarex.xiaoErduo.mvp.activities.MyWallet_charm_Activity;
import com.torsarex.xiaoErduo.mvp.activities.VipLevelActivity;
import com.torsarex.xiaoErduo.mvp.presenter.MinePresenter;
import com.torsarex.xiaoErduo.mvp.view.MineView;
import com.torsarex.xiaoErduo.user.message.event.OrderCompleteEvent;
import com.torsarex.xiaoErduo.user.mvp.activities.SafetyCenterActivity;
import com.torsarex.xiaoErduo.user.service.IUserService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ARouter path lets callers build this fragment from a path string rather than from its class.
 */
@Route(path = "/app/mine")
public class NewMineFragment extends MvpFragment<MinePresenter> implements MineView.View {

    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.idTv)
    TextView idTv;
    @BindView(R.id.followNumTv)
    TextView followNumTv;
    @BindView(R.id.fensiNumTv)
    TextView fensiNumTv;
    @BindView(R.id.avtorImg)
    ImageView avtorImg;
    @BindView(R.id.iv_mine_avatar_decoration)
    ImageView ivAvatarDecoration;
    @BindView(R.id.newTag)
    TextView newTag;
    @BindView(R.id.apply_anchor)
    LinearLayout apply_anchor;
    @BindView(R.id.ll_mine_phone)
    LinearLayout ll_mine_phone;
    @BindView(R.id.ll_homePage)
    LinearLayout ll_homePage;
    @BindView(R.id.ll_safe)
    LinearLayout ll_safe;
    /**
     * These fields are written by updateUserInfo and read by onViewClicked; until the first
     * response they hold null or 0.
     */
    private String mUid;
    private int mAuthen;
    private String mHead;
    private int mHas_weChat;
    private double mDiamond;
    /**
     * This field is only overwritten when a response carries a non-blank service number, so a
     * later blank value keeps the previous number.
     */
    private String mServiceMobile;

    @Override
    public MinePresenter createPresenter() {
        // Passes this fragment to the presenter as its MineView.View.
        return new MinePresenter(this);
    }

    /**
     * Registration happens once per lazily created view and is paired with unregister in
     * onDestroyViewLazy, because EventBus throws if the same subscriber registers twice.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // EventBus requires the subscriber to declare at least one @Subscribe method, which
        // onGetStickyEvent provides; without one, register throws.
        EventBus.getDefault().register(this);
    }

    /**
     * The refresh runs on every lazy resume, so coming back from any screen launched here reloads
     * the profile.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        updateData();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because this subscription is sticky, the last posted OrderCompleteEvent is delivered as soon
     * as register runs, and delivery always happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetStickyEvent(OrderCompleteEvent event) {
    }

    /**
     * On each click this looks up the user service through ARouter, reads its stored UserInfo, and
     * then switches on the view id. The ten ids listed here match the ten listeners set in
     * NewMineFragment_ViewBinding.
     */
    @OnClick({R.id.ll_userData, R.id.apply_anchor, R.id.ll_mine_phone, R.id.ll_mine_vip, R.id.ll_safe, R.id.view_click_fans, R.id.view_click_follow, R.id.mywalletlayout, R.id.mine_dressup_city, R.id.mine_setting})
    public void onViewClicked(View view) {
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        UserInfo user = userService.getUser();
        switch (view.getId()) {
            case R.id.ll_userData:
                // The profile route opens only when the uid, turned into a string, is not blank;
                // the uid is passed as a string extra.
                if (!StringUtils.isSpace(String.valueOf(user.getUid()))) {
                    ARouter.getInstance().build("/app/userinfo")
                            .withString("uid", String.valueOf(user.getUid()))
                            .navigation();
                }
                break;
            case R.id.mywalletlayout:
                startActivity(new Intent(mContext, MyWallet_charm_Activity.class));
                break;
            case R.id.ll_mine_vip:
                //开通vip
                Intent intent = new Intent(mContext, VipLevelActivity.class);
                intent.putExtra("uid", String.valueOf(user.getUid()));
                startActivity(intent);
                break;
            case R.id.ll_mine_phone:
                //客服电话
                if (PhoneUtils.isSimulator(mContext) || PhoneUtils.checkIsNotRealPhone()) {
                    Toasty.showTip(mContext, false, "请使用真机进行客服功能!");
                } else {
                    // ACTION_DIAL only opens the dialer prefilled with the tel: number and does
                    // not place the call, so no call permission is needed.
                    Intent it = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mServiceMobile);
                    it.setData(data);
                    startActivity(it);
                }
                break;
            case R.id.ll_safe:
                startActivity(new Intent(mContext, SafetyCenterActivity.class));
                break;
            // The fans and follows rows open the same contact route and differ only in the int
            // extra type: 1 here, 0 for the follow row.
            case R.id.view_click_fans:
                ARouter.getInstance().build("/user/path/contact")
                        .withInt("type", 1)
                        .navigation();
                break;
            case R.id.view_click_follow:
                ARouter.getInstance().build("/user/path/contact")
                        .withInt("type", 0)
                        .navigation();
                break;
            // Passes the cached avatar URL, which is null if no updateUserInfo has arrived yet.
            case R.id.mine_dressup_city:
                ARouter.getInstance().build("/chatroom/dressmall")
                        .withString("head", mHead)
                        .navigation();
                break;
            case R.id.mine_setting:
                ARouter.getInstance().build("/user/path/setting").navigation();
                break;
            // Branches on the cached application state first, and only for -1 on the real-name
            // state: 0 opens real-name verification, 1 opens the application form, and any other
            // value does nothing. For example, state 2 opens the result screen with type "refused"
            // and also the uid, which the "under" and "hasCertified" cases omit. A state outside
            // -1 to 2 starts nothing.
            case R.id.apply_anchor:
                if (mHas_weChat == -1) {  //-1 去认证  0 审核中  1 已认证  2 已拒绝
                    if (mAuthen == 0) {//未进行实名认证
                        ARouter.getInstance().build("/app/realname")
                                .withString("phone", user.getMobile())
                                .withString("uid", mUid)
                                .navigation();
                    } else if (mAuthen == 1) {
                        Intent mIntent = new Intent(mContext, ApplyAnchor_Activity.class);
                        mIntent.putExtra("uid", mUid);
                        startActivity(mIntent);
                    }
                } else if (mHas_weChat == 0) {
                    Intent mIntent = new Intent(mContext, ApplyAnchorResultActivity.class);
                    mIntent.putExtra("type", "under");
                    startActivity(mIntent);
                } else if (mHas_weChat == 1) {
                    Intent mIntent = new Intent(mContext, ApplyAnchorResultActivity.class);
                    mIntent.putExtra("type", "hasCertified");
                    startActivity(mIntent);
                } else if (mHas_weChat == 2) {
                    Intent mIntent = new Intent(mContext, ApplyAnchorResultActivity.class);
                    mIntent.putExtra("type", "refused");
                    mIntent.putExtra("uid", mUid);
                    startActivity(mIntent);
                }
                break;
        }
    }


    /**
     * This presenter callback opens the chatroom manager route with from=1 and passes both room
     * identifiers through unchanged.
     */
    @Override
    public void managerChatroom(int chatroom_id, String easemob_chatroom_id) {
        ARouter.getInstance().build("/chatroom/manager")
                .withInt("from", 1)
                .withInt("chatroom_id", chatroom_id)
                .withString("easemob_chatroom_id", easemob_chatroom_id)
                .navigation();
    }

    @Override
    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
    public void updateUserInfo(UserInfoData userInfo) {
        // A null response leaves the views and the cached fields untouched.
        if (userInfo == null) {
            return;
        }
        followNumTv.setText(userInfo.getFollow());
        fensiNumTv.setText(userInfo.getFans());
        nickNameTv.setText(userInfo.getNickname());
        idTv.setText(userInfo.getBeautiful_uid());
        if (!StringUtils.isSpace(userInfo.getService_mobile())) {
            mServiceMobile = userInfo.getService_mobile();
        }
        // The fields written from here on drive the apply_anchor and dress-up branches of
        // onViewClicked on later clicks.
        mUid = String.valueOf(userInfo.getUid());
        mAuthen = userInfo.getAuthentication();
        mHas_weChat = userInfo.getHas_wechat();
        // The same center-crop options, with the default-avatar placeholder, are reused for the
        // decoration frame below.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.user_avatar_default);
        Glide.with(this).load(userInfo.getHead()).apply(options).into(avtorImg);
        mHead = userInfo.getHead();
        String headBox = userInfo.getHead_box();
        if (!TextUtils.isEmpty(headBox)) {
            Glide.with(this).load(headBox).apply(options).into(ivAvatarDecoration);
        } else {
            // Clearing the drawable when there is no frame URL keeps a frame from an earlier
            // response from staying visible.
            ivAvatarDecoration.setImageDrawable(null);
        }
        mDiamond = userInfo.getDiamonds();
    }

    @Override
    public void updateBanners(List<BannerBean> results) {

    }

    /**
     * Each entry carries an id and a count, and only id 1 is handled. Example: {id 1, num 3} makes
     * newTag visible, while {id 1, num 0} sets it INVISIBLE, which keeps its layout space. A null
     * or empty list, or one without id 1, leaves the tag as it was.
     */
    @Override
    public void updateRedpoints(List<RedpointBean> results) {
        if (results == null || results.isEmpty()) {
            return;
        }
        for (RedpointBean bean : results) {
            int pos = bean.getId();
            int num = bean.getNum();
            switch (pos) {
                case 1:
                    newTag.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing when the presenter field p is unset; otherwise it asks the presenter to load,
     * always with the fixed argument string "14,15".
     */
    public void updateData() {
        if (p == null) {
            return;
        }
        p.initData("14,15");
    }

    @Override
    public void joinChatroom(int faceId, String easemob_chatroom_id) {

    }

    @Override
    public int applyContent() {
        // Returns the layout resource for this fragment's content.
        return R.layout.app_fragment_mine_new;
    }

    /**
     * Glide only starts GIFs automatically for its own image view targets, so this target sets the
     * drawable as idTv's background and starts it itself when it is a GifDrawable.
     */
    private SimpleTarget<Drawable> mIdBgTarget = new SimpleTarget<Drawable>() {
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            idTv.setBackground(resource);
            if (resource instanceof GifDrawable) {
                ((GifDrawable) resource).start();
            }
        }
    };
}
