/*
 * Opens other users' profiles through the /app/userinfo route and checks following and
 * blacklisting. A follow shows a toast, changes the follow button's drawable when the profile is
 * opened again, and adds one to the mine tab's follow count. Blacklisting from the more dialog
 * makes the send-message button refuse with a toast.
 */
package com.torsarex.xiaoErduo.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.mvp.activities.AppMainActivity;
import com.torsarex.xiaoErduo.mvp.activities.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The mine tab with the user's counts, and another user's profile with follow and black list. */
public class ProfileTest extends AppTest {

    /**
     * Routes to the profile with the user's uid as a string extra, idles so the activity starts,
     * then returns it as the next started activity.
     */
    private UserInfoActivity profile(JsonObject of) throws Exception {
        ARouter.getInstance().build("/app/userinfo").withString("uid", of.get("uid").getAsString()).navigation();
        idle();
        return next(null);
    }

    @Test
    public void followingFromAProfileCountsOnTheMineTab() throws Exception {
        UserInfo me = signedIn("Ann");
        JsonObject bob = server.store.newUser(newMobile(), "Bob", 1);
        UserInfoActivity bobs = profile(bob);
        assertEquals("Bob", text(bobs, R.id.name_userInfo));
        bobs.findViewById(R.id.atten_userInfo).performClick();
        waitForIo();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // A fresh profile is opened for Bob, so the button's background is read as loaded again
        // rather than as left by the click.
        assertEquals(R.drawable.followed_icon, shadowOf(profile(bob).findViewById(R.id.atten_userInfo).getBackground()).getCreatedFromResId());

        // The app is started after following, so the mine tab's counts include the follow: 1
        // following and 0 fans.
        AppMainActivity main = fromStart();
        main.findViewById(R.id.mineradio).performClick();
        waitForIo();
        assertEquals("Ann", text(main, R.id.nickNameTv));
        assertEquals(String.valueOf(me.getUid()), text(main, R.id.idTv));
        assertEquals("1", text(main, R.id.followNumTv));
        assertEquals("0", text(main, R.id.fensiNumTv));
    }

    @Test
    public void aBlackListedUserCanNotBeMessaged() throws Exception {
        signedIn("Ann");
        UserInfoActivity bobs = profile(server.store.newUser(newMobile(), "Bob", 1));
        bobs.findViewById(R.id.edit_userInfo2).performClick();
        idle();
        // The more button shows a DialogFragment. Its label must be the add-to-blacklist entry
        // before its blacklist row is tapped; if no dialog is found, the test only fails at the
        // toast check.
        for (Fragment f : bobs.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                TextView label = ((DialogFragment) f).getDialog().findViewById(R.id.showTv);
                assertEquals("加入黑名单", label.getText().toString());
                ((DialogFragment) f).getDialog().findViewById(R.id.ll_black).performClick();
            }
        }
        waitForIo();
        // The refusal toast is read right after the click, with no wait for I/O.
        bobs.findViewById(R.id.send_msg).performClick();
        assertEquals("你已将对方加入黑名单", ShadowToast.getTextOfLatestToast());
    }
}
