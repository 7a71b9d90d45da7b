/*
 * Adds the two guess views on top of the user-info binding. The constructor calls super first so
 * the inherited fields are bound, then binds its own. unbind clears its own two fields before
 * handing off to super.unbind, and like the parent it throws if called twice.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class GuessLookViewHolder_ViewBinding extends  UserinfoViewHolder_ViewBinding {
    /**
     * Kept apart from the parent's target so this level can track its own cleared state.
     */
    private GuessLookViewHolder target;

    @UiThread
    public GuessLookViewHolder_ViewBinding(GuessLookViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.ivGuess = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivGuess'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.light_unencrypt, "field 'textView'", TextView.class);

    }

    @Override
    public void unbind() {
        GuessLookViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGuess = null;
        target.textView = null;
        super.unbind();
    }
}
