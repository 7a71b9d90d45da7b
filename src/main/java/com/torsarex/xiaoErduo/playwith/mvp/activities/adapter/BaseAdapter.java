package com.torsarex.xiaoErduo.playwith.mvp.activities.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with one item layout. Each row's holder is the VH type argument of the subclass,
 * made through its (View) constructor, so subclasses only implement convert.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected OnItemClickListener mOnItemClickListener;
    private final int mLayoutResId;
    private List<T> mList = new ArrayList<>();

    public BaseAdapter(Context context, int layoutResId) {
        mContext = context;
        mLayoutResId = layoutResId;
    }

    /** Shows the given items (null shows none). */
    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        try {
            Constructor<VH> constructor = holderClass().getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return constructor.newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make the holder of " + getClass().getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected abstract void convert(VH holder, T data, int position);

    /** The VH type argument, looked up from the subclass's declaration. */
    @SuppressWarnings("unchecked")
    private Class<VH> holderClass() {
        for (Class<?> cls = getClass(); cls != BaseAdapter.class; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<VH>) arg;
                    }
                }
            }
        }
        return (Class<VH>) BaseViewHolder.class;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
