/*
 * Binds PublishDesc items into tag rows. Each row shows the item's title, appears selected when
 * is_select equals 1, and forwards clicks to the adapter's item click listener with the row's
 * position.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.playwith.R2;
import com.torsarex.xiaoErduo.playwith.beans.PublishDesc;

public class PublishDescAdapter extends BaseAdapter<PublishDesc, PublishDescAdapter.TagHolder> {
    public PublishDescAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(TagHolder holder, PublishDesc publishDesc, int position) {
        if (holder != null && publishDesc != null) {
            holder.mTag.setText(publishDesc.title);
            // Any is_select value other than 1, including 0, leaves the tag unselected.
            holder.mTag.setSelected(publishDesc.is_select == 1 ? true : false);
            // The listener captures the position of this bind; each rebind of the holder installs
            // a fresh listener.
            holder.mRoot.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    static class TagHolder extends BaseViewHolder {

        @BindView(R2.id.item_tag)
        TextView mTag;

        public TagHolder(View itemView) {
            super(itemView);
        }
    }


}
