package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Arrays;
import java.util.List;

/**
 * Pages of fragments with a tab title each, the titles given as an array.
 */
public class MyFragmentPagerAdapter extends com.torsarex.xiaoErduo.base.adapter.MyFragmentPagerAdapter {

    public MyFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, Arrays.asList(titles), fragments);
    }
}
