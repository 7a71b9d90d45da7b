/*
 * Shows publish categories as rows with a round cover image, a title and a check mark that is
 * visible when is_select is true. The cover is loaded only while the Activity set through
 * setActivity is present and not finishing. Tapping a row calls the inherited mOnItemClickListener
 * with the check-mark view and the position.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.PublishCategory;

import de.hdodenhof.circleimageview.CircleImageView;

public class PublishContentAdapter extends BaseAdapter<PublishCategory.ItemData,PublishContentAdapter.PublishFirstHolder> {

    private Activity activity;

    public PublishContentAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(PublishFirstHolder viewHolder, PublishCategory.ItemData data, int position) {
        if(viewHolder==null||data==null)
            return;
        if(activity!=null&&!activity.isFinishing())
            ImageLoaderProxy.getInstance().display(activity,data.cover,-1,viewHolder.mLogo);
        viewHolder.mSelect.setVisibility(data.is_select?View.VISIBLE:View.GONE);
        viewHolder.mText.setText(data.title);

        // There is no null check here, so a listener must be set on the adapter before rows can be
        // tapped. The check-mark view is passed instead of the row, which lets the receiver reach
        // it directly.
        viewHolder.mRoot.setOnClickListener(v->mOnItemClickListener.onItemClick(viewHolder.mSelect,position));
    }

    static class PublishFirstHolder extends BaseViewHolder {

        @BindView(R.id.item_logo)
        CircleImageView mLogo;
        @BindView(R.id.item_select)
        ImageView mSelect;
        @BindView(R.id.item_text)
        TextView mText;


        public PublishFirstHolder(View itemView) {
            super(itemView);
        }
    }
}
