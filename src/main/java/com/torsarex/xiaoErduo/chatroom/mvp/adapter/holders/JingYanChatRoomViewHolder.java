/*
 * Renders a chat-room notice that a user has been muted. The event parsed from the message's
 * extension supplies the nickname, and the tip text is fixed.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.JingYnaEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * 禁言
 */

public class JingYanChatRoomViewHolder extends BaseViewHolderP {

  @BindView(R2.id.vipImg)
  ImageView vipImg;
  @BindView(R2.id.nickNameTv)
  TextView nickNameTv;
  @BindView(R2.id.tipText)
  TextView tipText;

  public JingYanChatRoomViewHolder(View itemView) {
    super(itemView);
    // Creates the matching _ViewBinding, which fills the three @BindView fields; fill relies on
    // them already being set.
    ButterKnife.bind(this,itemView);
  }

  @Override
  public void fill(ChatRoomMessage message) {
    // Without an extension the row keeps whatever text its views already held.
    if (message.getRemoteExtension()!=null){
      JingYnaEvent event = (JingYnaEvent) new JingYnaEvent().parse(message);
      nickNameTv.setText(event.getNickname());
      tipText.setText("已被禁言");
    }
  }
}
