/*
 * Binds the ten view fields of a GiftViewHolder to views in its item layout and later clears them
 * again. The constructor looks up every field at once from the source view, so a missing id or a
 * view of the wrong type fails right there, not at first use. unbind is the other half of the
 * pair: it may run once per binding, and after it the holder's fields are all null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null after that marks the binding as used up.
   */
  private GiftViewHolder target;

  @UiThread
  public GiftViewHolder_ViewBinding(GiftViewHolder target, View source) {
    this.target = target;

    target.toNickTv = Utils.findRequiredViewAsType(source, R.id.toNickTv, "field 'toNickTv'", TextView.class);
    target.giftimage = Utils.findRequiredViewAsType(source, R.id.giftimage, "field 'giftimage'", ImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The avatar field is looked up under the id avtor, so here the field name and the layout id
    // differ.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avtor, "field 'avatar'", CircleImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.genderBox = Utils.findRequiredViewAsType(source, R.id.genderBox, "field 'genderBox'", ImageView.class);
    target.vipIma = Utils.findRequiredViewAsType(source, R.id.vipIma, "field 'vipIma'", ImageView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", ImageView.class);
    target.ivAvatarDecoration = Utils.findRequiredViewAsType(source, R.id.iv_chat_record_decoration, "field 'ivAvatarDecoration'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toNickTv = null;
    target.giftimage = null;
    target.numberTv = null;
    target.tv_content = null;
    target.avatar = null;
    target.nickNameTv = null;
    target.genderBox = null;
    target.vipIma = null;
    target.role = null;
    target.ivAvatarDecoration = null;
  }
}
