/*
 * Covers the real-name and anchor flows and the VIP level screen against the local server.
 * realName grants the camera and storage permissions and opens the real-name screen through the
 * router. After the code step, identify fills in the name and card number and answers the face
 * check: it runs FaceDetectExpActivity and hands its result back. It then waits until the screen
 * starts its next one. The tests read the account the server stored to see what was accepted.
 */
package com.torsarex.xiaoErduo.wallet;

import static com.torsarex.xiaoErduo.wallet.Screens.tap;
import static com.torsarex.xiaoErduo.wallet.Screens.toast;
import static com.torsarex.xiaoErduo.wallet.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.face.FaceDetectExpActivity;
import com.torsarex.xiaoErduo.mvp.activities.ApplyAnchorResultActivity;
import com.torsarex.xiaoErduo.mvp.activities.ApplyAnchor_Activity;
import com.torsarex.xiaoErduo.mvp.activities.RealNameActivity;
import com.torsarex.xiaoErduo.mvp.activities.RealResultActivity;
import com.torsarex.xiaoErduo.mvp.activities.VipLevelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Real-name verification with the face check, the anchor application, the VIP level. */
public class IdentityTest extends AppTest {
    /**
     * The card number the passing test uses; the refusal test uses one that differs in its last
     * character, and the server rejects it.
     */
    private static final String ID_CARD = "11010519491231002X";

    private RealNameActivity realName(UserInfo me, String uid) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // uid may be null; the refusal test opens the screen that way.
        ARouter.getInstance().build("/app/realname").withString("phone", me.getMobile()).withString("uid", uid).navigation();
        idle();
        return next(null);
    }

    /** Step two filled in and the face taken: the check's outcome is on its way. */
    private static void identify(RealNameActivity screen, String name, String card) throws Exception {
        type(screen, R.id.etName, name);
        type(screen, R.id.et_card, card);
        tap(screen, R.id.rl_step2);
        idle();
        // The face check is started for a result; the plain start recorded with it is taken off
        // the queue, so the later look at the next started screen does not find the face check
        // again.
        ShadowActivity.IntentForResult face = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FaceDetectExpActivity.class.getName(), face.intent.getComponent().getClassName());
        shadowOf(screen).getNextStartedActivity();
        Activity detect = Robolectric.buildActivity(FaceDetectExpActivity.class, face.intent).setup().get();
        // The face screen finishes as soon as it is set up, and its result code and intent are
        // given back to the real-name screen as the face check's result.
        assertTrue(detect.isFinishing());
        shadowOf(screen).receiveResult(face.intent, shadowOf(detect).getResultCode(), shadowOf(detect).getResultIntent());
        // The outcome arrives asynchronously, so the wait ends only once the real-name screen has
        // started another screen.
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    @Test
    public void realNameByCodeAndFaceLeadsToTheAnchorApplication() throws Exception {
        UserInfo me = signedIn("Ann");
        RealNameActivity screen = realName(me, String.valueOf(me.getUid()));
        // The code of type 7 stored for the user's phone unlocks step two.
        type(screen, R.id.et_yzm, server.store.smsCodes.get(me.getMobile() + "/7"));
        tap(screen, R.id.rl_step);
        waitForIo();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_stepTwo).getVisibility());
        identify(screen, "张三", ID_CARD);
        JsonObject account = server.store.users.get(me.getUid());
        assertEquals("张三", account.get("realname").getAsString());
        assertEquals(ID_CARD, account.get("id_card").getAsString());

        ApplyAnchor_Activity apply = next(screen);
        type(apply, R.id.edit_wxId, "ann_wx");
        tap(apply, R.id.rl_apply);
        waitForIo();
        ApplyAnchorResultActivity result = next(apply);
        assertEquals("审批中,请等待", text(result, R.id.tv_content));
        assertEquals("ann_wx", account.get("anchor_wechat").getAsString());
        // The application is stored with the given WeChat id and status 0, and the result screen
        // shows the pending text.
        assertEquals(0, account.get("anchor_status").getAsInt());
    }

    @Test
    public void aWrongCodeOrAnIdentityThatDoesNotCheckOutIsRefused() throws Exception {
        UserInfo me = signedIn("Bo");
        RealNameActivity screen = realName(me, null);
        // A made-up code is refused: step two stays hidden and an error toast shows.
        type(screen, R.id.et_yzm, "000000");
        tap(screen, R.id.rl_step);
        waitForIo();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_stepTwo).getVisibility());
        assertEquals("验证码错误", toast());

        type(screen, R.id.et_yzm, server.store.smsCodes.get(me.getMobile() + "/7"));
        tap(screen, R.id.rl_step);
        waitForIo();
        identify(screen, "李四", "110105194912310021");
        RealResultActivity result = next(screen);
        assertEquals("未通过认证", text(result, R.id.tv_status));
        assertFalse(server.store.users.get(me.getUid()).has("realname"));
    }

    @Test
    public void vipLevelShowsTheGrowthToTheNextLevelAndTheRank() throws Exception {
        UserInfo me = signedIn("Cy");
        // With 600 points the screen shows the span from LV2 to LV3 with 1400 points still needed,
        // and the rank shows 2 with the 999999-point account ahead.
        server.store.users.get(me.getUid()).addProperty("integral", 600);
        server.store.newUser(newMobile(), "Top", 2).addProperty("integral", 999999);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipLevelActivity.class).putExtra("uid", String.valueOf(me.getUid()));
        VipLevelActivity vip = Robolectric.buildActivity(VipLevelActivity.class, intent).setup().get();
        waitForIo();
        assertEquals("LV2", text(vip, R.id.start));
        assertEquals("LV3", text(vip, R.id.end));
        assertTrue(text(vip, R.id.level_content).contains("还需1400成长值"));
        assertEquals("2", text(vip, R.id.rank_level));
    }
}
