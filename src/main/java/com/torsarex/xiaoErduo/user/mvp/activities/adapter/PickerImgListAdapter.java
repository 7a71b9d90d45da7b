/*
 * Shows picked images in square cells, followed by one add tile, with never more than six cells in
 * all. getItem returns null for any position past the last image, and convert shows a null item as
 * the add icon instead of a picture. convert does its sizing in a runnable posted to the item
 * view, so the measured width is known, and then sets the height equal to the width.
 */
package com.torsarex.xiaoErduo.user.mvp.activities.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.ImgBean;

import java.util.List;

public class PickerImgListAdapter extends BaseRecyclerAdapter<ImgBean> {
    Context context;
    private final int IMAGE_WIDTH;
    List<ImgBean> mDatas;
    public PickerImgListAdapter(Context context, int layoutId, List<ImgBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.mDatas=datas;
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Half the screen width less 27dp, in pixels; if 27dp comes to 81px on a 1080px-wide
        // screen, this is 540 - 81 = 459.
        IMAGE_WIDTH = dm.widthPixels / 2 - DensityUtils.dp2px(context, 27);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, ImgBean imgBean) {
        View view = holder.getItemView();
        ViewGroup.LayoutParams layoutP = view.getLayoutParams();
        holder.getItemView().post(() -> {
            layoutP.height = holder.getItemView().getMeasuredWidth();
            view.setLayoutParams(layoutP);
            ImageView imageView = (ImageView) holder.getView(R.id.item_image);
            TextView zdview = (TextView) holder.getView(R.id.zdview);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) zdview.getLayoutParams();
            // The overlay is a third of the cell's side, e.g. 300px tall for a 900px cell.
            layoutParams.height = layoutP.height/ 3;
            zdview.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams2.gravity = Gravity.CENTER;
            if (imgBean==null) {
                layoutParams2.width =  FrameLayout.LayoutParams.WRAP_CONTENT;
                layoutParams2.height =  FrameLayout.LayoutParams.WRAP_CONTENT;

            }else{
                layoutParams2.width =  FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams2.height =  FrameLayout.LayoutParams.MATCH_PARENT;
            }
            imageView.setLayoutParams(layoutParams2);
            if (imgBean == null) {//添加图
                zdview.setVisibility(View.GONE);
                ImageLoaderProxy.getInstance().display(context, R.drawable.icon_add, R.drawable.user_avatar_default, imageView);
            } else {
                // Only the image at position 0 shows the zdview overlay; the GONE branch clears it
                // when a holder is reused for another position.
                zdview.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                //展示图片
                ImageLoaderProxy.getInstance().display(context,
                        imgBean.getImgPath(), 15, R.drawable.user_avatar_default, imageView);

            }
        });


    }



    @Override
    public ImgBean getItem(int position) {
        // With 3 images, positions 0..2 return items and position 3 returns null for the add tile.
        // With 6 or more images, position 5 is returned as an image, so no add tile shows.
        int size = mDatas.size();
        if (size > 5 && position == 5) {
            return super.getItem(position);
        } else if (position <= --size) {
            return super.getItem(position);
        } else {
            return null;
        }
    }
    @Override
    public int getItemCount() {
        // One extra cell for the add tile, capped at six: 2 items give 3 cells, and 5 or more give
        // 6.
        int count = super.getItemCount() + 1;
        if (count >= 6) {//变成最多6个
            return 6;
        } else {
            return count;
        }
    }
}
