/*
 * Connects a ChatRoomNoMicMFragment to its inflated layout by looking up five views by id in
 * source and storing them in its fields. unbind sets those fields to null and may run only once,
 * because a second call throws.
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

public class ChatRoomNoMicMFragment_ViewBinding implements Unbinder {
    private ChatRoomNoMicMFragment target;

    @UiThread
    public ChatRoomNoMicMFragment_ViewBinding(ChatRoomNoMicMFragment target, View source) {
        this.target = target;

        target.mutevoiceBox = Utils.findRequiredViewAsType(source, R.id.mutevoiceBox, "field 'mutevoiceBox'", CheckBox.class);
        target.shangchengbtn = Utils.findRequiredViewAsType(source, R.id.shangchengbtn, "field 'shangchengbtn'", ImageButton.class);
        target.settingBox = Utils.findRequiredViewAsType(source, R.id.settingBox, "field 'settingBox'", ImageButton.class);
        target.jgpbtn = Utils.findRequiredViewAsType(source, R.id.jgpbtn, "field 'jgpbtn'", ImageButton.class);
        // viewNotify is only shown or hidden, so it is looked up as a plain View with no type
        // check, though the id must still exist in source.
        target.viewNotify = Utils.findRequiredView(source, R.id.view_chatroom_manager_setting_notify, "field 'viewNotify'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRoomNoMicMFragment target = this.target;
        // The cleared target is the only guard: after this line, any later unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mutevoiceBox = null;
        target.shangchengbtn = null;
        target.settingBox = null;
        target.jgpbtn = null;
        target.viewNotify = null;
    }
}
