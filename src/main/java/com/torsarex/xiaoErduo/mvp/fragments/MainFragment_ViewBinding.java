/*
 * Binds MainFragment's search entry, the floating room card and its text and image views, and
 * attaches debounced click listeners to the search, close and my-room views, all forwarding to
 * onViewClicked. closeTv and ib_main_my_room have no fragment field, so this object keeps every
 * click view itself. unbind nulls the fragment's fields, which makes floatLayoutIsNotNull return
 * false, then detaches the listeners, and throws if called again.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.weight.DragViewGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View ibMainSearchClickView;

  private View closeTvClickView;

  private View ibMainMyRoomClickView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // One untyped lookup feeds both the ibMainSearch field and its listener, so both use the same
    // view instance.
    view = Utils.findRequiredView(source, R.id.ib_main_search, "field 'ibMainSearch' and method 'onViewClicked'");
    target.ibMainSearch = Utils.castView(view, R.id.ib_main_search, "field 'ibMainSearch'", LinearLayout.class);
    ibMainSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chatRoomCover = Utils.findRequiredViewAsType(source, R.id.chatRoomCover, "field 'chatRoomCover'", CircleImageView.class);
    target.chatRoomNameTv = Utils.findRequiredViewAsType(source, R.id.chatRoomNameTv, "field 'chatRoomNameTv'", TextView.class);
    target.chatRoomMasterTv = Utils.findRequiredViewAsType(source, R.id.chatRoomMasterTv, "field 'chatRoomMasterTv'", TextView.class);
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout'", DragViewGroup.class);
    // The description names only the method because no field takes this view; a layout without
    // closeTv fails here at bind time.
    view = Utils.findRequiredView(source, R.id.closeTv, "method 'onViewClicked'");
    closeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_main_my_room, "method 'onViewClicked'");
    ibMainMyRoomClickView = view;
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
    MainFragment target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibMainSearch = null;
    target.chatRoomCover = null;
    target.chatRoomNameTv = null;
    target.chatRoomMasterTv = null;
    target.floatLayout = null;

    // Removing the listeners drops the captured fragment reference held by each view.
    ibMainSearchClickView.setOnClickListener(null);
    ibMainSearchClickView = null;
    closeTvClickView.setOnClickListener(null);
    closeTvClickView = null;
    ibMainMyRoomClickView.setOnClickListener(null);
    ibMainMyRoomClickView = null;
  }
}
