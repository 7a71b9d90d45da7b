/*
 * Holds the title TextView of one index header row, so RecyAdapter can set the index text on each
 * bind.
 */
package com.torsarex.xiaoErduo.user.mvp.activities.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torsarex.xiaoErduo.user.R;

class TitleViewHolder extends RecyclerView.ViewHolder {

    TextView titleTv;

    TitleViewHolder(View itemView) {
        super(itemView);
        titleTv = itemView.findViewById(R.id.titleTv);
    }
}
