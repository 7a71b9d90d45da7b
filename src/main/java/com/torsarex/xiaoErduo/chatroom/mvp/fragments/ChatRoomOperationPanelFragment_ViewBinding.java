/*
 * Looks up the nine view fields of ChatRoomOperationPanelFragment in an inflated layout and clears
 * them again on unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class ChatRoomOperationPanelFragment_ViewBinding implements Unbinder {
  private ChatRoomOperationPanelFragment target;

  @UiThread
  public ChatRoomOperationPanelFragment_ViewBinding(ChatRoomOperationPanelFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the view by id and casts it, throwing if it is missing or
    // has the wrong type. The quoted name identifies the field in that error.
    target.micRadio = Utils.findRequiredViewAsType(source, R.id.micRadio, "field 'micRadio'", ImageView.class);
    target.sendmsgRadio = Utils.findRequiredViewAsType(source, R.id.sendmsgRadio, "field 'sendmsgRadio'", ImageView.class);
    target.lookRadio = Utils.findRequiredViewAsType(source, R.id.lookRadio, "field 'lookRadio'", ImageView.class);
    target.giftRadio = Utils.findRequiredViewAsType(source, R.id.giftRadio, "field 'giftRadio'", ImageView.class);
    target.moreRadio = Utils.findRequiredViewAsType(source, R.id.moreRadio, "field 'moreRadio'", ImageView.class);
    // Uses findRequiredView with no cast because viewNotify is declared as a plain View.
    target.viewNotify = Utils.findRequiredView(source, R.id.view_chatroom_manager_notify, "field 'viewNotify'");
    target.musicBottom = Utils.findRequiredViewAsType(source, R.id.music_bottom, "field 'musicBottom'", ImageView.class);
    target.dressUp = Utils.findRequiredViewAsType(source, R.id.dressUp, "field 'dressUp'", ImageView.class);
    target.muteRadio = Utils.findRequiredViewAsType(source, R.id.muteRadio, "field 'muteRadio'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomOperationPanelFragment target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the fragment from holding views from a layout that has been
    // torn down.
    target.micRadio = null;
    target.sendmsgRadio = null;
    target.lookRadio = null;
    target.giftRadio = null;
    target.moreRadio = null;
    target.viewNotify = null;
    target.musicBottom = null;
    target.dressUp = null;
    target.muteRadio = null;
  }
}
