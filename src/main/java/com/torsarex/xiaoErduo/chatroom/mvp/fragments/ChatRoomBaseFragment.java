/*
 * Base fragment for chat room panels. It forwards mute and volume calls to the AgoreManager
 * instance, opens the room manager screen through ARouter, and sets the public screen lock status
 * on the server. The room ids come from static fields on ChatRoomOperationPanelFragment, so those
 * must be set before setting or jingongp runs. When the server accepts a lock change, a custom
 * chat room message announces it; on failure, the error text is shown as a tip.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.MemberExtCache;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class ChatRoomBaseFragment extends MvpFragment {
    public void mute(boolean mute) {
        AgoreManager.getInstance(getApplicationContext()).muteAll(mute);
    }

    public void setting() {
        // chatRoomId goes through Integer.parseInt, so a null or non-numeric value throws
        // NumberFormatException here. The route is opened with from 0 and type 2.
        ARouter.getInstance().build("/chatroom/manager")
                .withInt("from", 0)
                .withInt("chatroom_id", Integer.parseInt(ChatRoomOperationPanelFragment.chatRoomId))
                .withString("easemob_chatroom_id", ChatRoomOperationPanelFragment.chatRoomEaseId)
                .withInt("type", 2)
                .navigation();
    }

    /**
     * status is passed unchanged to setScreen. A value of 1 is announced as a lock, and any other
     * value is announced as a release.
     */
    public void jingongp(int status) {
        setScreen(status);
    }

    public void erfanvol(int vol) {
        AgoreManager.getInstance(mContext.getApplicationContext()).setInEarMonitoringVolume(vol);
    }

    public void speakvol(int vol) {
        AgoreManager.getInstance(mContext.getApplicationContext()).setRecordingSignalVolume(vol);
    }

    public void bgmusicvol(int vol) {
        AgoreManager.getInstance(mContext.getApplicationContext()).setAudioMixingVolume(vol);
    }

    public boolean isMutilAll() {
        return AgoreManager.getInstance(mContext.getApplicationContext()).isMuteAll();
    }

    @SuppressLint("CheckResult")
    private void setScreen(int status) {
        // The request runs on an io thread and its callbacks run on the main thread, so the
        // messaging and tip in onSuccess and onErrors happen on the UI thread.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .setScreen(ChatRoomOperationPanelFragment.chatRoomId, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean response) {
                        // 成功后进行公屏提醒刷新
                        BaseEvent baseEvent =
                                status == 1
                                ?EventUtil.createLockPublicEvent(MemberExtCache.from_nickname)
                                :EventUtil.createReleaseLockPublicEvent(MemberExtCache.from_nickname);
                        // Sends the lock or release event, built with
                        // MemberExtCache.from_nickname, into the chat room as a custom message.
                        ChatRoomUtil.sendCustomMessage(ChatRoomBaseFragment.this.mContext, baseEvent);
                    }

                    @Override
                    public void onErrors(String message) {
                        ChatRoomBaseFragment.this.showTip2(message);
                    }
                });
    }

    /**
     * Defaults are a layout id of 0 and no presenter. Subclasses that need a layout or presenter
     * override these.
     */
    @Override
    public int applyContent() {
        return 0;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }
}
