/*
 * Shows up to three ranking rows, each with a title and tagline chosen by the entry's style and a
 * horizontal strip of avatars. Binding a row builds its avatar URLs from the entry's data list and
 * hands them to a fresh MyIconAdapter, which shows at most three. Clicks on the row or on any
 * avatar in it report the same row position to one shared listener, set through
 * setOnItemClickListener.
 */
package com.torsarex.xiaoErduo.mvp.fragments.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.http.beans.PaihangbangBean;

import java.util.ArrayList;
import java.util.List;

public class IndexRankAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * This is the same list object passed to the constructor. setData clears and refills it, so
     * the caller's list changes too.
     */
    private List<PaihangbangBean> itemEntityList;

    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener;

    public IndexRankAdapter(Context mContext, List<PaihangbangBean> mDatas) {
        this.mContext = mContext;
        this.itemEntityList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_paihangbang, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemViewerHolder itemViewerHolder = (ItemViewerHolder) holder;
        PaihangbangBean itemEntity = itemEntityList.get(position);
        List<PaihangbangBean.DataBean> login = itemEntity.getData();
        // Styles 1, 2 and 3 each pick a fixed title and tagline; any other style sets no text.
        if (itemEntity.getStyle() == 1) {
            itemViewerHolder.index_title.setText("房间榜");
            itemViewerHolder.index_content.setText("你想要的，我们这里给");
        } else if (itemEntity.getStyle() == 2) {
            itemViewerHolder.index_title.setText("守护榜");
            itemViewerHolder.index_content.setText("为爱发声，用声音温暖同路人");
        } else if (itemEntity.getStyle() == 3) {
            itemViewerHolder.index_title.setText("魅力榜");
            itemViewerHolder.index_content.setText("愿得一人心，白首不分离");
        }
        // each row gets its own list of avatars
        List<String> icons = new ArrayList<>();
        for (int i = 0; i < login.size(); i++) {
            // Style 1 rows show each entry's cover image, and the other styles show each entry's
            // head image.
            if (itemEntity.getStyle() == 1) {
                icons.add(login.get(i).getCover());
            } else {
                icons.add(login.get(i).getHead());
            }
        }

        // Captured at bind time, so both the row click and the avatar clicks pass this row's
        // position.
        final int integer = itemViewerHolder.getLayoutPosition();
        MyIconAdapter iconAdapter = new MyIconAdapter(mContext, icons, onItemClickListener, integer);
        itemViewerHolder.index_today_icon.setAdapter(iconAdapter);
        itemViewerHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(integer);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three, e.g. five entries show only the first three.
        if (itemEntityList.size() >= 3) {
            return 3;
        } else {
            return itemEntityList.size();
        }
    }

    public class ItemViewerHolder extends RecyclerView.ViewHolder {
        TextView index_title;//榜单标题
        TextView index_content;//榜单内容
        RecyclerView index_today_icon;//今日头像

        public ItemViewerHolder(View itemView) {
            super(itemView);

            index_title = itemView.findViewById(R.id.index_title);
            index_content = itemView.findViewById(R.id.index_content);
            index_today_icon = itemView.findViewById(R.id.index_today_icon);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            index_today_icon.setLayoutManager(linearLayoutManager);
            // A left offset of -20 pulls each avatar 20 px over the previous one, so the strip
            // overlaps. The decoration is added once per holder here, so rebinding does not stack
            // it.
            index_today_icon.addItemDecoration(new SpaceItemDecoration(-20));

        }
    }

    /**
     * Gives every item except the first a left offset of mSpace. The first item gets 0, so the
     * strip starts flush.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0;
            }
        }

        public SpaceItemDecoration(int mSpace) {
            this.mSpace = mSpace;
        }
    }

    /**
     * Replaces the contents in place and redraws all rows.
     */
    public void setData(List<PaihangbangBean> listData) {
        itemEntityList.clear();
        itemEntityList.addAll(listData);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
