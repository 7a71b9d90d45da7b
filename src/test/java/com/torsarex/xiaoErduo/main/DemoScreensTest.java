/*
 * Opens each demo screen by its route and checks that it does real work: a request listing stored
 * names, a pull-to-refresh, a local database insert, query and delete cycle, a timed commit
 * dialog, an image-picker result and a location lookup. Every test drives views by id, then reads
 * back toasts or text views. The asynchronous ones either poll with until or advance the simulated
 * clock.
 */
package com.torsarex.xiaoErduo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import apiserver.RoomApi;

/** The demo menu's screens do their presenters' work. */
public class DemoScreensTest extends AppTest {

    @Test
    public void requestDemoListsTheStoredWordsHoldingItsKeyword() throws Exception {
        // Both stored records hold 衣服: the room title 衣服交换 and the owner's nickname 爱衣服. Bob is
        // created too, so the list is seen to leave out a name without it.
        RoomApi.of(server).newRoom(server.store.newUser(newMobile(), "爱衣服", 1), "衣服交换", null);
        server.store.newUser(newMobile(), "Bob", 1);
        Activity menu = open("/host/index");
        // Row 0 of the demo menu is the request demo; row 3, in the next test, is the refresh
        // demo.
        tapRow(menu.findViewById(R.id.recyclerview), 0);
        Activity demo = next(menu);
        // The request answers asynchronously, so the test polls until the content starts with "[",
        // the shape of the finished list.
        until(() -> text(demo, R.id.content).startsWith("["));
        assertEquals("[[衣服交换, 1], [爱衣服, 1]]", text(demo, R.id.content));
    }

    @Test
    public void refreshDemoEndsAPullAsDone() throws Exception {
        Activity menu = open("/host/index");
        tapRow(menu.findViewById(R.id.recyclerview), 3);
        View layout = next(menu).findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // A drag at x 100 from y 10 down to 900: a down, two moves and an up, each built with down
        // time and event time t. The long pull is what starts the refresh and its success toast.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        assertEquals("下拉刷新成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(layout, "刷新完成", false));
    }

    @Test
    public void databaseScreenInsertsListsAndDeletesARow() throws Exception {
        Activity db = open("/host/db");
        db.findViewById(R.id.insertBtn).performClick();
        // The first insert into the empty table gets id 1. The query prints that row with a null
        // name, and after the delete the same query prints "[]".
        assertEquals("插入成功-id:1", ShadowToast.getTextOfLatestToast());
        db.findViewById(R.id.queryBtn).performClick();
        assertEquals("[User{id=1, name=null}]", text(db, R.id.result));
        db.findViewById(R.id.deleteBtn).performClick();
        assertEquals("删除成功-id:1", ShadowToast.getTextOfLatestToast());
        db.findViewById(R.id.queryBtn).performClick();
        assertEquals("[]", text(db, R.id.result));
    }

    @Test
    public void commitScreenWaitsThenReportsSuccess() throws Exception {
        Activity commit = open("/host/commit");
        commit.findViewById(R.id.commitBtn).performClick();
        Dialog committing = ShadowDialog.getLatestDialog();
        assertTrue(committing.isShowing());
        // The commit dialog stays up for three seconds of simulated time. Advancing the clock by
        // 3000 ms dismisses it and shows the success toast.
        advance(3000);
        assertFalse(committing.isShowing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedImagesAreListed() throws Exception {
        Activity screen = open("/host/imgselector");
        screen.findViewById(R.id.chooseBtn).performClick();
        // The choose button starts ImageGridActivity for a result. The test answers that request
        // itself with two ImageItems, using the picker's result code and extra key, and the screen
        // lists their paths one per line.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), asked.intent.getComponent().getClassName());
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (String path : new String[]{"/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"}) {
            ImageItem item = new ImageItem();
            item.path = path;
            picked.add(item);
        }
        shadowOf(screen).receiveResult(asked.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        assertEquals("/sdcard/DCIM/a.jpg\n/sdcard/DCIM/b.jpg", text(screen, R.id.images));
    }

    @Test
    public void locationScreenShowsWhatTheLocatorFound() throws Exception {
        // Both location permissions are granted before opening the screen, so the click can start
        // the locator.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity screen = open("/host/location");
        screen.findViewById(R.id.location).performClick();
        // the locator answers from its own thread; with no cell or wifi here it answers a failure
        for (int i = 0; i < 120 && text(screen, R.id.location).equals("点击定位"); i++) {
            // Polls at most 120 times, 500 ms apart (60 s of simulated time), while the label
            // still reads its idle text 点击定位.
            advance(500);
        }
        assertEquals("定位失败,点击重试", text(screen, R.id.location));
    }
}
