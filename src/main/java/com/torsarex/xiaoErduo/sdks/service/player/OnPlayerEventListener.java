/*
 * Callbacks a music player reports to, covering song changes, playback state, progress, errors and
 * completion.
 */
package com.torsarex.xiaoErduo.sdks.service.player;

import com.torsarex.xiaoErduo.base.frames.database.tables.Music;

public interface  OnPlayerEventListener {

    void onChange(Music song);

    void onPlayerStart();

    void onPlayerPause();

    void onPublish(int progress);

    void onException(String errorCode);

    void onReset();

    void onComplite();
}
