/*
 * Binds ADFragment's vp, jumpTv and imgB from the fragment's root view, and routes jumpTv clicks
 * through a debouncing listener to the fragment's click method. jumpTv is the only view with a
 * listener, so it is the only view this class keeps, so that unbind can detach it. unbind clears
 * the fields and may run once.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class ADFragment_ViewBinding implements Unbinder {
  private ADFragment target;

  private View jumpTvView;

  @UiThread
  public ADFragment_ViewBinding(ADFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It is enough here because vp gets no
    // listener.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.jumpTv, "field 'jumpTv' and method 'click'");
    target.jumpTv = Utils.castView(view, R.id.jumpTv, "field 'jumpTv'", TextView.class);
    jumpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.imgB = Utils.findRequiredViewAsType(source, R.id.imgB, "field 'imgB'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.vp = null;
    target.jumpTv = null;
    target.imgB = null;

    // Detaching the listener stops jumpTv from keeping the fragment reachable through the
    // anonymous class.
    jumpTvView.setOnClickListener(null);
    jumpTvView = null;
  }
}
