/*
 * Fills each row of the followed-users list from one entry: the avatar goes through the shared
 * image loader, the nickname gets a gender icon drawn as an image span, the signature is shown, an
 * optional VIP badge is loaded with Glide as the nickname's right compound drawable, and a follow
 * button appears when the entry is not yet followed. The name view's tag records which entry the
 * row was last bound to. A badge load that finishes after the row was rebound to another entry is
 * therefore dropped. Clicks on the follow button and the avatar report the bound position to
 * listeners supplied by the host.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.AttentionBean;
import com.torsarex.xiaoErduo.user.widget.CustomImageSpan;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AttentionAdapter extends BaseRecyclerAdapter<AttentionBean.DataBean> {

    /**
     * Receives follow-button clicks; while it is null those clicks do nothing.
     */
    private AttentionClickListener attentionClickListener;

    public AttentionAdapter(Context context, int layoutId, List<AttentionBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final RecyclerViewHolder baseViewHolder, final int id,
                        AttentionBean.DataBean dataBean) {
        CircleImageView avatar = baseViewHolder.getView(R.id.iv_fans_item_avatar);

        TextView name = baseViewHolder.getView(R.id.tv_fans_item_name);
        TextView sign = baseViewHolder.getView(R.id.tv_fans_item_sign);

        TextView tvAttention = baseViewHolder.getView(R.id.tv_fans_item_attention);
        View divider = baseViewHolder.getView(R.id.view_message_item_divider);

        ImageLoaderProxy.getInstance().display(context, dataBean.getHead(), R.drawable.user_avatar_default, avatar);


        // Only the last row hides its divider, e.g. with 5 items position 4 gets GONE and
        // positions 0 to 3 get VISIBLE, which also resets reused rows.
        if (id == getItemCount() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        // Two trailing spaces are added because the span set below covers only the final
        // character, so e.g. "Ann" becomes "Ann  " (length 5), the icon replaces index 4 and index
        // 3 stays as a gap before it.
        String nickname = dataBean.getNickname() + "  ";
        sign.setText(dataBean.getSign());
        BitmapDrawable sexDrawable = null;
        if (dataBean.getSex() == 1) {
            // The cast needs these resources to decode as bitmap drawables, because the image span
            // is built from the raw bitmap; any sex value other than 1 takes the other icon.
            sexDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.nan);

        } else {
            sexDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.nv);
        }
        SpannableString spannableString = new SpannableString(nickname);
        CustomImageSpan customImageSpan = new CustomImageSpan(context, sexDrawable.getBitmap());
        spannableString.setSpan(customImageSpan, nickname.length() - 1, nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        name.setText(spannableString);
        // Stores the bound entry under the name view's own id so the asynchronous badge callback
        // can check whether this row still shows the same entry.
        name.setTag(R.id.tv_fans_item_name, dataBean);

        if (!TextUtils.isEmpty(dataBean.getVip_cover())) {
            // Posting defers the badge request until after the pending layout pass of the name
            // view.
            name.post(() -> {
                int width = name.getMeasuredWidth();
                int height = name.getMeasuredHeight();

                // VIP badge is shown as the right compound drawable of the nickname
                Glide.with(context).load(dataBean.getVip_cover()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        // setCompoundDrawables draws with the bounds already on the drawable, so
                        // without this the badge would have empty bounds and not appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                        // Reference comparison: if the row was rebound while the image loaded, the
                        // tag points at a different entry and the badge is not applied.
                        if (name.getTag(R.id.tv_fans_item_name) == dataBean) {
                            name.setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                });


            });
        } else {
            // Clears any badge left over from the entry this reused row showed before.
            name.setCompoundDrawables(null, null, null, null);
        }
        // Any nonzero follow flag hides the button with INVISIBLE, so it still keeps its space in
        // the layout.
        if (dataBean.getIs_follow() != 0) {
            tvAttention.setVisibility(View.INVISIBLE);
        } else {
            tvAttention.setVisibility(View.VISIBLE);
        }

        // The position captured at bind time is what the listener receives, so it refers to the
        // row's index as of this convert call.
        tvAttention.setOnClickListener(v -> {
            if (attentionClickListener != null) {
                attentionClickListener.attention(id);
            }
        });

        avatar.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(id);
            }
        });
    }

    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        this.attentionClickListener = attentionClickListener;
    }

    /**
     * Implemented by the host to act on a follow-button tap for the given adapter position.
     */
    public interface AttentionClickListener {
        void attention(int id);
    }
}
