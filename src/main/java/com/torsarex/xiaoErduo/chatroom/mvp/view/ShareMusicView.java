/*
 * Contract for switching play mode: the presenter receives the music player service, and the view
 * is handed a PlayModeEnum to show.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.sdks.service.AgoraMusicPlayerService;
import com.torsarex.xiaoErduo.sdks.service.player.PlayModeEnum;

public interface ShareMusicView {
    interface View extends MvpView{
        void setModelView(PlayModeEnum playModel);
    }
    interface Presenter{
        void switchPlayMode(AgoraMusicPlayerService musicPlayerService);

    }
}
