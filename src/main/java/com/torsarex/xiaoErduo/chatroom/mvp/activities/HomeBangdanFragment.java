/*
 * Shows a pager whose pages are BangDanTagFragment instances built from the routing arguments,
 * plus two header buttons that switch pages, restyle the header and post an EventBus event.
 * onCreateViewLazy first injects the ARouter fields, because the page set depends on category,
 * role and chatRoomId. It then builds one Bundle per page and passes the list to
 * BangDanFragmentAdapter. The header buttons select only pages 0 and 1.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomPhbBean;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.BangDanTagFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter.BangDanFragmentAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.BangDanPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.BangDanView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/chatroom/homebangdan")
public class HomeBangdanFragment extends MvpFragment<BangDanPresenter> implements BangDanView.View {
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    @BindView(R2.id.view)
    View view;
    @BindView(R2.id.view2)
    View view2;
    @BindView(R2.id.contribution)
    TextView contribution;
    @BindView(R2.id.rl_contribution)
    LinearLayout rlContribution;
    @BindView(R2.id.charm)
    TextView charm;
    @BindView(R2.id.bgImg)
    ImageView bgImg;
    @BindView(R2.id.rl_charm)
    LinearLayout rlCharm;
    /**
     * Filled by ARouter.inject from the argument with the same key; until onCreateViewLazy runs
     * the injection, each of these fields stays 0.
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

    /**
     * Filled in onCreateViewLazy before the adapter is built from it.
     */
    List<Fragment> fragments = new ArrayList<>();
    BangDanFragmentAdapter adapter;

    @Override
    public int applyContent() {
        return R.layout.chatroom_fragment_bangdan;
    }

    @Override
    public BangDanPresenter createPresenter() {
        return new BangDanPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Must come before the switch; without it category reads 0, so the first branch would run
        // with chatRoomId and role also 0.
        ARouter.getInstance().inject(this);
        // Any category other than 0 or 1 adds no pages and leaves the pager empty.
        switch (category) {
            case 0:
                // parent types 2 and 3
                for (int i = 1; i <= 2; i++) {
                    Bundle bd = new Bundle();
                    bd.putInt("chatRoomId", chatRoomId);
                    bd.putInt("parentType", i + 1);
                    bd.putInt("category", category);
                    bd.putInt("role", role);
                    fragments.add(BangDanTagFragment.instance(bd));
                }
                break;
            case 1:
                // Category 1 gives three pages whose parentType is the loop index itself: 1, 2 and
                // 3.
                for (int i = 1; i <= 3; i++) {
                    Bundle bd = new Bundle();
                    bd.putInt("chatRoomId", chatRoomId);
                    bd.putInt("parentType", i);
                    bd.putInt("category", category);
                    bd.putInt("role", role);
                    fragments.add(BangDanTagFragment.instance(bd));
                }
                break;
        }
        // The child fragment manager is used because the pages live inside this fragment.
        adapter = new BangDanFragmentAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);

        // The two buttons style the header as mirror images: the chosen label becomes bold at size
        // 17, the other becomes normal at size 15, and the chosen indicator view is shown while
        // the other is hidden.
        rlContribution.setOnClickListener(v -> {
            bgImg.setBackgroundResource(R.drawable.phb_contribution_icon);
            contribution.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            charm.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // The two buttons post the same bean type and differ only in its string key, so
            // subscribers match on that key.
            EventBus.getDefault().post(new ChatRoomPhbBean("changeDiamond"));
            contribution.setTextSize(17);
            charm.setTextSize(15);
            view.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            viewpager.setCurrentItem(0);
        });

        rlCharm.setOnClickListener(v -> {
            bgImg.setBackgroundResource(R.drawable.phb_charm_icon);
            contribution.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            charm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            EventBus.getDefault().post(new ChatRoomPhbBean("changeCharm"));
            contribution.setTextSize(15);
            charm.setTextSize(17);
            view.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
            viewpager.setCurrentItem(1);
        });
    }
}
