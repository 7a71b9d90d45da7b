/*
 * Binds ReViewActivity's views by id and routes taps on five of them into its single click(View)
 * handler, following ButterKnife's Unbinder contract. The constructor looks up each view, fills
 * nine view fields of the target and keeps every clickable view in its own field, so that unbind
 * can later detach the listeners. unbind may run only once, and afterwards the target's view
 * fields are null.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class ReViewActivity_ViewBinding implements Unbinder {
  private ReViewActivity target;

  /**
   * The five *ClickedView fields hold exactly the views that got a listener. unbind needs them to
   * remove those listeners, and the backBtn and next-step views are not stored on the target at
   * all.
   */
  private View imgscClickedView;

  private View imgzClickedView;

  private View nextStepClickedView;

  private View backBtnClickedView;

  private View imgfClickedView;

  @UiThread
  public ReViewActivity_ViewBinding(ReViewActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReViewActivity_ViewBinding(final ReViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.usernameEdit, "field 'usernameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    // Each clickable view is looked up once and reused: it is cast into the target field,
    // remembered for unbind, then given a listener. If the id is absent or the view has another
    // type, the Utils call throws, and the description string names the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.z_Img, "field 'imgz' and method 'click'");
    target.imgz = Utils.castView(view, R.id.z_Img, "field 'imgz'", ImageView.class);
    imgzClickedView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread, so a double tap reaches click only once. target.click receives
    // the tapped view and must tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_Img, "field 'imgf' and method 'click'");
    target.imgf = Utils.castView(view, R.id.f_Img, "field 'imgf'", ImageView.class);
    imgfClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_Img, "field 'imgsc' and method 'click'");
    target.imgsc = Utils.castView(view, R.id.sc_Img, "field 'imgsc'", ImageView.class);
    imgscClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.layout_z = Utils.findRequiredViewAsType(source, R.id.layout_z, "field 'layout_z'", FrameLayout.class);
    target.layout_f = Utils.findRequiredViewAsType(source, R.id.layout_f, "field 'layout_f'", FrameLayout.class);
    target.layout_sc = Utils.findRequiredViewAsType(source, R.id.layout_sc, "field 'layout_sc'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'click'");
    backBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_next_step, "method 'click'");
    nextStepClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReViewActivity target = this.target;
    // A second unbind fails fast with IllegalStateException instead of dereferencing the listener
    // fields, which the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.usernameEdit = null;
    target.phoneEdit = null;
    target.imgz = null;
    target.imgf = null;
    target.imgsc = null;
    target.layout_z = null;
    target.layout_f = null;
    target.layout_sc = null;

    imgzClickedView.setOnClickListener(null);
    imgzClickedView = null;
    imgfClickedView.setOnClickListener(null);
    imgfClickedView = null;
    imgscClickedView.setOnClickListener(null);
    imgscClickedView = null;
    backBtnClickedView.setOnClickListener(null);
    backBtnClickedView = null;
    nextStepClickedView.setOnClickListener(null);
    nextStepClickedView = null;
  }
}
