/*
 * Shows PublishType entries as image tiles with a caption. Each bind loads the cover with Glide
 * and shows the title. It uses the item's selected flag twice: to set the image's selected state
 * and to hide a translucent rounded shield over unselected tiles. Clicks go to the adapter's item
 * click listener with the bound position. setActivity must be called before binding for covers to
 * load.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.playwith.R2;
import com.torsarex.xiaoErduo.playwith.beans.PublishType;
import com.torsarex.xiaoErduo.playwith.utils.DrawableUtils;
import com.torsarex.xiaoErduo.playwith.weight.roundedimageview.RoundedImageView;

public class PublishTypeAdapter extends BaseAdapter<PublishType, PublishTypeAdapter.PublishSecondContentHolder> {

    /**
     * Host used as the Glide context; it stays null until setActivity is called.
     */
    private Activity activity;

    public PublishTypeAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(PublishSecondContentHolder holder, final PublishType publishType, final int position) {
        if (holder == null || publishType == null) return;

        // Glide is not started against a missing or finishing activity; when the load is skipped,
        // the image view keeps whatever it already showed.
        if (activity != null && !activity.isFinishing()) {
            Glide.with(activity).load(publishType.cover).into(holder.mImage);
        }

        holder.mText.setText(publishType.title);
        holder.mShield.setBackground(DrawableUtils.getCorner(DensityUtils.dp2px(mContext, 4), Color.parseColor("#99000000")));
        holder.mImage.setSelected(publishType.selected);
        // Selected tiles drop the shield (GONE) so the cover shows plainly; unselected ones keep
        // it and look dimmed.
        holder.mShield.setVisibility(publishType.selected ? View.GONE : View.VISIBLE);
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    static class PublishSecondContentHolder extends BaseViewHolder {

        @BindView(R2.id.item_image)
        RoundedImageView mImage;
        @BindView(R2.id.item_shield)
        ImageView mShield;
        @BindView(R2.id.item_container)
        FrameLayout mContainer;
        @BindView(R2.id.item_text)
        TextView mText;

        public PublishSecondContentHolder(View itemView) {
            super(itemView);
        }
    }
}
