/*
 * Shows a user's own service listings in a RecyclerView and lets the user switch each one between
 * taking and not taking orders. convert fills a row from a MyPlayData: image, title, rating, tag
 * chips, order count, price, and a status or action button chosen from is_audit and stop_order.
 * Tapping the action button calls operatePlay, which sends a stop or begin request. On success it
 * flips stop_order in the same data object and redraws that row through notifyItemChanged. Plain
 * row taps go to the ServiceClickListener.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.playwith.IPlayService;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.MyPlayData;
import com.torsarex.xiaoErduo.playwith.utils.DrawableUtils;
import com.torsarex.xiaoErduo.playwith.utils.RxUtils;
import com.torsarex.xiaoErduo.playwith.weight.ratingbar.BaseRatingBar;
import com.torsarex.xiaoErduo.playwith.weight.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyPlayAdapter extends BaseAdapter<MyPlayData, MyPlayAdapter.MyPlayHolder> {

    /**
     * When this is null or the Activity is finishing, convert does not load the row image.
     */
    private Activity activity;
    /**
     * Must be set before any row is tapped, because the row click lambda calls it without a null
     * check.
     */
    private ServiceClickListener serviceClickListener;

    public MyPlayAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(final MyPlayHolder viewHolder, final MyPlayData data, final int position) {
        // For a null holder or item nothing is bound, and the row keeps the views it already had.
        if (viewHolder == null || data == null) return;
        if (activity != null && !activity.isFinishing()) {
            ImageLoaderProxy.getInstance().display(mContext, data.service_path, R.mipmap.ic_launcher, viewHolder.mImage);
        }
        viewHolder.mTitle.setText(data.title);
        viewHolder.mRatingbar.setRating(data.star);
        // String concatenation turns the star value into the label text shown beside the bar.
        viewHolder.mRatingText.setText(data.star + "");

        // These chip sizes are converted from dp to pixels once per bind and captured by the
        // TagAdapter below, so every chip in the row shares them.
        final int playerStroke = DensityUtils.dp2px(mContext, 1);
        final int playerCorner = DensityUtils.dp2px(mContext, 2);
        final int playerPadding = DensityUtils.dp2px(mContext, 2);
        final int playerColor = Color.parseColor("#747474");
        final int tagMargin = DensityUtils.dp2px(mContext, 3);
        // A fresh TagAdapter is built on each bind, and each tag becomes a small outlined TextView
        // chip.
        TagAdapter tagAdapter = new TagAdapter<MyPlayData.TagData>(data.tags) {
            @Override
            public View getView(FlowLayout parent, int position, MyPlayData.TagData tagData) {
                TextView textView = new TextView(mContext);
                textView.setTextColor(playerColor);
                textView.setTextSize(10);
                // Horizontal padding is twice the 2 dp base, so 4 dp on each side, with no
                // vertical padding.
                textView.setPadding(playerPadding * 2, 0, playerPadding * 2, 0);
                textView.setBackground(DrawableUtils.getCornerWithStroke(playerCorner, playerStroke, Color.WHITE, playerColor));
                textView.setText(tagData.title);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(tagMargin, 0, tagMargin, tagMargin);
                textView.setLayoutParams(params);
                // A tag with an empty or null title still gets a view, but GONE keeps it from
                // taking space in the flow.
                if (TextUtils.isEmpty(tagData.title)) {
                    textView.setVisibility(View.GONE);
                }
                return textView;
            }
        };
        viewHolder.mTagFlow.setAdapter(tagAdapter);
        viewHolder.mDistance.setVisibility(View.GONE);
        viewHolder.mOrder.setText("接单 " + data.order_count + "次");
        String priceStr = data.price + "钻石";
        viewHolder.mPrice.setText(priceStr);

        // is_audit values 0 and 2 show red status text with no background and no click action. Any
        // other value falls through to the stop_order branch.
        if (data.is_audit == 0 || data.is_audit == 2) {
            //审核中 或者审核失败
            viewHolder.mOperate.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            viewHolder.mOperate.setText(data.is_audit == 0 ? "审核中" : "审核失败");
            viewHolder.mOperate.setTextSize(14);
            viewHolder.mOperate.setTextColor(Color.rgb(0xff, 0x58, 0x59));
            viewHolder.mOperate.setBackground(null);
            // a recycled row must not keep the start/stop action of the listing it showed before
            viewHolder.mOperate.setOnClickListener(null);
        } else {
            // stop_order 1 offers to start taking orders and 0 offers to stop. Both buttons call
            // operatePlay with this item and its bind-time position.
            if (data.stop_order == 1) {
                //还未接单
                viewHolder.mOperate.setGravity(Gravity.CENTER);
                viewHolder.mOperate.setText("开始接单");
                viewHolder.mOperate.setTextSize(14);
                viewHolder.mOperate.setTextColor(Color.WHITE);
                viewHolder.mOperate.setBackground(DrawableUtils.getCorner(DensityUtils.dp2px(mContext, 4), DrawableUtils.getColor(mContext, R.color.color_ff405d)));
                viewHolder.mOperate.setOnClickListener(v -> operatePlay(data, position));
            } else if (data.stop_order == 0) {
                //已经开始接单
                viewHolder.mOperate.setGravity(Gravity.CENTER);
                viewHolder.mOperate.setText("停止接单");
                viewHolder.mOperate.setTextSize(14);
                viewHolder.mOperate.setTextColor(Color.WHITE);
                viewHolder.mOperate.setBackground(DrawableUtils.getCorner(DensityUtils.dp2px(mContext, 4), Color.rgb(82, 79, 79)));
                viewHolder.mOperate.setOnClickListener(v -> operatePlay(data, position));
            } else {
                // Any other stop_order value shows no action text.
                viewHolder.mOperate.setText("");
            }
        }
        viewHolder.mUnit.setText("服务价格(" + data.units + ")");
        //普通点击事件
        viewHolder.mNormalRoot.setOnClickListener(v -> serviceClickListener.onItemClick(position, data));
        // Long presses are consumed and do nothing.
        viewHolder.mNormalRoot.setOnLongClickListener(v -> true);
    }

    /**
     * Chooses the request from the current stop_order: 0 sends stopPlay, and any other value sends
     * beginMyPlay. On success it shows the server's message, sets stop_order to the opposite state
     * and calls notifyItemChanged so convert redraws the button. On error it only shows the
     * message and leaves the item unchanged.
     */
    @SuppressLint("CheckResult")
    private void operatePlay(MyPlayData data, int position) {
        // A negative position ends the call without sending a request.
        if (data == null || position < 0) return;
        boolean isStop = data.stop_order == 0;
        if (isStop) {//停止接单
            // The subscription returned by subscribeWith is not kept, which is why the method
            // suppresses the CheckResult lint.
            HttpApiProxy.getInstance().create(IPlayService.class).stopPlay(data.id).compose(RxUtils.scheduler()).subscribeWith(new BaseObservable<ResponseBean>() {
                @Override
                public void onSuccess(ResponseBean s) {
                    Toasty.showTip(mContext, true, s.getInfo());
                    // For example, an item at stop_order 0 becomes 1 after a successful stop, so
                    // the next bind shows 开始接单.
                    data.stop_order = 1;
                    notifyItemChanged(position);
                }

                @Override
                public void onErrors(String msg) {
                    Toasty.showTip(mContext, false, msg);
                }
            });
        } else {
            HttpApiProxy.getInstance().create(IPlayService.class).beginMyPlay(data.id).compose(RxUtils.scheduler()).subscribeWith(new BaseObservable<ResponseBean>() {
                @Override
                public void onSuccess(ResponseBean s) {
                    Toasty.showTip(mContext, true, s.getInfo());
                    data.stop_order = 0;
                    notifyItemChanged(position);
                }

                @Override
                public void onErrors(String msg) {
                    Toasty.showTip(mContext, false, msg);
                }
            });
        }
    }

    public void setServiceClickListener(ServiceClickListener serviceClickListener) {
        this.serviceClickListener = serviceClickListener;
    }

    /**
     * Receives plain taps on a row, with the item and its position.
     */
    public interface ServiceClickListener {
        void onItemClick(int position, MyPlayData data);
    }

    /**
     * The annotated fields are filled by MyPlayAdapter$MyPlayHolder_ViewBinding during
     * BaseViewHolder's constructor. They are package-private so that class can assign them.
     */
    static class MyPlayHolder extends BaseViewHolder {
        @BindView(R.id.item_normal_root)
        View mNormalRoot;
        @BindView(R.id.item_unit)
        TextView mUnit;
        @BindView(R.id.item_image)
        RoundedImageView mImage;
        @BindView(R.id.item_ratingbar)
        BaseRatingBar mRatingbar;
        @BindView(R.id.item_rating_text)
        TextView mRatingText;
        @BindView(R.id.item_operate)
        TextView mOperate;
        @BindView(R.id.item_title)
        TextView mTitle;
        @BindView(R.id.item_distance)
        TextView mDistance;
        @BindView(R.id.item_order)
        TextView mOrder;
        @BindView(R.id.item_price)
        TextView mPrice;
        @BindView(R.id.item_tag_flow)
        TagFlowLayout mTagFlow;

        public MyPlayHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * mTag is the item view itself cast to TextView, so this holder needs a layout whose root is a
     * TextView.
     */
    static class MyPlayTagHolder extends BaseViewHolder {
        TextView mTag;

        public MyPlayTagHolder(View itemView) {
            super(itemView);
            mTag = (TextView) itemView;
        }
    }

}
