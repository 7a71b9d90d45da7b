package com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the ranking boards. The caller may add pages to its list later and then calls
 * notifyDataSetChanged. The list is shared with the caller, not copied.
 */
public class BangDanFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public BangDanFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
