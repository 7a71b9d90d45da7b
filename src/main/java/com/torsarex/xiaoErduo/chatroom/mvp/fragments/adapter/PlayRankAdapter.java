/*
 * Binds ranking rows. Each row shows the user's avatar, nickname, money value and sex and age
 * badge. The first three positions show a medal image instead of a number, and later rows show
 * their 1-based rank as text.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.PlayRankBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PlayRankAdapter extends BaseRecyclerAdapter<PlayRankBean> {

    public PlayRankAdapter(Context context, int layoutId, List<PlayRankBean> models) {
        super(context, layoutId, models);
    }

    @Override
    public void convert(RecyclerViewHolder helper, int position, PlayRankBean model) {
        // All views are fetched on every bind, and each bind sets rank visibility in both
        // directions, so recycled rows do not keep the previous rank display.
        ImageView iv_rank_diadema = (ImageView) helper.getView(R.id.iv_rank_diadema);
        CircleImageView civHead = (CircleImageView) helper.getView(R.id.iv_CivHead);
        TextView nickName_rank = (TextView) helper.getView(R.id.nickName_rank);
        TextView name_rank = (TextView) helper.getView(R.id.name_rank);
        ImageView iv_rank_name = (ImageView) helper.getView(R.id.iv_rank_name);
        LinearLayout ll_sex = (LinearLayout) helper.getView(R.id.ll_sex);
        ImageView iv_sex = (ImageView) helper.getView(R.id.iv_sex);
        TextView tv_age = (TextView) helper.getView(R.id.tv_age);
        TextView tv_rank = (TextView) helper.getView(R.id.tv_rank);
        TextView money_rank = (TextView) helper.getView(R.id.money_rank);


        //加载头像
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.user_avatar_default);

        // The avatar is center-cropped, with the default avatar shown while it loads.
        Glide.with(context)
                .load(model.getHead())
                .apply(options)
                .into(civHead);
        nickName_rank.setText(model.getNickname());
        money_rank.setText(model.getMoney());
        // Only sex values 1 and 2 set the badge backgrounds. Any other value leaves the row's
        // current backgrounds in place.
        if (model.getSex() == 1) {
            iv_sex.setBackgroundResource(R.drawable.ic_c_boy);
            ll_sex.setBackgroundResource(R.drawable.boy_shape);
        } else if (model.getSex() == 2) {
            iv_sex.setBackgroundResource(R.drawable.ic_c_girl);
            ll_sex.setBackgroundResource(R.drawable.girl_shape);
        }
        tv_age.setText(String.valueOf(model.getAge()));


        // The rank comes from the adapter position alone, not from the bean, so the list must
        // already be sorted.
        if (position == 0) {  //冠军
            iv_rank_diadema.setBackgroundResource(R.drawable.hg_icon);
            iv_rank_diadema.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
        } else if (position == 1) {  //亚军
            iv_rank_diadema.setBackgroundResource(R.drawable.yg_icon);
            iv_rank_diadema.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
        } else if (position == 2) {  //第三名
            iv_rank_diadema.setBackgroundResource(R.drawable.tg_cion);
            iv_rank_diadema.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
        } else {
            // Rows after the top three show their 1-based rank; for example, position 3 shows "4".
            tv_rank.setText(String.valueOf(position + 1));
            iv_rank_diadema.setVisibility(View.GONE);
            tv_rank.setVisibility(View.VISIBLE);
        }
    }

}
