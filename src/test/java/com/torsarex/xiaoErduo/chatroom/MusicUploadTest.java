/*
 * Tests sharing a song stored on the phone. The test installs its own media-store provider, writes
 * an album-art PNG and a song file into external storage, and inserts one audio row that describes
 * them. It then goes from the share screen to the upload screen, uploads the first local row, and
 * checks that a freshly opened share screen's online list shows the song.
 */
package com.torsarex.xiaoErduo.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.ShareMusicActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.UploadMusicActivity;
import com.torsarex.xiaoErduo.sdks.service.AppCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Sharing a song of the phone: the app lists the media store's songs, uploads one, and it joins the shared list. */
public class MusicUploadTest extends AppTest {

    @Test
    public void phoneSongIsUploadedAndShared() throws Exception {
        signedIn("Ann");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCache.instance().setService(Rooms.bindMusicService());
        // Registers MediaStoreProvider under the media store's authority, so the app's MediaStore
        // queries read this provider's table.
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // art is set after the provider is created; openFile serves this file for any uri.
        media.art = new File(RuntimeEnvironment.getApplication().getCacheDir(), "art.png");
        try (FileOutputStream out = new FileOutputStream(media.art)) {
            // Writes an 8x8 ARGB bitmap as a PNG to serve as the album art.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File song = new File(Environment.getExternalStorageDirectory(), "Rain.mp3");
        // The song is 1200 * 1024 = 1 228 800 bytes. Each byte is i * 31 cut to 8 bits, so the
        // content varies along the file.
        byte[] data = new byte[1200 * 1024];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 31);
        }
        try (FileOutputStream out = new FileOutputStream(song)) {
            out.write(data);
        }
        // The keys match the audio table's columns. SIZE is the real file length, and DURATION
        // 180000 ms is three minutes.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        row.put(MediaStore.Audio.Media.TITLE, "Rain");
        row.put(MediaStore.Audio.Media.TITLE_KEY, "rain");
        row.put(MediaStore.Audio.Media.ARTIST, "Band");
        row.put(MediaStore.Audio.Media.ALBUM, "Weather");
        row.put(MediaStore.Audio.Media.ALBUM_ID, 7);
        row.put(MediaStore.Audio.Media.DATA, song.getPath());
        row.put(MediaStore.Audio.Media.DISPLAY_NAME, song.getName());
        row.put(MediaStore.Audio.Media.SIZE, song.length());
        row.put(MediaStore.Audio.Media.DURATION, 180000);
        // The insert goes through the content resolver to the provider, which returns the URI with
        // the new row id appended.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);

        ShareMusicActivity music = Robolectric.buildActivity(ShareMusicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareMusicActivity.class)).setup().get();
        music.findViewById(R.id.uploadMusicTv).performClick();
        // next(music) takes the activity started from the share screen.
        UploadMusicActivity upload = next(music);
        View local = Rooms.row(upload.findViewById(R.id.recyvlerView), 0);
        assertEquals("Rain", ((TextView) local.findViewById(R.id.musicNameTv)).getText().toString());
        local.findViewById(R.id.progressImgview).performClick();
        // Five IO passes let the upload's queued steps finish one after another.
        for (int i = 0; i < 5; i++) {
            waitForIo();
        }
        // The upload status label being shown on the row marks the song as uploaded.
        assertTrue(Rooms.row(upload.findViewById(R.id.recyvlerView), 0).findViewById(R.id.uploadstatusTv).isShown());

        // A new share screen is built so the online list loads from the server again.
        ShareMusicActivity again = Robolectric.buildActivity(ShareMusicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareMusicActivity.class)).setup().get();
        again.findViewById(R.id.onLinelistRadio).performClick();
        waitForIo();
        View shared = Rooms.row(again.findViewById(R.id.rv_on_line_list), 0);
        assertEquals("Rain", ((TextView) shared.findViewById(R.id.musicNameTv)).getText().toString());
    }

    /** The phone's media store as the app reads it: audio rows in a table, and the album art. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Holds a single table named audio; every uri the provider receives maps to it.
         */
        private SQLiteDatabase db;
        File art;

        @Override
        public boolean onCreate() {
            // create(null) gives an in-memory database that lasts as long as this provider.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, is_music INTEGER, title TEXT, title_key TEXT, artist TEXT,"
                    + " album TEXT, album_id INTEGER, _data TEXT, _display_name TEXT, _size INTEGER, duration INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored, so any query reaches the audio table with the caller's
            // projection, selection and order.
            return db.query("audio", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert returns the new row id, or -1 on failure, and that value is appended to
            // the URI as is.
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // Any uri opens the art file read-only; a missing file turns into an
                // IllegalStateException.
                return ParcelFileDescriptor.open(art, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (java.io.FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported, and delete and update change nothing and report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
