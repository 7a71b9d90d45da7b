/*
 * Binds SearchOnLineMusicActivity's views: it finds the back button, the search box, the search
 * label and the container by id under the source view and assigns them to the activity's fields.
 * The back button and the search label are wired to the activity's onClick. unbind reverses this
 * and may run only once.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class SearchOnLineMusicActivity_ViewBinding implements Unbinder {
  private SearchOnLineMusicActivity target;

  private View view2131492958;

  private View view2131493628;

  @UiThread
  public SearchOnLineMusicActivity_ViewBinding(SearchOnLineMusicActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOnLineMusicActivity_ViewBinding(final SearchOnLineMusicActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout without
    // this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageButton.class);
    // The view is kept so that unbind can detach its listener.
    view2131492958 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before forwarding one
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    view2131493628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOnLineMusicActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.searchEdit = null;
    target.searchTv = null;
    target.container = null;

    // Removing the listeners drops the views' references to the activity, whose fields were nulled
    // above.
    view2131492958.setOnClickListener(null);
    view2131492958 = null;
    view2131493628.setOnClickListener(null);
    view2131493628 = null;
  }
}
