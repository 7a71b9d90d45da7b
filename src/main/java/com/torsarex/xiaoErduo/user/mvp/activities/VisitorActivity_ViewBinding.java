/*
 * Connects VisitorActivity's fields and click handler to views in its layout. The constructor
 * looks up six required views, stores them in the activity's fields, and gives the avatar image
 * and the enter button debouncing listeners that both call the activity's click method. unbind
 * reverses this: it clears the fields and listeners, and may run only once.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VisitorActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private VisitorActivity target;

  /**
   * Keeps the avatar view so unbind can detach its listener.
   */
  private View view2131493098;

  /**
   * Keeps the enter button view so unbind can detach its listener.
   */
  private View view2131493064;

  @UiThread
  public VisitorActivity_ViewBinding(VisitorActivity target) {
    // Uses the activity's whole window as the place to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no such view, so the
    // layout and these ids must stay in step.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'head_img' and method 'click'");
    target.head_img = Utils.castView(view, R.id.head_img, "field 'head_img'", CircleImageView.class);
    view2131493098 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps reaches click only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.sex_radio = Utils.findRequiredViewAsType(source, R.id.sex_radio, "field 'sex_radio'", RadioGroup.class);
    target.check_man = Utils.findRequiredViewAsType(source, R.id.check_man, "field 'check_man'", RadioButton.class);
    target.check_woman = Utils.findRequiredViewAsType(source, R.id.check_woman, "field 'check_woman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.enter_chatroom_btn, "field 'enter_chatroom_btn' and method 'click'");
    target.enter_chatroom_btn = Utils.castView(view, R.id.enter_chatroom_btn, "field 'enter_chatroom_btn'", ImageView.class);
    view2131493064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_img = null;
    target.nickname = null;
    target.sex_radio = null;
    target.check_man = null;
    target.check_woman = null;
    target.enter_chatroom_btn = null;

    // Removing the listeners keeps the views from still calling into the activity after unbinding.
    view2131493098.setOnClickListener(null);
    view2131493098 = null;
    view2131493064.setOnClickListener(null);
    view2131493064 = null;
  }
}
