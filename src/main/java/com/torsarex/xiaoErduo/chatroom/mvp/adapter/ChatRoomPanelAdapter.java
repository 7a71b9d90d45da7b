package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a gift or emoticon group in the room panels. The caller adds pages to its list and
 * then calls notifyDataSetChanged. The list is shared with the caller, not copied.
 */
public class ChatRoomPanelAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ChatRoomPanelAdapter(FragmentManager fm, List<Fragment> fragments) {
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
