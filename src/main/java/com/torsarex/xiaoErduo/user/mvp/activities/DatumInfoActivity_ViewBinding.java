/*
 * Wires DatumInfoActivity's annotated view fields and click handler to its layout. The constructor
 * looks up each view by id, throws if a required one is missing or has the wrong type, and assigns
 * it to the activity's field. For the six clickable views it installs a debouncing listener that
 * forwards to onViewClicked. It keeps those six views so unbind can detach their listeners; unbind
 * also nulls every bound field and may run only once.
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

public class DatumInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  private DatumInfoActivity target;

  /**
   * Kept only so unbind can detach rl_back's listener; each of the other view fields below does
   * the same for one clickable view.
   */
  private View view2131493316;

  private View view2131493081;

  private View view2131493161;

  private View view2131493164;

  private View view2131493315;

  private View view2131493324;

  @UiThread
  public DatumInfoActivity_ViewBinding(DatumInfoActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole activity window;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatumInfoActivity_ViewBinding(final DatumInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131493316 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a double tap on finish cannot register twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call.
    target.ivModifyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_modify_avatar, "field 'ivModifyAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_modify_avatar, "field 'flModifyAvatar' and method 'onViewClicked'");
    target.flModifyAvatar = Utils.castView(view, R.id.fl_modify_avatar, "field 'flModifyAvatar'", FrameLayout.class);
    view2131493081 = view;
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
    view2131493161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "field 'llGirl' and method 'onViewClicked'");
    target.llGirl = Utils.castView(view, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
    view2131493164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    view2131493315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    view2131493324 = view;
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
    DatumInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, and the activity no longer holds the
    // views.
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

    // Removes each listener so the views stop referencing the activity through the anonymous
    // classes.
    view2131493316.setOnClickListener(null);
    view2131493316 = null;
    view2131493081.setOnClickListener(null);
    view2131493081 = null;
    view2131493161.setOnClickListener(null);
    view2131493161 = null;
    view2131493164.setOnClickListener(null);
    view2131493164 = null;
    view2131493315.setOnClickListener(null);
    view2131493315 = null;
    view2131493324.setOnClickListener(null);
    view2131493324 = null;
  }
}
