/*
 * Binds chatroom summary beans into list cards, each with a cover and host avatar image, an
 * optional first tag, the people count, a shortened title and nickname, and a click that opens the
 * pre-join page for that room through ARouter. All of this happens in convert, which the base
 * adapter calls for each row.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomBean;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatRoomListAdapter extends BaseRecyclerAdapter<ChatRoomBean> {

    public ChatRoomListAdapter(Context context, int layoutId, List<ChatRoomBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, ChatRoomBean bean) {
        ImageView bgImg = holder.getView(R.id.bg_img);
        TextView roomTitle = holder.getView(R.id.room_title);
        TextView tagTv = holder.getView(R.id.tag_tv);
        TextView hotNum = holder.getView(R.id.hot_num);
        TextView nicknameHome = holder.getView(R.id.nickname_home);
        CircleImageView headImg = holder.getView(R.id.civ_head_home);
        // The cover is drawn with rounded corners of radius 8, with a placeholder shown while it
        // loads.
        GlideUtils.loadRoundImg(bgImg, bean.getCover(), R.drawable.list_placeholder, 8);
        Glide.with(context).load(bean.getHead()).into(headImg);

        // The tag shows only when type_tag is non-null and non-empty and its first entry has a
        // non-empty title. Only that first tag is ever displayed; otherwise GONE removes its space
        // from the card.
        if (bean.getType_tag()!=null&& bean.getType_tag().size()>0
                &&!TextUtils.isEmpty(bean.getType_tag().get(0).getTitle())){
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText(bean.getType_tag().get(0).getTitle());
        }else {
            tagTv.setVisibility(View.GONE);
        }
        // The people count is an int, so it is converted to a string first; passing the int
        // straight to setText would make Android treat it as a resource id.
        hotNum.setText(String.valueOf(bean.getPeople()));

        // The title is cut with limit 10 and the nickname with limit 8. Both are cleared when the
        // value is blank per StringUtils.isSpace.
        if (!StringUtils.isSpace(bean.getTitle()))
            roomTitle.setText(StringUtils.cutString(bean.getTitle(), 10));
        else
            roomTitle.setText("");

        if (!StringUtils.isSpace(bean.getNickname()))
            nicknameHome.setText(StringUtils.cutString(bean.getNickname(), 8));
        else
            nicknameHome.setText("");

        // The listener is set again on every bind, so a recycled card captures the current bean
        // and opens /chatroom/beforejoin with that room's id as the chatRoomId extra.
        holder.getItemView().setOnClickListener(v-> ARouter.getInstance().build("/chatroom/beforejoin").withString("chatRoomId",bean.getId()).navigation());
    }
}
