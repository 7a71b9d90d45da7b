/*
 * Binds the user-info screen's layout views into the activity's fields and connects five clickable
 * views to the activity's single onViewClicked handler, then undoes both in unbind. The
 * constructor resolves every id under the given root view, and a missing id or wrong view type
 * makes it throw at once, naming the field from its description string. The five *ClickedView
 * fields keep their own references to the click targets, so unbind can detach the listeners after
 * the activity's fields are nulled. Construct once the layout is inflated, and call unbind exactly
 * once.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also serves as the marker that unbind has already
   * run.
   */
  private UserInfoActivity target;

  /**
   * Held separately from target.backRt2 so its listener can still be removed in unbind after that
   * field is cleared; the other four *ClickedView fields work the same way.
   */
  private View backRt2ClickedView;

  private View rlChooseClickedView;

  private View sendMsgClickedView;

  private View llVoiceClickedView;

  private View editUserInfo2ClickedView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is looked up untyped, cast into the
    // activity field, stored for unbind, then given its listener.
    View view;
    // Each required lookup throws IllegalStateException when the id is absent, and the quoted
    // description becomes part of that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.CivHeadUserInfo = Utils.findRequiredViewAsType(source, R.id.CivHead_userInfo, "field 'CivHeadUserInfo'", CircleImageView.class);
    target.llFlow = Utils.findRequiredViewAsType(source, R.id.ll_flow, "field 'llFlow'", LinearLayout.class);
    target.nameUserInfo = Utils.findRequiredViewAsType(source, R.id.name_userInfo, "field 'nameUserInfo'", TextView.class);
    target.sexUser = Utils.findRequiredViewAsType(source, R.id.sex_user, "field 'sexUser'", ImageView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.llSexBg = Utils.findRequiredViewAsType(source, R.id.ll_sex_bg, "field 'llSexBg'", LinearLayout.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    target.attenUserInfo = Utils.findRequiredViewAsType(source, R.id.atten_userInfo, "field 'attenUserInfo'", ImageView.class);
    target.nickUserInfo = Utils.findRequiredViewAsType(source, R.id.nick_userInfo, "field 'nickUserInfo'", TextView.class);
    target.idUserInfo = Utils.findRequiredViewAsType(source, R.id.id_userInfo, "field 'idUserInfo'", TextView.class);
    target.sexUserInfo = Utils.findRequiredViewAsType(source, R.id.sex_userInfo, "field 'sexUserInfo'", TextView.class);
    target.ageUserInfo = Utils.findRequiredViewAsType(source, R.id.age_userInfo, "field 'ageUserInfo'", TextView.class);
    target.constellationUserInfo = Utils.findRequiredViewAsType(source, R.id.constellation_userInfo, "field 'constellationUserInfo'", TextView.class);
    target.signUserInfo = Utils.findRequiredViewAsType(source, R.id.sign_userInfo, "field 'signUserInfo'", TextView.class);
    target.giftNumUserInfo = Utils.findRequiredViewAsType(source, R.id.giftNum_userInfo, "field 'giftNumUserInfo'", TextView.class);
    target.rvGiftUserInfo = Utils.findRequiredViewAsType(source, R.id.rv_gift_userInfo, "field 'rvGiftUserInfo'", RecyclerView.class);
    // Found without a type first so the same untyped view can be cast into the field and also get
    // the click listener; the description names both because both depend on this id.
    view = Utils.findRequiredView(source, R.id.back_rt2, "field 'backRt2' and method 'onViewClicked'");
    target.backRt2 = Utils.castView(view, R.id.back_rt2, "field 'backRt2'", ImageView.class);
    backRt2ClickedView = view;
    // The debouncing listener drops further clicks until its reset is posted back to the main
    // thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets forward to this same method, so the activity must tell them apart
        // by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // Kept as a plain View with no cast, so any view type under this id is accepted; statusView
    // below is bound the same way.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    target.toolbarPro = Utils.findRequiredViewAsType(source, R.id.toolbar_pro, "field 'toolbarPro'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_choose, "field 'rl_choose' and method 'onViewClicked'");
    target.rl_choose = Utils.castView(view, R.id.rl_choose, "field 'rl_choose'", RelativeLayout.class);
    rlChooseClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");
    view = Utils.findRequiredView(source, R.id.send_msg, "field 'sendMsg' and method 'onViewClicked'");
    target.sendMsg = Utils.castView(view, R.id.send_msg, "field 'sendMsg'", ImageView.class);
    sendMsgClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_operation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'll_operation'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onViewClicked'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    llVoiceClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_userInfo2, "field 'editUserInfo2' and method 'onViewClicked'");
    target.editUserInfo2 = Utils.castView(view, R.id.edit_userInfo2, "field 'editUserInfo2'", ImageView.class);
    editUserInfo2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id and the field name differ here, so renaming either side means editing this
    // mapping by hand.
    target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_chooses, "field 'iv_choose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call fails here instead of touching listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call take the exception path above.
    this.target = null;

    // Nulling every bound field drops the activity's references to views of a layout it no longer
    // uses.
    target.banner = null;
    target.CivHeadUserInfo = null;
    target.llFlow = null;
    target.nameUserInfo = null;
    target.sexUser = null;
    target.ageTv = null;
    target.llSexBg = null;
    target.vipImg = null;
    target.attenUserInfo = null;
    target.nickUserInfo = null;
    target.idUserInfo = null;
    target.sexUserInfo = null;
    target.ageUserInfo = null;
    target.constellationUserInfo = null;
    target.signUserInfo = null;
    target.giftNumUserInfo = null;
    target.rvGiftUserInfo = null;
    target.backRt2 = null;
    target.tvTitle = null;
    target.tv_address = null;
    target.views = null;
    target.toolbarPro = null;
    target.rl_choose = null;
    target.scroll = null;
    target.statusView = null;
    target.sendMsg = null;
    target.ll_operation = null;
    target.ll_address = null;
    target.ll_voice = null;
    target.tv_second = null;
    target.editUserInfo2 = null;
    target.iv_choose = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    backRt2ClickedView.setOnClickListener(null);
    backRt2ClickedView = null;
    rlChooseClickedView.setOnClickListener(null);
    rlChooseClickedView = null;
    sendMsgClickedView.setOnClickListener(null);
    sendMsgClickedView = null;
    llVoiceClickedView.setOnClickListener(null);
    llVoiceClickedView = null;
    editUserInfo2ClickedView.setOnClickListener(null);
    editUserInfo2ClickedView = null;
  }
}
