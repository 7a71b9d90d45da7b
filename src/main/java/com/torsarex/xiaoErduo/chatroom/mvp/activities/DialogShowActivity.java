/*
 * Activity that inflates activity_dialog_show with a ShowgamePresenter; its init step and showGame
 * callback are empty, so it only displays the layout.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.os.Bundle;
import android.view.WindowManager;

import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ShowgameBean;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ShowgamePresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ShowgameView;

public class DialogShowActivity extends MvpActivity<ShowgamePresenter> implements ShowgameView.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window full screen width but only as tall as its content, giving a dialog-like
        // strip.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        init();
    }

    @Override
    public int applyContent() {
        return R.layout.activity_dialog_show;
    }

    @Override
    public ShowgamePresenter createPresenter() {
        return new ShowgamePresenter(this);
    }

    public void init() {
    }

    @Override
    public void showGame(ShowgameBean data) {

    }
}
