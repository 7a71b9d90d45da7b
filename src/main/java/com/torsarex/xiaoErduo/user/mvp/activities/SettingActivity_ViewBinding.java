/*
 * Screen binding for the settings activity: it looks up eight views by resource id in a root view
 * and stores them in the activity's fields, and `unbind` clears them again. The one-argument
 * constructor delegates to the two-argument one, so every lookup searches the whole window. The
 * binding owns the only reference to its target, and that reference is dropped once on unbind.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout can be
    // found; the layout must already be inflated or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // or the view has another type, so a layout change surfaces here and not as a later null
    // dereference.
    target.back_img = Utils.findRequiredViewAsType(source, R.id.setting_back_img, "field 'back_img'", ImageView.class);
    target.rl_black22 = Utils.findRequiredViewAsType(source, R.id.rl_black22, "field 'rl_black22'", RelativeLayout.class);
    target.feedback_layout = Utils.findRequiredViewAsType(source, R.id.feedback_layout, "field 'feedback_layout'", RelativeLayout.class);
    target.account_bind_layout = Utils.findRequiredViewAsType(source, R.id.account_bind_layout, "field 'account_bind_layout'", RelativeLayout.class);
    target.clear_cache_layout = Utils.findRequiredViewAsType(source, R.id.clear_cache_layout, "field 'clear_cache_layout'", RelativeLayout.class);
    target.about_us_layout = Utils.findRequiredViewAsType(source, R.id.about_us_layout, "field 'about_us_layout'", RelativeLayout.class);
    target.out_login_btn = Utils.findRequiredViewAsType(source, R.id.out_login_btn, "field 'out_login_btn'", TextView.class);
    target.check_update = Utils.findRequiredViewAsType(source, R.id.check_update, "field 'check_update'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing the target before nulling the fields makes a second unbind detectable, so it fails
    // loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's hold on the view tree after unbinding.
    target.back_img = null;
    target.rl_black22 = null;
    target.feedback_layout = null;
    target.account_bind_layout = null;
    target.clear_cache_layout = null;
    target.about_us_layout = null;
    target.out_login_btn = null;
    target.check_update = null;
  }
}
