/*
 * Binds the three text views, the VIP image and the list of three card images of a
 * DivinationViewHolder by id, and nulls all of them in unbind, which may run only once.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

/**
 *
 * Describe:{@link DivinationViewHolder} ViewBinding
 */
public class DivinationViewHolder_ViewBinding implements Unbinder {
  private DivinationViewHolder target;

  @UiThread
  public DivinationViewHolder_ViewBinding(DivinationViewHolder target, View source) {
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_divination_desc, "field 'mTvDesc'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_divination_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_divination_content, "field 'mTvContent'", TextView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    // The list order one, two, three is the order in which DivinationViewHolder pairs the card
    // views by index with the event's types and values. Each of the three lookups throws if its
    // view is missing or is not an ImageView.
    target.cards = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_divination_one, "field 'cards'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_divination_two, "field 'cards'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_divination_three, "field 'cards'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DivinationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind fail the check above instead of
    // clearing the fields again.
    this.target = null;

    target.mTvDesc = null;
    target.mTvNickname = null;
    target.mTvContent = null;
    target.vipImg = null;
    target.cards = null;
  }
}
