/*
 * Supplies one page of at most eight sticker cells from the look_type list of a ChatRoomLookBean,
 * beginning at startIndex. Positions are page-relative, and startIndex turns them into list
 * indexes. Each cell inflates nim_sticker_picker_view once and keeps its image and label in a
 * StickerViewHolder tag for reuse. It then loads the item's icon with Glide and shows the item's
 * title.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.netease.nim.uikit.R;

public class GifAdapter extends BaseAdapter {
    private Context context;
    private ChatRoomLookBean lookBean;
    private int startIndex;


    public GifAdapter(Context context, ChatRoomLookBean pageEmoji, int startIndex) {
        this.context = context;
        lookBean = pageEmoji;
        this.startIndex = startIndex;
    }

    @Override
    public int getCount() {

        // 每页8个
        return Math.min(lookBean.getLook_type().size() - startIndex, 8);
    }

    @Override
    public Object getItem(int position) {
        return lookBean.getLook_type().get(startIndex+ position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute list index, so pages built over the same list never share ids.
        return startIndex + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final StickerViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.nim_sticker_picker_view, null);
            holder = new StickerViewHolder();
            holder.imageView = convertView.findViewById(R.id.sticker_thumb_image);
            holder.descLabel = convertView.findViewById(R.id.sticker_desc_label);
            convertView.setTag(holder);
        } else {
            holder = (StickerViewHolder) convertView.getTag();
        }

        int index = startIndex + position;
        // When the index runs past the list, the cell is returned unfilled instead of reading out
        // of bounds.
        if (index >= lookBean.getLook_type().size()) {
            return convertView;
        }
        ChatRoomLookBean.LookTypeBean type = (ChatRoomLookBean.LookTypeBean) lookBean.getLook_type().get(index);
        if (type == null) {
            return convertView;
        }


        // Disk caching is off, so an icon not held in memory is fetched again. A failed load shows
        // nim_default_img_failed.
        Glide.with(context)
                .load(type.getIcon())
                .apply(new RequestOptions()
                        .error(R.drawable.nim_default_img_failed)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate())
                .into(holder.imageView);

        holder.descLabel.setVisibility(View.VISIBLE);
        holder.descLabel.setText(type.getTitle());
        return convertView;
    }

    class StickerViewHolder {
        public ImageView imageView;
        public TextView descLabel;
    }
}
