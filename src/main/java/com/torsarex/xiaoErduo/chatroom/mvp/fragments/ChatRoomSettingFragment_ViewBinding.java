/*
 * Binds eight views of a ChatRoomSettingFragment layout to the fragment's fields and sends clicks
 * on all of them to its single onViewClicked method. The constructor looks up each id in the
 * source view, casts it to the field's type, stores it both on the fragment and in a field here,
 * and attaches a debouncing click listener. unbind undoes this: it clears the fragment's fields,
 * detaches every listener and drops the stored views. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class ChatRoomSettingFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; set to null by unbind, which is also how a
   * repeated unbind is detected.
   */
  private ChatRoomSettingFragment target;

  /**
   * This field and the seven like it keep each clicked view, so unbind can still remove its
   * listener after the fragment's own field has been nulled.
   */
  private View tvPublicScreenView;

  private View closePublicScreenView;

  private View closeChatRoomView;

  private View llChatRoomManageView;

  private View llAdminView;

  private View llSettingView;

  private View llReportView;

  private View cancelViewButton;

  /**
   * Every id looked up here must exist in source, or findRequiredView throws; each description
   * string names the field and method in that error.
   */
  @UiThread
  public ChatRoomSettingFragment_ViewBinding(final ChatRoomSettingFragment target, View source) {
    this.target = target;

    View view;
    // Each block below follows the same steps: find the view, cast it to the field's type (a
    // mismatch throws), keep it, then attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_publicScreen, "field 'tvPublicScreen' and method 'onViewClicked'");
    target.tvPublicScreen = Utils.castView(view, R.id.tv_publicScreen, "field 'tvPublicScreen'", TextView.class);
    tvPublicScreenView = view;
    // The debouncing listener drops repeated taps that arrive before the first one is handled, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, so the fragment must tell the views apart by
        // the v passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_publicScreen, "field 'closePublicScreen' and method 'onViewClicked'");
    target.closePublicScreen = Utils.castView(view, R.id.close_publicScreen, "field 'closePublicScreen'", LinearLayout.class);
    closePublicScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_chatRoom, "field 'closeChatRoom' and method 'onViewClicked'");
    target.closeChatRoom = Utils.castView(view, R.id.close_chatRoom, "field 'closeChatRoom'", LinearLayout.class);
    closeChatRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chatRoom_manage, "field 'llChatRoomManage' and method 'onViewClicked'");
    target.llChatRoomManage = Utils.castView(view, R.id.ll_chatRoom_manage, "field 'llChatRoomManage'", LinearLayout.class);
    llChatRoomManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_admin, "field 'll_admin' and method 'onViewClicked'");
    target.ll_admin = Utils.castView(view, R.id.ll_admin, "field 'll_admin'", LinearLayout.class);
    llAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'll_report' and method 'onViewClicked'");
    target.ll_report = Utils.castView(view, R.id.ll_report, "field 'll_report'", LinearLayout.class);
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cancelView is stored as a plain View with no cast, so any view type at this id is accepted.
    view = Utils.findRequiredView(source, R.id.cancelView, "field 'cancelView' and method 'onViewClicked'");
    target.cancelView = view;
    cancelViewButton = view;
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
    ChatRoomSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so its code must not use them until it is
    // bound again.
    target.tvPublicScreen = null;
    target.closePublicScreen = null;
    target.closeChatRoom = null;
    target.llChatRoomManage = null;
    target.ll_admin = null;
    target.llSetting = null;
    target.ll_report = null;
    target.cancelView = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping a
    // reference to the fragment.
    tvPublicScreenView.setOnClickListener(null);
    tvPublicScreenView = null;
    closePublicScreenView.setOnClickListener(null);
    closePublicScreenView = null;
    closeChatRoomView.setOnClickListener(null);
    closeChatRoomView = null;
    llChatRoomManageView.setOnClickListener(null);
    llChatRoomManageView = null;
    llAdminView.setOnClickListener(null);
    llAdminView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    cancelViewButton.setOnClickListener(null);
    cancelViewButton = null;
  }
}
