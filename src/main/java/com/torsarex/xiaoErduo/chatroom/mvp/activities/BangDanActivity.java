/*
 * Shows a two-tab screen of BangDanTagFragment pages for one room, reached through the
 * "/chatroom/bangdan" route. onCreate first injects the routed int extras, then builds one
 * fragment per parentType for the category and puts them in a ViewPager. Tapping a tab restyles
 * both labels, swaps the header image, posts a ChatRoomPhbBean on EventBus and moves to page 0 or
 * 1. Back navigation depends on type: 0 leaves normally, while any other value first opens
 * "/chatroom/beforejoin" for the same room.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomPhbBean;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.BangDanTagFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter.BangDanFragmentAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.BangDanPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.BangDanView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/chatroom/bangdan")
public class BangDanActivity extends MvpActivity<BangDanPresenter> implements BangDanView.View {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.bg_img)
    ImageView bgImg;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.contribution)
    TextView contribution;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rl_contribution)
    LinearLayout rlContribution;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.charm)
    TextView charm;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rl_charm)
    LinearLayout rlCharm;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The two values of category that build pages; any other value builds no fragments.
     */
    public static final int CATEGORY_CHATROOM = 0;
    public static final int CATEGORY_GONGHUI = 1;
    /**
     * The injected fields are public because the generated injector assigns them directly; each
     * keeps 0 when its extra is missing.
     */
    @Autowired(name = "chatRoomId")
    public int chatRoomId;
    @Autowired(name = "category")
    public int category;
    @Autowired(name = "select")
    public int select;
    @Autowired(name = "role")
    public int role;
    @Autowired(name = "type")
    public int type;

    @Override
    public int applyContent() {
        return R.layout.chatroom_activity_bangdan;
    }

    @Override
    public BangDanPresenter createPresenter() {
        return new BangDanPresenter(this);
    }

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.view)
    View view;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.view2)
    View view2;
    /**
     * Filled once in onCreate and passed to the adapter, so page order follows parentType order.
     */
    List<Fragment> fragments = new ArrayList<>();
    BangDanFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the switch reads category; without it every field stays 0, so the screen
        // would build the chat-room pages with chatRoomId 0.
        ARouter.getInstance().inject(this);
        switch (category) {
            case CATEGORY_CHATROOM:
                // Chat-room category builds two pages, parentType 2 at index 0 and 3 at index 1.
                for (int i = 2; i <= 3; i++) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatRoomId", chatRoomId);
                    bundle.putInt("parentType", i);
                    bundle.putInt("category", category);
                    bundle.putInt("role", role);
                    fragments.add(BangDanTagFragment.instance(bundle));
                }
                break;
            case CATEGORY_GONGHUI:
                // Category 1 builds three pages, parentType 1, 2 and 3 at indices 0 to 2; the tab
                // handlers below only reach indices 0 and 1.
                for (int i = 1; i <= 3; i++) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatRoomId", chatRoomId);
                    bundle.putInt("parentType", i);
                    bundle.putInt("category", category);
                    bundle.putInt("role", role);
                    fragments.add(BangDanTagFragment.instance(bundle));
                }
                break;
        }


        adapter = new BangDanFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        BangDanActivity that = this;
        // Style 1 is bold and 0 normal, so the tapped label turns bold at size 17 while the other
        // turns normal at 15; the first underline view shows and the pager moves to index 0.
        rlContribution.setOnClickListener(v -> {
            that.bgImg.setBackgroundResource(R.drawable.phb_contribution_icon);
            that.contribution.setTypeface(Typeface.defaultFromStyle(1));
            that.charm.setTypeface(Typeface.defaultFromStyle(0));
            // The posted ChatRoomPhbBean carries "changeDiamond" here and "changeCharm" in the
            // other tab's handler.
            EventBus.getDefault().post(new ChatRoomPhbBean("changeDiamond"));
            that.contribution.setTextSize(17);
            that.charm.setTextSize(15);
            that.view.setVisibility(View.VISIBLE);
            that.view2.setVisibility(View.INVISIBLE);
            that.viewpager.setCurrentItem(0);
        });
        // Mirror of the handler above for index 1, with the styles and underline views swapped.
        rlCharm.setOnClickListener(v -> {
            that.bgImg.setBackgroundResource(R.drawable.phb_charm_icon);
            that.contribution.setTypeface(Typeface.defaultFromStyle(0));
            that.charm.setTypeface(Typeface.defaultFromStyle(1));
            EventBus.getDefault().post(new ChatRoomPhbBean("changeCharm"));
            that.contribution.setTextSize(15);
            that.charm.setTextSize(17);
            that.view.setVisibility(View.INVISIBLE);
            that.view2.setVisibility(View.VISIBLE);
            that.viewpager.setCurrentItem(1);
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.back_btn)
    public void onClick() {
        // Routed through onBackPressed so the on-screen button follows the same type check as the
        // system back key.
        onBackPressed();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void onBackPressed() {
        // type 0, which stays when no extra is sent, leaves normally; any other value opens the
        // before-join route with chatRoomId sent as a string and then finishes this screen.
        if (type == 0) {
            super.onBackPressed();
        } else {
            ARouter.getInstance().build("/chatroom/beforejoin")
                    .withString("chatRoomId", chatRoomId + "")
                    .navigation();
            finish();
        }
    }
}
