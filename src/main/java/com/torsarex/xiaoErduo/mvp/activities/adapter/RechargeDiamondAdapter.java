/*
 * Renders the diamond recharge options in a BaseRecyclerAdapter. Each row shows a money amount, a
 * diamond count and a small diamond icon. A row's selected flag switches its backgrounds and text
 * colours between a checked and an unchecked set. The icon is picked from the row's position, and
 * the list size also decides it. The caller changes selection by updating the beans and rebinding.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.http.beans.RechargeDiamondBean;

import java.util.List;

public class RechargeDiamondAdapter extends BaseRecyclerAdapter<RechargeDiamondBean.RechargeDataBean> {
    /**
     * Holds the same list reference given to the superclass, so its size matches the rows being
     * bound.
     */
    private List<RechargeDiamondBean.RechargeDataBean> mDatas;

    public RechargeDiamondAdapter(Context context, int layoutId, List<RechargeDiamondBean.RechargeDataBean> datas) {
        super(context, layoutId, datas);
        this.mDatas = datas;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(RecyclerViewHolder holder, int position, RechargeDiamondBean.RechargeDataBean item) {
        RelativeLayout itemBgRl = (RelativeLayout) holder.getView(R.id.rl_item_bg);
        RelativeLayout moneyBgRl = (RelativeLayout) holder.getView(R.id.rl_money_bg);
        TextView moneyTv = (TextView) holder.getView(R.id.tv_money);
        ImageView diamondNumIv = (ImageView) holder.getView(R.id.iv_diamond_num);
        RelativeLayout numBgRl = (RelativeLayout) holder.getView(R.id.rl_num_bg);
        TextView numTv = (TextView) holder.getView(R.id.tv_num);

        // Both branches set all five properties so a recycled row never keeps the other state's
        // look.
        if (item.isSelected()) {
            itemBgRl.setBackgroundResource(R.drawable.recharge_item_checked_icon);
            moneyBgRl.setBackgroundResource(R.drawable.diamond_checked_icon);
            numTv.setTextColor(Color.parseColor("#FF405D"));
            numBgRl.setBackgroundResource(R.drawable.diamond_num_checked_shape);
            moneyTv.setTextColor(Color.parseColor("#FF405D"));
        } else {
            itemBgRl.setBackgroundResource(R.drawable.recharge_item_unchecked_icon);
            moneyBgRl.setBackgroundResource(R.drawable.diamond_unchecked_icon);
            numTv.setTextColor(Color.parseColor("#222222"));
            numBgRl.setBackgroundResource(R.drawable.diamond_num_unchecked_shape);
            moneyTv.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // The amount is prefixed with a currency sign and the count with "x". Both come straight
        // from the bean's getters.
        moneyTv.setText("¥" + item.getMoney());
        numTv.setText("x" + item.getDiamond());

        // With three or more options, position 0 gets the single-diamond icon, position 1 the
        // double, and every later position the "more" icon. With one or two options, every row
        // gets the single icon. With 2 items, for example, both rows show diamond_one.
        if (mDatas.size() >= 3) {
            if (position == 0) {
                diamondNumIv.setBackgroundResource(R.drawable.diamond_one);
            } else if (position == 1) {
                diamondNumIv.setBackgroundResource(R.drawable.diamond_two);
            } else {
                diamondNumIv.setBackgroundResource(R.drawable.diamond_more);
            }
        } else {
            diamondNumIv.setBackgroundResource(R.drawable.diamond_one);
        }
    }
}
