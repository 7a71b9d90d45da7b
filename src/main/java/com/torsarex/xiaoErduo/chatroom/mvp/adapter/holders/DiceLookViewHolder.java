/*
 * Extends the user-info row with a dice result. After the parent fill sets the shared user views,
 * the message's remote extension is parsed into a DiceEvent, and its game data selects one of six
 * dice drawables for the image view.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.DiceEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class DiceLookViewHolder extends UserinfoViewHolder {

    @BindView(R2.id.iv_light)
    ImageView ivGuess;
    @BindView(R2.id.light_unencrypt)
    TextView textView;

    public DiceLookViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void fill(ChatRoomMessage message) {
        // The parent fill runs first, so the user info is updated even when the extension is
        // missing.
        super.fill(message);
        if (message.getRemoteExtension() != null) {
            DiceEvent event = (DiceEvent) new DiceEvent().parse(message);

            // Whenever an extension is present the text view is hidden, and only the image carries
            // the result.
            textView.setVisibility(View.GONE);
            String data = event.getGame_data();
            // Game data "1" to "6" maps to the matching die drawable; for example "4" gives
            // icon_dice_4. Any other string leaves diceId at 0, which is passed to
            // setImageResource as it is.
            int diceId = 0;
            if(data.equals("1"))
                diceId = R.drawable.icon_dice_1;
            else if(data.equals("2"))
                diceId = R.drawable.icon_dice_2;
            else if(data.equals("3"))
                diceId = R.drawable.icon_dice_3;
            else if(data.equals("4"))
                diceId = R.drawable.icon_dice_4;
            else if(data.equals("5"))
                diceId = R.drawable.icon_dice_5;
            else if(data.equals("6"))
                diceId = R.drawable.icon_dice_6;

            ivGuess.setImageResource(diceId);
        }

    }
}
