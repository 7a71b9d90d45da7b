package com.torsarex.xiaoErduo.utils;

import android.support.design.widget.TabLayout;

public class TabLayoutUtil {

    /** Tabs as wide as their titles; see base.utils.TabLayoutUtil. */
    public static void reflex(TabLayout tabLayout) {
        com.torsarex.xiaoErduo.base.utils.TabLayoutUtil.reflex(tabLayout);
    }
}
