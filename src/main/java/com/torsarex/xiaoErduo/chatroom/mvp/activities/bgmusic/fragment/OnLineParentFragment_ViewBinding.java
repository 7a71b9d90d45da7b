/*
 * Assigns OnLineParentFragment's search bar, radio group and view pager from its inflated layout.
 * Each lookup is required and checked against the expected view type. This class installs no
 * listeners, because the parent fragment subscribes to clicks itself. unbind nulls all three
 * fields and throws if it is called again.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.shizhefei.view.viewpager.SViewPager;

public class OnLineParentFragment_ViewBinding implements Unbinder {
    private OnLineParentFragment target;

    @UiThread
    public OnLineParentFragment_ViewBinding(OnLineParentFragment target, View source) {
        this.target = target;

        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
        target.listRadioGroup = Utils.findRequiredViewAsType(source, R.id.listRadioGroup, "field 'listRadioGroup'", RadioGroup.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLineParentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchLayout = null;
        target.listRadioGroup = null;
        target.vp = null;
    }
}
