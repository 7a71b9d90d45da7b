/*
 * Shows issues as a selectable list with a title, content text and a check icon. The selected
 * state is read from each bean's isSelected, so code that changes a selection must update the bean
 * and refresh the list for the icon to follow.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.http.beans.IssueBean;

import java.util.List;

public class IssueAdapter extends BaseRecyclerAdapter<IssueBean.ListBean> {

    public IssueAdapter(Context context, int layoutId, List<IssueBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, IssueBean.ListBean item) {

        TextView titleIssue = holder.getView(R.id.title_issue);
        TextView contentIssue = holder.getView(R.id.content_issue);
        ImageView checkIssue = holder.getView(R.id.check_issue);

        titleIssue.setText(item.getTitle());
        contentIssue.setText(item.getContent());

        // Both branches set the background, so a recycled row never keeps the check state of an
        // item it showed before.
        if (item.isSelected()) {
            checkIssue.setBackgroundResource(R.drawable.dot_checked_violet_icon);
        } else {
            checkIssue.setBackgroundResource(R.drawable.dot_uncheck_gray_icon);
        }

    }

}
