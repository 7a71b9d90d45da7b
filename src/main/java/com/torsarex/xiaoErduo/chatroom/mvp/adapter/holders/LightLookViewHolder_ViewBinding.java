/*
 * Adds the ivLight and textView fields of LightLookViewHolder on top of the user-info binding. In
 * the constructor super runs first so the inherited fields exist before the subclass fields are
 * looked up. unbind clears the subclass fields first and then delegates to super.unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class LightLookViewHolder_ViewBinding extends UserinfoViewHolder_ViewBinding {
    /**
     * Tracks the bound holder for this level only; the parent binding keeps its own reference and
     * its own double-unbind check.
     */
    private LightLookViewHolder light;

    @UiThread
    public  LightLookViewHolder_ViewBinding(LightLookViewHolder light, View source){
        super(light, source);
        this.light = light;

        light.ivLight = Utils.findRequiredViewAsType(source,R.id.iv_light,"field 'ivLight'",ImageView.class);
        light.textView = Utils.findRequiredViewAsType(source,R.id.light_unencrypt, "field 'textView'", TextView.class);

    }

    @Override
    public void unbind() {
        LightLookViewHolder target = this.light;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.light = null;

        target.ivLight = null;
        target.textView = null;
        super.unbind();
    }
}
