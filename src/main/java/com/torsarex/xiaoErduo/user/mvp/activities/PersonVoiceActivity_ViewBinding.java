/*
 * Binds the views of PersonVoiceActivity's layout into its fields and sends clicks on the back,
 * clear, upload and record views to onViewClicked. The constructor looks each view up by id under
 * a source view and fails with a message naming the field when a view is missing or has the wrong
 * type. It keeps the four clickable views so that unbind can detach their listeners. unbind then
 * nulls every bound field on the activity and may run only once per binding.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.widget.record.RingLayout;
import com.torsarex.xiaoErduo.user.widget.record.WaveView;

public class PersonVoiceActivity_ViewBinding implements Unbinder {
  private PersonVoiceActivity target;

  /**
   * Kept only so that unbind can remove the click listeners installed here.
   */
  private View backClickView;
  private View clearClickView;
  private View uploadClickView;
  private View recordClickView;

  @UiThread
  public PersonVoiceActivity_ViewBinding(PersonVoiceActivity target) {
    // Without an explicit source, the window's decor view is searched, and it holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonVoiceActivity_ViewBinding(final PersonVoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView does the
    // same on a type mismatch.
    view = Utils.findRequiredView(source, R.id.iv_person_voice_back, "field 'ivPersonVoiceBack' and method 'onViewClicked'");
    target.ivPersonVoiceBack = Utils.castView(view, R.id.iv_person_voice_back, "field 'ivPersonVoiceBack'", ImageView.class);
    backClickView = view;
    // Debouncing drops a click that arrives while an earlier one is still being dispatched, so
    // rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling are looked up and type-checked in a single call.
    target.tvPersonVoiceNotice = Utils.findRequiredViewAsType(source, R.id.tv_person_voice_notice, "field 'tvPersonVoiceNotice'", TextView.class);
    target.ivPersonVoiceWave = Utils.findRequiredViewAsType(source, R.id.iv_person_voice_wave, "field 'ivPersonVoiceWave'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.iv_person_voice_clear, "field 'ivPersonVoiceClear' and method 'onViewClicked'");
    target.ivPersonVoiceClear = Utils.castView(view, R.id.iv_person_voice_clear, "field 'ivPersonVoiceClear'", ImageView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_voice_upload, "field 'ivPersonVoiceUpload' and method 'onViewClicked'");
    target.ivPersonVoiceUpload = Utils.castView(view, R.id.iv_person_voice_upload, "field 'ivPersonVoiceUpload'", ImageView.class);
    uploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_voice_record, "field 'ivPersonVoiceRecord' and method 'onViewClicked'");
    target.ivPersonVoiceRecord = Utils.castView(view, R.id.iv_person_voice_record, "field 'ivPersonVoiceRecord'", RingLayout.class);
    recordClickView = view;
    // The record view is wired like the others, though its branch in onViewClicked does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_person_voice_control, "field 'llControl'", LinearLayout.class);
    target.tvPersonVoiceUpload = Utils.findRequiredViewAsType(source, R.id.tv_person_voice_upload, "field 'tvPersonVoiceUpload'", TextView.class);
    target.tvPersonVoicePlay = Utils.findRequiredViewAsType(source, R.id.tv_person_voice_play, "field 'tvPersonVoicePlay'", TextView.class);
    target.flPermission = Utils.findRequiredViewAsType(source, R.id.fl_permission, "field 'flPermission'", FrameLayout.class);
    target.flPersonVoicePermission = Utils.findRequiredViewAsType(source, R.id.fl_person_voice_permission, "field 'flPersonVoicePermission'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonVoiceActivity target = this.target;
    // A second unbind is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPersonVoiceBack = null;
    target.tvPersonVoiceNotice = null;
    target.ivPersonVoiceWave = null;
    target.ivPersonVoiceClear = null;
    target.ivPersonVoiceUpload = null;
    target.ivPersonVoiceRecord = null;
    target.llControl = null;
    target.tvPersonVoiceUpload = null;
    target.tvPersonVoicePlay = null;
    target.flPermission = null;
    target.flPersonVoicePermission = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
    recordClickView.setOnClickListener(null);
    recordClickView = null;
  }
}
