/*
 * Binds four views from the layout into a MicksFragment and releases them again. No listeners are
 * installed, so unbind only checks that it has not already run and then nulls the four fields.
 * Each lookup throws IllegalStateException if the id is missing or the view has another type.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

import ezy.ui.layout.LoadingLayout;

public class MicksFragment_ViewBinding implements Unbinder {
  private MicksFragment target;

  @UiThread
  public MicksFragment_ViewBinding(MicksFragment target, View source) {
    this.target = target;

    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_chatroom_micks, "field 'statusLayout'", LoadingLayout.class);
    target.rvChatroomMicks = Utils.findRequiredViewAsType(source, R.id.rv_chatroom_mickss, "field 'rvChatroomMicks'", RecyclerView.class);
    // tvShareMusic must be an ImageView in the layout despite its prefix, and the cast enforces
    // that.
    target.tvShareMusic = Utils.findRequiredViewAsType(source, R.id.tv_mick_leader_share_music, "field 'tvShareMusic'", ImageView.class);
    target.flWinContainer = Utils.findRequiredViewAsType(source, R.id.fl_chatroom_micks_win_container, "field 'flWinContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicksFragment target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusLayout = null;
    target.rvChatroomMicks = null;
    target.tvShareMusic = null;
    target.flWinContainer = null;
  }
}
