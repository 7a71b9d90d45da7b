/*
 * Contract for an online music list. The presenter pages results by category id and keyword,
 * downloads a track, saves it to a local file, records the download and adds it to a play list.
 * The view receives first-page and next-page lists separately, along with a data-changed notice.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import android.support.v4.app.Fragment;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.OnLineMusic;

import java.io.File;
import java.util.List;

public interface OnLineListView {
    interface View extends MvpView {
        void refreshList(List<OnLineMusic> musicList,boolean isMore);
        void refreshLoadMoreList(List<OnLineMusic> musicList ,boolean isMore);
        void addToContentprovider(OnLineMusic musicInfoBean);
        void notifyDataSetChanged();
    }
    interface Presenter{
        void refresh(String cid,String keywords);
        void loadMore(String cid,String keywords);
        void donwload(OnLineMusic onLineMusic);
        /**
         * Two local existence checks exist: this one by numeric id, and isLocalExist by the whole
         * OnLineMusic object.
         */
        boolean isExistWithLocal(long onLineMusicId);
        void saveTolocal(OnLineMusic onLineMusic, File file);
        void recordDownload(String id);
        void addToPlayList(OnLineMusic onLineMusic, File s);
        void requestPermission(Fragment fragment,OnLineMusic onLineMusic);
        boolean isLocalExist(OnLineMusic onLineMusic);
    }
}
