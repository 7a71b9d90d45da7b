/*
 * Connects ModifyinfoActivity's annotated fields and click handler to the inflated layout. The
 * one-argument constructor uses the window's decor view as the root. Each id is found, cast to its
 * field type and assigned. The six clickable views get a DebouncingOnClickListener that forwards
 * to onViewClicked. Those six views are also kept here, so unbind can detach their listeners after
 * nulling the activity's fields. unbind works only once.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public class ModifyinfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private ModifyinfoActivity target;

  /**
   * This and the following View fields exist only so unbind can remove the listeners.
   */
  private View rlBackView;

  private View flModifyAvatarView;

  private View llBoyView;

  private View llGirlView;

  private View rlAgeView;

  private View rlFinishView;

  @UiThread
  public ModifyinfoActivity_ViewBinding(ModifyinfoActivity target) {
    // Must run after the layout is set; otherwise the required lookups find no views and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyinfoActivity_ViewBinding(final ModifyinfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener merges rapid repeat taps into one onViewClicked call, so a double
    // tap on finish does not send bindPhone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step and need no saved reference.
    target.ivModifyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_modify_avatar, "field 'ivModifyAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_modify_avatar, "field 'flModifyAvatar' and method 'onViewClicked'");
    target.flModifyAvatar = Utils.castView(view, R.id.fl_modify_avatar, "field 'flModifyAvatar'", FrameLayout.class);
    flModifyAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtModifyNickname = Utils.findRequiredViewAsType(source, R.id.edt_modify_nickname, "field 'edtModifyNickname'", EditText.class);
    target.llModifyInfo = Utils.findRequiredViewAsType(source, R.id.ll_modify_info, "field 'llModifyInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_boy, "field 'llBoy' and method 'onViewClicked'");
    target.llBoy = Utils.castView(view, R.id.ll_boy, "field 'llBoy'", LinearLayout.class);
    llBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "field 'llGirl' and method 'onViewClicked'");
    target.llGirl = Utils.castView(view, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
    llGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSexBoy = Utils.findRequiredViewAsType(source, R.id.iv_sex_boy, "field 'ivSexBoy'", ImageView.class);
    target.tvSexBoy = Utils.findRequiredViewAsType(source, R.id.tv_sex_boy, "field 'tvSexBoy'", TextView.class);
    target.ivSexGirl = Utils.findRequiredViewAsType(source, R.id.iv_sex_girl, "field 'ivSexGirl'", ImageView.class);
    target.tvSexGirl = Utils.findRequiredViewAsType(source, R.id.tv_sex_girl, "field 'tvSexGirl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyinfoActivity target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references so the views are not held after unbinding.
    target.rlBack = null;
    target.ivModifyAvatar = null;
    target.flModifyAvatar = null;
    target.edtModifyNickname = null;
    target.llModifyInfo = null;
    target.llBoy = null;
    target.llGirl = null;
    target.tvAge = null;
    target.rlAge = null;
    target.rlFinish = null;
    target.ivSexBoy = null;
    target.tvSexBoy = null;
    target.ivSexGirl = null;
    target.tvSexGirl = null;

    // Uses the saved views, because the activity's fields are already null at this point.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    flModifyAvatarView.setOnClickListener(null);
    flModifyAvatarView = null;
    llBoyView.setOnClickListener(null);
    llBoyView = null;
    llGirlView.setOnClickListener(null);
    llGirlView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
