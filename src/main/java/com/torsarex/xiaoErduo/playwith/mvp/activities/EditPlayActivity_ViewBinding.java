/*
 * Binds an EditPlayActivity's views to its fields and routes taps on seven views to its
 * onViewClicked. The constructor finds each required view under the given root and casts it into
 * the matching activity field. Cover, location image, add and sample are both fields and click
 * targets. Back, next and the location row are click targets only. Every listener calls the same
 * onViewClicked, which must tell the views apart itself. The constructor must run before unbind,
 * and unbind may run only once.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;

public class EditPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private EditPlayActivity target;

  /**
   * The seven View fields hold each clickable view until unbind, so their listeners can be removed
   * there. Three of these views have no activity field, so these are their only references here.
   */
  private View view2131493375;

  private View view2131493311;

  private View view2131493310;

  private View view2131493298;

  private View view2131493299;

  private View view2131493300;

  private View view2131493309;

  @UiThread
  public EditPlayActivity_ViewBinding(EditPlayActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set. A
    // required view that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPlayActivity_ViewBinding(final EditPlayActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the view is missing or of the wrong type. The quoted text
    // names the field or method in the error message.
    target.mNavigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'mNavigationTitle'", TextView.class);
    // The view is looked up once as a plain View, so the same instance fills mPlayCover and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.activity_publish_play_cover, "field 'mPlayCover' and method 'onViewClicked'");
    target.mPlayCover = Utils.castView(view, R.id.activity_publish_play_cover, "field 'mPlayCover'", TextView.class);
    view2131493375 = view;
    // The debouncing listener ignores taps that come in quick succession, so a rapid double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTagRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_publish_tag_recyclerview, "field 'mTagRecyclerview'", RecyclerView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.activity_publish_content, "field 'mContentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publish_location_img, "field 'mLocationImg' and method 'onViewClicked'");
    target.mLocationImg = Utils.castView(view, R.id.publish_location_img, "field 'mLocationImg'", ImageView.class);
    view2131493311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_publish_add, "field 'mAdd' and method 'onViewClicked'");
    target.mAdd = Utils.castView(view, R.id.activity_publish_add, "field 'mAdd'", ImageView.class);
    view2131493310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_publish_play_sample, "field 'mSample' and method 'onViewClicked'");
    // mSample is declared as a plain View, so it is assigned without a cast.
    target.mSample = view;
    view2131493298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, next and location have no activity field and are bound only for their click listener.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'onViewClicked'");
    view2131493299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_publish_play_next, "method 'onViewClicked'");
    view2131493300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_location, "method 'onViewClicked'");
    view2131493309 = view;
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
    EditPlayActivity target = this.target;
    // target is cleared before anything else, so a repeated call fails here rather than on the
    // nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationTitle = null;
    target.mPlayCover = null;
    target.mTagRecyclerview = null;
    target.mContentEdit = null;
    target.mLocationImg = null;
    target.mAdd = null;
    target.mSample = null;

    // Removing the listeners drops the anonymous listeners that capture the activity.
    view2131493375.setOnClickListener(null);
    view2131493375 = null;
    view2131493311.setOnClickListener(null);
    view2131493311 = null;
    view2131493310.setOnClickListener(null);
    view2131493310 = null;
    view2131493298.setOnClickListener(null);
    view2131493298 = null;
    view2131493299.setOnClickListener(null);
    view2131493299 = null;
    view2131493300.setOnClickListener(null);
    view2131493300 = null;
    view2131493309.setOnClickListener(null);
    view2131493309 = null;
  }
}
