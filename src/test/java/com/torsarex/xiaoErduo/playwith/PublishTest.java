/*
 * Covers the agreement page shown before a first publish, the three-step publish wizard, editing a
 * listing from the action sheet, and the sample picture viewer. The wizard's steps are fragments
 * in PublishActivity, and step() returns the visible one. A cover comes from a real PNG written to
 * the public Pictures folder and picked in the image picker's grid. The stored listing is checked
 * through PlayApi and the uploaded cover through QiniuUploadServer.file. The
 * key_first_publish_play flag in SharedPreferenceUtils decides whether publishing opens the
 * agreement first; agreeing clears it, and tests set it to false to skip the page.
 */
package com.torsarex.xiaoErduo.playwith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.playwith.mvp.activities.EditPlayActivity;
import com.torsarex.xiaoErduo.playwith.mvp.activities.ImageViewActivity;
import com.torsarex.xiaoErduo.playwith.mvp.activities.MyServiceActivity;
import com.torsarex.xiaoErduo.playwith.mvp.activities.PlayEditChooseDialog;
import com.torsarex.xiaoErduo.playwith.mvp.activities.PublishActivity;
import com.torsarex.xiaoErduo.playwith.mvp.activities.TreatyActivity;
import com.torsarex.xiaoErduo.playwith.mvp.fragments.PublishContentFragment;
import com.torsarex.xiaoErduo.playwith.mvp.fragments.PublishDescFragment;
import com.torsarex.xiaoErduo.playwith.mvp.fragments.PublishTypeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.PlayApi;
import apiserver.QiniuUploadServer;

/** The agreement, the publish wizard, editing, the picture viewer. */
public class PublishTest extends AppTest {

    /**
     * Earlier step fragments can stay in the manager hidden, so only a shown instance of the class
     * counts; if none is shown the test fails naming the class.
     */
    private static View step(PublishActivity pub, Class<? extends Fragment> cls) {
        for (Fragment f : pub.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && !f.isHidden()) {
                return f.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }

    /**
     * Many wizard clicks send requests, so every click is followed by draining IO.
     */
    private static void click(View v) {
        v.performClick();
        waitForIo();
    }

    /** The picker from the add button, with one photo in the gallery: the photo picked (and cropped). */
    private static void pickCover(Activity host, View add) throws Exception {
        // Storage permissions are granted up front so the picker opens its grid instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Exactly one 640x480 PNG is written, so the grid's item 0 is this photo.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(add);
        ImageGridActivity grid = next(host);
        // The top bar is the first child of the content root's first child, and the photo grid is
        // the bar's next sibling.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        GridView photos = (GridView) ((ViewGroup) bar.getParent()).getChildAt(1);
        photos.performItemClick(null, 0, 0);
        bar.getChildAt(2).performClick(); // done
        // returnTo closes the picker and hands its result back to the host, which then shows the
        // cover.
        returnTo(host, grid);
    }

    /**
     * Returns the first listing owned by uid, or null if there is none, which is how the tests
     * prove nothing was published.
     */
    private static JsonObject listingOf(int uid) {
        for (JsonObject l : PlayApi.get().listings.values()) {
            if (l.get("uid").getAsInt() == uid) {
                return l;
            }
        }
        return null;
    }

    /**
     * Returns the list so the caller can pass it on to next().
     */
    private static MyServiceActivity tapPublish(MyServiceActivity list) {
        click(list.findViewById(R.id.my_play_publish));
        return list;
    }

    @Test
    public void agreementComesBeforeTheFirstPublishOnly() throws Exception {
        signedIn("Ann");
        MyServiceActivity list = tapPublish(open("/playwith/service/list"));
        TreatyActivity treaty = next(list);
        // The flag reads true when unset, so the agreement is shown before the first publish.
        assertTrue((Boolean) SharedPreferenceUtils.getInstance().getConfig("key_first_publish_play", true));
        click(treaty.findViewById(R.id.btn_play_treaty_next));
        assertFalse((Boolean) SharedPreferenceUtils.getInstance().getConfig("key_first_publish_play", true));
        PublishActivity pub = next(treaty);
        // a publish that went through hands its result on through the agreement page to the list
        pub.setResult(Activity.RESULT_OK);
        pub.finish();
        returnTo(treaty, pub);
        assertEquals(Activity.RESULT_OK, shadowOf(treaty).getResultCode());

        // With the flag now cleared, the second tap opens the wizard directly.
        assertEquals(PublishActivity.class, next(tapPublish(list)).getClass());
    }

    @Test
    public void publishWizardSendsTheListingForAudit() throws Exception {
        int ann = signedIn("Ann").getUid();
        // Clearing the flag skips the agreement so the wizard opens at once.
        SharedPreferenceUtils.getInstance().addConfig("key_first_publish_play", false);
        MyServiceActivity list = tapPublish(open("/playwith/service/list"));
        PublishActivity pub = next(list);

        // step 1: an item must be chosen
        View content = step(pub, PublishContentFragment.class);
        click(content.findViewById(R.id.activity_publish_play_next));
        // Going on without picking an item only shows a toast and stays on step 1.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        ViewGroup categories = content.findViewById(R.id.activity_publish_play_container);
        assertEquals(2, categories.getChildCount());
        // Picks the first item of the first of the two categories, which becomes game 11.
        click(laidOut(categories.getChildAt(0).findViewById(R.id.layout_publish_play_recyclerview)).getChildAt(0));
        click(content.findViewById(R.id.activity_publish_play_next));

        // step 2: the first type, unit and tier start chosen
        View type = step(pub, PublishTypeFragment.class);
        // The default tier is the first one, shown as "10局" and later stored as tier 301.
        assertEquals("10局", text(type, R.id.activity_publish_play_price));
        click(type.findViewById(R.id.activity_publish_play_next));

        // step 3: the cover is required
        View desc = step(pub, PublishDescFragment.class);
        RecyclerView tags = laidOut(desc.findViewById(R.id.activity_publish_tag_recyclerview));
        // Tags 0 and 2 are picked, stored as "1,3", so a tag's id is its position plus one.
        assertEquals(6, tags.getAdapter().getItemCount());
        click(laidOut(tags).getChildAt(0));
        click(laidOut(tags).getChildAt(2));
        ((EditText) desc.findViewById(R.id.activity_publish_content)).setText("带你上王者");
        click(desc.findViewById(R.id.activity_publish_play_next));
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());
        // Without a cover nothing is sent, so no listing exists for the user.
        assertEquals(null, listingOf(ann));

        pickCover(pub, desc.findViewById(R.id.activity_publish_add));
        click(desc.findViewById(R.id.activity_publish_play_next));
        // The wizard finishes itself once the publish succeeds.
        until(pub::isFinishing);
        JsonObject l = listingOf(ann);
        assertEquals(11, l.get("game_id").getAsInt());
        assertEquals(301, l.get("adder_service_price_id").getAsInt());
        assertEquals("1,3", l.get("tag_ids").getAsString());
        assertEquals("带你上王者", l.get("content").getAsString());
        // The cover path stored on the listing must name a file the upload server received.
        assertNotNull(QiniuUploadServer.file(l.get("service_path").getAsString()));

        returnTo(list, pub);
        // The new listing comes back in the list waiting for audit.
        assertEquals("审核中", text(laidOut(list.findViewById(R.id.my_play_recyclerview)).getChildAt(0), R.id.item_operate));
    }

