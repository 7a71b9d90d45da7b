/*
 * Fills one RecyclerView row per DressMall_ItemBean: GlideUtils loads the item image, the title
 * and a price line are written, and the item's selected flag and user_has code set the row
 * background and the rl_has layer. convert overrides the base adapter's binding method, and the
 * base adapter supplies the context used for image loading.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.DressMall_ItemBean;

import java.util.List;

public class DressMallAdapter extends BaseRecyclerAdapter<DressMall_ItemBean> {

    public DressMallAdapter(Context mContext, int layoutId, List<DressMall_ItemBean> list) {
        super(mContext, layoutId, list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(RecyclerViewHolder holder, int position, DressMall_ItemBean dressMall_itemBean) {
        RelativeLayout bgLayout = holder.getView(R.id.rl_bg);
        RelativeLayout hasLayout = holder.getView(R.id.rl_has);
        ImageView carImage = holder.getView(R.id.iv_car);
        TextView nameView = holder.getView(R.id.name);
        TextView priceView = holder.getView(R.id.price);

        GlideUtils.loadPic(context,  dressMall_itemBean.getImg(), carImage);
        nameView.setText(dressMall_itemBean.getTitle());
        // Price and duration are joined with a slash, e.g. a real price of 520 and a time string
        // of "30 days" give "520/30 days"; the SetTextI18n suppression above covers this
        // concatenated text.
        priceView.setText(dressMall_itemBean.getReal_price() + "/" + dressMall_itemBean.getTime_str());

        // Both branches set a background, so a reused row never keeps the previous item's
        // selection look.
        if(dressMall_itemBean.isSelected()){
            bgLayout.setBackgroundResource(R.drawable.dressmall_selected_icon);
        }else {
            bgLayout.setBackgroundResource(R.drawable.dressmall_item_shape);
        }

        // Only user_has values 1 and 3 show rl_has, e.g. 3 gives VISIBLE while 0, 2 or any other
        // code gives GONE.
        if(dressMall_itemBean.getUser_has()== 1 || dressMall_itemBean.getUser_has()== 3){
            hasLayout.setVisibility(View.VISIBLE);
        }else {
            hasLayout.setVisibility(View.GONE);
        }

    }
}
