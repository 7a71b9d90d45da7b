/*
 * Connects a ChatRoomMicNoMFragment to its inflated layout. The constructor finds each bound view
 * by id inside source and stores it in the matching field, and unbind clears those fields so the
 * fragment stops holding the views. A binding can be cleared only once.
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

public class ChatRoomMicNoMFragment_ViewBinding implements Unbinder {
    private ChatRoomMicNoMFragment target;

    @UiThread
    public ChatRoomMicNoMFragment_ViewBinding(ChatRoomMicNoMFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, quoting the field description, when the id is absent from
        // source or the view has another type.
        target.mutevoiceBox = Utils.findRequiredViewAsType(source, R.id.mutevoiceBox, "field 'mutevoiceBox'", CheckBox.class);
        target.shangchengbtn = Utils.findRequiredViewAsType(source, R.id.shangchengbtn, "field 'shangchengbtn'", ImageButton.class);
        target.erfanSeekBar = Utils.findRequiredViewAsType(source, R.id.erfanSeekBar, "field 'erfanSeekBar'", MySeekBar.class);
        target.speckSeekBar = Utils.findRequiredViewAsType(source, R.id.speckSeekBar, "field 'speckSeekBar'", MySeekBar.class);
        // Here the field name and the layout id differ: bgmicSeekBar is read from
        // mic_bgmicSeekBar.
        target.bgmicSeekBar = Utils.findRequiredViewAsType(source, R.id.mic_bgmicSeekBar, "field 'bgmicSeekBar'", MySeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRoomMicNoMFragment target = this.target;
        // target doubles as the cleared flag, so a second unbind call fails here instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mutevoiceBox = null;
        target.shangchengbtn = null;
        target.erfanSeekBar = null;
        target.speckSeekBar = null;
        target.bgmicSeekBar = null;
    }
}
