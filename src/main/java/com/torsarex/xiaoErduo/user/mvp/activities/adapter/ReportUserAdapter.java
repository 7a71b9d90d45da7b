/*
 * Renders report reasons as rows, each showing its title text and a checked or unchecked dot
 * chosen from the bean's selected flag. Selection state lives in each ReportIssueBean, so changing
 * it needs the row to be rebound to show.
 */
package com.torsarex.xiaoErduo.user.mvp.activities.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.ReportIssueBean;

import java.util.List;

public class ReportUserAdapter extends BaseRecyclerAdapter<ReportIssueBean> {


    public ReportUserAdapter(Context context, int layoutId, List<ReportIssueBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, ReportIssueBean reportTitle) {
        ImageView iv_selected = (ImageView) holder.getView(R.id.iv_selected);
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        tv_type.setText(reportTitle.getTitle());
        // Both branches set the background, so a reused row never keeps the previous row's dot.
        if (reportTitle.isSelected()) {
            iv_selected.setBackgroundResource(R.drawable.dot_checked_violet_icon);
        } else {
            iv_selected.setBackgroundResource(R.drawable.dot_uncheck_gray_icon);
        }
    }
}
