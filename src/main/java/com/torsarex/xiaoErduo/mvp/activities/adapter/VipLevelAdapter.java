/*
 * Binds a VIP ranking list into BaseRecyclerAdapter rows. Each row shows a rank number, a round
 * avatar, a nickname, a sex icon on a matching badge background, an age and an optional VIP image.
 * The rank comes from the row position rather than the bean. Images are loaded through GlideUtils
 * using the context inherited from the base adapter.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.http.beans.VipLevelBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VipLevelAdapter extends BaseRecyclerAdapter<VipLevelBean.ListBean> {

    public VipLevelAdapter(Context context, int layoutId, List<VipLevelBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, VipLevelBean.ListBean item) {
        TextView rank = (TextView) holder.getView(R.id.rank_level);
        CircleImageView CivHead = (CircleImageView) holder.getView(R.id.CivHead_level_mine);
        TextView nickName = (TextView) holder.getView(R.id.nickName_level_mine);
        LinearLayout ll_shape = (LinearLayout)holder.getView(R.id.ll_shape_mine);
        ImageView iv_sex = (ImageView) holder.getView(R.id.iv_sex_mine);
        TextView iv_age = (TextView) holder.getView(R.id.iv_age_mine);
        ImageView vipImg = (ImageView) holder.getView(R.id.vipImg);

        //初始化数据
        rank.setText(String.valueOf(position + 1));
        GlideUtils.loadCirHead(context, item.getHead(), CivHead);
        nickName.setText(item.getNickname());

        // Only a sex value of 1 selects the boy icon and badge. Any other value, including 0,
        // selects the girl set.
        if (item.getSex() == 1) {
            iv_sex.setBackgroundResource(R.drawable.ic_c_boy);
            ll_shape.setBackgroundResource(R.drawable.boy_shape);
        } else {
            iv_sex.setBackgroundResource(R.drawable.ic_c_girl);
            ll_shape.setBackgroundResource(R.drawable.girl_shape);
        }
        iv_age.setText(String.valueOf(item.getAge()));

        //vip
        if (!StringUtils.isSpace(item.getVip_img())){
            vipImg.setVisibility(View.VISIBLE);
            GlideUtils.loadPic(context,item.getVip_img(),vipImg);
        }else {
            vipImg.setVisibility(View.GONE);
        }
    }
}
