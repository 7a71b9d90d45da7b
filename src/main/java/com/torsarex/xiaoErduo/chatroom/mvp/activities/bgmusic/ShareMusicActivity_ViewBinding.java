/*
 * Binds ShareMusicActivity's views: it locates the back button, the radio group, the pager and the
 * upload label under the source view and assigns them to the activity's fields. No click listeners
 * are set here, since the activity subscribes to those views with RxBinding. unbind nulls the four
 * fields and throws if called twice.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.shizhefei.view.viewpager.SViewPager;

public class ShareMusicActivity_ViewBinding implements Unbinder {
  private ShareMusicActivity target;

  @UiThread
  public ShareMusicActivity_ViewBinding(ShareMusicActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMusicActivity_ViewBinding(ShareMusicActivity target, View source) {
    this.target = target;

    // Each lookup throws with its field description if the id is missing or the view has a
    // different type.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageButton.class);
    target.listRadioGroup = Utils.findRequiredViewAsType(source, R.id.listRadioGroup, "field 'listRadioGroup'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
    target.uploadMusicTv = Utils.findRequiredViewAsType(source, R.id.uploadMusicTv, "field 'uploadMusicTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMusicActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.listRadioGroup = null;
    target.vp = null;
    target.uploadMusicTv = null;
  }
}
