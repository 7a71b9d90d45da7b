/*
 * Holds the city-name TextView of one content row, so RecyAdapter can set its text without looking
 * the view up on each bind.
 */
package com.torsarex.xiaoErduo.user.mvp.activities.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torsarex.xiaoErduo.user.R;

class CellViewHolder extends RecyclerView.ViewHolder {

    TextView cityNameTv;

    CellViewHolder(View itemView) {
        super(itemView);
        cityNameTv = itemView.findViewById(R.id.cityNameTv);
    }
}
