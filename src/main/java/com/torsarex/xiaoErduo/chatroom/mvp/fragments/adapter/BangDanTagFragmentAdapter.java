/*
 * Shows a ranking list in which the first three entries are collapsed to nothing and every later
 * entry shows its rank, a name, an avatar and an amount. pargetType selects the fields that are
 * read: type 1 uses the title and cover and hides the sex and VIP icons, while types 2 and 3 use
 * the nickname, head, sex and VIP cover and also set a type icon.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.BangDanResult;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.TargetBangDanPresenter;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BangDanTagFragmentAdapter extends BaseRecyclerAdapter<BangDanResult.DataBean> {
    public static final int NORMAL = 0;
    public static final int HEADER = 1;
    Context mContext;
    /**
     * Selects the display mode in convert: 1, 2 or 3.
     */
    private int pargetType;
    TargetBangDanPresenter presenter;
    private Fragment fragment;

    public BangDanTagFragmentAdapter(Context context, int layoutId, List<BangDanResult.DataBean> mDatas, int pargetType, TargetBangDanPresenter presenter) {
        super(context, layoutId, mDatas);
        mContext = context;
        this.pargetType = pargetType;
        this.presenter = presenter;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hiding a row also zeroes its width and height so that it takes no space. Recycled holders
     * keep these params, so every bind must call this with one value or the other to undo an
     * earlier bind.
     */
    public void setVisibility(RecyclerView.ViewHolder holder, boolean visible) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (visible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        holder.itemView.setLayoutParams(param);
    }


    @Override
    public void convert(RecyclerViewHolder myViewHolder, int position, final BangDanResult.DataBean item) {

        // Positions 0 to 2 are always collapsed; for example, the item at index 3 is the first
        // visible row.
        if (position < 3) {
            setVisibility(myViewHolder, false);
            return;
        }
        setVisibility(myViewHolder, true);
        CircleImageView avatar = (CircleImageView) myViewHolder.getView(R.id.avtorImg);
        TextView nameTv = (TextView) myViewHolder.getView(R.id.nickNameTv);
        ImageView sexImg = (ImageView) myViewHolder.getView(R.id.imgSex);
        ImageView vipImg = (ImageView) myViewHolder.getView(R.id.imgVip);
        TextView moneyTv = (TextView) myViewHolder.getView(R.id.moneyTv);
        TextView paixuTv = (TextView) myViewHolder.getView(R.id.paixuTv);
        ImageView typeImg = (ImageView) myViewHolder.getView(R.id.iv_type_item);

        // The shown rank is position + 1, so visible ranks start at 4.
        paixuTv.setText("" + (position + 1));

        if (pargetType == 1) {
            nameTv.setText(item.getTitle());
            sexImg.setVisibility(View.GONE);
            vipImg.setVisibility(View.GONE);
        } else {
            sexImg.setVisibility(View.VISIBLE);
            vipImg.setVisibility(View.VISIBLE);
            nameTv.setText(item.getNickname());
            String sex = item.getSex();
            // Sex must be missing, blank or numeric, because parseInt throws otherwise. "1" picks
            // nan and any other number picks nv. No value leaves the recycled image unchanged.
            if (!StringUtils.isSpace(sex)) {
                if (Integer.parseInt(sex) == 1) {
                    sexImg.setImageResource(R.drawable.nan);
                } else {
                    sexImg.setImageResource(R.drawable.nv);
                }
            }
            // A blank or missing VIP cover hides the icon; otherwise Glide loads it into the
            // recycled view.
            if (!StringUtils.isSpace(item.getVip_cover())) {
                vipImg.setVisibility(View.VISIBLE);
                GlideUtils.loadPic(mContext, item.getVip_cover(), vipImg);
            } else {
                vipImg.setVisibility(View.GONE);
            }
        }

        // Type 1 rows show the cover as the avatar and other types show the user's head image,
        // with the default avatar as a placeholder.
        if (pargetType == 1) {
            ImageLoaderProxy.getInstance().display(mContext, item.getCover(), R.drawable.user_avatar_default, avatar);
        } else {
            ImageLoaderProxy.getInstance().display(mContext, item.getHead(), R.drawable.user_avatar_default, avatar);
        }

        // Any other pargetType leaves the amount and type icon as the recycled row left them; type
        // 1 sets no type icon.
        switch (pargetType) {
            case 1:
                moneyTv.setText(item.getMoney());
                break;
            case 2:
                moneyTv.setText(item.getMoney());
                typeImg.setBackgroundResource(R.drawable.masonry);
                break;
            case 3:
                moneyTv.setText(item.getMoney());
                typeImg.setBackgroundResource(R.drawable.charm);
                break;
        }

    }
}
