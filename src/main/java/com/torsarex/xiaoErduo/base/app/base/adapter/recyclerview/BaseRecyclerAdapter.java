/*
 * Base RecyclerView adapter: onCreateViewHolder inflates the one layout into a RecyclerViewHolder,
 * and onBindViewHolder wires click and long-click on the row before calling the subclass's convert
 * with the item at that position. The listener fields are read when a tap happens, so listeners
 * may be set before or after the rows are bound.
 */
package com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list that the caller owns: every row is inflated from one layout
 * and filled by convert. Changing the list and calling notifyDataSetChanged shows the change.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    protected Context context;
    protected int layoutId;
    protected List<T> datas;
    protected OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public abstract void convert(RecyclerViewHolder holder, int position, T item);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, int position) {
        // Listeners are set again on every bind, replacing the ones from the row's previous item.
        // getAdapterPosition is read at tap time because the bound position goes stale once items
        // move, and it is RecyclerView.NO_POSITION if the row's item was removed.
        holder.getItemView().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.getItemView().setOnLongClickListener(v -> {
            if (onItemLongClickListener == null) {
                return false;
            }
            onItemLongClickListener.onItemLongClick(holder.getAdapterPosition());
            // Returning true consumes the long press, so no click follows it; with no listener it
            // returns false and the press goes on as a normal click.
            return true;
        });
        convert(holder, position, getItem(position));
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list means no rows, so getItem is not reached.
        return datas == null ? 0 : datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }
}
