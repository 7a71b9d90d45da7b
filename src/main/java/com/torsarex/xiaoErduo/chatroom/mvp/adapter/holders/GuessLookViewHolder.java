/*
 * Shows a rock-paper-scissors guess in a chat-room row. The inherited user-info part is filled
 * first, then the guess in the message's extension picks one of three drawables.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.GuessEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class GuessLookViewHolder extends UserinfoViewHolder {

  @BindView(R2.id.iv_light)
  ImageView ivGuess;
  @BindView(R2.id.light_unencrypt)
  TextView textView;

  public GuessLookViewHolder(View itemView) {
    super(itemView);
  }


  @Override
  public void fill(ChatRoomMessage message) {
    super.fill(message);
    // Messages without a remote extension keep only the user-info part.
    if (message.getRemoteExtension()!=null){
      GuessEvent event = (GuessEvent) new GuessEvent().parse(message);
      textView.setVisibility(View.GONE);
      String game_data = event.getGame_data();
      // Stays 0 when game_data matches none of the three strings, and setImageResource then
      // receives 0.
      int resId = 0;
      if (game_data.equals("scissors"))  //剪刀
      {
        resId = R.drawable.icon_guess_scissors;
      } else if (game_data.equals("sthone"))  //石头
      {
        resId = R.drawable.icon_guess_stone;
      } else if (game_data.equals("cloth"))  //布
      {
        resId = R.drawable.icon_guess_cloth;
      }
      ivGuess.setImageResource(resId);
    }
  }
}
