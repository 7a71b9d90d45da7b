/*
 * Fills the row announcing that a member entered the room, using the event in the message's
 * extension. It shows the nickname, an optional mount image, a VIP badge and, for hosts, a
 * tappable welcome label. Tapping that label asks the list to hide it and sends a custom welcome
 * message into the room.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.WelcomeHideBean;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.MemberExtCache;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.MemberJoinEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户进入房间通知
 */

public class MemberJoinViewHolder extends BaseViewHolderP {
  @BindView(R2.id.vipImg)
  ImageView vipImg;
  @BindView(R2.id.nickNameTv)
  TextView nickNameTv;
  @BindView(R2.id.tipText)
  TextView tipText;
  @BindView(R2.id.tv_Welcome)
  TextView tv_Welcome;
  @BindView(R2.id.ll_mount)
  LinearLayout ll_mount;
  @BindView(R2.id.iv_mount)
  ImageView iv_mount;

  /**
   * Written on each fill and read by the welcome click handler, so a click uses the nickname of
   * the message this holder filled last.
   */
  private String from_nickname;

  public MemberJoinViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this,itemView);
  }

  @Override
  public void fill(ChatRoomMessage message) {
    // Without an extension the method returns before touching any view.
    if (message.getRemoteExtension()==null)return;
    MemberJoinEvent event = (MemberJoinEvent) new MemberJoinEvent().parse(message);
    String vip_cover = event.getVip_cover();
    from_nickname = event.getFrom_nickname();
    nickNameTv.setText(from_nickname);
    // The mount row is hidden when StringUtils.isSpace reports the car image as blank or when it
    // equals the literal text (null); otherwise the image is loaded with Glide.
    if (StringUtils.isSpace(event.getCar_image()) || event.getCar_image().equals("(null)")) {
      ll_mount.setVisibility(View.GONE);
    } else {
      ll_mount.setVisibility(View.VISIBLE);
      GlideUtils.loadPic(mContext, event.getCar_image(), iv_mount);
    }
    IUserService router = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
    // The current user serves two purposes: it hides the welcome label on the user's own join, and
    // it gives the sender name for the welcome message.
    UserInfo user = router.getUser();
    //显示进场欢迎标识
    if (event.getWelcome_status().equals("0")) {
      //用户自己自己进入房间不显示进场欢迎标识
      if (String.valueOf(user.getUid()).equals(event.getUid())) {
        // The check compares strings: a user uid of 42 becomes "42", matches an event uid of "42",
        // and so hides the label.
        tv_Welcome.setVisibility(View.GONE);
      } else {
        //显示进场欢迎标识
        if (MemberExtCache.is_host.equals("1") || MemberExtCache.is_host.equals("2")) {
          // The label is shown only when welcome_status is "0", the joiner is someone else, and
          // MemberExtCache.is_host is "1" or "2"; any other combination hides it.
          tv_Welcome.setVisibility(View.VISIBLE);
        } else {
          tv_Welcome.setVisibility(View.GONE);
        }
      }
    } else {
      tv_Welcome.setVisibility(View.GONE);
    }
        // The listener is attached on every fill, even when the label is hidden.
        tv_Welcome.setOnClickListener((View.OnClickListener) v -> {
          // Posts the current adapter position so that a subscriber can hide the welcome on this
          // row.
          EventBus.getDefault().post(new WelcomeHideBean(getAdapterPosition()));
          // Builds the welcome from the joiner's nickname and the current user's nickname, then
          // sends it as a custom room message.
          BaseEvent baseEvent = EventUtil.createWelcomeMessageEvent(from_nickname, user.getNickname());
          ChatRoomUtil.sendCustomMessage(mContext, baseEvent);
        });
    // The VIP badge follows the cover URL: it is shown and loaded with Glide when the URL is
    // non-blank, and hidden otherwise.
    if (!StringUtils.isSpace(vip_cover)) {
      vipImg.setVisibility(View.VISIBLE);
      Glide.with(mContext).load(vip_cover).into(vipImg);
    }else {
      vipImg.setVisibility(View.GONE);
    }
    showMickAction(event.getUid());
  }
}
