/*
 * Binds the pager and its indicator strip from the inflated layout into OnlineFaceFragment's
 * fields. Binding throws if either id is missing or has the wrong type. unbind nulls both fields
 * and throws IllegalStateException on a second call.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class OnlineFaceFragment_ViewBinding implements Unbinder {
    /**
     * This field is null after unbind, which is how a repeated unbind is detected.
     */
    private OnlineFaceFragment target;

    @UiThread
    public OnlineFaceFragment_ViewBinding(OnlineFaceFragment target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ScrollIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineFaceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewpager = null;
        target.indicator = null;
    }
}
