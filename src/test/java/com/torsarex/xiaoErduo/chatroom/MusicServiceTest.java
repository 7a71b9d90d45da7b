/*
 * Tests which track the music service plays next when a track ends, per play mode. playing()
 * writes two tiny files into the cache, makes them a two-song play list, binds the service, sets
 * the mode and starts one track. Each advance(SONG_MS) moves the clock past one whole track.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.AppCache;
import com.torsarex.xiaoErduo.sdks.service.player.PlayModeEnum;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The room's music player: what plays next when the voice engine reports that mixing a track has finished. */
public class MusicServiceTest extends AppTest {

    /** A song on the engine's clock lasts a minute when its length can't be read. */
    private static final long SONG_MS = 61_000;

    /**
     * Builds songs with ids 1 and 2, titled "song0" and "song1". The three-byte files have no
     * readable length, so each counts as the one-minute fallback. SONG_MS at 61 000 ms is a second
     * past that, so one advance ends exactly one track.
     */
    private AgoraMusicPlayerService playing(PlayModeEnum mode, int first) throws Exception {
        signedIn("Ann");
        List<Music> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song" + i + ".mp3");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{1, 2, 3});
            }
            Music m = new Music();
            m.setId(i + 1);
            m.setTitle("song" + i);
            m.setPath(f.getPath());
            list.add(m);
        }
        AgoraMusicPlayerService service = Rooms.bindMusicService();
        AppCache.instance().setService(service);
        service.setPlayList(list);
        service.setMode(mode);
        service.play(first);
        assertTrue(service.isPlaying());
        return service;
    }

    @Test
    public void loopPlaysTheNextTrackAndWrapsAround() throws Exception {
        AgoraMusicPlayerService service = playing(PlayModeEnum.LOOP, 0);
        // In LOOP mode starting at position 0, one track's end moves play to position 1. The
        // second end wraps back to "song0".
        advance(SONG_MS);
        assertEquals(1, service.getPlayingPosition());
        assertTrue(service.isPlaying());
        advance(SONG_MS);
        assertEquals("song0", service.getPlayingMusic().getTitle());
    }

    @Test
    public void singleRepeatsTheTrack() throws Exception {
        AgoraMusicPlayerService service = playing(PlayModeEnum.SINGLE, 1);
        // In SINGLE mode starting at position 1, the track's end keeps position 1 playing.
        advance(SONG_MS);
        assertEquals(1, service.getPlayingPosition());
        assertTrue(service.isPlaying());
    }
}
