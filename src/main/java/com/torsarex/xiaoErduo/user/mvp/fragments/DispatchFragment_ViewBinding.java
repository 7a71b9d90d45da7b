/*
 * Connects DispatchFragment's annotated fields and click method to the inflated layout, following
 * the ButterKnife binding pattern. The constructor looks up each required view, casts it into the
 * fragment's field and attaches a debounced click listener that forwards to onViewClicked. Views
 * that only carry clicks are also kept in private fields, so unbind can later remove their
 * listeners. unbind nulls the fragment's view fields and listener references, and it may run only
 * once per binding.
 */
package com.torsarex.xiaoErduo.user.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class DispatchFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses the null value to reject a second
   * call.
   */
  private DispatchFragment target;

  /**
   * Each of these eight views holds a forwarding listener, and keeping them lets unbind remove the
   * listeners even from views the fragment has no field for.
   */
  private View viewDispatchJump;

  private View viewLoginOther;

  private View viewCheckBox;

  private View viewService;

  private View viewNextStep;

  private View viewLoginWechat;

  private View viewLoginQq;

  private View viewLoginVisitor;

  /**
   * Views must be found in the layout passed in as source; the fragment fields are written
   * directly, so they must stay non-private.
   */
  @UiThread
  public DispatchFragment_ViewBinding(final DispatchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a ScrollView, and the
    // quoted description names the field in that error.
    target.dispatch_layout = Utils.findRequiredViewAsType(source, R.id.dispatch_layout, "field 'dispatch_layout'", ScrollView.class);

    view = Utils.findRequiredView(source, R.id.tv_dispatch_jump, "field 'mTvJump' and method 'onViewClicked'");
    target.mTvJump = Utils.castView(view, R.id.tv_dispatch_jump, "field 'mTvJump'", TextView.class);
    viewDispatchJump = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.edtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edtLoginPhone'", EditText.class);
    target.clLoginOther = Utils.findRequiredViewAsType(source, R.id.cl_login_other, "field 'clLoginOther'", RelativeLayout.class);
    target.tvDispatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_title, "field 'tvDispatchTitle'", TextView.class);
    target.tvDispatchTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_title_hint, "field 'tvDispatchTitleHint'", TextView.class);
    target.btnDispatchBack = Utils.findRequiredViewAsType(source, R.id.btn_dispatch_back, "field 'btnDispatchBack'", ImageButton.class);


    view = Utils.findRequiredView(source, R.id.tv_login_other, "field 'tv_login_other' and method 'onViewClicked'");
    target.tv_login_other = Utils.castView(view, R.id.tv_login_other, "field 'tv_login_other'", TextView.class);
    viewLoginOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });


    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_CheckBox, "field 'rlCheckBox' and method 'onViewClicked'");
    target.rlCheckBox = Utils.castView(view, R.id.rl_CheckBox, "field 'rlCheckBox'", LinearLayout.class);
    viewCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });










    // These four views are bound only for their click method, so the fragment has no field for
    // them and they are found with findRequiredView alone.
    view = Utils.findRequiredView(source, R.id.btn_login_next_step, "method 'onViewClicked'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "method 'onViewClicked'");
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onViewClicked'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_visitor, "method 'onViewClicked'");
    viewLoginVisitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * After unbind the fragment's view fields are null, so any code that runs later and touches them
   * would fail.
   */
  @Override
  @CallSuper
  public void unbind() {
    DispatchFragment target = this.target;
    // A second call finds target already null and throws, rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the destroyed views.
    target.dispatch_layout = null;
    target.mTvJump = null;
    target.edtLoginPhone = null;
    target.clLoginOther = null;
    target.tvDispatchTitle = null;
    target.tvDispatchTitleHint = null;
    target.btnDispatchBack = null;
    target.tv_login_other = null;
    target.checkbox = null;
    target.rlCheckBox = null;
    target.service = null;



    // Removing the listeners stops the views from holding on to the fragment through the
    // forwarding listener.
    viewDispatchJump.setOnClickListener(null);
    viewDispatchJump = null;
    viewLoginOther.setOnClickListener(null);
    viewLoginOther = null;
    viewCheckBox.setOnClickListener(null);
    viewCheckBox = null;
    viewService.setOnClickListener(null);
    viewService = null;

    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginVisitor.setOnClickListener(null);
    viewLoginVisitor = null;
  }
}
