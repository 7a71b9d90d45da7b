/*
 * Shows report pictures from a list of image strings and loads each one with GlideUtils. Taps go
 * back to the owning ReportUserActivity: a tap on the picture asks it to replace that picture, and
 * a tap on the cancel area asks it to delete it.
 */
package com.torsarex.xiaoErduo.user.mvp.activities.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.activities.ReportUserActivity;

import java.util.List;

public class ReportUserPicAdapter extends BaseRecyclerAdapter<String> {
  ReportUserActivity mContext;
    public ReportUserPicAdapter(ReportUserActivity context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        mContext=context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, String s) {
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        RelativeLayout rl_cancel = (RelativeLayout) holder.getView(R.id.iv_cancel);
        GlideUtils.loadPic(context,s,iv_pic);
        // The position is fixed when the row is bound, so the listener reports the index from that
        // bind.
        iv_pic.setOnClickListener(view -> {
           mContext.replacePic(position);
        });
        rl_cancel.setOnClickListener(view -> {
            mContext.deletePic(position);
        });

    }
}
