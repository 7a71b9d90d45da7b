/*
 * Connects a MickActionDialog to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each view by resource id under source and writes it into the dialog's
 * fields. For nineteen of these views it also installs a debounced click listener, and every such
 * listener forwards the click to the dialog's single onViewClicked method. Private View fields
 * keep the clickable views so that unbind can remove their listeners after the dialog's fields are
 * nulled. The constructor runs once with a view tree that contains every id, and unbind may run at
 * most once after it.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MickActionDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields receive the views. unbind sets this to null, and a second unbind call
   * detects that and throws.
   */
  private MickActionDialog target;

  /**
   * Each of these fields holds a view that got a click listener. They are kept apart from the
   * dialog's own fields because unbind nulls those first and still needs the views to remove their
   * listeners. cancelView has no matching dialog field at all.
   */
  private View cbMickActionAttentionView;
  private View ivMickActionAvatarView;
  private View tvMickActionExceptView;
  private View tvMickActionPersonChatView;
  private View contentLayoutView;
  private View ivBottomDownView;
  private View ivBaoBottomView;
  private View ivJinBottomView;
  private View ivBottomoutView;
  private View baoMaiTvView;
  private View jinYanTvView;
  private View tichuTvView;
  private View ivMickActionShut1View;
  private View ivMickActionDown1View;
  private View ivKickout1View;
  private View ivRetire1View;
  private View tvBlock1View;
  private View tvReportView;
  private View cancelView;

  @UiThread
  public MickActionDialog_ViewBinding(final MickActionDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the dialog field,
    // remembered in a private field and given a listener.
    View view;
    // The description strings name both the field and the click method, and they appear only in
    // the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.cb_mick_action_attention, "field 'cbMickActionAttention' and method 'onViewClicked'");
    target.cbMickActionAttention = Utils.castView(view, R.id.cb_mick_action_attention, "field 'cbMickActionAttention'", TextView.class);
    cbMickActionAttentionView = view;
    // The anonymous listener captures target, so the view keeps the dialog reachable until unbind
    // removes the listener. DebouncingOnClickListener ignores clicks on any debounced view that
    // arrive before the re-enable it posts to the main thread has run, which stops a quick double
    // tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onViewClicked, so the dialog has to tell the actions
        // apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mick_action_avatar, "field 'ivMickActionAvatar' and method 'onViewClicked'");
    target.ivMickActionAvatar = Utils.castView(view, R.id.iv_mick_action_avatar, "field 'ivMickActionAvatar'", CircleImageView.class);
    ivMickActionAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener get no private field here, and unbind only nulls the dialog's
    // reference to them.
    target.tvMickActionNickname = Utils.findRequiredViewAsType(source, R.id.tv_mick_action_nickname, "field 'tvMickActionNickname'", TextView.class);
    target.tvMickActionId = Utils.findRequiredViewAsType(source, R.id.tv_mick_action_id, "field 'tvMickActionId'", TextView.class);
    target.tvMickActionAge = Utils.findRequiredViewAsType(source, R.id.tv_mick_action_age, "field 'tvMickActionAge'", TextView.class);
    target.ivMickActionVip = Utils.findRequiredViewAsType(source, R.id.iv_mick_action_vip, "field 'ivMickActionVip'", ImageView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mViews = Utils.findRequiredView(source, R.id.views, "field 'mViews'");
    // tvBlock is cast to ImageView despite its prefix, so the element under tv_block must be an
    // ImageView or the cast throws.
    target.tvBlock = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tvBlock'", ImageView.class);
    target.iv_retire = Utils.findRequiredViewAsType(source, R.id.iv_retire, "field 'iv_retire'", ImageView.class);
    target.tvMickActionFans = Utils.findRequiredViewAsType(source, R.id.tv_mick_action_fans, "field 'tvMickActionFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mick_action_except, "field 'tvMickActionExcept' and method 'onViewClicked'");
    target.tvMickActionExcept = Utils.castView(view, R.id.tv_mick_action_except, "field 'tvMickActionExcept'", TextView.class);
    tvMickActionExceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mick_action_person_chat, "field 'tvMickActionPersonChat' and method 'onViewClicked'");
    target.tvMickActionPersonChat = Utils.castView(view, R.id.tv_mick_action_person_chat, "field 'tvMickActionPersonChat'", TextView.class);
    tvMickActionPersonChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content container is itself clickable, so taps on its background also reach
    // onViewClicked, with the container passed as the view.
    view = Utils.findRequiredView(source, R.id.container_mick_action_content, "field 'contentLayout' and method 'onViewClicked'");
    target.contentLayout = Utils.castView(view, R.id.container_mick_action_content, "field 'contentLayout'", RelativeLayout.class);
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three, like iv_retire and tvBlock above, are plain ImageViews with no listener. The
    // similarly named views ending in 1 further down are clickable TextViews.
    target.ivMickActionShut = Utils.findRequiredViewAsType(source, R.id.iv_mick_action_shut, "field 'ivMickActionShut'", ImageView.class);
    target.ivMickActionDown = Utils.findRequiredViewAsType(source, R.id.iv_mick_action_down, "field 'ivMickActionDown'", ImageView.class);
    target.iv_kickout = Utils.findRequiredViewAsType(source, R.id.iv_kickout, "field 'iv_kickout'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_bottom_down, "field 'iv_bottom_down' and method 'onViewClicked'");
    target.iv_bottom_down = Utils.castView(view, R.id.iv_bottom_down, "field 'iv_bottom_down'", ImageView.class);
    ivBottomDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baoBottom, "field 'iv_baoBottom' and method 'onViewClicked'");
    target.iv_baoBottom = Utils.castView(view, R.id.iv_baoBottom, "field 'iv_baoBottom'", ImageView.class);
    ivBaoBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jinBottom, "field 'iv_jinBottom' and method 'onViewClicked'");
    target.iv_jinBottom = Utils.castView(view, R.id.iv_jinBottom, "field 'iv_jinBottom'", ImageView.class);
    ivJinBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Bottomout, "field 'iv_Bottomout' and method 'onViewClicked'");
    target.iv_Bottomout = Utils.castView(view, R.id.iv_Bottomout, "field 'iv_Bottomout'", ImageView.class);
    ivBottomoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoMaiTv, "field 'baoMaiTv' and method 'onViewClicked'");
    target.baoMaiTv = Utils.castView(view, R.id.baoMaiTv, "field 'baoMaiTv'", TextView.class);
    baoMaiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jinYanTv, "field 'jinYanTv' and method 'onViewClicked'");
    target.jinYanTv = Utils.castView(view, R.id.jinYanTv, "field 'jinYanTv'", TextView.class);
    jinYanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.TichuTv, "field 'TichuTv' and method 'onViewClicked'");
    target.TichuTv = Utils.castView(view, R.id.TichuTv, "field 'TichuTv'", TextView.class);
    tichuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomTvLay = Utils.findRequiredViewAsType(source, R.id.bottomTvLay, "field 'bottomTvLay'", LinearLayout.class);
    target.ll_sexbg = Utils.findRequiredViewAsType(source, R.id.ll_sexbg, "field 'll_sexbg'", LinearLayout.class);
    target.typeTopLay = Utils.findRequiredViewAsType(source, R.id.typeTopLay, "field 'typeTopLay'", LinearLayout.class);
    target.typeBottomLay = Utils.findRequiredViewAsType(source, R.id.typeBottomLay, "field 'typeBottomLay'", LinearLayout.class);
    target.typeTopLay1 = Utils.findRequiredViewAsType(source, R.id.typeTopLay1, "field 'typeTopLay1'", LinearLayout.class);
    // The 1-suffixed views must be TextViews in the layout, and they are the ones that forward
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_mick_action_shut1, "field 'iv_mick_action_shut1' and method 'onViewClicked'");
    target.iv_mick_action_shut1 = Utils.castView(view, R.id.iv_mick_action_shut1, "field 'iv_mick_action_shut1'", TextView.class);
    ivMickActionShut1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mick_action_down1, "field 'iv_mick_action_down1' and method 'onViewClicked'");
    target.iv_mick_action_down1 = Utils.castView(view, R.id.iv_mick_action_down1, "field 'iv_mick_action_down1'", TextView.class);
    ivMickActionDown1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kickout1, "field 'iv_kickout1' and method 'onViewClicked'");
    target.iv_kickout1 = Utils.castView(view, R.id.iv_kickout1, "field 'iv_kickout1'", TextView.class);
    ivKickout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_retire1, "field 'iv_retire1' and method 'onViewClicked'");
    target.iv_retire1 = Utils.castView(view, R.id.iv_retire1, "field 'iv_retire1'", TextView.class);
    ivRetire1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_block1, "field 'tv_block1' and method 'onViewClicked'");
    target.tv_block1 = Utils.castView(view, R.id.tv_block1, "field 'tv_block1'", TextView.class);
    tvBlock1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'onViewClicked'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAvatarDecoration = Utils.findRequiredViewAsType(source, R.id.iv_mic_action_decoration, "field 'ivAvatarDecoration'", ImageView.class);
    // cancelView is looked up only for its click, and no dialog field is assigned, so the private
    // field below is this binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.cancelView, "method 'onViewClicked'");
    cancelView = view;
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
    // target is copied to a local and the field is nulled before any clearing starts, so a
    // repeated call hits the guard and throws instead of clearing a second time.
    MickActionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any dialog code that reads these view fields sees null.
    target.cbMickActionAttention = null;
    target.ivMickActionAvatar = null;
    target.tvMickActionNickname = null;
    target.tvMickActionId = null;
    target.tvMickActionAge = null;
    target.ivMickActionVip = null;
    target.mViews = null;
    target.tvBlock = null;
    target.iv_retire = null;
    target.tvMickActionFans = null;
    target.tvMickActionExcept = null;
    target.tvMickActionPersonChat = null;
    target.contentLayout = null;
    target.ivMickActionShut = null;
    target.ivMickActionDown = null;
    target.iv_kickout = null;
    target.iv_bottom_down = null;
    target.iv_baoBottom = null;
    target.iv_jinBottom = null;
    target.iv_Bottomout = null;
    target.baoMaiTv = null;
    target.jinYanTv = null;
    target.TichuTv = null;
    target.bottomTvLay = null;
    target.ll_sexbg = null;
    target.typeTopLay = null;
    target.typeBottomLay = null;
    target.typeTopLay1 = null;
    target.iv_mick_action_shut1 = null;
    target.iv_mick_action_down1 = null;
    target.iv_kickout1 = null;
    target.iv_retire1 = null;
    target.tv_block1 = null;
    target.iv_sex = null;
    target.tv_report = null;
    target.ivAvatarDecoration = null;

    // Removing each listener breaks the reference from the view to the captured dialog. Each View
    // field is then nulled, so the binding itself holds no views.
    cbMickActionAttentionView.setOnClickListener(null);
    cbMickActionAttentionView = null;
    ivMickActionAvatarView.setOnClickListener(null);
    ivMickActionAvatarView = null;
    tvMickActionExceptView.setOnClickListener(null);
    tvMickActionExceptView = null;
    tvMickActionPersonChatView.setOnClickListener(null);
    tvMickActionPersonChatView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
    ivBottomDownView.setOnClickListener(null);
    ivBottomDownView = null;
    ivBaoBottomView.setOnClickListener(null);
    ivBaoBottomView = null;
    ivJinBottomView.setOnClickListener(null);
    ivJinBottomView = null;
    ivBottomoutView.setOnClickListener(null);
    ivBottomoutView = null;
    baoMaiTvView.setOnClickListener(null);
    baoMaiTvView = null;
    jinYanTvView.setOnClickListener(null);
    jinYanTvView = null;
    tichuTvView.setOnClickListener(null);
    tichuTvView = null;
    ivMickActionShut1View.setOnClickListener(null);
    ivMickActionShut1View = null;
    ivMickActionDown1View.setOnClickListener(null);
    ivMickActionDown1View = null;
    ivKickout1View.setOnClickListener(null);
    ivKickout1View = null;
    ivRetire1View.setOnClickListener(null);
    ivRetire1View = null;
    tvBlock1View.setOnClickListener(null);
    tvBlock1View = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
