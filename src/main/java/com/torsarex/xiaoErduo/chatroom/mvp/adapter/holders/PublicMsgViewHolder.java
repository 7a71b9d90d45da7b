/*
 * Shows a public screen message whose text is read from the message under key "msg" by
 * Util.getExtra.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.xiaoErduo.chatroom.R;
import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class PublicMsgViewHolder extends BaseViewHolderP {

    @BindView(R.id.publicmsgTv)
    TextView publicmsgTv;


    public PublicMsgViewHolder(View v) {
        super(v);

        ButterKnife.bind(this, v);
    }

    @Override
    public void fill(ChatRoomMessage message) {
        // No remote extension check guards this call, so the text is set on every fill.
        publicmsgTv.setText(Util.getExtra(message,"msg",new String("")));
    }


}
