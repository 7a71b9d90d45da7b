/*
 * Binds each recent conversation to a row. The name and avatar are looked up in the IM user data
 * by contact id, falling back to the id itself. The time is shortened by formatTime, and the
 * unread badge uses unreadText, which MessageFragment also calls for its two admin entries.
 */
package com.torsarex.xiaoErduo.message.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per conversation: the user's avatar and name from the IM user data (the account when
 * unknown), the last message, its time and the unread count.
 */
public class RecentContactAdapter extends BaseRecyclerAdapter<RecentContact> {

    public RecentContactAdapter(Context context, int layoutId, List<RecentContact> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, RecentContact item) {
        ImageView avatar = holder.getView(R.id.iv_contact_avatar);
        TextView name = holder.getView(R.id.tv_contact_name);
        TextView content = holder.getView(R.id.tv_contact_content);
        TextView time = holder.getView(R.id.tv_contact_time);
        TextView unread = holder.getView(R.id.tv_contact_unread);

        // May be null when the IM SDK holds no data for this account, so each later use checks it.
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(item.getContactId());
        String nick = user == null ? null : user.getName();
        // An empty or missing nickname falls back to the raw contact id, so a row never shows a
        // blank name.
        name.setText(TextUtils.isEmpty(nick) ? item.getContactId() : nick);
        // A null avatar address still goes through Glide, so the circular default image stands in.
        Glide.with(context)
                .load(user == null ? null : user.getAvatar())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                .into(avatar);
        content.setText(item.getContent());
        time.setText(formatTime(item.getTime()));
        int count = Util.getConversionUnReadCount(item);
        // The count is 0 or less, so the badge is hidden; its text is still set below.
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unread.setText(unreadText(count));
    }

    /**
     * "HH:mm" for today, "MM-dd" before; empty for no time.
     */
    public static String formatTime(long millis) {
        // A time of 0 or less means no last message, so the row shows no time.
        if (millis <= 0) {
            return "";
        }
        // A message from today at 09:30 shows "09:30"; one from an earlier day, such as 5 March,
        // shows "03-05".
        String pattern = DateUtils.isToday(millis) ? "HH:mm" : "MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String unreadText(int count) {
        // 100 or more collapses to "99+", so 150 shows "99+" while 99 shows "99".
        return count >= 100 ? "99+" : String.valueOf(count);
    }
}
