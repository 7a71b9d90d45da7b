/*
 * A single request by numeric id is answered by a callback carrying a ShowgameBean, and both
 * methods are named showGame.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ShowgameBean;

public interface ShowgameView {
    interface View extends MvpView{
        void showGame(ShowgameBean bean);
    }
    interface Presenter{
        void showGame(long id);
    }
}
