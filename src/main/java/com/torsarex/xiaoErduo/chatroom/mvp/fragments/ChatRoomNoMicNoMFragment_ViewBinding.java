/*
 * Connects a ChatRoomNoMicNoMFragment to its inflated layout. The constructor stores the mute box
 * and shop button found by id in source, and unbind clears both fields, once only.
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

public class ChatRoomNoMicNoMFragment_ViewBinding implements Unbinder {
    private ChatRoomNoMicNoMFragment target;

    @UiThread
    public ChatRoomNoMicNoMFragment_ViewBinding(ChatRoomNoMicNoMFragment target, View source) {
        this.target = target;

        // Throws if either view is absent from source or is not of the requested class, so the
        // layout must define both ids.
        target.mutevoiceBox = Utils.findRequiredViewAsType(source, R.id.mutevoiceBox, "field 'mutevoiceBox'", CheckBox.class);
        target.shangchengbtn = Utils.findRequiredViewAsType(source, R.id.shangchengbtn, "field 'shangchengbtn'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRoomNoMicNoMFragment target = this.target;
        // A null target means unbind already ran, so a repeat call fails here rather than clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mutevoiceBox = null;
        target.shangchengbtn = null;
    }
}
