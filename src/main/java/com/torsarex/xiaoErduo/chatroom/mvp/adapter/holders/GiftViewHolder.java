/*
 * Fills a gift message row from the parsed GiftEvent: the sender's avatar, nickname, gender, role
 * badge, VIP badge and avatar decoration, plus the recipient, gift image and count. The current
 * user is fetched through ARouter so that a gift to oneself shows "我" as the recipient. For gifts
 * whose status is "0", it also posts two EventBus events: one hides an animation at this adapter
 * position, and one starts a gift animation on the sender's mic seat. It then calls the inherited
 * showMickAction with the sender uid.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.Animation_HideBean;
import com.torsarex.xiaoErduo.chatroom.beans.GiftAnimationBean;
import com.torsarex.xiaoErduo.user.message.event.GiftEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class GiftViewHolder extends BaseViewHolderP {

    @BindView(R2.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R2.id.vipIma)
    ImageView vipIma;
    @BindView(R2.id.giftimage)
    ImageView giftimage;
    @BindView(R2.id.toNickTv)
    TextView toNickTv;
    @BindView(R2.id.numberTv)
    TextView numberTv;
    @BindView(R2.id.avatar)
    CircleImageView avatar;
    @BindView(R2.id.genderBox)
    ImageView genderBox;
    @BindView(R2.id.tv_content)
    TextView tv_content;
    @BindView(R2.id.role)
    ImageView role;

    /**
     * Shared Glide options for the VIP and decoration images, built once per holder. error(0) sets
     * resource id 0 as the error drawable.
     */
    private RequestOptions requestOptions;
    @BindView(R2.id.ivAvatarDecoration)
    ImageView ivAvatarDecoration;


    public GiftViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        requestOptions =
                new RequestOptions()
                        .error(0);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void fill(ChatRoomMessage message) {
        if (message.getRemoteExtension() != null) {
            GiftEvent event = (GiftEvent) new GiftEvent().parse(message);
            tv_content.setText("打赏");
            String to_nick = event.getTo_nickname();
            String nums = event.getNumber();
            String image = event.getImage();

            // Resolved on every fill through the /user/userService route. The current user's uid
            // is compared as a string with to_uid.
            IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
            String ud = String.valueOf(userService.getUser().getUid());
            String touid = event.getTo_uid();
            if (ud.equals(touid)) {
                toNickTv.setText("我");
            } else {
                toNickTv.setText(to_nick);
            }

            numberTv.setText("X" + nums);
            GlideUtils.loadPic(mContext, image, giftimage);
            String nick = event.getFrom_nickname();
            nickNameTv.setText(nick);
            String avatarurl = event.getHead();
            ImageLoaderProxy.getInstance().display(mContext, avatarurl, R.drawable.user_avatar_default, avatar);
            // Measures the nickname with 0 specs, which is MeasureSpec.UNSPECIFIED, so the view
            // takes its natural size.
            nickNameTv.measure(0, 0);
            String vip = event.getVip_cover();
            // An empty VIP cover hides the badge and clears its drawable, so a reused holder does
            // not keep an earlier sender's badge.
            if (!TextUtils.isEmpty(vip)) {
                vipIma.setVisibility(View.VISIBLE);
                Glide.with(mContext).
                        applyDefaultRequestOptions(requestOptions)
                        .load(vip)
                        .into(vipIma);
            } else {
                vipIma.setVisibility(View.GONE);
                vipIma.setImageDrawable(null);
            }

            String gender = event.getSex();
            // Only sex "1" sets genderBox activated; any other value, including null, leaves it
            // deactivated.
            boolean isGender = "1".equals(gender);
            genderBox.setActivated(isGender);

            //设置房主即管理
            if (event.is_host.equals("1")) {
                // is_host "1" selects manage_icon and "2" selects house_owner_icon. Any other
                // value removes the background, so no stale role icon remains.
                role.setBackgroundResource(R.drawable.manage_icon);
            } else if (event.is_host.equals(("2"))) {
                role.setBackgroundResource(R.drawable.house_owner_icon);
            } else {
                role.setBackground(null);
            }

            String decoration = event.getDecoration();
            // The decoration is shown only when it is non-empty and not "0" (compared
            // case-insensitively); otherwise the image is cleared.
            if (!TextUtils.isEmpty(decoration) && !decoration.equalsIgnoreCase("0")) {
                Glide.with(mContext).
                        applyDefaultRequestOptions(requestOptions)
                        .load(decoration)
                        .into(ivAvatarDecoration);
            } else {
                ivAvatarDecoration.setImageDrawable(null);
            }

            String giftType = event.getGift_status();
            // Status "0" triggers the two animation events. The hide event carries
            // getAdapterPosition(), and mic_pos must be an integer string or parseInt throws.
            if (giftType.equals("0")) {
                // 隐藏动画
                EventBus.getDefault().post(new Animation_HideBean(getAdapterPosition()));
                // 动效礼物
                EventBus.getDefault().post(new GiftAnimationBean(event.getImage(),
                        Integer.parseInt(event.getMic_pos()),
                        event.getFrom_nickname()));
            }
            // Runs for every message with an extension, whatever the gift status.
            showMickAction(event.getUid());
        }
    }
}
