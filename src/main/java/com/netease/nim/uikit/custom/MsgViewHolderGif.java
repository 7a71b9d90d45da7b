/*
 * List cell for GIF messages. It supplies the nim_message_item_gif_body layout and keeps its image
 * view from inflateContentView. In bindContentView it logs the message and draws the GIF from the
 * attachment's URL through ImageLoaderProxy.
 */
package com.netease.nim.uikit.custom;

import android.widget.ImageView;

import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderGif extends MsgViewHolderBase {

    private ImageView gifImage;

    public MsgViewHolderGif(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_gif_body;
    }

    @Override
    protected void inflateContentView() {
        // bindContentView reads gifImage, so this lookup must run before any binding.
        gifImage = (ImageView) findViewById(R.id.iv_msg_item_gif);
    }

    @Override
    protected void bindContentView() {
        Logy.e("content = ",message.getContent(),"pushContent = ",message.getPushContent(),"attachment = ",message.getAttachment().toJson(false));

        // The cast holds only while this holder receives GIF-type messages; any other attachment
        // class throws ClassCastException here.
        GifAttachment gifAttachment = (GifAttachment) message.getAttachment();
        ImageLoaderProxy.getInstance().display(gifImage.getContext(), gifAttachment.getGifUrl(), 0, gifImage);
    }
}
