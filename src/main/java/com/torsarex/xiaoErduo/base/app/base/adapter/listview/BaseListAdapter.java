/*
 * Base ListView adapter: getView inflates a row only when no recycled view is offered, keeps a
 * ListViewViewHolder in the row's tag, and hands holder, position and item to the subclass's
 * convert.
 */
package com.torsarex.xiaoErduo.base.app.base.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView adapter over a list the caller owns: every row is inflated from one layout and
 * filled by convert.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected int layoutId;
    protected List<T> datas;

    public BaseListAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public abstract void convert(ListViewViewHolder holder, int position, T item);

    @Override
    public int getCount() {
        // A null list shows as zero rows, so getItem is never asked for a position.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ListViewViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder set when it was inflated, since every row
            // made here gets one.
            holder = (ListViewViewHolder) convertView.getTag();
        }
        // convert runs on every bind, and a recycled row still shows its previous item, so convert
        // must set every view it uses.
        convert(holder, position, getItem(position));
        return convertView;
    }
}
