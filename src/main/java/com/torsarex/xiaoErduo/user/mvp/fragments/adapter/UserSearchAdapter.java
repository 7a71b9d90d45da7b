/*
 * Fills each row of the user search results with nickname, age, a user-ID label, a gender-styled
 * badge, avatar and an optional VIP image. It looks up the current user through ARouter on each
 * bind to hide the chat button on the searcher's own entry. A tap on the chat button opens a
 * one-to-one NIM session with that user's id as the account.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.SearchUserBean;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.netease.nim.uikit.api.NimUIKit;
import com.qiniu.android.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserSearchAdapter extends BaseRecyclerAdapter<SearchUserBean> {

    public UserSearchAdapter(Context context, int layoutId, List<SearchUserBean> list) {
        super(context, layoutId, list);
    }

    /**
     * The label text is built by concatenation rather than from a string resource, which the lint
     * warning would otherwise flag.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(RecyclerViewHolder holder, int position, SearchUserBean searchUserBean) {
        CircleImageView orderAvtor = holder.getView(R.id.order_avtor);
        TextView userName = holder.getView(R.id.userName);
        TextView mAgeTv = holder.getView(R.id.ageTv);
        ImageView vipImg = holder.getView(R.id.vipImg);
        TextView chatBtn = holder.getView(R.id.chatBtn);
        TextView user_id = holder.getView(R.id.user_id);
        userName.setText(searchUserBean.getNickname());

        ImageView sex = holder.getView(R.id.sex_user);
        LinearLayout ll_sex_bg = holder.getView(R.id.ll_sex_bg);
        // The age is turned into a string first so setText does not treat the int as a resource
        // id.
        mAgeTv.setText(String.valueOf(searchUserBean.getAge()));
        user_id.setText("用户ID:  " + searchUserBean.getUid());
        // Sex value 1 gets the boy background and icon; every other value falls to the girl
        // styling.
        if (searchUserBean.getSex() == 1) {
            ll_sex_bg.setBackgroundResource(R.drawable.boy_shape);
            sex.setBackgroundResource(R.drawable.ic_c_boy);
        } else {
            ll_sex_bg.setBackgroundResource(R.drawable.girl_shape);
            sex.setBackgroundResource(R.drawable.ic_c_girl);
        }
        ImageLoaderProxy.getInstance().display(context, searchUserBean.getHead(), R.drawable.user_avatar_default, orderAvtor);

        // A null or empty VIP cover hides the image with GONE, which also clears a badge left on a
        // reused row.
        if (!StringUtils.isNullOrEmpty(searchUserBean.getVip_cover())) {
            vipImg.setVisibility(View.VISIBLE);
            GlideUtils.loadPic(context, searchUserBean.getVip_cover(), vipImg);
        } else {
            vipImg.setVisibility(View.GONE);
        }

        // no chat button for the current user's own entry
        chatBtn.setVisibility(((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser().getUid() != searchUserBean.getUid() ? View.VISIBLE : View.GONE);

        // The uid is passed as a string because the NIM session is keyed by an account string.
        chatBtn.setOnClickListener(view -> NimUIKit.startP2PSession(context, String.valueOf(searchUserBean.getUid())));
    }
}
