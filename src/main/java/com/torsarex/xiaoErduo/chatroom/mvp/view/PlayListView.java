/*
 * Contract for a named play list. The presenter loads it, deletes one track or deletes all tracks
 * by playlist name, and the view shows the list or an empty state.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

import java.util.List;

public interface PlayListView {
    interface View extends MvpView {
        void notifyList(List<Music> musics);
        void showEmpty();
        void showContent();
    }
    interface Presenter{
        void loadPlayList(String playlist);
        void deleteAll(List<Music> musicList, String playlist);
        void delete(Music music, String playlist);
    }
}
