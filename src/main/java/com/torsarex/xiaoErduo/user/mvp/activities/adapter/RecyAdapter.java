/*
 * Binds city data to an indexed RecyclerView. IndexableAdapter asks separately for title rows and
 * content rows; this adapter inflates a title or cell layout for each and fills in the index text
 * or the city text.
 */
package com.torsarex.xiaoErduo.user.mvp.activities.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.ChinaCityData;

import me.yokeyword.indexablerv.IndexableAdapter;

public class RecyAdapter extends IndexableAdapter<ChinaCityData> {

    private LayoutInflater inflater;
    private Context context;

    public RecyAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.user_item_view_title, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.user_item_view_cell, parent, false);
        return new CellViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because onCreateTitleViewHolder only creates TitleViewHolder.
        TitleViewHolder h = (TitleViewHolder) holder;
        h.titleTv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ChinaCityData entity) {
        CellViewHolder h = (CellViewHolder) holder;
        // The cell shows whatever getFieldIndexBy returns for the entity.
        h.cityNameTv.setText(entity.getFieldIndexBy());
    }
}
