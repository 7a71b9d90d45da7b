/*
 * Control contract a player implements so callers can drive playback of Music items and volume.
 */
package com.torsarex.xiaoErduo.sdks.service.player;

import com.torsarex.xiaoErduo.base.frames.database.tables.Music;

public interface  PlayConroll {
    void start(Music song);

    void pause();

    void resume();

    void stop();

    void seekTo(int progress);

    void next();

    void prev();

    void volume(long v);
}
