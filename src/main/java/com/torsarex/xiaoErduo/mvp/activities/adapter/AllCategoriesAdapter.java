/*
 * Shows service categories as a sectioned grid in which each AddServiceInfoBean is either a header
 * row or a content cell. getItemViewType returns a layout resource id, so onCreateViewHolder
 * inflates viewType directly, and the holder looks up only the widgets for that layout. When
 * attached to a GridLayoutManager, headers span the full row and content cells take one column
 * each. Clicks on content cells are reported by adapter position through ItemClickListener.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.utils.GlideRoundTransform;
import com.torsarex.xiaoErduo.http.beans.AllCategoriesData;

import java.util.List;

public class AllCategoriesAdapter extends RecyclerView.Adapter<AllCategoriesAdapter.MyViewHolder>{
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The list is stored as passed, not copied, so a caller that changes it must notify the
     * adapter.
     */
    private List<AllCategoriesData.AddServiceInfoBean> mList;
    private ItemClickListener itemClickListener;

    /**
     * Layout ids double as view type values; they must differ so the two kinds of row stay apart.
     */
    private static final int ITEM_TYPE_TITLE = R.layout.item_allcategories_title;  //布局类型1
    private static final int ITEM_TYPE_CONTENT = R.layout.item_allcategories_content;  //布局类型2

    public AllCategoriesAdapter(Context context, List<AllCategoriesData.AddServiceInfoBean> list) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is a layout resource id here, so it is inflated as it is.
        View view = mLayoutInflater.inflate(viewType, viewGroup, false);
        return new MyViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        AllCategoriesData.AddServiceInfoBean itemData = mList.get(position);
        // The type decides which holder fields exist: title holders have null content views, and
        // content holders have null title views.
        int type = getItemViewType(position);

        if (type == ITEM_TYPE_TITLE) {
            // The first header hides its item_head_bg view, and later headers show it. For
            // example, a header at position 0 has none, while a header at position 5 shows it
            // above its section.
            if (position==0){
                holder.item_head_bg.setVisibility(View.GONE);
            }else{
                holder.item_head_bg.setVisibility(View.VISIBLE);
            }
            holder.item_title.setText(itemData.getTitle());
        } else if (type == ITEM_TYPE_CONTENT) {
            setContentData(itemData,holder);
            // Position is captured at bind time. The listener is set again on each bind, so a
            // recycled content holder reports its current position.
            holder.itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(position);
                }
            });
        }
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_title;
        private ImageView item_content_img;
        private TextView item_content_text;
        private TextView item_head_bg;

        /**
         * The type is passed in so only the views of the matching layout are looked up.
         */
        public MyViewHolder(@NonNull View itemView, int type) {
            super(itemView);
            if (type == ITEM_TYPE_TITLE)  {
                item_title = itemView.findViewById(R.id.item_title);
                item_head_bg = itemView.findViewById(R.id.item_head_bg);

            } else if (type == ITEM_TYPE_CONTENT) {
                item_content_img = itemView.findViewById(R.id.item_content_img);
                item_content_text = itemView.findViewById(R.id.item_content_text);
            }
        }
    }

    private void setContentData(AllCategoriesData.AddServiceInfoBean itemData, MyViewHolder holder) {
        // Center crops the cover, rounds it with a radius of 12 through GlideRoundTransform, and
        // shows the default avatar while it loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext,12))
                .placeholder(R.drawable.user_avatar_default);
        Glide.with(mContext).asBitmap().load(itemData.getCover()).apply(options).into(holder.item_content_img);
        holder.item_content_text.setText(itemData.getTitle());
    }

    @Override
    public int getItemCount() {
        // The count includes header rows, so positions index the same list for both kinds of row.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads isHeader from the bean on each call, so changing a bean's header flag changes its
        // row type after the next refresh.
        return mList.get(position).isHeader() ? ITEM_TYPE_TITLE : ITEM_TYPE_CONTENT;
    }

    /**
     * 处理GridLayoutManager情况
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid needs span sizes; with any other layout manager nothing is set.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 4, a header returns 4 and fills its row, while each
                    // content cell returns 1, so four cells fit per row.
                    return isHeader(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Same check as getItemViewType, used by the span lookup.
     */
    public boolean isHeader(int position) {
        return mList.get(position).isHeader();
    }



    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The position passed to itemClick counts header rows too, so the listener must index the full
     * list.
     */
    public interface ItemClickListener {
        void itemClick(int position);
    }
}
