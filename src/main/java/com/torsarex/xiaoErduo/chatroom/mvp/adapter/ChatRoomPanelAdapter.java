package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.torsarex.xiaoErduo.base.adapter.MyFragmentPagerAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Pages of a gift or emoticon group in the room panels. The caller adds pages to its list and
 * then calls notifyDataSetChanged. The list is shared with the caller, not copied.
 */
public class ChatRoomPanelAdapter extends MyFragmentPagerAdapter {

    public ChatRoomPanelAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, Collections.<String>emptyList(), fragments);
    }
}
