/*
 * Fills a compact guess-you-like item with a round avatar loaded by Glide, the nickname, and the
 * user's tags as the type label.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.http.beans.GuessLikeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GuessLikeAdapter extends BaseRecyclerAdapter<GuessLikeBean> {

    public GuessLikeAdapter(Context context, int layoutId, List<GuessLikeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, GuessLikeBean item) {
        CircleImageView civLike = holder.getView(R.id.civ_like);
        TextView tvNicknameLike = holder.getView(R.id.tv_nickname_like);
        TextView tvTypeLike = holder.getView(R.id.tv_type_like);

        // centerCrop fills the round view with no gaps, and the default avatar shows while the
        // image loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.user_avatar_default);
        // Uses the context inherited from BaseRecyclerAdapter, so the Glide request follows that
        // context's lifecycle.
        Glide.with(context).load(item.getHead()).apply(options).into(civLike);

        tvNicknameLike.setText(item.getNickname());
        // The type label shows the user's tags text.
        tvTypeLike.setText(item.getTags());

    }

}
