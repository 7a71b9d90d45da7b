/*
 * Shows an image chat row. After the inherited user-info part is filled, the image URL stored
 * under the extension key image is loaded into the image view through the shared image loader.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.LookEvent;
import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class LookViewHolder extends UserinfoViewHolder {
    @BindView(R2.id.image)
    ImageView image;

    public LookViewHolder(View itemView){
        super(itemView);
    }

    @Override
    public void fill(ChatRoomMessage message) {
        super.fill(message);
        if (message.getRemoteExtension()!=null){
            LookEvent event = (LookEvent) new LookEvent().parse(message);
            // The URL is read straight from the message extras, not from the parsed event, and
            // falls back to an empty string when the key is absent.
            String imageurl = Util.getExtra(message,"image",new String(""));
            ImageLoaderProxy.getInstance().display(mContext,imageurl,0,image);
        }
    }
}
