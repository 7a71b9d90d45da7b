/*
 * Submits reports from the profile menu, the chat room route, the qualification review and the
 * complaint screen, then reads what the fake UserApi recorded. Reports are read from the end of
 * UserApi.instance.reports, and qualifications are kept by uid. Uploaded pictures are checked by
 * looking up their keys on QiniuUploadServer. Each test first signs in the user expected as the
 * sender.
 */
package com.torsarex.xiaoErduo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.mvp.activities.UserInfoActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.ReViewActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.ReportActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.ReportUserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.QiniuUploadServer;
import apiserver.RoomApi;
import apiserver.UserApi;

/** Reporting a user or a chat room, the qualification review, the complaint screen. */
public class ReportTest extends UserTest {

    private static JsonObject lastReport() {
        List<JsonObject> reports = UserApi.instance.reports;
        // Returns null when no report has been recorded yet; otherwise it returns the entry at the
        // end of the list.
        return reports.isEmpty() ? null : reports.get(reports.size() - 1);
    }

    /** Taps the reason row with this title in the report screen's grid. */
    private static void reason(ReportUserActivity report, String title) {
        // The title text sits one level below the clickable cell, so its parent is tapped once the
        // grid is laid out.
        tap((View) find(laidOut(report.findViewById(R.id.rv_type)), title).getParent());
    }

    @Test
    public void aUserIsReportedFromTheProfileMenuWithAPhoto() throws Exception {
        UserInfo me = signedIn("Uma");
        JsonObject vic = server.store.newUser(newMobile(), "Vic", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The profile is opened through the router with the uid as a string, so next(null) fetches
        // it afterwards.
        ARouter.getInstance().build("/app/userinfo").withString("uid", vic.get("uid").getAsString()).navigation();
        idle();
        UserInfoActivity profile = next(null);
        tap(profile, R.id.edit_userInfo2);
        // The profile menu is a dialog fragment, and its report row opens ReportUserActivity.
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                tap(((DialogFragment) f).getDialog().findViewById(R.id.ll_report));
            }
        }
        ReportUserActivity report = next(profile);

        type(report, R.id.editFeedback, "spam in my messages");
        tap(report, R.id.tv_right);
        // Submitting before a reason is chosen only shows a toast.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        // The count is taken after the refused submit, so the later plus one shows exactly one
        // report was sent.
        int before = UserApi.instance.reports.size();
        reason(report, "广告骚扰");
        tap(report, R.id.iv_add);
        pick(report, picture());
        // One picture is attached, and the label must show one added and two still allowed.
        assertEquals("已添加1张，还可以添加2张", ((android.widget.TextView) report.findViewById(R.id.tv_feedBack)).getText().toString());
        tap(report, R.id.tv_right);

        assertEquals(before + 1, UserApi.instance.reports.size());
        JsonObject r = lastReport();
        assertEquals("user", r.get("kind").getAsString());
        assertEquals(me.getUid(), r.get("from_uid").getAsInt());
        assertEquals(vic.get("uid").getAsString(), r.get("to_uid").getAsString());
        // The reason tapped above is sent as type 3, and the typed text goes under report.
        assertEquals(3, r.get("type").getAsInt());
        assertEquals("spam in my messages", r.get("report").getAsString());
        assertNotNull(QiniuUploadServer.file(r.get("imgs").getAsString()));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void aChatRoomReportGoesBackToTheRoom() throws Exception {
        signedIn("Wes");
        JsonObject owner;
        synchronized (server.store) {
            owner = server.store.signIn(server.store.newUser(newMobile(), "Xia", 2));
        }
        JsonObject room = RoomApi.of(server).newRoom(owner, "Xia's room", null);
        // The chat room route reuses ReportUserActivity with type chatRoom. The uid extra carries
        // the room id, and the easemob id comes from the room the store created.
        ARouter.getInstance().build("/user/report_user").withInt("uid", room.get("id").getAsInt())
                .withString("type", "chatRoom").withString("easemob_chatroom_id", room.get("easemob_chatroom_id").getAsString()).navigation();
        idle();
        ReportUserActivity report = next(null);
        reason(report, "辱骂攻击");
        type(report, R.id.editFeedback, "shouting");
        tap(report, R.id.tv_right);

        JsonObject r = lastReport();
        assertEquals("chatroom", r.get("kind").getAsString());
        assertEquals(room.get("id").getAsString(), r.get("chatroom_id").getAsString());
        // No picture was added, so imgs is sent as an empty string rather than left out.
        assertEquals("", r.get("imgs").getAsString());
        // A chat room report starts ChatRoomActivity by class name, with the room id under
        // chatRoomId.
        Intent back = shadowOf(report).getNextStartedActivity();
        assertEquals("com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity", back.getComponent().getClassName());
        assertEquals(room.get("id").getAsString(), back.getExtras().getString("chatRoomId"));
    }

    @Test
    public void qualificationReviewUploadsThreePhotos() throws Exception {
        UserInfo me = signedIn("Yan");
        ReViewActivity review = open("/user/review");
        type(review, R.id.usernameEdit, "Yan Li");
        type(review, R.id.phoneEdit, me.getMobile());
        tap(review, R.id.z_Img);
        pick(review, picture());
        tap(review, R.id.btn_login_next_step);
        // With only one of the three photos picked, the submit is refused and nothing is stored
        // under the uid.
        assertEquals("请先完善提交资料", ShadowToast.getTextOfLatestToast());
        assertNull(UserApi.instance.qualifications.get(me.getUid()));

        tap(review, R.id.f_Img);
        pick(review, picture());
        tap(review, R.id.sc_Img);
        pick(review, picture());
        tap(review, R.id.btn_login_next_step);
        // waitForIo lets the uploads and the submit finish before the record is read.
        waitForIo();
        JsonObject q = UserApi.instance.qualifications.get(me.getUid());
        assertEquals("Yan Li", q.get("username").getAsString());
        assertEquals(me.getMobile(), q.get("mobile").getAsString());
        for (String f : new String[]{"idcard_z", "idcard_f", "idcard"}) {
            // Each of the three fields must hold the key of a file that reached the upload server.
            assertNotNull(QiniuUploadServer.file(q.get(f).getAsString()));
        }
        assertTrue(review.isFinishing());
    }

    @Test
    public void aComplaintIsSentFromTheComplaintScreen() throws Exception {
        UserInfo me = signedIn("Zed");
        JsonObject amy = server.store.newUser(newMobile(), "Amy", 2);
        // The screen is built with Robolectric and an id extra holding Amy's uid, which comes back
        // in the report's uid field.
        ReportActivity complaint = Robolectric.buildActivity(ReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("id", amy.get("uid").getAsInt())).setup().get();
        tap(complaint, R.id.report);
        // Empty content is refused with a toast.
        assertEquals("举报内容不能为空", ShadowToast.getTextOfLatestToast());
        // Leading and trailing spaces are typed so that the stored remark can be checked as
        // trimmed.
        type(complaint, R.id.report_edit, "  rude to everyone  ");
        tap(complaint, R.id.report);

        JsonObject r = lastReport();
        assertEquals("complaint", r.get("kind").getAsString());
        assertEquals(me.getUid(), r.get("from_uid").getAsInt());
        assertEquals(amy.get("uid").getAsString(), r.get("uid").getAsString());
        assertEquals("rude to everyone", r.get("remark").getAsString());
        assertTrue(complaint.isFinishing());
    }
}
