/*
 * Binds the upload-music screen's back button, list radio group and view pager onto the activity's
 * fields by looking each up by id in a root view, and clears those fields again on unbind. The
 * one-argument constructor uses the window's decor view as the root, so it has to run after the
 * activity's content view is set.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.shizhefei.view.viewpager.SViewPager;

public class UploadMusicActivity_ViewBinding implements Unbinder {
  private UploadMusicActivity target;

  @UiThread
  public UploadMusicActivity_ViewBinding(UploadMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadMusicActivity_ViewBinding(UploadMusicActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type, so a
    // layout change to these ids fails here rather than at first use.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageButton.class);
    target.listRadioGroup = Utils.findRequiredViewAsType(source, R.id.listRadioGroup, "field 'listRadioGroup'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadMusicActivity target = this.target;
    // A second unbind is rejected; the target is copied to a local and the field nulled first, so
    // this object keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.listRadioGroup = null;
    target.vp = null;
  }
}
