/*
 * Shows a list of listings, each with an avatar, a game title, a city, a price and an optional
 * voice clip that can be played with a countdown. onBindViewHolder fills each row and wires two
 * clicks: the whole row reports its position to an optional listener, and the audio area replaces
 * the adapter-wide timer and hands the row to startPlay. startPlay prepares a MediaPlayer
 * asynchronously, then starts the audio and the countdown together, and restores the row's
 * controls when playback completes or fails. Because only one timer field exists for all rows, a
 * tap on any row cancels the countdown left over from an earlier tap.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.AdderIndexList;

import java.io.IOException;
import java.util.List;

public class AdderIndexAdapter extends RecyclerView.Adapter<AdderIndexAdapter.AdderIndexViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Held by reference, so setData's clear and addAll also change the list the caller passed in.
     */
    private List<AdderIndexList> mdatas;
    private Context context;
    /**
     * Shared by every row; replaced on each audio tap and set back to null by the completion or
     * error handler only while it is still the countdown that handler started.
     */
    private CountDownTimer timer;

    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener;

    public AdderIndexAdapter(Context context, List<AdderIndexList> mdatas) {
        this.context = context;
        this.mdatas = mdatas;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public AdderIndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; the row is not attached here because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_piazza_rv, parent, false);
        AdderIndexViewHolder holder = new AdderIndexViewHolder(view);
        return holder;
    }


    /**
     * Looks up each child view once per created row, so binds reuse the cached references.
     */
    class AdderIndexViewHolder extends RecyclerView.ViewHolder {
        ImageView piazza_head_img;
        TextView item_piazza_type, item_piazza_location, item_piazza_price, item_piazza_charge, item_piazza_title, item_piazza_play;
        LinearLayout item_piazza_play_layout;
        ImageView item_piazza_play_img;
        TextView tv_audio_holder_click;

        public AdderIndexViewHolder(View itemView) {
            super(itemView);
            piazza_head_img = itemView.findViewById(R.id.piazza_head_img);
            item_piazza_type = itemView.findViewById(R.id.item_piazza_type);
            item_piazza_location = itemView.findViewById(R.id.item_piazza_location);
            item_piazza_price = itemView.findViewById(R.id.item_piazza_price);
            item_piazza_charge = itemView.findViewById(R.id.item_piazza_charge);
            item_piazza_title = itemView.findViewById(R.id.item_piazza_title);
            item_piazza_play = itemView.findViewById(R.id.item_piazza_play);
            item_piazza_play_layout = itemView.findViewById(R.id.item_piazza_play_layout);
            item_piazza_play_img = itemView.findViewById(R.id.item_piazza_play_img);
            tv_audio_holder_click = itemView.findViewById(R.id.tv_audio_holder_click);
        }
    }

    /**
     * Replaces the contents in place and redraws every row, since notifyDataSetChanged gives
     * RecyclerView no finer change information.
     */
    public void setData(List<AdderIndexList> list) {
        this.mdatas.clear();
        this.mdatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final AdderIndexViewHolder holder, final int position) {

        AdderIndexList data = mdatas.get(position);

        // Loads the avatar with corners of radius 8 and shows the default avatar until the image
        // arrives.
        GlideUtils.loadRoundImg(holder.piazza_head_img, data.getHead(), R.drawable.user_avatar_default, 8.0F);

        holder.item_piazza_type.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.item_piazza_location.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.item_piazza_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.item_piazza_charge.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.item_piazza_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        holder.item_piazza_type.setText(data.getGame_title());

        // Alternates the tag background in a repeating pattern of four: positions 0, 3, 4 and 7
        // get the blue background, and positions 1, 2, 5 and 6 get the other one.
        int i = position % 4;
        if (i == 0 || i == 3) {
            holder.item_piazza_type.setBackgroundResource(R.drawable.item_piazza_type_bg_blue);
        } else {
            holder.item_piazza_type.setBackgroundResource(R.drawable.item_piazza_type_bg);
        }

        // An empty or null city shows fixed placeholder text instead of a blank label.
        if (TextUtils.isEmpty(data.getCity())) holder.item_piazza_location.setText("火星");
        else holder.item_piazza_location.setText(data.getCity());
        holder.item_piazza_price.setText(data.getPrice() + "");
        holder.item_piazza_charge.setText("钻石/" + data.getUnits() );
        holder.item_piazza_title.setText(data.getName());

        // INVISIBLE rather than GONE keeps the row's layout the same size whether or not a clip
        // exists.
        if (TextUtils.isEmpty(data.getVoice())) {
            holder.item_piazza_play_layout.setVisibility(View.INVISIBLE);
            holder.tv_audio_holder_click.setVisibility(View.INVISIBLE);
        } else {
            holder.item_piazza_play_layout.setVisibility(View.VISIBLE);
            holder.tv_audio_holder_click.setVisibility(View.VISIBLE);
            holder.item_piazza_play.setText(data.getVoice_time() + "s");
        }

        // Building a new countdown for each tap lets a clip be replayed. For example, a voice time
        // of 12 gives a 12000 ms countdown, and each tick shows the whole seconds left as l /
        // 1000, so the first tick shows about 11s.
        holder.tv_audio_holder_click.setOnClickListener(v -> {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // The countdown is only created here; startPlay starts it once the player is prepared,
            // so the text and the audio begin together.
            timer = new CountDownTimer(Long.valueOf(data.getVoice_time()) * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    holder.item_piazza_play.setText((l / 1000) + "s");
                }

                @Override
                public void onFinish() {

                }
            };
            startPlay(holder, data.getVoice());
        });

        // Reports the position captured at bind time, not the holder's current adapter position.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 开始播放录音
     */
    private void startPlay(AdderIndexViewHolder holder, String filePath) {
        // A new player is created on every tap and is released when playback completes or fails.
        MediaPlayer player = new MediaPlayer();
        // The countdown is copied to a local variable so that a later tap replacing the shared
        // field cannot change which countdown this player's listeners start or cancel.
        final CountDownTimer countDown = timer;
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(filePath);
            player.prepareAsync();
            // Disables both play controls while the clip plays, which blocks repeated taps until
            // completion or error re-enables them.
            player.setOnPreparedListener(mediaPlayer -> {
                holder.item_piazza_play_layout.setEnabled(false);
                holder.tv_audio_holder_click.setEnabled(false);
                holder.item_piazza_play_img.setImageResource(R.drawable.item_piazza_pause_img);
                countDown.start();
                mediaPlayer.start();
            });
            player.setOnCompletionListener(mediaPlayer -> {
                holder.item_piazza_play_layout.setEnabled(true);
                holder.tv_audio_holder_click.setEnabled(true);
                    holder.item_piazza_play_img.setImageResource(R.drawable.item_piazza_play_img);
                    countDown.cancel();
                    // Clears the shared field only if no later tap has installed a newer
                    // countdown.
                    if (timer == countDown) timer = null;
                    // Restores the full duration text. It looks the item up by the holder's
                    // current adapter position, and is skipped if the row is no longer in the
                    // adapter when playback ends.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < mdatas.size())
                        holder.item_piazza_play.setText(mdatas.get(pos).getVoice_time() + "s");
                    if (mediaPlayer != null) mediaPlayer.release();

            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and the cleanup runs only once.
            player.setOnErrorListener((mediaPlayer, what, extra) -> {
                holder.item_piazza_play_layout.setEnabled(true);
                holder.tv_audio_holder_click.setEnabled(true);
                holder.item_piazza_play_img.setImageResource(R.drawable.item_piazza_play_img);
                countDown.cancel();
                if (timer == countDown) timer = null;
                mediaPlayer.release();
                return true;
            });
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
        }
    }

    @Override
    public int getItemCount() {
        return mdatas.size();
    }
}
