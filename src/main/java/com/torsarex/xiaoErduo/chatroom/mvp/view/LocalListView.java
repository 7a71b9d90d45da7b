/*
 * Declares the contract between a local music list and its presenter: scanning, permission, upload
 * and play-list requests take an Activity and a Music record, and results reach the view through
 * its two refresh callbacks.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

import java.util.List;

public interface LocalListView {
    interface View extends MvpView{
        void notifyDatasetChange();
        void notifyList(List<Music> musics);
    }
    interface Presenter{
        void scanLocalMusic(Activity activity,String keywords);
        boolean isExistWithLocal(Music music);
        void addToPlayList(Music music);
        void checkpermission(Activity activity, Music music);
        void checkUpload(Activity activity,Music music);
        /**
         * One of only two boolean queries here; every other Presenter method reports back through
         * View callbacks.
         */
        boolean checkIsUpload(Music music);
        void upload(Activity activity,Music music);
        void submit(Activity activity,Music music,String singer);
        void addOrUpdateToUploadDb(Music music);
    }
}
