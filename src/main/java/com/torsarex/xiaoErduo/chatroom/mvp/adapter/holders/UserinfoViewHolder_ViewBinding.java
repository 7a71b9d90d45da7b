/*
 * Attaches UserinfoViewHolder's eight view fields to the item layout by id and later releases
 * them. The constructor fills every field from the source view. Unbind first clears its own
 * reference to the holder and then nulls the same fields.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserinfoViewHolder_ViewBinding implements Unbinder {
  private UserinfoViewHolder target;

  @UiThread
  public UserinfoViewHolder_ViewBinding(UserinfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different type, so the layout must contain all eight views.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avtor, "field 'avatar'", CircleImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.genderBox = Utils.findRequiredViewAsType(source, R.id.genderBox, "field 'genderBox'", ImageView.class);
    target.vipIma = Utils.findRequiredViewAsType(source, R.id.vipIma, "field 'vipIma'", ImageView.class);
    target.beautifulIma = Utils.findRequiredViewAsType(source, R.id.beautifulIma, "field 'beautifulIma'", CheckBox.class);
    target.chatBubble = Utils.findRequiredViewAsType(source, R.id.item_chat_record_bubble, "field 'chatBubble'", ViewGroup.class);
    target.ivAvatarDecoration = Utils.findRequiredViewAsType(source, R.id.iv_chat_record_decoration, "field 'ivAvatarDecoration'", ImageView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserinfoViewHolder target = this.target;
    // Only one unbind per binding is allowed; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickNameTv = null;
    target.genderBox = null;
    target.vipIma = null;
    target.beautifulIma = null;
    target.chatBubble = null;
    target.ivAvatarDecoration = null;
    target.role = null;
  }
}
