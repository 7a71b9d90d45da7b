/*
 * Connects CommSearchActivity to its layout. The constructor looks up each bound field's view by
 * ID, assigns it into the activity, and routes clicks on the delete-history, clear-text and
 * searchBtn views to onViewClicked. unbind undoes both steps and may run only once per binding.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;
import com.yang.flowlayoutlibrary.FlowLayout;

public class CommSearchActivity_ViewBinding implements Unbinder {
  private CommSearchActivity target;

  private View delHistoryView;

  private View ivClearView;

  private View searchBtnView;

  @UiThread
  public CommSearchActivity_ViewBinding(CommSearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommSearchActivity_ViewBinding(final CommSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field name, if the ID is missing or the view has
    // a different class, so the layout and the fields must stay in step.
    target.edtKeyword = Utils.findRequiredViewAsType(source, R.id.keywordTv, "field 'edtKeyword'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_user_search_content, "field 'viewPager'", ViewPager.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.del_history, "field 'delHistory' and method 'onViewClicked'");
    target.delHistory = Utils.castView(view, R.id.del_history, "field 'delHistory'", ImageView.class);
    delHistoryView = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", LinearLayout.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_del is bound without a click listener; initHistoryData only changes its visibility.
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    // searchBtn has a click handler but no field in the activity, so only its view is kept here,
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    searchBtnView = view;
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
    CommSearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtKeyword = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rlSearch = null;
    target.delHistory = null;
    target.flowLayout = null;
    target.searchResult = null;
    target.searchHistory = null;
    target.ivClear = null;
    target.rlDel = null;

    // Removing the listeners drops the references to the activity that the anonymous click
    // handlers capture.
    delHistoryView.setOnClickListener(null);
    delHistoryView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
