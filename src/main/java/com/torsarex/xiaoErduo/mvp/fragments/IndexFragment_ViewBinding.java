/*
 * Binds the views of an IndexFragment layout into the fragment's fields and wires up click
 * handling, then releases both in unbind. The constructor resolves each view from the given root
 * by resource id and casts it to the field's type. Four like rows also get debounced click
 * listeners that forward to the fragment's onViewClicked. Those four click views are also kept in
 * this object's own fields, so unbind can detach their listeners after the fragment's fields are
 * nulled. The constructor runs on the UI thread after inflation, and unbind may be called only
 * once.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xmarqueeview.XMarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private IndexFragment target;

  /**
   * The row views are held here as well as on the fragment because unbind nulls the fragment field
   * first and still needs each view to remove its click listener.
   */
  private View llLikeClickView;

  private View llLike2ClickView;

  private View llLike3ClickView;

  private View llLike4ClickView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type. A layout change that drops or retypes one
    // of these ids therefore fails here at bind time rather than at first use.
    this.target = target;

    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The ViewPager field is read from the id content, and appBarLayout from
    // fragment_chatroom_list_appbar, so renaming either layout id must be mirrored here, not only
    // in the field names.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content, "field 'viewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.index_coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_chatroom_list_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.index_status_layout, "field 'statusLayout'", LoadingLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.xMar = Utils.findRequiredViewAsType(source, R.id.xMar, "field 'xMar'", XMarqueeView.class);
    target.civLike = Utils.findRequiredViewAsType(source, R.id.civ_like, "field 'civLike'", CircleImageView.class);
    target.tvNicknameLike = Utils.findRequiredViewAsType(source, R.id.tv_nickname_like, "field 'tvNicknameLike'", TextView.class);
    target.tvTypeLike = Utils.findRequiredViewAsType(source, R.id.tv_type_like, "field 'tvTypeLike'", TextView.class);
    View view;
    // The view is fetched once untyped and then cast, so the same instance serves both the llLike
    // field and the click listener; the description names both uses so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debouncing listener is still pending re-enable on the main thread, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so the single onViewClicked handler can tell the four
        // rows apart by id.
        target.onViewClicked(v);
      }
    });
    target.civLike2 = Utils.findRequiredViewAsType(source, R.id.civ_like2, "field 'civLike2'", CircleImageView.class);
    target.tvNicknameLike2 = Utils.findRequiredViewAsType(source, R.id.tv_nickname_like2, "field 'tvNicknameLike2'", TextView.class);
    target.tvTypeLike2 = Utils.findRequiredViewAsType(source, R.id.tv_type_like2, "field 'tvTypeLike2'", TextView.class);
    // Same pattern as the first row, for the second like row; rows three and four repeat it with
    // their own ids.
    view = Utils.findRequiredView(source, R.id.ll_like2, "field 'llLike2' and method 'onViewClicked'");
    target.llLike2 = Utils.castView(view, R.id.ll_like2, "field 'llLike2'", LinearLayout.class);
    llLike2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civLike3 = Utils.findRequiredViewAsType(source, R.id.civ_like3, "field 'civLike3'", CircleImageView.class);
    target.tvNicknameLike3 = Utils.findRequiredViewAsType(source, R.id.tv_nickname_like3, "field 'tvNicknameLike3'", TextView.class);
    target.tvTypeLike3 = Utils.findRequiredViewAsType(source, R.id.tv_type_like3, "field 'tvTypeLike3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like3, "field 'llLike3' and method 'onViewClicked'");
    target.llLike3 = Utils.castView(view, R.id.ll_like3, "field 'llLike3'", LinearLayout.class);
    llLike3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civLike4 = Utils.findRequiredViewAsType(source, R.id.civ_like4, "field 'civLike4'", CircleImageView.class);
    target.tvNicknameLike4 = Utils.findRequiredViewAsType(source, R.id.tv_nickname_like4, "field 'tvNicknameLike4'", TextView.class);
    target.tvTypeLike4 = Utils.findRequiredViewAsType(source, R.id.tv_type_like4, "field 'tvTypeLike4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like4, "field 'llLike4' and method 'onViewClicked'");
    target.llLike4 = Utils.castView(view, R.id.ll_like4, "field 'llLike4'", LinearLayout.class);
    llLike4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_likeVis gets no listener and is only exposed as a field.
    target.ll_likeVis = Utils.findRequiredViewAsType(source, R.id.ll_likeVis, "field 'll_likeVis'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the nulling below proceed while any
    // later unbind call throws.
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that touches these fields sees null, so it must not use them
    // once the view tree is torn down.
    target.refreshlayout = null;
    target.banner = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.statusLayout = null;
    target.llMore = null;
    target.xMar = null;
    target.civLike = null;
    target.tvNicknameLike = null;
    target.tvTypeLike = null;
    target.llLike = null;
    target.civLike2 = null;
    target.tvNicknameLike2 = null;
    target.tvTypeLike2 = null;
    target.llLike2 = null;
    target.civLike3 = null;
    target.tvNicknameLike3 = null;
    target.tvTypeLike3 = null;
    target.llLike3 = null;
    target.civLike4 = null;
    target.tvNicknameLike4 = null;
    target.tvTypeLike4 = null;
    target.llLike4 = null;
    target.ll_likeVis = null;

    // Each anonymous listener captures the fragment, so removing them stops the detached views
    // from keeping the fragment reachable.
    llLikeClickView.setOnClickListener(null);
    llLikeClickView = null;
    llLike2ClickView.setOnClickListener(null);
    llLike2ClickView = null;
    llLike3ClickView.setOnClickListener(null);
    llLike3ClickView = null;
    llLike4ClickView.setOnClickListener(null);
    llLike4ClickView = null;
  }
}
