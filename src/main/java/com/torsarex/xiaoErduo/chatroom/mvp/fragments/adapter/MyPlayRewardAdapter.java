/*
 * Binds one award record per row through BaseRecyclerAdapter.convert. Glide loads the avatar and
 * the prize cover, and the row shows the title with its count, the award time and a sex and age
 * badge.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.MyAwardRecordBean2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyPlayRewardAdapter extends BaseRecyclerAdapter<MyAwardRecordBean2> {
    public MyPlayRewardAdapter(Context context, int layoutId, List<MyAwardRecordBean2> models) {
        super(context, layoutId, models);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(RecyclerViewHolder helper, int position, MyAwardRecordBean2 model) {

        // Each view is fetched from the recycled holder on every bind, so every field set below
        // replaces the last record's value.
        CircleImageView imageView = (CircleImageView) helper.getView(R.id.head_record_item);
        TextView nick_record = (TextView) helper.getView(R.id.nick_record_item);
        TextView num_record = (TextView) helper.getView(R.id.num_record_item);
        TextView name_record = (TextView) helper.getView(R.id.name_record_item);
        ImageView award_record = (ImageView) helper.getView(R.id.award_record_item);
        TextView time_record = (TextView) helper.getView(R.id.time_record_item);
        LinearLayout ll_sex = (LinearLayout) helper.getView(R.id.ll_sex);
        ImageView iv_sex = (ImageView) helper.getView(R.id.iv_sex);
        TextView tv_age = (TextView) helper.getView(R.id.tv_age);

        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.user_avatar_default);
        Glide.with(context)
                .load(model.getHead())
                .apply(options)
                .into(imageView);
        nick_record.setText(model.getNickname());

        // The count is appended after an "x"; for example, count 3 shows "<title>x3".
        name_record.setText(model.getTitle() + "x" + model.getCount());
        // The record time is in seconds and is shown as year-month-day hour:minute.
        time_record.setText(formatData("yyyy-MM-dd HH:mm", model.getTime()));
        Glide.with(context).load(model.getCover()).into(award_record);

        tv_age.setText(String.valueOf(model.getAge()));

        // Sex values other than 1 and 2 change neither background, so the row keeps whatever badge
        // it already had.
        if (model.getSex() == 1) {
            iv_sex.setBackgroundResource(R.drawable.ic_c_boy);
            ll_sex.setBackgroundResource(R.drawable.boy_shape);
        } else if (model.getSex() == 2) {
            iv_sex.setBackgroundResource(R.drawable.ic_c_girl);
            ll_sex.setBackgroundResource(R.drawable.girl_shape);
        }

    }

    /**
     * Creates a new SimpleDateFormat with the default locale and time zone on each call. The
     * timestamp is multiplied by 1000 to turn seconds into milliseconds; for example, 60 becomes
     * 60000. A timestamp of 0 returns an empty string instead of a formatted date.
     */
    public static String formatData(String dataFormat, long timestamp) {
        if (timestamp == 0)
            return "";
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);

        return format.format(new Date(timestamp * 1000));
    }
}
