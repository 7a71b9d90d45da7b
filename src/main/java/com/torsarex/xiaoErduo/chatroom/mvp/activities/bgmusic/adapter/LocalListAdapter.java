/*
 * Fills each row of the local song list with title, artist and cover, and shows whether the song
 * is already in the play list and how far its upload has got. The LocalListPresenter makes the
 * decisions: it answers whether a song is in the play list or already uploaded, and it receives
 * the add and upload taps. Upload progress is read from the Music item's own status and percent
 * fields, so a row changes only when the list rebinds it.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.view.ProgressImageView;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.LocalListPresenter;
import com.torsarex.xiaoErduo.chatroom.utils.MathUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 本地歌曲列表页适配器
 */

public class LocalListAdapter extends BaseRecyclerAdapter<Music> {
    Context context;
    LocalListPresenter presenter;
    /**
     * Kept only to hand to the presenter's permission check before an upload starts.
     */
    Activity activity;

    public LocalListAdapter(Context context, Activity activity, int layoutId, List<Music> datas, LocalListPresenter presenter) {
        super(context, layoutId, datas);
        this.context = context;
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, Music music) {
        final Music item = music;
        CircleImageView avatarImg = (CircleImageView) holder.getView(R.id.avtorImg);
        TextView musicNameTv = (TextView) holder.getView(R.id.musicNameTv);
        TextView uploadUserNameTv = (TextView) holder.getView(R.id.uploadUserNameTv);
        uploadUserNameTv.setText(item.getArtist());
        musicNameTv.setText(item.getTitle());
        ImageLoaderProxy.getInstance().display(context, item.getCover(), R.drawable.ic_default_songimg, avatarImg);
        final TextView uploadStatusTv = (TextView) holder.getView(R.id.uploadstatusTv);
        final ProgressImageView progressImg = (ProgressImageView) holder.getView(R.id.progressImgview);
        TextView addStatusTv = (TextView) holder.getView(R.id.addstatusTv);
        // Captured once at bind time, so the add tap acts on the state the row shows; after
        // adding, the label reads added only once the row is rebound.
        final boolean isExist = presenter.isExistWithLocal(item);
        addStatusTv.setText(isExist ? "已添加" : "添加");
        addStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加到播放列表中
                if (!isExist) {
                    presenter.addToPlayList(item);
                }
            }
        });
        // The presenter's answer overrides the item's own status, and the early return means a row
        // shown as uploaded gets no progress tap listener in this pass.
        if (presenter.checkIsUpload(item)) {
            showCompliteLayot(uploadStatusTv, progressImg);
            return;
        } else {
            uploadStatusTv.setVisibility(View.GONE);
            progressImg.setVisibility(View.VISIBLE);
            // 上传状态: 0 未上传, 1 上传中, 2 已上传, 3 上传失败
            switch (item.getUploadStatus()) {
                case 0:
                    progressImg.reset();
                    break;
                case 1:
                    // The percent goes through MathUtils.format with 2 and back to a float before
                    // the progress view draws it.
                    progressImg.refresh(Float.parseFloat(MathUtils.format(item.getPercent(), 2)));
                    break;
                case 2:
                    // 已上传
                    showCompliteLayot(uploadStatusTv, progressImg);
                    break;
                case 3:
                    progressImg.reset();
                    break;
            }
        }
        progressImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a song not yet uploaded (0) or whose upload failed (3) starts an upload;
                // taps while uploading or after success do nothing.
                if (item.getUploadStatus() == 0 ||
                        item.getUploadStatus() == 3) {
                    presenter.checkpermission(activity, item);
                }
            }
        });
    }

    /**
     * Swaps the progress view for the uploaded label; the two are never visible together.
     */
    private void showCompliteLayot(TextView uploadStatusTv, ProgressImageView progressImg) {
        uploadStatusTv.setVisibility(View.VISIBLE);
        progressImg.setVisibility(View.GONE);
    }
}
