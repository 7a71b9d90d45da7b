/*
 * Binds ChatRoomMicMFragment's views. The constructor looks up each view by id in source, casts it
 * and assigns the matching field; a missing view makes the lookup throw. unbind nulls those fields
 * and drops the target.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.widghts.MySeekBar;

public class ChatRoomMicMFragment_ViewBinding implements Unbinder {
  private ChatRoomMicMFragment target;

  @UiThread
  public ChatRoomMicMFragment_ViewBinding(ChatRoomMicMFragment target, View source) {
    this.target = target;

    target.mutevoiceBox = Utils.findRequiredViewAsType(source, R.id.mutevoiceBox, "field 'mutevoiceBox'", CheckBox.class);
    target.shangchengbtn = Utils.findRequiredViewAsType(source, R.id.shangchengbtn, "field 'shangchengbtn'", ImageButton.class);
    target.settingBox = Utils.findRequiredViewAsType(source, R.id.settingBox, "field 'settingBox'", ImageButton.class);
    target.jgpbtn = Utils.findRequiredViewAsType(source, R.id.jgpbtn, "field 'jgpbtn'", ImageButton.class);
    target.erfanSeekBar = Utils.findRequiredViewAsType(source, R.id.erfanSeekBar, "field 'erfanSeekBar'", MySeekBar.class);
    target.speckSeekBar = Utils.findRequiredViewAsType(source, R.id.speckSeekBar, "field 'speckSeekBar'", MySeekBar.class);
    target.bgmicSeekBar = Utils.findRequiredViewAsType(source, R.id.bgmicSeekBar, "field 'bgmicSeekBar'", MySeekBar.class);
    target.viewNotify = Utils.findRequiredView(source, R.id.view_chatroom_manager_setting_notify, "field 'viewNotify'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomMicMFragment target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mutevoiceBox = null;
    target.shangchengbtn = null;
    target.settingBox = null;
    target.jgpbtn = null;
    target.erfanSeekBar = null;
    target.speckSeekBar = null;
    target.bgmicSeekBar = null;
    target.viewNotify = null;
  }
}
