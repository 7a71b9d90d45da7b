/*
 * Fills each row of the fans list from one entry: avatar through the shared image loader, nickname
 * with a gender icon as an image span, signature, a VIP badge in its own image view, and a follow
 * button while the fan is not followed back. Follow-button taps and avatar taps are passed, as the
 * bound position, to the host's listeners.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.FansBean;
import com.torsarex.xiaoErduo.user.widget.CustomImageSpan;
import com.qiniu.android.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FansAdapter extends BaseRecyclerAdapter<FansBean> {

    /**
     * Receives follow-button taps; while it is null those taps are ignored.
     */
    private FansClickListener fansClickListener;

    public FansAdapter(Context context, int layoutId, List<FansBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final RecyclerViewHolder baseViewHolder, final int id, FansBean myFansBean) {
        CircleImageView avatar = baseViewHolder.getView(R.id.iv_fans_item_avatar);
        TextView name = baseViewHolder.getView(R.id.tv_fans_item_name);
        TextView sign = baseViewHolder.getView(R.id.tv_fans_item_sign);

        TextView tvAttention = baseViewHolder.getView(R.id.tv_fans_item_attention);
        View divider = baseViewHolder.getView(R.id.view_message_item_divider);
        ImageView vip = baseViewHolder.getView(R.id.vip);


        // Hides the divider on the last row only, e.g. position 9 of 10, and restores it on all
        // others so reused rows stay correct.
        if (id == getItemCount() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        ImageLoaderProxy.getInstance().display(context, myFansBean.getHead(), R.drawable
                .user_avatar_default, avatar);

        // The two trailing spaces let the span below replace just the last one with the gender
        // icon while the first keeps a gap after the name.
        String nickname = myFansBean.getNickname() + "  ";
        sign.setText(myFansBean.getSign());
        BitmapDrawable sexDrawable = null;
        // Sex value 1 picks one icon; every other value, including unset ones, picks the second.
        if (myFansBean.getSex() == 1) {
            sexDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.nan);

        } else {
            sexDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.nv);
        }
        SpannableString spannableString = new SpannableString(nickname);
        CustomImageSpan customImageSpan = new CustomImageSpan(context, sexDrawable.getBitmap());
        spannableString.setSpan(customImageSpan, nickname.length() - 1, nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        name.setText(spannableString);


        // Glide loads straight into the row's own badge view, so a reused row's request is
        // replaced without the tag check the text-drawable approach needs.
        if (!StringUtils.isNullOrEmpty(myFansBean.getVip_cover())) {
            vip.setVisibility(View.VISIBLE);
            Glide.with(context).load(myFansBean.getVip_cover()).into(vip);
        } else {
            // Hiding with GONE removes the badge's space and clears a badge left by a previous
            // entry on a reused row.
            vip.setVisibility(View.GONE);
        }

        // A nonzero follow flag hides the button but keeps its place (INVISIBLE); 0 shows it.
        if (myFansBean.getIs_follow() != 0) {
            tvAttention.setVisibility(View.INVISIBLE);
        } else {
            tvAttention.setVisibility(View.VISIBLE);
        }
        // Passes the position captured when the row was bound, not a user id.
        tvAttention.setOnClickListener(v -> {
            if (fansClickListener != null) {
                fansClickListener.attention(id);
            }
        });

        avatar.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(id);
            }
        });

    }

    public void setFansClickListener(FansClickListener fansClickListener) {
        this.fansClickListener = fansClickListener;
    }

    /**
     * Implemented by the host to follow back the fan at the given adapter position.
     */
    public interface FansClickListener {
        void attention(int id);
    }
}
