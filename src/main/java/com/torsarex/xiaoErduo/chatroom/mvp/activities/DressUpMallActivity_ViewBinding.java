/*
 * Binds the dress-up mall activity's views from its layout into the activity's fields, and sends
 * clicks on the rl_back, tv_right and tv_dressMall views to the activity's onViewClicked through
 * debouncing listeners. Each clickable view is also kept in a private field so that unbind() can
 * detach its listener. unbind() then nulls every bound field and throws if bindings were already
 * cleared.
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

public class DressUpMallActivity_ViewBinding implements Unbinder {
  private DressUpMallActivity target;

  /**
   * Held only so unbind() can remove the listener set on this view; the next two fields serve the
   * same purpose.
   */
  private View viewRlBack;

  private View viewTvRight;

  private View viewTvDressMall;

  @UiThread
  public DressUpMallActivity_ViewBinding(DressUpMallActivity target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity window;
    // the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressUpMallActivity_ViewBinding(final DressUpMallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mountDressMall = Utils.findRequiredViewAsType(source, R.id.mount_dressMall, "field 'mountDressMall'", ImageView.class);
    target.CivHead = Utils.findRequiredViewAsType(source, R.id.CivHead, "field 'CivHead'", CircleImageView.class);
    target.rlHeadFrame = Utils.findRequiredViewAsType(source, R.id.rl_headFrame, "field 'rlHeadFrame'", ImageView.class);
    target.hubbleDressMall = Utils.findRequiredViewAsType(source, R.id.hubble_dressMall, "field 'hubbleDressMall'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpDressMall = Utils.findRequiredViewAsType(source, R.id.vp_dressMall, "field 'vpDressMall'", ViewPager.class);
    // A clickable view is looked up once, cast into its field, remembered for unbind and given a
    // listener; its description names both the field and the method for error reporting.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // The debouncing listener drops clicks that follow one another too closely, and all three
    // listeners pass the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.diamondNum = Utils.findRequiredViewAsType(source, R.id.diamond_num, "field 'diamondNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dressMall, "field 'tvDressMall' and method 'onViewClicked'");
    target.tvDressMall = Utils.castView(view, R.id.tv_dressMall, "field 'tvDressMall'", TextView.class);
    viewTvDressMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DressUpMallActivity target = this.target;
    // Nulling target right after this check makes any second call fail here.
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
    target.tvRight = null;
    target.diamondNum = null;
    target.tvDressMall = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer
    // back to the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvDressMall.setOnClickListener(null);
    viewTvDressMall = null;
  }
}
