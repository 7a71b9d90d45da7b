/*
 * Shows a user's VIP level screen: a header with avatar, level range and growth progress, a ranked
 * list, and a row for the current user's own place in that list. onCreate reads the optional uid
 * extra and loads the logged-in user through the ARouter user service, then sets up the list and
 * asks the presenter for data. The presenter answers through getVipLevelBack, which fills the
 * header and refills the list shared with the adapter. The current user's uid, compared as text,
 * decides the crown icon and the "my rank" row. A scroll listener fades the status and title bars
 * in step with scrolling.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.http.beans.VipLevelBean;
import com.torsarex.xiaoErduo.mvp.activities.adapter.VipLevelAdapter;
import com.torsarex.xiaoErduo.mvp.presenter.VipLevelPresenter;
import com.torsarex.xiaoErduo.mvp.view.VipLevelVIew;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.zhouyou.view.seekbar.SignSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class VipLevelActivity extends MvpActivity<VipLevelPresenter> implements VipLevelVIew.View {
    @BindView(R.id.back_rt)
    ImageView backRt;
    @BindView(R.id.leve_icon)
    ImageView leveIcon;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back_rt2)
    ImageView backRt2;
    @BindView(R.id.toolbar_pro)
    RelativeLayout toolbarPro;
    @BindView(R.id.status_view)
    View statusView;
    @BindView(R.id.CivHead)
    CircleImageView CivHead;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.nickName_level)
    TextView nickNameLevel;
    @BindView(R.id.seekBar)
    SignSeekBar seekBar;
    @BindView(R.id.sex_user)
    ImageView sexUser;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.ll_sex_bg)
    LinearLayout llSexBg;
    @BindView(R.id.level_content)
    TextView levelContent;
    @BindView(R.id.iv_bg)
    RelativeLayout iv_bg;
    @BindView(R.id.rv_level)
    RecyclerView rvLevel;
    @BindView(R.id.ll_hasData)
    LinearLayout llHasData;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_myRank)
    LinearLayout ll_myRank;
    @BindView(R.id.CivHead_level_mine)
    CircleImageView CivHeadLevelMine;
    @BindView(R.id.rank_level)
    TextView rankLevel;
    @BindView(R.id.nickName_level_mine)
    TextView nickNameLevelMine;
    @BindView(R.id.iv_sex_mine)
    ImageView ivSexMine;
    @BindView(R.id.ll_shape_mine)
    LinearLayout llShapeMine;
    @BindView(R.id.iv_age_mine)
    TextView ivAgeMine;
    @BindView(R.id.vipImg)
    ImageView vipImg;
    @BindView(R.id.iv_hg_level)
    ImageView ivHgLevel;
    /**
     * Stays null when the intent has no non-blank uid extra, and is passed to the presenter as it
     * stands.
     */
    private String mUid;
    @Override
    public VipLevelPresenter createPresenter() {
        return new VipLevelPresenter(this);
    }
    /**
     * Owned by this activity and refilled in place by getVipLevelBack, after which mAdapter is
     * notified; the adapter is built from this same list.
     */
    private ArrayList<VipLevelBean.ListBean>mData=new ArrayList<>();
    private VipLevelAdapter mAdapter;
    /**
     * Must be loaded before any response arrives, because getVipLevelBack compares its uid with
     * every list entry.
     */
    private UserInfo userInfo;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
       StatusBarUtil.setTranslucentForImageView(this,0,null);
        StatusBarUtil.setLightMode(this);
        if (!StringUtils.isSpace(intent.getStringExtra("uid"))){
            mUid= intent.getStringExtra("uid");
        }
        userInfo = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
        // Disabled so the bar only shows the growth progress set in getVipLevelBack and cannot be
        // dragged by the user.
        seekBar.setEnabled(false);
        // Runs after mUid and userInfo are set, since it starts the request that uses mUid and
        // leads to the callback that reads userInfo.
        initUserInfo();
        initScroll();
    }

    private void initScroll() {
        // Alpha is scrollY capped at a third of the background height, scaled to 0..255: with a
        // 600px background the cap is 200, so scrollY 150 gives 191 and keeps the title hidden,
        // while scrollY 180 gives 229 and shows it. Before layout the height is 0, so 0/0 becomes
        // NaN and casts to alpha 0.
        scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //按滚动距离占背景高度三分之一的比例计算透明度，超过200时显示标题
            int height = iv_bg.getHeight()/3;
            int showAt = Math.min(scrollY,height);
            int toolbarAlpha = (int) (((float) (showAt) / height) * 255);
            if (toolbarAlpha>200){
                backRt2.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                views.setVisibility(View.VISIBLE);
            }else {
                backRt2.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                views.setVisibility(View.GONE);
            }
            setAnyBarAlpha(toolbarAlpha);
        });
        // The listener only fires on scroll, so the bars are made transparent here once for the
        // first screen.
        setAnyBarAlpha(0);//初始为完全透明
    }
    //设置状态栏和标题栏背景透明度
    private void setAnyBarAlpha(int toolbarAlpha) {
        //背景颜色
        statusView.getBackground().mutate().setAlpha(toolbarAlpha);
        // mutate() gives each view its own drawable state, so changing alpha here does not change
        // other views that share the same background resource.
        toolbarPro.getBackground().mutate().setAlpha(toolbarAlpha);
    }

    private void initUserInfo() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLevel.setLayoutManager(linearLayoutManager);
        //关闭嵌套滑动，由外层滚动视图处理滑动
        rvLevel.setNestedScrollingEnabled(false);
        mAdapter = new VipLevelAdapter(mContext, R.layout.vip_level_item_layout, mData);
        rvLevel.setAdapter(mAdapter);
        // The count is passed as a string exactly as the presenter expects; the result comes back
        // later through getVipLevelBack.
        p.getVipLevel(mUid, "50");
    }

    @Override
    public int applyContent() {
        return R.layout.activity_vip_level;
    }
    @OnClick({R.id.back_rt, R.id.back_rt2})
    public void onViewClicked(View view) {
        // Both back buttons close the screen: one sits over the header, and the other appears only
        // in the title bar that the scroll listener reveals.
        switch (view.getId()) {
            case R.id.back_rt:
                finish();
                break;
            case R.id.back_rt2:
            finish();
            break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getVipLevelBack(VipLevelBean bean) {
        GlideUtils.loadCirHead(mContext,bean.getHead(),CivHead);
        start.setText("LV"+bean.getTitle());
        if (bean.getNext_title().equals(bean.getNext_integral_start())){
            end.setText("LV"+bean.getNext_integral_start());
        }else {
            end.setText("LV"+bean.getNext_title());
        }
        levelContent.setText("当前成长值"+bean.getDiamonds()+",  距离下一等级LV"+bean.getNext_title()+"还需"+bean.getEnd_integral()+"成长值");
        nickNameLevel.setText(bean.getNickname());
        if (bean.getSex()==1){
            sexUser.setBackgroundResource(R.drawable.ic_c_boy);
            llSexBg.setBackgroundResource(R.drawable.boy_shape);
        }else {
            sexUser.setBackgroundResource(R.drawable.ic_c_girl);
            llSexBg.setBackgroundResource(R.drawable.girl_shape);
        }
        // The bar spans current plus remaining growth, so its fill equals progress toward the next
        // level: 300 growth with 200 still needed gives max 500 and progress 300, a 60% fill.
        seekBar.getConfigBuilder()
                .min(0)
                .max(bean.getDiamonds()+bean.getEnd_integral())
                .progress(bean.getDiamonds())
                .sectionTextColor(getResources().getColor(R.color.color_6c60f6))
                .build();
        ageTv.setText(String.valueOf(bean.getAge()));
        if (!StringUtils.isSpace(bean.getVip_img())){
            leveIcon.setVisibility(View.VISIBLE);
            GlideUtils.loadPic(mContext,bean.getVip_img(),leveIcon);
        }else {
            leveIcon.setVisibility(View.GONE);
        }
        // With an empty list only the visibility changes; mData and the adapter keep any earlier
        // entries, which then sit hidden.
        if (bean.getList().size()<=0){
            llHasData.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }else{
            llHasData.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            mData.clear();
            mData.addAll(bean.getList());
            mAdapter.notifyDataSetChanged();
            // The crown shows only when the first entry is the current user; both uids pass
            // through String.valueOf, so a number and a string with the same digits still match.
            if (String.valueOf(mData.get(0).getUid()).equals(String.valueOf(userInfo.getUid()))){
                ivHgLevel.setVisibility(View.VISIBLE);
            }else {
                ivHgLevel.setVisibility(View.GONE);
            }
            // The scan runs over the whole list with no break, so if the uid appears more than
            // once the last match fills the row; the rank is index plus one, so index 2 shows as
            // 3.
            for (int i = 0; i < mData.size(); i++) {
                if (String.valueOf(userInfo.getUid()).equals(String.valueOf(mData.get(i).getUid()))){
                    rankLevel.setText(String.valueOf(i+1));
                    GlideUtils.loadCirHead(mContext,mData.get(i).getHead(),CivHeadLevelMine);
                    nickNameLevelMine.setText(mData.get(i).getNickname());
                    if (mData.get(i).getSex()==1){
                        ivSexMine.setBackgroundResource(R.drawable.ic_c_boy);
                        llShapeMine.setBackgroundResource(R.drawable.boy_shape);
                    }else {
                        ivSexMine.setBackgroundResource(R.drawable.ic_c_girl);
                        llShapeMine.setBackgroundResource(R.drawable.girl_shape);
                    }
                    ivAgeMine.setText(String.valueOf(mData.get(i).getAge()));
                    if (!StringUtils.isSpace(mData.get(i).getVip_img())){
                        vipImg.setVisibility(View.VISIBLE);
                        GlideUtils.loadPic(mContext,mData.get(i).getVip_img(),vipImg);
                    }else {
                        vipImg.setVisibility(View.GONE);
                    }
                }
            }
            // If no entry matched, the name keeps its earlier text, and the row is hidden only
            // when that text is blank; nothing here makes the row visible again.
            if (StringUtils.isSpace(nickNameLevelMine.getText().toString())){
                ll_myRank.setVisibility(View.GONE);
            }
        }
    }
}
