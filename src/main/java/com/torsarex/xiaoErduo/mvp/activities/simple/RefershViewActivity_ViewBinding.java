/*
 * Binds the SmartRefreshLayout with id refreshLayout into RefershViewActivity's field with Butter
 * Knife and clears it on unbind. With no explicit root, the lookup searches the window's decor
 * view.
 */
package com.torsarex.xiaoErduo.mvp.activities.simple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsarex.xiaoErduo.R;

public class RefershViewActivity_ViewBinding implements Unbinder {
  private RefershViewActivity target;

  @UiThread
  public RefershViewActivity_ViewBinding(RefershViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefershViewActivity_ViewBinding(RefershViewActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws at bind time rather than on first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefershViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
