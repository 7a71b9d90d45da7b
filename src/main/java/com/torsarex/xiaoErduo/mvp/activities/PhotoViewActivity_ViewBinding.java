/*
 * Binds the photo viewer's views onto a PhotoViewActivity and routes clicks on the back control to
 * its onViewClicked. The constructor looks up each required view by id under the given root and
 * stores the typed result in the activity's fields. unbind reverses this exactly once: it nulls
 * those fields and detaches the click listener.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.utils.PhotoViewPager;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  /**
   * Holds the clickable view so unbind can remove the listener that the constructor attached.
   */
  private View ivBacksClick;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity activity) {
    // Uses the window's decor view as the root, so every id lookup searches the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View view) {
    this.target = target;

    View view1;
    target.vpPic = Utils.findRequiredViewAsType(view, R.id.vp_pic, "field 'vpPic'", PhotoViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.iv_backs, "field 'ivBacks' and method 'onViewClicked'");
    target.ivBacks = Utils.castView(view1, R.id.iv_backs, "field 'ivBacks'", RelativeLayout.class);
    ivBacksClick = view1;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before they reach the
    // activity.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlPic = Utils.findRequiredViewAsType(view, R.id.rlPic, "field 'rlPic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPic = null;
    target.tvNum = null;
    target.ivBacks = null;
    target.rlPic = null;

    ivBacksClick.setOnClickListener(null);
    ivBacksClick = null;
  }
}
