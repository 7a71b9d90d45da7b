/*
 * Binds the sixteen views of a MusicControllFragment from a source view into its fields and clears
 * them again on unbind. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which
 * fails with a message naming the field when the id is missing or the view has another type. The
 * constructor fills the fields and unbind empties them. The `target` field records whether binding
 * is still live, so unbind can run only once per binding.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MusicControllFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses the null value to detect
   * a second call.
   */
  private MusicControllFragment target;

  /**
   * There is no window-based constructor here, so the caller must pass the fragment's own inflated
   * root view as `source`.
   */
  @UiThread
  public MusicControllFragment_ViewBinding(MusicControllFragment target, View source) {
    this.target = target;

    target.avtorImg = Utils.findRequiredViewAsType(source, R.id.avtorImg, "field 'avtorImg'", CircleImageView.class);
    target.musicNameTv = Utils.findRequiredViewAsType(source, R.id.musicNameTv, "field 'musicNameTv'", TextView.class);
    target.uploadUserNameTv = Utils.findRequiredViewAsType(source, R.id.uploadUserNameTv, "field 'uploadUserNameTv'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeSeekBar, "field 'volumeSeekBar'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    target.ivPrev = Utils.findRequiredViewAsType(source, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", TextView.class);
    // Bound as the general ViewGroup type, so the fragment can treat it only as a container and
    // the layout may use any ViewGroup subclass for this id.
    target.controlllayout = Utils.findRequiredViewAsType(source, R.id.controlllayout, "field 'controlllayout'", ViewGroup.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.musicNameTvx = Utils.findRequiredViewAsType(source, R.id.musicNameTvx, "field 'musicNameTvx'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, so each binding must be unbound exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    MusicControllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are nulled, so an exception during
    // clearing still leaves the binding marked as cleared.
    this.target = null;

    // Nulling every field means the fragment keeps no references to views after teardown.
    target.avtorImg = null;
    target.musicNameTv = null;
    target.uploadUserNameTv = null;
    target.tvCurrentTime = null;
    target.sbProgress = null;
    target.volumeSeekBar = null;
    target.tvTotalTime = null;
    target.ivMode = null;
    target.ivPrev = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.checkbox = null;
    target.controlllayout = null;
    target.layout1 = null;
    target.layout2 = null;
    target.musicNameTvx = null;
  }
}
