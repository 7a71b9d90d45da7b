/*
 * Wires the views of a ModifyAccountActivity layout into the activity's fields. It also routes
 * clicks on five row layouts and on the save and back buttons to the activity's single
 * onViewClicked handler. The constructor looks up every view under one root and keeps each
 * clickable view in a private field, so that unbind can later detach its listener. unbind clears
 * the activity's fields and those listeners, and works only once per binding because it nulls
 * target first.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class ModifyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a cleared binding is
   * recognised.
   */
  private ModifyAccountActivity target;

  /**
   * Kept apart from the activity's nickNameLayout field so unbind can still remove the listener
   * after that field has been nulled.
   */
  private View nickNameLayoutView;

  private View ageLayoutView;

  private View areaLayoutView;

  private View voiceLayoutView;

  private View signLayoutView;

  /**
   * The activity has no field for the save button, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View saveBtnView;

  /**
   * Like saveBtnView, the back button is held only here, for listener removal.
   */
  private View backBtnView;

  /**
   * Binds against the window's decor view, so every id must exist somewhere in the activity's
   * whole window hierarchy.
   */
  @UiThread
  public ModifyAccountActivity_ViewBinding(ModifyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAccountActivity_ViewBinding(final ModifyAccountActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between lookup, cast and listener attachment.
    View view;
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.sexRadioGroup = Utils.findRequiredViewAsType(source, R.id.sexRadioGroup, "field 'sexRadioGroup'", RadioGroup.class);
    target.manRadio = Utils.findRequiredViewAsType(source, R.id.manRadio, "field 'manRadio'", RadioButton.class);
    target.womanRadio = Utils.findRequiredViewAsType(source, R.id.womanRadio, "field 'womanRadio'", RadioButton.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.areaTv, "field 'areaTv'", TextView.class);
    target.pathTv = Utils.findRequiredViewAsType(source, R.id.pathTv, "field 'pathTv'", TextView.class);
    target.voiceTv = Utils.findRequiredViewAsType(source, R.id.voiceTv, "field 'voiceTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    // Found as a plain View first so the same reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.nickNameLayout, "field 'nickNameLayout' and method 'onViewClicked'");
    target.nickNameLayout = Utils.castView(view, R.id.nickNameLayout, "field 'nickNameLayout'", LinearLayout.class);
    nickNameLayoutView = view;
    // All seven listeners forward to the same onViewClicked, which must tell the source apart by
    // the clicked view's id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ageLayout, "field 'ageLayout' and method 'onViewClicked'");
    target.ageLayout = Utils.castView(view, R.id.ageLayout, "field 'ageLayout'", LinearLayout.class);
    ageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sexLayout is bound to a field without a click listener, unlike the other row layouts.
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sexLayout, "field 'sexLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.areaLayout, "field 'areaLayout' and method 'onViewClicked'");
    target.areaLayout = Utils.castView(view, R.id.areaLayout, "field 'areaLayout'", LinearLayout.class);
    areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceLayout, "field 'voiceLayout' and method 'onViewClicked'");
    target.voiceLayout = Utils.castView(view, R.id.voiceLayout, "field 'voiceLayout'", LinearLayout.class);
    voiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signLayout, "field 'signLayout' and method 'onViewClicked'");
    target.signLayout = Utils.castView(view, R.id.signLayout, "field 'signLayout'", LinearLayout.class);
    signLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo list is bound only as a field; any adapter or item clicks are set up outside this
    // binding.
    target.rv_photos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rv_photos'", RecyclerView.class);
    // btn_save and backBtn are looked up only to attach listeners, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyAccountActivity target = this.target;
    // A second call lands here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are cleared so the activity no longer refers to this layout's views after
    // unbinding.
    target.nickNameTv = null;
    target.sexRadioGroup = null;
    target.manRadio = null;
    target.womanRadio = null;
    target.ageTv = null;
    target.areaTv = null;
    target.pathTv = null;
    target.voiceTv = null;
    target.signTv = null;
    target.nickNameLayout = null;
    target.ageLayout = null;
    target.sexLayout = null;
    target.areaLayout = null;
    target.voiceLayout = null;
    target.signLayout = null;
    target.rv_photos = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // a reference back to it.
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    ageLayoutView.setOnClickListener(null);
    ageLayoutView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    voiceLayoutView.setOnClickListener(null);
    voiceLayoutView = null;
    signLayoutView.setOnClickListener(null);
    signLayoutView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
