/*
 * Moves the music player's play mode one step on each call, LOOP to SHUFFLE to SINGLE and back to
 * LOOP. It shows a short tip for the new mode, then writes that mode to the player and to the
 * view.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ShareMusicView;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.player.PlayModeEnum;

public class ShareMusicPresenter extends MvpPresenter<ShareMusicView.View> implements ShareMusicView.Presenter {
    public ShareMusicPresenter(ShareMusicView.View view) {
        super(view);
    }

    @Override
    public void switchPlayMode(AgoraMusicPlayerService mPlayer) {
        PlayModeEnum playModeEnum = mPlayer.getMode();
        // A mode outside these three cases skips the switch unchanged, so the same mode is set
        // back and no tip is shown.
        switch (playModeEnum) {
            case LOOP:
                playModeEnum = PlayModeEnum.SHUFFLE;
                viewProxy.showTip2("随机播放");
                break;
            case SHUFFLE:
                playModeEnum = PlayModeEnum.SINGLE;
                viewProxy.showTip2("单曲循环");
                break;
            case SINGLE:
                playModeEnum = PlayModeEnum.LOOP;
                viewProxy.showTip2("列表循环");
                break;
        }
        mPlayer.setMode(playModeEnum);
        viewProxy.setModelView(playModeEnum);
    }
}
