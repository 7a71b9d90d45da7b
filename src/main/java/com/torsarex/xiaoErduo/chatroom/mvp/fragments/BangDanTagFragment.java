/*
 * Ranking tab fragment that reads room parameters from its arguments and asks its presenter for
 * ranking tags. updateTags builds one TargetBangDanFragment page per tag into a ViewPager. The
 * fragments list is the same instance the adapter holds, so appending to it and then notifying is
 * enough to show new pages. Tapping the week or month header restyles the two labels and moves the
 * pager to page 0 or 1 when that page exists.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter.BangDanFragmentAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.BangDanTagPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.BangDanTagView;

import java.util.ArrayList;
import java.util.List;

public class BangDanTagFragment extends MvpFragment<BangDanTagPresenter> implements BangDanTagView.View {
    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_bangdantag_content;
    }

    ViewPager viewpager;
    /**
     * These values are read from the arguments in onCreateViewLazy and copied into the bundle of
     * every child page.
     */
    int category;
    int chatRoomId;
    int parentType;

    int role;
    BangDanFragmentAdapter adapter;
    List<Fragment> fragments = new ArrayList<>();

    /**
     * The bundle should carry category, chatRoomId, parentType and role as ints. Any missing key
     * reads as 0.
     */
    public static BangDanTagFragment instance(Bundle bundle) {
        BangDanTagFragment bangDanTagFragment = new BangDanTagFragment();
        bangDanTagFragment.setArguments(bundle);
        return bangDanTagFragment;
    }

    @BindView(R2.id.tv_week)
    TextView tvWeek;
    @BindView(R2.id.view_week)
    View viewWeek;
    @BindView(R2.id.ll_week)
    LinearLayout llWeek;
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.view_month)
    View viewMonth;
    @BindView(R2.id.ll_month)
    LinearLayout llMonth;

    @Override
    public BangDanTagPresenter createPresenter() {
        return new BangDanTagPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        Bundle bundle = getArguments();
        category = bundle.getInt("category");

        chatRoomId = bundle.getInt("chatRoomId");
        parentType = bundle.getInt("parentType");
        role = bundle.getInt("role");
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter is attached before the presenter request starts, so tags that arrive later
        // can be appended to it.
        adapter = new BangDanFragmentAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // Starts the presenter's tag request for this room and parent type. The tags come back
        // through updateTags.
        p.initCheckReuquest(chatRoomId, parentType, 0);
    }


    @Override
    public void updateTags(List<Integer> tags) {

        // Each tag becomes one page whose bundle adds data_type set to that tag alongside the room
        // values. For example, tags [1, 2] give two pages, and page 0 is for tag 1.
        for (int i = 0; i < tags.size(); i++) {
            Integer tag = tags.get(i);
            Bundle bundle = new Bundle();
            bundle.putInt("chatRoomId", chatRoomId);
            bundle.putInt("parentType", parentType);
            bundle.putInt("data_type", tag);
            bundle.putInt("category", category);
            bundle.putInt("role", role);
            fragments.add(TargetBangDanFragment.instance(bundle));
        }
        // Pages are appended rather than replaced, so each further call adds more pages after the
        // existing ones.
        adapter.notifyDataSetChanged();

    }

    @OnClick({R2.id.ll_week, R2.id.ll_month})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Week is page 0. Its label is enlarged and bolded and its underline shown, while month's
        // label is shrunk and its underline hidden.
        if (i == R.id.ll_week) {
            tvWeek.setTextSize(18);
            tvMonth.setTextSize(13);


            tvWeek.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvMonth.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewWeek.setVisibility(View.VISIBLE);
            viewMonth.setVisibility(View.GONE);

            // Skips setCurrentItem until at least one page has been added.
            if (fragments.size() > 0) {
                viewpager.setCurrentItem(0);
            }

        } else if (i == R.id.ll_month) {

            tvWeek.setTextSize(13);
            tvMonth.setTextSize(18);

            tvWeek.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvMonth.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewWeek.setVisibility(View.GONE);
            viewMonth.setVisibility(View.VISIBLE);
            // Month is page 1, and the pager moves there only when two or more pages exist.
            if (fragments.size() > 1) {
                viewpager.setCurrentItem(1);
            }

        }
    }
}
