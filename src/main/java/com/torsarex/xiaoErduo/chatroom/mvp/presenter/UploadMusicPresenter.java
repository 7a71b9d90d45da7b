/*
 * Links the upload-music view to MvpPresenter through the base constructor only, with no methods
 * or state of its own.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.UploadMusicView;

/**
 * 类: UploadMusicPresenter  </br>
 */
public class UploadMusicPresenter extends MvpPresenter<UploadMusicView.View> implements UploadMusicView.Presenter {
    public UploadMusicPresenter(UploadMusicView.View view) {
        super(view);
    }
}
