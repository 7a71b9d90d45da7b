/*
 * Fills each row of the online song list with title, uploader, size and cover, and shows either a
 * download progress view or a play/pause button. The OnLineListPresenter says whether a song
 * already exists locally, maps a song to its play position and receives download requests. The
 * shared AgoraMusicPlayerService from AppCache supplies the playing song and state for the icon
 * and is driven when the button is tapped. Download progress comes from the item's own fields, so
 * a row reflects it only when rebound, and a play tap rebinds the whole list to refresh every
 * icon.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.OnLineMusic;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.view.ProgressImageView;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.OnLineListPresenter;
import com.torsarex.xiaoErduo.chatroom.utils.MathUtils;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.AppCache;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 线上音乐列表适配器
 */

public class OnLineListAdapter extends BaseRecyclerAdapter<OnLineMusic> {
    Context context;
    OnLineListPresenter presenter;
    Fragment fragment;

    public OnLineListAdapter(Context context, Fragment fragment, int layoutId, List<OnLineMusic> datas, OnLineListPresenter presenter) {
        super(context, layoutId, datas);
        this.context = context;
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, OnLineMusic music) {
        final OnLineMusic item = music;
        CircleImageView avatarImg = (CircleImageView) holder.getView(R.id.avtorImg);
        TextView musicNameTv = (TextView) holder.getView(R.id.musicNameTv);
        TextView uploadUserNameTv = (TextView) holder.getView(R.id.uploadUserNameTv);
        final ImageView playStatusImg = (ImageView) holder.getView(R.id.playstatusImg);
        final ProgressImageView progressImg = (ProgressImageView) holder.getView(R.id.progressImgview);
        TextView fileSizeTv = (TextView) holder.getView(R.id.fileSizeTv);
        uploadUserNameTv.setText(item.getNickname());
        musicNameTv.setText(item.getTitle());
        fileSizeTv.setText("上传:" + item.getSize_str());
        // Cover loading is skipped once the fragment is detached, so no image load is started for
        // a fragment that has left its activity.
        if (!fragment.isDetached()) {
            ImageLoaderProxy.getInstance().display(context, item.getCover(), R.drawable.ic_default_songimg, avatarImg);
        }
        // 本地已存在则直接显示播放按钮
        if (presenter.isLocalExist(item)) {
            showCompliteLayot(playStatusImg, progressImg, item);
        } else {
            playStatusImg.setVisibility(View.GONE);
            progressImg.setVisibility(View.VISIBLE);
            // 下载状态: 0 未下载, 1 下载中, 2 已下载, 3 下载失败
            switch (item.getDownloadStatus()) {
                case 0:
                    progressImg.reset();
                    break;
                case 1:
                    // The percent goes through MathUtils.format with 2 and back to a float before
                    // the progress view draws it.
                    progressImg.refresh(Float.parseFloat(MathUtils.format(item.getPercent(), 2)));
                    break;
                case 2:
                    // 已下载
                    showCompliteLayot(playStatusImg, progressImg, item);
                    break;
                case 3:
                    progressImg.reset();
                    break;
            }
        }
        playStatusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 播放或暂停
                AgoraMusicPlayerService mpService = AppCache.instance().getService();
                // With no service in AppCache the tap does nothing, not even a rebind.
                if (mpService != null) {
                    Music playingMusic = AppCache.instance().getService().getPlayingMusic();
                    // Songs are matched by id: tapping the song already loaded toggles play and
                    // pause, while any other song is looked up by the presenter and played from
                    // that position, with -1 meaning not found so nothing plays.
                    if (playingMusic != null && item.getId() == playingMusic.getId()) {
                        mpService.playPause();
                    } else {
                        int position = presenter.getPosition(item);
                        if (position != -1) {
                            mpService.play(position);
                        }
                    }
                    // Every row is rebound, so the row that was playing before switches back to
                    // the play icon.
                    notifyDataSetChanged();
                }
            }
        });
        progressImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads start only from status 0 (not downloaded) or 3 (failed); the fragment
                // goes to the presenter so it can request permission first.
                if (item.getDownloadStatus() == 0
                        || item.getDownloadStatus() == 3) {
                    presenter.requestPermission(fragment, item);
                }
            }
        });
    }

    /**
     * Shows the play button and picks its icon: pause only when the service is playing this very
     * song, play otherwise; with no service the icon keeps whatever the view last held.
     */
    private void showCompliteLayot(ImageView playStatusImg, ProgressImageView progressImg, OnLineMusic item) {
        playStatusImg.setVisibility(View.VISIBLE);
        progressImg.setVisibility(View.GONE);
        AgoraMusicPlayerService mpService = AppCache.instance().getService();
        if (mpService != null) {
            Music playingMusic = AppCache.instance().getService().getPlayingMusic();
            if (playingMusic != null && item.getId() == playingMusic.getId()) {
                if (mpService.isPlaying()) {
                    playStatusImg.setImageResource(R.drawable.ic_play_btn_pause);
                } else {
                    playStatusImg.setImageResource(R.drawable.ic_play_btn_play);
                }
            } else {
                playStatusImg.setImageResource(R.drawable.ic_play_btn_play);
            }
        }
    }
}
