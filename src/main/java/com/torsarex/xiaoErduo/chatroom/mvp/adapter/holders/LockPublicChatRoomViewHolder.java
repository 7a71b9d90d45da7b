/*
 * Renders the notice that posting to the public screen has been locked. Only tipText is written:
 * whenever the message carries an extension, it gets a fixed message and a white colour.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.LockPublicEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * 公屏锁
 */

public class LockPublicChatRoomViewHolder extends BaseViewHolderP {
  @BindView(R2.id.vipImg)
  ImageView vipImg;
  @BindView(R2.id.nickNameTv)
  TextView nickNameTv;
  @BindView(R2.id.tipText)
  TextView tipText;

  public LockPublicChatRoomViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this,itemView);
  }

  @Override
  public void fill(ChatRoomMessage message) {
    if (message.getRemoteExtension()!=null){
      LockPublicEvent event = (LockPublicEvent) new LockPublicEvent().parse(message);
      String nickname=event.nickname;
      tipText.setText("房主/管理员已禁止发布公屏信息");
      // The colour is set again on each fill, so the text is white whatever colour an earlier bind
      // left.
      tipText.setTextColor(Color.parseColor("#FFFFFF"));
      event.getFrom_vip();
    }
  }
}
