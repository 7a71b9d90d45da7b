/*
 * Binds the send panel fragment's views. The constructor looks up the three required fields in the
 * inflated layout, then routes clicks on the empty area and the send button to the fragment's
 * click method. unbind undoes all of it and may be called only once.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class ChatRoomPanelSendMsgFragment_ViewBinding implements Unbinder {
  private ChatRoomPanelSendMsgFragment target;

  private View emptyLayoutView;
  private View sendMessageView;

  @UiThread
  public ChatRoomPanelSendMsgFragment_ViewBinding(final ChatRoomPanelSendMsgFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time rather than later.
    target.edittextview = Utils.findRequiredViewAsType(source, R.id.edittextview, "field 'edittextview'", EditText.class);
    target.rl_parent_keyboard= Utils.findRequiredViewAsType(source, R.id.rl_parent_keyboard, "field 'rl_parent_keyboard'", RelativeLayout.class);
    target.editlayout= Utils.findRequiredViewAsType(source, R.id.editlayout, "field 'editlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.emptylayout, "method 'click'");
    emptyLayoutView = view;
    // Butter Knife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a double tap does not send twice. Both views share the fragment's click method,
    // which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_message, "method 'click'");
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomPanelSendMsgFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittextview = null;
    target.rl_parent_keyboard=null;
    target.editlayout=null;

    // The click listeners are removed so the views no longer hold a reference back to the
    // fragment.
    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
