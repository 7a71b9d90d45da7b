/*
 * Tests entering rooms through the app and the server's record of who is online. Room creation
 * goes through the create screen: a name, a type row, and a cover fed back as an image-picker
 * result, then confirm. After that the test checks the saved record, the uploaded cover and the
 * entry screen started next. The password and leave tests create rooms with Rooms.create, switch
 * the signed-in user and enter with Rooms.enter, which returns null when entry is refused.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomJoinBeforeActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.CreateChatRoomActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import apiserver.QiniuUploadServer;
import apiserver.RoomApi;

/** Creating a room and entering rooms through /chatroom/beforejoin. */
public class RoomEntryTest extends AppTest {

    @Test
    public void createdRoomIsSavedAndEntered() throws Exception {
        UserInfo me = signedIn("Ann");
        CreateChatRoomActivity create = open("/chatroom/creat");
        ((EditText) create.findViewById(R.id.edit_chatRoom_name)).setText("Ann's room");
        // Picking row 1 of the type list shows up in the saved record as type 2, the first element
        // of its type array.
        Rooms.row(create.findViewById(R.id.rv_chatRoom), 1).performClick();
        create.findViewById(R.id.iv_chatRoomCover).performClick();
        // The cover click starts the picker. Its result goes back to that same intent in the
        // picker's own result code and extra, holding one 8x8 PNG written to the cache dir.
        Intent picker = shadowOf(create).getNextStartedActivity();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(create).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // Background work set off by the picked cover finishes here, before the confirm click.
        waitForIo();
        create.findViewById(R.id.rl_ensure).performClick();
        waitForIo();

        JsonObject room = RoomApi.of(server).ownedBy(me.getUid());
        assertEquals("Ann's room", room.get("title").getAsString());
        assertEquals(2, room.getAsJsonArray("type").get(0).getAsInt());
        assertNotNull(QiniuUploadServer.file(room.get("cover").getAsString()));
        assertTrue(create.isFinishing());
        // A binding for the music service is registered before the next started activity is taken,
        // as Rooms.enter also does before routing to the entry screen.
        Rooms.bindMusicService();
        ChatRoomJoinBeforeActivity before = next(null);
        assertEquals(room.get("id").getAsString(), before.getIntent().getStringExtra("chatRoomId"));
    }

    @Test
    public void aWrongRoomPasswordIsRefused() throws Exception {
        UserInfo owner = signedIn("Ann");
        int id = Rooms.create(owner, "locked", "123456").get("id").getAsInt();
        UserInfo guest = signedIn("Bob");
        // A wrong password makes Rooms.enter return null, because the entry screen starts no room
        // screen, and the guest must not be listed online.
        assertNull(Rooms.enter(id, "654321"));
        assertFalse(RoomApi.of(server).onlineIn(id).contains(guest.getUid()));
        Rooms.enter(id, "123456");
        assertTrue(RoomApi.of(server).onlineIn(id).contains(guest.getUid()));
    }

    @Test
    public void aGuestLeavesTheRoom() throws Exception {
        UserInfo owner = signedIn("Ann");
        int id = Rooms.create(owner, "open", null).get("id").getAsInt();
        UserInfo guest = signedIn("Bob");
        ChatRoomActivity room = Rooms.enter(id);
        assertTrue(RoomApi.of(server).onlineIn(id).contains(guest.getUid()));
        room.findViewById(R.id.close_chatRoom).performClick();
        waitForIo();
        assertFalse(RoomApi.of(server).onlineIn(id).contains(guest.getUid()));
        assertTrue(room.isFinishing());
        // Leaving also resets the static current room id to the empty string.
        assertEquals("", ChatRoomMsgConstant.currentChatRoomId);
    }
}
