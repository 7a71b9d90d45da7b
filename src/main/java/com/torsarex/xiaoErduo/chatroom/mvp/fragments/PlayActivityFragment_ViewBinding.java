/*
 * Binds the views of a PlayActivityFragment layout to the fragment's fields and sends clicks on
 * ten of them to the fragment's one onViewClicked handler. The constructor runs on the UI thread
 * once the layout is inflated. Each lookup fails at bind time if the id is missing or the view has
 * the wrong type, and the description string names the field in that error. The ten ...Ref fields
 * keep the clickable views so unbind can detach their listeners. unbind clears the sixteen view
 * fields on the fragment and then those references, and it may run only once.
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

import pl.droidsonroids.gif.GifImageView;

public class PlayActivityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards is how a second unbind is detected.
   */
  private PlayActivityFragment target;

  /**
   * Kept as a plain View only so unbind can remove its click listener; the other nine ...Ref
   * fields below serve the same purpose for their views.
   */
  private View cancelViewRef;

  private View playRuleRef;

  private View llPhbRef;

  private View llWinRecordRef;

  private View rlOneOpenRef;

  private View rlHundredOpenRef;

  private View rlCloseRef;

  private View rlTenOpenRef;

  private View rlDialogRef;

  private View llJackpotRef;

  /**
   * source must be the root of the inflated layout that holds every id looked up here, because
   * each lookup is required and none is optional.
   */
  @UiThread
  public PlayActivityFragment_ViewBinding(final PlayActivityFragment target, View source) {
    this.target = target;

    View view;
    // cancelView is stored as a plain View with no cast, so any view type with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.cancelView, "field 'cancelView' and method 'onViewClicked'");
    target.cancelView = view;
    cancelViewRef = view;
    // The debouncing listener ignores a second click that arrives before the main thread runs the
    // reset posted by the first click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the same handler, which must tell the views apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the typed cast in one step; it is used for views
    // that get no listener.
    target.openBox = Utils.findRequiredViewAsType(source, R.id.open_box, "field 'openBox'", ImageView.class);
    target.inactiveBox = Utils.findRequiredViewAsType(source, R.id.inactive_box, "field 'inactiveBox'", GifImageView.class);
    target.playMasonryMoney = Utils.findRequiredViewAsType(source, R.id.play_masonry_money, "field 'playMasonryMoney'", TextView.class);
    // Clickable views are looked up first and cast afterwards, so the same raw View can be cast
    // into the field, stored in the ref and given a listener.
    view = Utils.findRequiredView(source, R.id.play_rule, "field 'playRule' and method 'onViewClicked'");
    target.playRule = Utils.castView(view, R.id.play_rule, "field 'playRule'", LinearLayout.class);
    playRuleRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phb, "field 'llPhb' and method 'onViewClicked'");
    target.llPhb = Utils.castView(view, R.id.ll_phb, "field 'llPhb'", LinearLayout.class);
    llPhbRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_winRecord, "field 'llWinRecord' and method 'onViewClicked'");
    target.llWinRecord = Utils.castView(view, R.id.ll_winRecord, "field 'llWinRecord'", LinearLayout.class);
    llWinRecordRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOneOpen = Utils.findRequiredViewAsType(source, R.id.tv_oneOpen, "field 'tvOneOpen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_oneOpen, "field 'rlOneOpen' and method 'onViewClicked'");
    target.rlOneOpen = Utils.castView(view, R.id.rl_oneOpen, "field 'rlOneOpen'", RelativeLayout.class);
    rlOneOpenRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A text view with no click binding, paired with the clickable rl_hundredOpen container bound
    // below.
    target.tv_hundredOpen = Utils.findRequiredViewAsType(source, R.id.tv_hundredOpen, "field 'tv_hundredOpen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hundredOpen, "field 'rl_hundredOpen' and method 'onViewClicked'");
    target.rl_hundredOpen = Utils.castView(view, R.id.rl_hundredOpen, "field 'rl_hundredOpen'", RelativeLayout.class);
    rlHundredOpenRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rl_close' and method 'onViewClicked'");
    target.rl_close = Utils.castView(view, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
    rlCloseRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTenOpen = Utils.findRequiredViewAsType(source, R.id.tv_tenOpen, "field 'tvTenOpen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tenOpen, "field 'rlTenOpen' and method 'onViewClicked'");
    target.rlTenOpen = Utils.castView(view, R.id.rl_tenOpen, "field 'rlTenOpen'", RelativeLayout.class);
    rlTenOpenRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Dialog, "field 'rl_Dialog' and method 'onViewClicked'");
    target.rl_Dialog = Utils.castView(view, R.id.rl_Dialog, "field 'rl_Dialog'", RelativeLayout.class);
    rlDialogRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jackpot, "field 'll_jackpot' and method 'onViewClicked'");
    target.ll_jackpot = Utils.castView(view, R.id.ll_jackpot, "field 'll_jackpot'", LinearLayout.class);
    llJackpotRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields, then detaches every listener set in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayActivityFragment target = this.target;
    // A second call throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are touched, so a call that throws partway through still
    // counts as unbound.
    this.target = null;

    target.cancelView = null;
    target.openBox = null;
    target.inactiveBox = null;
    target.playMasonryMoney = null;
    target.playRule = null;
    target.llPhb = null;
    target.llWinRecord = null;
    target.tvOneOpen = null;
    target.rlOneOpen = null;
    target.tv_hundredOpen = null;
    target.rl_hundredOpen = null;
    target.rl_close = null;
    target.tvTenOpen = null;
    target.rlTenOpen = null;
    target.rl_Dialog = null;
    target.ll_jackpot = null;

    // Each anonymous listener captured target, so removing the listeners stops views that outlive
    // the fragment from keeping it reachable.
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
    playRuleRef.setOnClickListener(null);
    playRuleRef = null;
    llPhbRef.setOnClickListener(null);
    llPhbRef = null;
    llWinRecordRef.setOnClickListener(null);
    llWinRecordRef = null;
    rlOneOpenRef.setOnClickListener(null);
    rlOneOpenRef = null;
    rlHundredOpenRef.setOnClickListener(null);
    rlHundredOpenRef = null;
    rlCloseRef.setOnClickListener(null);
    rlCloseRef = null;
    rlTenOpenRef.setOnClickListener(null);
    rlTenOpenRef = null;
    rlDialogRef.setOnClickListener(null);
    rlDialogRef = null;
    llJackpotRef.setOnClickListener(null);
    llJackpotRef = null;
  }
}
