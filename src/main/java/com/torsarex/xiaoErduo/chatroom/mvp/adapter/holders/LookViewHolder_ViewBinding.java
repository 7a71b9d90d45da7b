/*
 * Adds the image field of LookViewHolder on top of the user-info binding. It is bound after super
 * in the constructor and cleared before super in unbind, with the same throw on a second unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class LookViewHolder_ViewBinding extends UserinfoViewHolder_ViewBinding {
    /**
     * A separate reference from the parent's, so each level checks its own cleared state.
     */
    private LookViewHolder target;

    @UiThread
    public LookViewHolder_ViewBinding(LookViewHolder target, View source){
        super(target, source);
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source,R.id.image,"field 'image'",ImageView.class);

    }

    @Override
    public void unbind() {
        LookViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        super.unbind();

    }
}
