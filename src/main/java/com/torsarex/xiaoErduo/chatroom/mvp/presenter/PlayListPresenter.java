/*
 * Manages the locally stored Music play list: it loads rows from the database, optionally filtered
 * by a title keyword, and deletes one row or all rows. Database work runs on the io scheduler and
 * view updates run on the main thread. Both delete methods finish by calling loadPlayList with the
 * caller's keywords, so the view is refreshed with the current filter after every change.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.database.DbApiProxy;
import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.mvp.view.PlayListView;
import com.qiniu.android.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlayListPresenter extends MvpPresenter<PlayListView.View> implements PlayListView.Presenter {
    public PlayListPresenter(PlayListView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteAll(List<Music> musics, String keywords) {
        // fromArray emits the whole list as a single item. The doOnNext step runs the table-wide
        // delete on the io thread before the main-thread subscriber reloads. It removes every
        // Music row, not only those in the passed list.
        Observable.fromArray(musics)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<List<Music>>() {
                    @Override
                    public void accept(List<Music> musics) throws Exception {
                        DbApiProxy.getInstance().deleteAll(Music.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Music>>() {
                    @Override
                    public void accept(List<Music> musics) throws Exception {
                        // Every Music row is already cleared; reloads with the same keywords so the
                        // view shows the emptied list.
                        v.showTip(true, "清空完成");
                        PlayListPresenter.this.loadPlayList(keywords);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void delete(Music music, String keywords) {
        // The single music item runs through RxUtils.scheduler and the lifecycle transformer. The
        // row itself is deleted inside onSuccess, and then the list is reloaded with the same
        // keywords.
        Observable.fromArray(music).compose(RxUtils.scheduler()).compose(lifecycleProvider).subscribe(new BaseObservable() {
            @Override
            public void onSuccess(Object o) {
                DbApiProxy.getInstance().delete(music);
                v.showTip(true, "删除成功");
                PlayListPresenter.this.loadPlayList(keywords);

            }

            @Override
            public void onErrors(String e) {
                v.showTip(false, "删除失败");
            }
        });


    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPlayList(final String keywords) {
        // Builds the list inside Observable.create so the database query runs on the io thread.
        // Exactly one list is emitted per call.
        Observable.create(new ObservableOnSubscribe<List<Music>>() {

            @Override
            public void subscribe(ObservableEmitter<List<Music>> e) throws Exception {
                List<Music> musics = new ArrayList<>();
                // With no keywords every Music row is loaded. Otherwise titles are matched with a
                // LIKE pattern, e.g. keywords "love" becomes "%love%", which matches any title
                // containing it.
                if (StringUtils.isNullOrEmpty(keywords)) {
                    List<Music> dbMusics = DbApiProxy.getInstance().loadAll(Music.class);
                    for (Music music : dbMusics) {
                        // contains relies on Music's equals, so entries that compare equal are
                        // added only once and keep the database order of their first occurrence.
                        if (!musics.contains(music)) {
                            musics.add(music);
                        }
                    }
                } else {
                    List<Music> dbMusics = DbApiProxy.getInstance().customQuery(Music.class, "WHERE T.TITLE like ?", "%"+keywords+"%");
                    for (Music music : dbMusics) {
                        if (!musics.contains(music)) {
                            musics.add(music);
                        }
                    }
                }

                e.onNext(musics);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Music>>() {
                    @Override
                    public void accept(List<Music> dbMusics) throws Exception {
                        // An empty result switches the view to its empty state, yet notifyList is
                        // still called so any old entries are replaced by the empty list.
                        if (dbMusics.isEmpty()) {
                            v.showEmpty();
                        } else {
                            v.showContent();
                        }

                        v.notifyList(dbMusics);
                    }
                });
    }


}
