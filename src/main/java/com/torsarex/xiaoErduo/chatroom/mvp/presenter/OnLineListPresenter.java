/*
 * Pages through the online music catalogue, downloads a chosen track to external storage, and
 * keeps two local tables in step: DownLoadMusic records finished downloads and Music holds the
 * play list. refresh resets the shared page counter to 1 and loadMore advances it, and each asks
 * for 15 rows. A download runs from requestPermission to donwload to a background DownloadTask.
 * The task streams the file and reports progress, and on success it calls recordDownload,
 * saveTolocal and addToPlayList before posting EventBus messages. getPosition maps a track to its
 * index in the play list and repairs the tables from what is on disk along the way.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.app.Fragment;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.DownLoadMusic;
import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.OnLineMusic;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message.DownloadMessage;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message.NotifyPlayListMessage;
import com.torsarex.xiaoErduo.chatroom.mvp.view.OnLineListView;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.AppCache;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnLineListPresenter extends MvpPresenter<OnLineListView.View> implements OnLineListView.Presenter {

    /**
     * Page size for every catalogue request. A page with fewer items than this is reported as the
     * last one.
     */
    private final int row = 15;
    /**
     * 1-based page number shared by refresh and loadMore. loadMore increments it before its
     * request and undoes the increment on error.
     */
    private int page = 1;

    public OnLineListPresenter(OnLineListView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * Returns -1 when the track is neither on the play list nor recorded as downloaded. A download
     * record whose file still exists is turned back into a Music row and the play list is
     * reloaded. A record whose file is gone is deleted, and the result is then 0 because the id is
     * not in Music. Otherwise the result is the track's index, e.g. play-list ids [7, 12, 30] and
     * track id 12 give 1.
     */
    public int getPosition(OnLineMusic onLineMusic) {
        //是否已在本地播放列表中
        if (!isExistWithLocal(onLineMusic.getId())) {
            // Only the first matching download record is used.
            List<DownLoadMusic> downLoadMusicList = DbApiProxy.getInstance().customQuery(DownLoadMusic.class, "WHERE T.id=?", String.valueOf(onLineMusic.getId()));
            DownLoadMusic downLoadMusic = null;
            if (downLoadMusicList != null && !downLoadMusicList.isEmpty()) {
                downLoadMusic = downLoadMusicList.get(0);
            }
            if (downLoadMusic == null) {
                //并未下载过
                return -1;
            } else {
                //已经下载过
                //判断文件是否存在
                File file = new File(downLoadMusic.getPath());
                // Rebuilds a Music row of type 1 from the download record so the track rejoins the
                // play list. insertOrUpdate keeps the call from failing if a row with that id
                // appears meanwhile.
                if (file.exists()) {
                    Music music = new Music();
                    music.setType(1);
                    music.setTitle(downLoadMusic.getTitle());
                    music.setArtist(downLoadMusic.getArtist());
                    music.setCover(downLoadMusic.getCover());
                    music.setId(downLoadMusic.getId());
                    music.setFileSize(downLoadMusic.getFileSize());
                    music.setPath(downLoadMusic.getPath());
                    DbApiProxy.getInstance().insertOrUpdate(music);
                    //刷新播放列表
                    AgoraMusicPlayerService service = AppCache.instance().getService();
                    if (service != null) {
                        List<Music> playList = DbApiProxy.getInstance().loadAll(Music.class);
                        service.setPlayList(playList);
                    }
                    // Posts a play-list-changed message so listeners reload.
                    EventBus.getDefault().post(new NotifyPlayListMessage(0));
                } else {
                    //删除下载记录
                    DbApiProxy.getInstance().delete(downLoadMusic);
                }
            }
        }
        // Linear scan by id. The first match's position is returned, and 0 is returned if no row
        // matches.
        List<Music> musicList = DbApiProxy.getInstance().loadAll(Music.class);
        for (int i = 0; i < musicList.size(); i++) {
            if (musicList.get(i).getId() == onLineMusic.getId()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public boolean isExistWithLocal(long id) {
        // True when a Music row with this id exists, i.e. the track is already on the play list.
        Music music = (Music) DbApiProxy.getInstance().loadById(Music.class, id);
        if (music != null) {
            return true;
        } else {
            return false;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void refresh(String sort, String search) {
        // Resets to the first page before the request, so a refresh always starts over.
        page = 1;
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .getOnLineMusicList(sort, search, page, row)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<OnLineMusic>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<OnLineMusic>> listResponseBean) {
                        List<OnLineMusic> data = listResponseBean.getData();
                        // A null or empty first page shows the empty state instead of the list.
                        if (data == null || data.isEmpty()) {
                            v.showEmpty();
                        } else {
                            v.showContent();
                            // The second argument marks the last page: 9 items gives true and
                            // stops paging, while exactly 15 gives false.
                            v.refreshList(data, data.size() < row);
                        }
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                        v.showError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMore(String sort, String search) {
        // Advanced before the request and rolled back in onErrors, so a retry asks for the same
        // page.
        page++;
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .getOnLineMusicList(sort, search, page, row)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<OnLineMusic>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<OnLineMusic>> listResponseBean) {
                        List<OnLineMusic> data = listResponseBean.getData();
                        // A null or empty page is ignored. The list is not updated and the page
                        // counter is not rolled back.
                        if (data != null && !data.isEmpty()) {
                            v.refreshLoadMoreList(data, data.size() < row);
                        }
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                        // Undoes the increment so the failed page is requested again next time.
                        page--;
                    }
                });

    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE for the fragment's activity and starts the download only
     * when it is granted. A denial shows a tip and downloads nothing.
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestPermission(Fragment context, OnLineMusic OnLineMusic) {
        PermissionAPIProxy.getInstance()
                .request(context.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            donwload(OnLineMusic);
                        } else {
                            v.showTip(false, "请授予文件读写权限,以存储下载文件");
                        }
                    }
                });
    }

    /**
     * Reports a finished download to the server by id. Both callbacks are empty, so the result
     * never reaches the user.
     */
    @SuppressLint("CheckResult")
    @Override
    public void recordDownload(String id) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .addDownloaded(id)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onErrors(String msg) {

                    }
                });
    }

    /**
     * True only when a download record exists and its file is still on disk. A record whose file
     * is missing is deleted as a side effect before false is returned.
     */
    @Override
    public boolean isLocalExist(OnLineMusic OnLineMusic) {
        List<DownLoadMusic> downLoadMusicList = DbApiProxy.getInstance().customQuery(DownLoadMusic.class, "WHERE T.ID=?", "" + OnLineMusic.getId());
        DownLoadMusic downLoadMusic = null;
        if (downLoadMusicList != null && !downLoadMusicList.isEmpty()) {
            downLoadMusic = downLoadMusicList.get(0);
        }
        if (downLoadMusic != null) {
            File file = new File(downLoadMusic.getPath());
            if (file.exists()) {
                return true;
            } else {
                DbApiProxy.getInstance().delete(downLoadMusic);
            }
        }
        return false;
    }

    /**
     * Time of the last progress broadcast, set when the presenter is constructed. Every
     * DownloadTask of this presenter shares it.
     */
    private long lastTime = System.currentTimeMillis();

    /**
     * Limits progress broadcasts to one per 500 ms. With lastTime at 1000, a call at 1400 returns
     * false, and a call at 1600 returns true and moves lastTime to 1600.
     */
    private boolean needNotify() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > 500) {
            lastTime = currentTime;
            return true;
        } else {
            return false;
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void donwload(OnLineMusic OnLineMusic) {
        // Each call starts its own AsyncTask. The task holds this presenter only through a
        // WeakReference.
        DownloadTask downloadTask = new DownloadTask(this, OnLineMusic);
        downloadTask.execute();
    }

    /**
     * Inserts a Music row of type 1, storing the track's desc as the artist, unless a row with its
     * id already exists. The play-list message is posted in either case so listeners reload.
     */
    @Override
    public void addToPlayList(OnLineMusic music, File file) {
        //添加数据库
        if (!isExistWithLocal(music.getId())) {
            Music downLoadMusic = new Music();
            downLoadMusic.setType(1);
            downLoadMusic.setTitle(music.getTitle());
            downLoadMusic.setArtist(music.getDesc());
            downLoadMusic.setCover(music.getCover());
            downLoadMusic.setId(music.getId());
            downLoadMusic.setFileSize(music.getSize());
            downLoadMusic.setPath(file.getAbsolutePath());
            DbApiProxy.getInstance().insert(downLoadMusic);
        }
        EventBus.getDefault().post(new NotifyPlayListMessage(0));
    }

    /**
     * Inserts a DownLoadMusic record unless isLocalExist finds one whose file is on disk, and
     * always shows the completion tip. isLocalExist deletes a record whose file is missing, so
     * such a record is replaced by a fresh one pointing to this file.
     */
    @Override
    public void saveTolocal(OnLineMusic music, File file) {
        if (!isLocalExist(music)) {
            DownLoadMusic downLoadMusic = new DownLoadMusic();
            downLoadMusic.setId(music.getId());
            downLoadMusic.setArtist(music.getDesc());
            downLoadMusic.setTitle(music.getTitle());
            downLoadMusic.setCover(music.getCover());
            downLoadMusic.setFileSize(music.getSize());
            downLoadMusic.setPath(file.getAbsolutePath());
            DbApiProxy.getInstance().insert(downLoadMusic);
        }
        v.showTip(true, "歌曲下载完成");
    }

    /**
     * Downloads one track on a background thread and publishes progress as fractions from 0 to 1.
     * When it finishes, it updates the list and the local tables on the UI thread. The presenter
     * is held weakly, so it can be collected while the download runs. In that case the view and
     * database steps are skipped.
     */
    private static class DownloadTask extends AsyncTask<Void, Double, Boolean> {


        private WeakReference<OnLineListPresenter> weakReference;


        /**
         * 需要下载的Music
         */
        private OnLineMusic music;

        /**
         * doInBackground and both callbacks read this field, so status and progress go to whatever
         * object it holds when they run.
         */
        public void setMusic(OnLineMusic music) {
            this.music = music;
        }

        public DownloadTask(OnLineListPresenter p, OnLineMusic music) {
            super();
            weakReference = new WeakReference<>(p);
            this.music = music;
        }

        /**
         * Builds "<external storage>/<title>.mp3" and returns it only if its canonical path stays
         * inside the storage directory. It returns null if the path leaves that directory or if
         * resolving the paths throws. For example, a title containing "../x" resolves outside the
         * directory and yields null.
         */
        private static File targetFile(OnLineMusic music) {
            File dir = Environment.getExternalStorageDirectory();
            File file = new File(dir, music.getTitle() + ".mp3");
            try {
                // The trailing separator makes a sibling directory whose name only starts with the
                // same text fail the startsWith test.
                String base = dir.getCanonicalPath() + File.separator;
                if (file.getCanonicalPath().startsWith(base)) {
                    return file;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                // A null target ends the task as a failure before any network access.
                File file = targetFile(music);
                if (file == null) {
                    return false;
                }
                // Only spaces are percent-encoded in the source URL. Every other character is
                // passed through unchanged.
                String newUrl = music.getSrc().replaceAll(" ", "%20");
                HttpURLConnection connection = (HttpURLConnection) new URL(newUrl).openConnection();
                InputStream input = connection.getInputStream();
                //开始下载
                String filePath = file.getAbsolutePath();
                File localFile = new File(filePath);
                //获取输出流
                OutputStream output = null;
                try {
                    byte[] bytes = new byte[4 * 1024];
                    int count = 0;
                    long totalLen = 0;
                    // getContentLength returns -1 when the length is unknown, so progress is
                    // published only for a positive length.
                    long contentLen = connection.getContentLength();
                    output = new FileOutputStream(localFile);
                    while ((count = input.read(bytes)) != -1) {
                        output.write(bytes, 0, count);
                        totalLen += count;
                        if (contentLen > 0) {
                            // Progress is the fraction received, rounded half-up to two decimals.
                            // For example, 1536 of 4096 bytes is 0.375, which is published as
                            // 0.38.
                            publishProgress(new BigDecimal((float) totalLen / contentLen).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        }
                    }
                    output.flush();
                } finally {
                    // Both streams are closed even when reading or writing throws. The exception
                    // then reaches the outer catch, which makes the result false.
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                }
            } catch (Exception e) {
                // Any failure, including connection, stream or file errors, becomes a false result
                // that onPostExecute treats as a failed download.
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * Marks the track as downloading (status 1) with the latest fraction before checking the
         * presenter, so the track object is updated even after the presenter is gone.
         */
        @Override
        protected void onProgressUpdate(Double... values) {
            super.onProgressUpdate(values);
            //显示下载进度
            music.setDownloadStatus(1);
            music.setPercent((double) values[0]);
            OnLineListPresenter p = weakReference.get();
            if (p == null) {
                return;
            }
            p.v.notifyDataSetChanged();
            // notifyDataSetChanged is called on every update. The EventBus progress message is
            // posted only when needNotify allows it, at most once every 500 ms.
            if (p.needNotify()) {
                DownloadMessage downLoadMessage = new DownloadMessage(music, DownloadMessage.MSG_DOINGSTATUS, values[0]);
                EventBus.getDefault().post(downLoadMessage);
            }
        }

        /**
         * On success the track is marked status 2 and the completion steps run. On failure it is
         * marked status 3, a tip is shown and a failed message with 0.0 is posted. Nothing happens
         * if the presenter was collected.
         */
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            OnLineListPresenter p = weakReference.get();
            if (p == null) {
                return;
            }
            if (aBoolean) {//下载成功
                // The path is recomputed the same way as in doInBackground, so it points to the
                // file just written.
                File file = targetFile(music);
                music.setDownloadStatus(2);
                p.v.notifyDataSetChanged();
                p.v.addToContentprovider(music);
                // The server record, the DownLoadMusic row and the Music row are written in that
                // order. The completion message is posted only after all three calls.
                p.recordDownload(music.getId() + "");
                //添加到本地
                p.saveTolocal(music, file);
                //添加到播放列表中
                p.addToPlayList(music, file);
                //发送eventBus
                DownloadMessage downLoadMessage = new DownloadMessage(music, DownloadMessage.MSG_COMPLITESTATUS, 100.0);
                // The completion message carries 100.0, while progress messages carry fractions up
                // to 1.0.
                EventBus.getDefault().post(downLoadMessage);
            } else {//下载失败
                p.v.showTip(false, "文件下载失败");
                music.setDownloadStatus(3);
                p.v.notifyDataSetChanged();
                DownloadMessage downLoadMessage = new DownloadMessage(music, DownloadMessage.MSG_FAILEDSTATUS, 0.0);
                EventBus.getDefault().post(downLoadMessage);
            }
        }
    }


}
