/*
 * Connects the settings activity's layout views to its fields and routes clicks on eight of them
 * to onViewClicked, then undoes all of it on unbind. The constructor looks up each view by id
 * under a source view, which defaults to the window's decor view, and casts it to the field's
 * type. Clickable views are also kept in private fields so unbind can remove their listeners.
 * unbind works once only; a second call throws because target is already null.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.weight.roundedimageview.RoundedImageView;

/**
 * Holds the activity and each clickable view, so unbind can detach both.
 */
public class ChatRoomManageActivity_ViewBinding implements Unbinder {
  private ChatRoomManageActivity target;

  private View rlBackView;

  private View tvRightView;

  private View ivRoundView;

  private View rlNameView;

  private View rlTypeView;

  private View rlNoticeView;

  private View rlSetPwdView;

  private View rlBlackView;

  @UiThread
  public ChatRoomManageActivity_ViewBinding(ChatRoomManageActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomManageActivity_ViewBinding(final ChatRoomManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent; castView then checks
    // that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // A debounced listener that forwards the click to onViewClicked, which branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one step and are not stored here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is routed to onViewClicked like the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_round, "field 'ivRound' and method 'onViewClicked'");
    target.ivRound = Utils.castView(view, R.id.iv_round, "field 'ivRound'", RoundedImageView.class);
    ivRoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.go = Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", ImageView.class);
    // Every clickable row repeats the same pattern: find, cast into the activity field, keep the
    // view, attach a listener.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.go2 = Utils.findRequiredViewAsType(source, R.id.go2, "field 'go2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.go3 = Utils.findRequiredViewAsType(source, R.id.go3, "field 'go3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tv_notice_title = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tv_notice_title'", TextView.class);
    // The lock check box is only bound here; its change listener is set by the activity in
    // onCreate.
    target.checkEncryption = Utils.findRequiredViewAsType(source, R.id.check_encryption, "field 'checkEncryption'", CheckBox.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setPwd, "field 'rlSetPwd' and method 'onViewClicked'");
    target.rlSetPwd = Utils.castView(view, R.id.rl_setPwd, "field 'rlSetPwd'", RelativeLayout.class);
    rlSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.go5 = Utils.findRequiredViewAsType(source, R.id.go5, "field 'go5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onViewClicked'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackView = view;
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
    ChatRoomManageActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding no longer refers to the activity.
    this.target = null;

    // Each bound field is nulled so the activity stops holding its views.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRound = null;
    target.tvName = null;
    target.go = null;
    target.rlName = null;
    target.tvType = null;
    target.go2 = null;
    target.rlType = null;
    target.go3 = null;
    target.rlNotice = null;
    target.tvNotice = null;
    target.tv_notice_title = null;
    target.checkEncryption = null;
    target.tvPwd = null;
    target.rlSetPwd = null;
    target.go5 = null;
    target.rlBlack = null;

    // Listeners are removed from every stored view before the reference is dropped, so later
    // clicks no longer reach the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivRoundView.setOnClickListener(null);
    ivRoundView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    rlSetPwdView.setOnClickListener(null);
    rlSetPwdView = null;
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;
  }
}
