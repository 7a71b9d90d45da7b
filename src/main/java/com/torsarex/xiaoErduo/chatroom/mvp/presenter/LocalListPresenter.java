/*
 * Lists local audio files from the platform media store and drives their upload to the server.
 * Scanning asks for read permission first, then queries off the main thread and hands the finished
 * list to the view. An upload runs checkpermission, checkUpload, upload, submit and uploadMusic in
 * that order. It checks the MD5, sends the audio file through a lazily built Uploader, sends a
 * cover image through a Qiniu UploadManager, then saves a server record, after which the track is
 * stored locally as uploaded. Progress and outcome are posted as UploadMessage events on the
 * default EventBus, and needNotify uses lastTime to throttle the progress events.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.base.frames.database.tables.UploadMusic;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.FileUtils;
import com.torsarex.xiaoErduo.base.utils.QiniuUploads;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message.UploadMessage;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.upload.Uploader;
import com.torsarex.xiaoErduo.chatroom.mvp.view.LocalListView;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LocalListPresenter extends MvpPresenter<LocalListView.View> implements LocalListView.Presenter {
    /**
     * Keeps only audio at or above the size and duration bound to the two parameters. scan binds
     * 1048576 bytes (1 MiB) and 5000 ms, so a 900 KB clip or a 3-second sound is left out.
     */
    private static final String SELECTION = MediaStore.Audio.Media.SIZE + " >= ?" + " AND " +
            MediaStore.Audio.Media.DURATION + " >= ?";

    /**
     * Same bounds plus a title match: scan wraps the keyword as %keyword%, so the keyword can
     * appear anywhere in the title.
     */
    private static final String SELECTION_SEARCH = MediaStore.Audio.Media.SIZE + " >= ?" + " AND " +
            MediaStore.Audio.Media.DURATION + " >= ?" + " AND " +
            MediaStore.Audio.Media.TITLE + " LIKE ?";
    /**
     * Created on the first upload and reused after that, so every upload from this presenter goes
     * through one Uploader.
     */
    private Uploader uploader;
    /**
     * Time of the last progress event that needNotify let through. Because it starts at
     * construction time, progress within the first 500 ms after the presenter is built is not
     * posted.
     */
    private long lastTime = System.currentTimeMillis();

    public LocalListPresenter(LocalListView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * Uses the track's media store id as the key. Adding the same track a second time only shows a
     * tip and leaves the stored row and the list unchanged.
     */
    @Override
    public void addToPlayList(Music music) {
        if (isExistWithLocal(music)) {
            v.showTip2("播放列表已存在该歌曲");
        } else {
            DbApiProxy.getInstance().insertOrUpdate(music);
            v.showTip2("添加播放列表成功");
            v.notifyDatasetChange();
        }
    }

    @Override
    public boolean isExistWithLocal(Music music) {
        // Looks the id up in the Music table; a null result counts the same as no match.
        List<Music> list = DbApiProxy.getInstance().customQuery(Music.class, "WHERE T.ID=?", new String[]{music.getId() + ""});
        return list != null && !list.isEmpty();
    }

    @SuppressLint("CheckResult")
    @Override
    public void scanLocalMusic(Activity context, String keywords) {
        // A denial and an error on the permission request both leave the view in its empty state,
        // so the list is never filled without read access.
        PermissionAPIProxy.getInstance().request(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new BaseObservable<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isGranted) {
                        if (isGranted) {
                            scan(context, keywords);
                        } else {
                            v.showEmpty();
                            v.showTip2("请先授予文件读取权限");
                        }
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showEmpty();
                        v.showTip2("请先授予文件读取权限");
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void scan(Activity activity, String keywords) {
        // Runs the media store query on an io thread and delivers the list on the main thread,
        // where an empty list switches the view to its empty state.
        Observable.create(new ObservableOnSubscribe<List<Music>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Music>> emitter) throws Exception {

                List<Music> list = new ArrayList<>();
                // Rows come back ordered by TITLE_KEY. With no keywords the plain selection is
                // used and the LIKE argument is left off, so the argument count matches the
                // placeholders in either case.
                Cursor cursor = activity.getContentResolver().query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{
                                MediaStore.Audio.Media._ID,               // 歌曲ID：MediaStore.Audio.Media._ID   int（long）
                                MediaStore.Audio.Media.IS_MUSIC,          // 是否为音乐文件 int

                                MediaStore.Audio.Media.TITLE,             // 歌曲名称：MediaStore.Audio.Media.TITLE   String
                                MediaStore.Audio.Media.ARTIST,            // 艺术家：MediaStore.Audio.Media.ARTIST    String
                                MediaStore.Audio.Media.ALBUM,             // 专辑：MediaStore.Audio.Media.ALBUM       String
                                MediaStore.Audio.Media.ALBUM_ID,          // 专辑ID：MediaStore.Audio.Media.ALBUM_ID  int（long）
                                MediaStore.Audio.Media.DATA,              // 歌曲文件的全路径 ：MediaStore.Audio.Media.DATA   String
                                MediaStore.Audio.Media.DISPLAY_NAME,      // 歌曲文件名：MediaStore.Audio.Media.DISPLAY_NAME  String
                                MediaStore.Audio.Media.SIZE,              // 歌曲文件的大小 ：MediaStore.Audio.Media.SIZE     int（long）
                                MediaStore.Audio.Media.DURATION,          // 歌曲时长：MediaStore.Audio.Media.DURATION        long
                        },
                        StringUtils.isNullOrEmpty(keywords) ? SELECTION : SELECTION_SEARCH,
                        StringUtils.isNullOrEmpty(keywords) ? new String[]{String.valueOf(1024 * 1024), String.valueOf(5 * 1000)} : new String[]{String.valueOf(1024 * 1024), String.valueOf(5 * 1000), "%" + keywords + "%"},
                        MediaStore.Audio.Media.TITLE_KEY);

                // A null cursor ends the work without emitting anything, so the subscriber below
                // is not called.
                if (cursor == null) {
                    return;
                }

                while (cursor.moveToNext()) {
                    int isMusic = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
                    // Rows not flagged as music are dropped, except on builds that isFlyme
                    // detects. On those builds every row that passes the size and duration filter
                    // is kept.
                    if (isFlyme() || isMusic != 0) {
                        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                        String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                        String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                        String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                        long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                        long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                        String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                        long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));

                        Music music = new Music();
                        music.setId(id);
                        music.setTitle(title);
                        music.setArtist(artist);
                        // The cover is stored as a content URI string built from the album id;
                        // submit later parses it back to read the image.
                        music.setCover(getConver(albumId).toString());
                        music.setPath(path);
                        music.setFileSize(fileSize);

                        list.add(music);
                    }
                }
                cursor.close();
                // All rows are gathered before a single emission, so the view receives the whole
                // list at once.
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Music>>() {
                    @Override
                    public void accept(List<Music> list) throws Exception {
                        if (list.isEmpty()) {
                            v.showEmpty();
                        } else {
                            v.showContent();
                            v.notifyList(list);
                        }
                    }
                });
    }

    /**
     * Appends the album id as the last path segment of the album art URI, so album 42 gives a URI
     * ending in /albumart/42.
     */
    private Uri getConver(long album_id) {
        Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), album_id);
        return uri;
    }

    /**
     * Matches the build display id without regard to case. A missing property or a failed lookup
     * gives null, which returns false.
     */
    public static boolean isFlyme() {
        String displayId = getSystemProperty("ro.build.display.id");
        return !TextUtils.isEmpty(displayId) && displayId.toLowerCase().contains("flyme");
    }

    /**
     * 从系统属性中获取名为key的属性
     */
    private static String getSystemProperty(String key) {
        try {
            // The system properties class is reached through reflection. Its get method is static,
            // so the receiver passed to invoke is ignored, and any failure, such as a missing
            // class or method, yields null.
            Class clzSystemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = clzSystemProperties.getDeclaredMethod("get", String.class);
            return (String) getMethod.invoke(clzSystemProperties, key);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean checkIsUpload(Music music) {
        // True once addOrUpdateToUploadDb has stored a row with this track's id, which happens
        // only after the server record succeeds.
        List<UploadMusic> list = DbApiProxy.getInstance().customQuery(UploadMusic.class, "WHERE T.ID=?", new String[]{music.getId() + ""});
        return list != null && !list.isEmpty();
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkpermission(Activity activity, Music music) {
        // Write access is requested before the upload chain starts. A denial shows a tip and
        // stops, while an error on the request shows a tip asking the user to enable access in
        // settings.
        PermissionAPIProxy.getInstance().request(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isGranted) {
                        if(isGranted){
                            checkUpload(activity,music);
                        }else {
                            v.showTip2("请授予文件读写权限,以便支持文件上传");
                        }
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, "获取读写权限失败，请前往设置手动开启");
                    }
                });
    }

    /**
     * The file's MD5 is computed on the calling thread, while the request arguments are built. If
     * the check fails, the server message is shown and no upload starts.
     */
    @SuppressLint("CheckResult")
    @Override
    public void checkUpload(Activity activity,Music music) {
        // The MD5 goes in the same hex form that uploadMusic records. Any response that reaches
        // onSuccess starts the upload.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .checkMusicMd5(FileUtils.getFileMD5X(new File(music.getPath())))
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable() {
                    @Override
                    public void onSuccess(Object o) {
                        upload(activity,music);
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                    }
                });
    }

    /**
     * Lets a call through only when more than 500 ms have passed since the last one let through.
     * With lastTime at 0, calls at 100, 600 and 900 ms give false, true, false, since 600 resets
     * lastTime and 900 is only 300 ms later.
     */
    private boolean needNotify() {
        long time = System.currentTimeMillis();
        if (time - lastTime > 500) {
            lastTime = time;
            return true;
        }
        return false;
    }

    @Override
    public void upload(Activity activity,Music music) {
        if (uploader == null) {
            uploader = new Uploader();
        }
        uploader.upload(music, new Uploader.OnUploadListener() {
            @Override
            public void onUploadChange(Music music, double percent) {
                // Progress events are throttled here, but the completion and failure events below
                // are always posted.
                if (needNotify()) {
                    UploadMessage message = new UploadMessage(music, UploadMessage.MSG_DOINGSTATUS, percent);
                    EventBus.getDefault().post(message);
                }
            }

            @Override
            public void onUploadSuccess(Music music, String fileKey) {
                // A complete event is posted as soon as the file itself is uploaded, and again
                // from uploadMusic once the server record is saved.
                UploadMessage message = new UploadMessage(music, UploadMessage.MSG_COMPLITESTATUS, 100);
                EventBus.getDefault().post(message);

                // The key of the uploaded audio is passed through submit into the server record.
                submit(activity,music, fileKey);
            }

            @Override
            public void onUploadFailed(Music music) {
                v.showTip(false, music.getTitle() + "上传失败");
                UploadMessage message = new UploadMessage(music, UploadMessage.MSG_FAILEDSTATUS, 0);
                EventBus.getDefault().post(message);
            }
        });
    }

    /**
     * 保存bitmap到本地
     *
     * @param bitmap
     * @param file
     */
    public void saveBitmapFile(Bitmap bitmap, File file) throws Exception {
        // The stream is closed even if compression throws. A null bitmap throws at compress, and
        // submit's catch then treats that as a cover failure.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }

    /**
     * Returns null when the URI can't be opened; otherwise returns the decoder's result, which can
     * itself be null for data it can't decode.
     */
    private Bitmap loadCoverFromMediaStore(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        InputStream is = null;
        try {
            is = contentResolver.openInputStream(uri);
        } catch (FileNotFoundException e) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel instead of four, which halves the cover's memory; alpha
        // is not needed because the cover is saved as JPEG.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Fetches an upload token, uploads the album cover read from the cover URI as a JPEG, and then
     * records the track on the server through uploadMusic with the cover key returned.
     */
    @SuppressLint("CheckResult")
    @Override
    public void submit(Activity activity,Music music, String filekey) {
        LocalListPresenter presenter = this;
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .getQiniuToken()
                .flatMap(new io.reactivex.functions.Function<ResponseBean<QiniuToken>, ObservableSource<JSONObject>>() {
                    @Override
                    public ObservableSource<JSONObject> apply(ResponseBean<QiniuToken> bean) throws Exception {
                        // Subscribed on an io thread, so decoding and writing the cover stay off
                        // the main thread.
                        return Observable.create(new ObservableOnSubscribe<JSONObject>() {
                            @Override
                            public void subscribe(ObservableEmitter<JSONObject> emitter) throws Exception {
                                String upToken = bean.getData().getToken();
                                // Without a token nothing is uploaded, and the error reaches
                                // onErrors, which marks the track as failed.
                                if (TextUtils.isEmpty(upToken)) {
                                    emitter.onError(new Exception("上传服务器失败,请重新上传"));
                                    return;
                                }

                                Bitmap bitmap = presenter.loadCoverFromMediaStore(activity, Uri.parse(music.getCover()));
                                // Every cover goes through this one file in external storage, and
                                // each submit overwrites it.
                                File tmp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                                try {
                                    presenter.saveBitmapFile(bitmap, tmp);
                                    UploadManager uploadManager = QiniuUploads.newManager();
                                    uploadManager.put(tmp, null, upToken, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject res) {
                                            // Only a successful response emits the reply JSON,
                                            // whose key field becomes the cover reference in
                                            // onSuccess.
                                            if (info.isOK()) {
                                                emitter.onNext(res);
                                            } else {
                                                emitter.onError(new Exception("上传服务器失败,请重新上传"));
                                            }
                                        }
                                    }, null);
                                }catch (Exception e){
                                    // 封面处理失败时不带封面直接提交
                                    presenter.uploadMusic(music, "", filekey);
                                    // Completing without a value means onSuccess is not called, so
                                    // on this path the server record is made only once, from this
                                    // branch.
                                    emitter.onComplete();
                                }


                            }
                        }).subscribeOn(Schedulers.io());
                    }
                })
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<JSONObject>() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        try {
                            // If the reply has no key field, getString throws, only a stack trace
                            // is printed, and no server record is made.
                            String cover = jsonObject.getString("key");
                            uploadMusic(music, cover, filekey);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                        // Status 3 is set on the shared Music object and the list is redrawn, and
                        // a failed event is posted for other listeners.
                        music.setUploadStatus(3);
                        v.notifyDatasetChange();
                        UploadMessage message2 = new UploadMessage(music, UploadMessage.MSG_FAILEDSTATUS, 0);
                        EventBus.getDefault().post(message2);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void uploadMusic(Music music, String cover, String filekey) {
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .uploadMusic(music.getTitle(), music.getArtist(), cover, filekey, FileUtils.getFileMD5X(new File(music.getPath())), music.getFileSize() + "")
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.showTip(true, bean.getInfo());
                        // Only a successful server record marks the track as uploaded in the local
                        // table.
                        addOrUpdateToUploadDb(music);
                        UploadMessage message = new UploadMessage(music, UploadMessage.MSG_COMPLITESTATUS, 100);
                        EventBus.getDefault().post(message);
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                        UploadMessage message2 = new UploadMessage(music, UploadMessage.MSG_FAILEDSTATUS, 0);
                        EventBus.getDefault().post(message2);
                    }
                });
    }

    @Override
    public void addOrUpdateToUploadDb(Music music) {
        // An existing row with this id is left as it is; only a missing row is inserted, copying
        // the fields shown from the Music.
        List<UploadMusic> list = DbApiProxy.getInstance().customQuery(UploadMusic.class, "WHERE T.ID=?", new String[]{music.getId() + ""});
        if (list == null || list.isEmpty()) {
            UploadMusic uploadMusic = new UploadMusic();
            uploadMusic.setId(music.getId());
            uploadMusic.setArtist(music.getArtist());
            uploadMusic.setCover(music.getCover());
            uploadMusic.setFileSize(music.getFileSize());
            uploadMusic.setPath(music.getPath());
            uploadMusic.setTitle(music.getTitle());
            DbApiProxy.getInstance().insertOrUpdate(uploadMusic);
        }
    }
}
