package com.torsarex.xiaoErduo.wallet;

import com.torsarex.xiaoErduo.AppTest;

import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

/** The wallet area's tests: each starts as a fresh process, with taps taken again. */
public abstract class AreaTest extends AppTest {

    /** ButterKnife ignores taps until the frame after the last one; a new process has none pending. */
    @Before
    public void freshTaps() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
    }
}
