/*
 * Edits the nickname and the photo list on the account screen and checks each change on the
 * server's stored user. Each test sets a head key and grants storage and camera permission before
 * opening the screen. That way the photo list starts with the avatar and the picker can open. An
 * added photo's upload key is appended after the avatar key in the comma-separated imgs string.
 */
package com.torsarex.xiaoErduo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.mvp.activities.ModifyAccountActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.ModifyItemActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.QiniuUploadServer;

/** Editing one's own profile field by field; each field is stored as soon as it is edited. */
public class ProfileTest extends UserTest {

    @Test
    public void nicknameAndPhotosAreStoredAsTheyAreEdited() throws Exception {
        UserInfo me = signedIn("Oli");
        JsonObject stored = server.store.users.get(me.getUid());
        // The avatar key becomes the first entry of imgs and fills the first cell of rv_photos.
        stored.addProperty("head", "avatar-key");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ModifyAccountActivity edit = open("/user/path/modifyAccount");

        tap(edit, R.id.nickNameLayout);
        ModifyItemActivity item = next(edit);
        type(item, R.id.editTv, "Olive");
        tap(item, R.id.saveBtn);
        // Once edit is back in front, the nickname saved on ModifyItemActivity must be on the
        // server and in the local user.
        returnTo(edit, item);
        assertEquals("Olive", stored.get("nickname").getAsString());
        assertEquals("Olive", userService().getUser().getNickname());

        RecyclerView photos = laidOut(edit.findViewById(R.id.rv_photos));
        tap(photos.getChildAt(1)); // the add slot after the avatar
        // The dialog's claumbBtn starts the picking whose result pick() delivers.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.claumbBtn));
        pick(edit, picture());
        // imgs now reads avatar-key, a comma, then the upload key. That makes two entries, with
        // the avatar first and the second naming a file on the upload server.
        String[] imgs = stored.get("imgs").getAsString().split(",");
        assertEquals(2, imgs.length);
        assertEquals("avatar-key", imgs[0]);
        assertNotNull(QiniuUploadServer.file(imgs[1]));
    }

    @Test
    public void aRemovedPhotoIsStored() throws Exception {
        UserInfo me = signedIn("Pia");
        JsonObject stored = server.store.users.get(me.getUid());
        stored.addProperty("head", "avatar-key");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ModifyAccountActivity edit = open("/user/path/modifyAccount");
        RecyclerView photos = laidOut(edit.findViewById(R.id.rv_photos));
        tap(photos.getChildAt(1)); // the add slot after the avatar
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.claumbBtn));
        pick(edit, picture());
        // The same start as the test above: the avatar plus one uploaded photo.
        assertEquals(2, stored.get("imgs").getAsString().split(",").length);

        // laidOut is called again so that the list shows the added photo before child 1 is taken.
        tap(laidOut(photos).getChildAt(1)); // the photo just added
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.claumbBtn)); // delete
        // After deletion only the avatar key is left, with no trailing comma.
        assertEquals("avatar-key", stored.get("imgs").getAsString());
    }
}
