/*
 * ButterKnife binding for the fragment's three rank-badge ImageViews: the constructor looks each
 * one up in source and fails if it is missing or of the wrong type. unbind clears those fields and
 * drops the target.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class TargetBangDanFragment_ViewBinding implements Unbinder {
  private TargetBangDanFragment target;

  @UiThread
  public TargetBangDanFragment_ViewBinding(TargetBangDanFragment target, View source) {
    this.target = target;

    target.ivPhbTwo = Utils.findRequiredViewAsType(source, R.id.iv_phbTwo, "field 'ivPhbTwo'", ImageView.class);
    target.ivPhbThree = Utils.findRequiredViewAsType(source, R.id.iv_phbThree, "field 'ivPhbThree'", ImageView.class);
    target.ivPhbOne = Utils.findRequiredViewAsType(source, R.id.iv_phbOne, "field 'ivPhbOne'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetBangDanFragment target = this.target;
    // Since target is nulled after the first call, a second unbind throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhbTwo = null;
    target.ivPhbThree = null;
    target.ivPhbOne = null;
  }
}
