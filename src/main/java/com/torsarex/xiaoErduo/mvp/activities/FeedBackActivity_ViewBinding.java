/*
 * Butter Knife binding for FeedBackActivity: the constructor finds every annotated view under a
 * root view, assigns it to the activity's fields and routes six clickable views to onViewClicked.
 * unbind undoes this by clearing the fields and detaching the listeners. A required view that is
 * missing makes the lookup fail at bind time, naming the field in the message.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FeedBackActivity target;

  /**
   * The six clickable views are kept so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View rlBackClick;

  private View tvRightClick;

  private View tvCopyClick;

  private View llQqClick;

  private View llPhoneClick;

  private View ivAddClick;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With only the activity given, the window's decor view is the lookup root, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Pattern for clickable views: find the view, cast it into the activity field, keep it for
    // unbind, then attach a click listener. The description string is only used in the failure
    // message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // A debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editFeedback = Utils.findRequiredViewAsType(source, R.id.editFeedback, "field 'editFeedback'", EditText.class);
    target.tvFeedbackNum = Utils.findRequiredViewAsType(source, R.id.tv_feedbackNum, "field 'tvFeedbackNum'", TextView.class);
    target.rvFeedBack = Utils.findRequiredViewAsType(source, R.id.rv_feedBack, "field 'rvFeedBack'", RecyclerView.class);
    target.rv_issue = Utils.findRequiredViewAsType(source, R.id.rv_issue, "field 'rv_issue'", RecyclerView.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedBack, "field 'tvFeedBack'", TextView.class);
    target.qq_contact = Utils.findRequiredViewAsType(source, R.id.qq_contact, "field 'qq_contact'", TextView.class);
    target.qqCheck = Utils.findRequiredViewAsType(source, R.id.qq_check, "field 'qqCheck'", ImageView.class);
    target.phoneCheck = Utils.findRequiredViewAsType(source, R.id.phone_check, "field 'phoneCheck'", ImageView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // tv_copy, ll_qq, ll_phone and iv_add follow the same click wiring as rl_back and tv_right.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_issueHint = Utils.findRequiredViewAsType(source, R.id.tv_issueHint, "field 'tv_issueHint'", TextView.class);
    target.tv_issueHint2 = Utils.findRequiredViewAsType(source, R.id.tv_issueHint2, "field 'tv_issueHint2'", TextView.class);
    target.tv_issueHint3 = Utils.findRequiredViewAsType(source, R.id.tv_issueHint3, "field 'tv_issueHint3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    llQqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy to a local first so this.target can be cleared before the fields are reset.
    FeedBackActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field of the activity is reset so it no longer holds views.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.editFeedback = null;
    target.tvFeedbackNum = null;
    target.rvFeedBack = null;
    target.rv_issue = null;
    target.tvFeedBack = null;
    target.qq_contact = null;
    target.qqCheck = null;
    target.phoneCheck = null;
    target.etContact = null;
    target.tvCopy = null;
    target.tv_issueHint = null;
    target.tv_issueHint2 = null;
    target.tv_issueHint3 = null;
    target.llQq = null;
    target.llPhone = null;
    target.iv_add = null;

    // Each listener is removed and the stored view dropped, releasing the listener's reference to
    // the activity.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    tvCopyClick.setOnClickListener(null);
    tvCopyClick = null;
    llQqClick.setOnClickListener(null);
    llQqClick = null;
    llPhoneClick.setOnClickListener(null);
    llPhoneClick = null;
    ivAddClick.setOnClickListener(null);
    ivAddClick = null;
  }
}
