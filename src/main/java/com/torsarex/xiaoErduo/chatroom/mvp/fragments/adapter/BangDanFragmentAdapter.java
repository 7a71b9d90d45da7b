package com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.torsarex.xiaoErduo.base.adapter.MyFragmentPagerAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Pages of the ranking boards. The caller may add pages to its list later and then calls
 * notifyDataSetChanged. The list is shared with the caller, not copied.
 */
public class BangDanFragmentAdapter extends MyFragmentPagerAdapter {

    public BangDanFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, Collections.<String>emptyList(), fragments);
    }
}
