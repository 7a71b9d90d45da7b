/*
 * Connects GiftItemFragment's rvGift field to the RecyclerView with id rv_gift inside the given
 * root view, and sets that field back to null on unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class GiftItemFragment_ViewBinding implements Unbinder {
    private GiftItemFragment target;

    @UiThread
    public GiftItemFragment_ViewBinding(GiftItemFragment target, View source) {
        this.target = target;

        target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftItemFragment target = this.target;
        // unbind may run only once, because the first call clears target and a second call finds
        // it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGift = null;
    }
}