    /**
     * Opens the first row's action sheet and picks edit.
     */
    private EditPlayActivity editScreen(MyServiceActivity list) throws Exception {
        click(laidOut(list.findViewById(R.id.my_play_recyclerview)).getChildAt(0).findViewById(R.id.item_normal_root));
        PlayEditChooseDialog sheet = next(list);
        click(sheet.findViewById(R.id.popup_edit));
        return next(sheet);
    }

    @Test
    public void editChangesTheListingAndSendsItForAuditAgain() throws Exception {
        signedIn("Ann");
        JsonObject l = MyServiceTest.published(PlayApi.PASSED);
        MyServiceActivity list = open("/playwith/service/list");
        EditPlayActivity edit = editScreen(list);
        EditText content = edit.findViewById(R.id.activity_publish_content);
        assertEquals("带你上王者", content.getText().toString());
        RecyclerView tags = laidOut(edit.findViewById(R.id.activity_publish_tag_recyclerview));
        // The listing was published with tags "1,3", so the first tag starts selected.
        assertTrue(tags.getChildAt(0).findViewById(R.id.item_tag).isSelected());

        content.setText("");
        click(edit.findViewById(R.id.activity_publish_play_next));
        // Empty content is refused with a toast before anything is sent.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());

        content.setText("陪你到天亮");
        // From "1,3", tapping tag 0 removes 1 and tapping tag 1 adds 2, leaving "3,2" in the order
        // chosen.
        click(laidOut(tags).getChildAt(0));
        click(laidOut(tags).getChildAt(1));
        // Toggling the location switch leaves is_display_position at 0.
        click(edit.findViewById(R.id.publish_location));
        pickCover(edit, edit.findViewById(R.id.activity_publish_add));
        click(edit.findViewById(R.id.activity_publish_play_next));
        until(edit::isFinishing);
        assertEquals("陪你到天亮", l.get("content").getAsString());
        assertEquals("3,2", l.get("tag_ids").getAsString());
        assertEquals(0, l.get("is_display_position").getAsInt());
        assertNotNull(QiniuUploadServer.file(l.get("service_path").getAsString()));
        // An edit sends the listing back to auditing even though it had passed.
        assertEquals(PlayApi.AUDITING, l.get("is_audit").getAsInt());
    }

    @Test
    public void sampleOpensInThePictureViewer() throws Exception {
        signedIn("Ann");
        MyServiceTest.published(PlayApi.PASSED);
        EditPlayActivity edit = editScreen(open("/playwith/service/list"));
        click(edit.findViewById(R.id.activity_publish_play_sample));
        ImageViewActivity viewer = next(edit);
        // The title is looked up from the window's decor view.
        assertEquals("示例", text(viewer.getWindow().getDecorView(), R.id.navigation_title));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.navigation_root).getVisibility());
        click(viewer.findViewById(R.id.image));
        // Tapping the picture closes the viewer.
        assertTrue(viewer.isFinishing());
    }
}
