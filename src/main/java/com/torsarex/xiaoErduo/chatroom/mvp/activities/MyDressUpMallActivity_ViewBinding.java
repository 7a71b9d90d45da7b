/*
 * Binds eight views of MyDressUpMallActivity and attaches the rl_back click handler that calls
 * onViewClicked; unbind reverses both. Lookups use ButterKnife's Utils, which fail with a message
 * naming the field when a view is missing or has the wrong type.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDressUpMallActivity_ViewBinding implements Unbinder {
  private MyDressUpMallActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View rlBackView;

  @UiThread
  public MyDressUpMallActivity_ViewBinding(MyDressUpMallActivity target) {
    // Uses the window's decor view, so the activity's content layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDressUpMallActivity_ViewBinding(final MyDressUpMallActivity target, View source) {
    this.target = target;

    View view;
    target.mountDressMall = Utils.findRequiredViewAsType(source, R.id.mount_dressMall, "field 'mountDressMall'", ImageView.class);
    target.CivHead = Utils.findRequiredViewAsType(source, R.id.CivHead, "field 'CivHead'", CircleImageView.class);
    target.rlHeadFrame = Utils.findRequiredViewAsType(source, R.id.rl_headFrame, "field 'rlHeadFrame'", ImageView.class);
    target.hubbleDressMall = Utils.findRequiredViewAsType(source, R.id.hubble_dressMall, "field 'hubbleDressMall'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpDressMall = Utils.findRequiredViewAsType(source, R.id.vp_dressMall, "field 'vpDressMall'", ViewPager.class);
    // The failure message names both the field and the click method, because both depend on this
    // one id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that repeat in quick succession, so onViewClicked is
    // not called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDressUpMallActivity target = this.target;
    // A second unbind throws, so each binding must be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mountDressMall = null;
    target.CivHead = null;
    target.rlHeadFrame = null;
    target.hubbleDressMall = null;
    target.tabLayout = null;
    target.vpDressMall = null;
    target.rlBack = null;
    target.tvTitle = null;

    // Removing the listener also releases the anonymous listener's reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
