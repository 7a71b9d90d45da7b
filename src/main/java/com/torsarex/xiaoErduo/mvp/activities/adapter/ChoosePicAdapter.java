/*
 * Shows the pictures chosen on a FeedBackActivity screen as a grid of thumbnails, one per path or
 * URL string. Tapping a thumbnail asks the activity to replace that picture, and tapping the
 * cancel area asks it to delete it, both by position.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.mvp.activities.FeedBackActivity;

import java.util.List;

public class ChoosePicAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Typed as FeedBackActivity so the callbacks below can be called directly, which ties this
     * adapter to that activity.
     */
    FeedBackActivity mContext;

    public ChoosePicAdapter(FeedBackActivity context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    public void convert(final RecyclerViewHolder helper, final int position, String item) {
        ImageView ivPic = (ImageView)helper.getView(R.id.iv_pic);
        RelativeLayout ivCancel = (RelativeLayout) helper.getView(R.id.iv_cancel);
        GlideUtils.loadPic(context,item,ivPic);
        // Positions are captured at bind time, so after a replacement or deletion the activity
        // must refresh the list to keep them right.
        ivPic.setOnClickListener(v -> mContext.replacePic(position));
        ivCancel.setOnClickListener(v -> mContext.deletePic(position));
    }

}
