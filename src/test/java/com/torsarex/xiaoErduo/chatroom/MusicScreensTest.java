/*
 * Tests the shared-music screen end to end. Bob shares a five-byte song on the server. Ann, with
 * storage write permission and a bound music service registered in AppCache, opens the screen,
 * switches to the online list, downloads the first row and taps play. Checks cover the downloaded
 * file, the server's download counter and the service's playing state.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.ShareMusicActivity;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.AppCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import apiserver.RoomApi;

/** The room's background music screen: the shared songs, a download into the play list, and playing it. */
public class MusicScreensTest extends AppTest {

    @Test
    public void sharedSongIsDownloadedAndPlayed() throws Exception {
        UserInfo me = signedIn("Ann");
        JsonObject bob = server.store.newUser(newMobile(), "Bob", 1);
        JsonObject song = RoomApi.of(server).shareSong(bob, "Blue sky", "Band", new byte[]{9, 8, 7, 6, 5});
        // Write permission is granted before the download, since the file lands in external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AgoraMusicPlayerService service = Rooms.bindMusicService();
        // The service is registered in AppCache before the screen opens, and the play checks read
        // this same instance.
        AppCache.instance().setService(service);

        ShareMusicActivity music = Robolectric.buildActivity(ShareMusicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareMusicActivity.class)).setup().get();
        music.findViewById(R.id.onLinelistRadio).performClick();
        waitForIo();
        RecyclerView list = music.findViewById(R.id.rv_on_line_list);
        View row = Rooms.row(list, 0);
        assertEquals("Blue sky", ((TextView) row.findViewById(R.id.musicNameTv)).getText().toString());
        row.findViewById(R.id.progressImgview).performClick();
        // waitForIo runs twice, so IO queued during the first pass also finishes.
        waitForIo();
        waitForIo();

        // The file is named after the song title plus ".mp3" and must hold all 5 shared bytes. The
        // server's song record must count 1 download.
        File file = new File(Environment.getExternalStorageDirectory(), "Blue sky.mp3");
        assertTrue(file.isFile());
        assertEquals(5, file.length());
        assertEquals(1, song.get("downloads").getAsInt());
        // The row is fetched again after the download rather than reusing the earlier view.
        Rooms.row(list, 0).findViewById(R.id.playstatusImg).performClick();
        idle();
        assertTrue(service.isPlaying());
        assertEquals("Blue sky", service.getPlayingMusic().getTitle());
    }
}
