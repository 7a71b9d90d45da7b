package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the music screens (play list / online, local / computer), one fragment each. The list
 * is shared with the caller, not copied.
 */
public class MusicFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MusicFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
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
