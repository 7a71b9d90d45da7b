/*
 * Binds CreateChatRoomActivity's layout views into its fields and sends clicks on the back button,
 * cover image and ensure button to onViewClicked. The constructor looks up each view under the
 * given root and fails with an error naming the field when an id is absent. The three clickable
 * views are also kept here so that unbind can detach their listeners. unbind clears every bound
 * field on the activity and may be called only once.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.weight.roundedimageview.RoundedImageView;

public class CreateChatRoomActivity_ViewBinding implements Unbinder {
  private CreateChatRoomActivity target;

  private View rlBackView;

  private View ivChatRoomCoverView;

  private View rlEnsureView;

  @UiThread
  public CreateChatRoomActivity_ViewBinding(CreateChatRoomActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateChatRoomActivity_ViewBinding(final CreateChatRoomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, which also limits duplicate
    // submits from the ensure button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.editChatRoomName = Utils.findRequiredViewAsType(source, R.id.edit_chatRoom_name, "field 'editChatRoomName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_chatRoomCover, "field 'ivChatRoomCover' and method 'onViewClicked'");
    target.ivChatRoomCover = Utils.castView(view, R.id.iv_chatRoomCover, "field 'ivChatRoomCover'", RoundedImageView.class);
    ivChatRoomCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvChatRoom = Utils.findRequiredViewAsType(source, R.id.rv_chatRoom, "field 'rvChatRoom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_ensure, "field 'rlEnsure' and method 'onViewClicked'");
    target.rlEnsure = Utils.castView(view, R.id.rl_ensure, "field 'rlEnsure'", RelativeLayout.class);
    rlEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateChatRoomActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.editChatRoomName = null;
    target.ivChatRoomCover = null;
    target.rvChatRoom = null;
    target.rlEnsure = null;
    target.tv_type = null;

    // Removing the listeners means the views no longer reach back to the activity through them.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivChatRoomCoverView.setOnClickListener(null);
    ivChatRoomCoverView = null;
    rlEnsureView.setOnClickListener(null);
    rlEnsureView = null;
  }
}
