package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.torsarex.xiaoErduo.base.adapter.MyFragmentPagerAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Pages of the music screens (play list / online, local / computer), one fragment each. The list
 * is shared with the caller, not copied.
 */
public class MusicFragmentAdapter extends MyFragmentPagerAdapter {

    public MusicFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, Collections.<String>emptyList(), fragments);
    }
}
