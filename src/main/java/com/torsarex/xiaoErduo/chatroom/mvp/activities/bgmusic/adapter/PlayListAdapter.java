/*
 * Fills the current play list's rows with title, artist and cover and a play/pause button tied to
 * the shared AgoraMusicPlayerService. Unlike the online list, a row's position in this adapter is
 * passed straight to the service as the index to play. The first row carries a clear-all control,
 * hidden in search mode, and its tap is forwarded to the listener given to setOnClearAllListner.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.database.tables.Music;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.PlayListPresenter;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.AppCache;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 当前播放列表适配器
 */
public class PlayListAdapter extends BaseRecyclerAdapter<Music> {
    Context context;
    PlayListPresenter presenter;
    /**
     * Set only in the constructor; when true, no row shows the clear control.
     */
    boolean isSearch;
    public PlayListAdapter(Context context, int layoutId, List<Music> datas,boolean isSearch) {
        super(context, layoutId, datas);
        this.context = context;
        this.presenter=presenter;
        this.isSearch=isSearch;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final int position, Music music) {
        final Music item = music;
        TextView clearTv=(TextView)holder.getView(R.id.clearTv);
        if(isSearch){
            clearTv.setVisibility(View.GONE);
        }else{
            // Only position 0 shows it, so the control appears once, at the top of the list.
            clearTv.setVisibility(position ==0 ? View.VISIBLE: View.GONE);
        }
        CircleImageView avatarImg=(CircleImageView)holder.getView(R.id.avtorImg);
        TextView musicNameTv=(TextView)holder.getView(R.id.musicNameTv);
        TextView uploadUserNameTv=(TextView)holder. getView(R.id.uploadUserNameTv);
        final ImageView playStatusImg=(ImageView)holder.getView(R.id.playstatusImg);
        musicNameTv.setText(item.getTitle());
        uploadUserNameTv.setText(item.getArtist());
        // Read once at bind time and captured by the tap listener, so if no service existed at
        // bind, taps do nothing until the row is rebound.
        final AgoraMusicPlayerService mpService= AppCache.instance().getService();
        if(mpService!=null) {
            Music playingMusic = AppCache.instance().getService().getPlayingMusic();
            // The pause icon appears only when this song's id matches the playing song and the
            // service is playing; with no service the icon keeps its last image.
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
        playStatusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放暂停
                if(mpService!=null){
                    Music playingMusic=AppCache.instance().getService().getPlayingMusic();
                    if(playingMusic!=null && item.getId()==playingMusic.getId()){
                        mpService. playPause();
                    }else{
                        // Any other song is started from this row's position, and
                        // notifyDataSetChanged then redraws every row so the previously playing
                        // row shows the play icon again.
                        mpService.play(position);
                    }
                    notifyDataSetChanged();
                }
            }
        });
        ImageLoaderProxy.getInstance().display(context,item.getCover(),R.drawable.ic_default_songimg,avatarImg);
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the clear tap is ignored.
                if(onClearAllListner !=null){
                    onClearAllListner.onClearAll();
                }
            }
        });
    }

    /**
     * Stays null until setOnClearAllListner is called, which leaves the clear control with no
     * effect.
     */
    private OnClearAllListner onClearAllListner;

    public void setOnClearAllListner(OnClearAllListner onClearAllListner) {
        this.onClearAllListner = onClearAllListner;
    }

    public interface  OnClearAllListner{
        void onClearAll();
    }

}
