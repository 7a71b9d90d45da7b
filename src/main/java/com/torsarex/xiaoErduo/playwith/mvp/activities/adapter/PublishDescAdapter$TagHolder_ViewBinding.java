/*
 * Connects a TagHolder to its row view: the constructor finds the item_tag TextView under the
 * source view and stores it in mTag, and unbind later clears that reference.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;

public class PublishDescAdapter$TagHolder_ViewBinding implements Unbinder {
  private PublishDescAdapter.TagHolder target;

  @UiThread
  public PublishDescAdapter$TagHolder_ViewBinding(PublishDescAdapter.TagHolder target,
      View source) {
    this.target = target;

    target.mTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'mTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDescAdapter.TagHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTag = null;
  }
}
