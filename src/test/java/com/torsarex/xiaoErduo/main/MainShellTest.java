package com.torsarex.xiaoErduo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.mvp.activities.AppMainActivity;
import com.torsarex.xiaoErduo.mvp.activities.IndexActivity;
import com.torsarex.xiaoErduo.mvp.fragments.MainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 2: the main shell, reached from the start with a signed-in user. */
public class MainShellTest extends AppTest {

    private AppMainActivity main() throws Exception {
        signedIn("Ann");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        advance(7000);
        return next(index);
    }

    @Test
    public void startOpensTheMainShellOnItsHomeTab() throws Exception {
        AppMainActivity main = main();
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown = f;
        assertTrue(shown instanceof MainFragment);
    }
}
