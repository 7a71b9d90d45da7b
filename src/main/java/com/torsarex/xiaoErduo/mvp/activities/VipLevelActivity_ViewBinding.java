/*
 * Binds the views of a VIP level screen into the fields of a VipLevelActivity, and routes clicks
 * on its two back buttons to the activity's onViewClicked. The constructor looks up each view by
 * id in the given root view. The two fields below keep the views that received click listeners.
 * unbind clears every field and listener once, and a second call throws.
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
import com.zhouyou.view.seekbar.SignSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipLevelActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, so a null value here means the bindings were
   * already cleared.
   */
  private VipLevelActivity target;

  /**
   * Keeps the back_rt view so unbind can remove the click listener set on it.
   */
  private View view2131296376;

  /**
   * Keeps the back_rt2 view so unbind can remove the click listener set on it.
   */
  private View view2131296377;

  @UiThread
  public VipLevelActivity_ViewBinding(VipLevelActivity target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity view
    // tree. The activity's layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipLevelActivity_ViewBinding(final VipLevelActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and the
    // quoted text names the field in the message. Ids and widget types in the layout must stay in
    // step with these fields.
    target.CivHead = Utils.findRequiredViewAsType(source, R.id.CivHead, "field 'CivHead'", CircleImageView.class);
    target.ivHgLevel = Utils.findRequiredViewAsType(source, R.id.iv_hg_level, "field 'ivHgLevel'", ImageView.class);
    target.leveIcon = Utils.findRequiredViewAsType(source, R.id.leve_icon, "field 'leveIcon'", ImageView.class);
    target.nickNameLevel = Utils.findRequiredViewAsType(source, R.id.nickName_level, "field 'nickNameLevel'", TextView.class);
    target.sexUser = Utils.findRequiredViewAsType(source, R.id.sex_user, "field 'sexUser'", ImageView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.llSexBg = Utils.findRequiredViewAsType(source, R.id.ll_sex_bg, "field 'llSexBg'", LinearLayout.class);
    target.rankLevel = Utils.findRequiredViewAsType(source, R.id.rank_level, "field 'rankLevel'", TextView.class);
    target.CivHeadLevelMine = Utils.findRequiredViewAsType(source, R.id.CivHead_level_mine, "field 'CivHeadLevelMine'", CircleImageView.class);
    target.nickNameLevelMine = Utils.findRequiredViewAsType(source, R.id.nickName_level_mine, "field 'nickNameLevelMine'", TextView.class);
    target.ivSexMine = Utils.findRequiredViewAsType(source, R.id.iv_sex_mine, "field 'ivSexMine'", ImageView.class);
    target.ivAgeMine = Utils.findRequiredViewAsType(source, R.id.iv_age_mine, "field 'ivAgeMine'", TextView.class);
    target.llShapeMine = Utils.findRequiredViewAsType(source, R.id.ll_shape_mine, "field 'llShapeMine'", LinearLayout.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'rvLevel'", RecyclerView.class);
    // statusView and views are bound as plain View, so any widget type is accepted for them.
    target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", RelativeLayout.class);
    // The view is found once. It is cast for the field, and the same instance gets the listener
    // and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_rt, "field 'backRt' and method 'onViewClicked'");
    target.backRt = Utils.castView(view, R.id.back_rt, "field 'backRt'", ImageView.class);
    view2131296376 = view;
    // ButterKnife's debouncing listener ignores a click that follows too quickly after another
    // one, which guards against double taps on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both back buttons call the same handler, so onViewClicked has to tell them apart from
        // the view it is given.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_rt2, "field 'backRt2' and method 'onViewClicked'");
    target.backRt2 = Utils.castView(view, R.id.back_rt2, "field 'backRt2'", ImageView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.toolbarPro = Utils.findRequiredViewAsType(source, R.id.toolbar_pro, "field 'toolbarPro'", RelativeLayout.class);
    target.llHasData = Utils.findRequiredViewAsType(source, R.id.ll_hasData, "field 'llHasData'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SignSeekBar.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.levelContent = Utils.findRequiredViewAsType(source, R.id.level_content, "field 'levelContent'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    target.ll_myRank = Utils.findRequiredViewAsType(source, R.id.ll_myRank, "field 'll_myRank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before the field is cleared, so the fields below can still be
    // reset.
    VipLevelActivity target = this.target;
    // unbind can run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.CivHead = null;
    target.ivHgLevel = null;
    target.leveIcon = null;
    target.nickNameLevel = null;
    target.sexUser = null;
    target.ageTv = null;
    target.llSexBg = null;
    target.rankLevel = null;
    target.CivHeadLevelMine = null;
    target.nickNameLevelMine = null;
    target.ivSexMine = null;
    target.ivAgeMine = null;
    target.llShapeMine = null;
    target.vipImg = null;
    target.rvLevel = null;
    target.statusView = null;
    target.iv_bg = null;
    target.backRt = null;
    target.backRt2 = null;
    target.tvTitle = null;
    target.views = null;
    target.scroll = null;
    target.toolbarPro = null;
    target.llHasData = null;
    target.llEmpty = null;
    target.seekBar = null;
    target.start = null;
    target.levelContent = null;
    target.end = null;
    target.ll_myRank = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, from the
    // views.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
