/*
 * Extends the user info binding with the three card views and the label of a PokerLookViewHolder.
 * The base constructor runs first. unbind clears this class's fields before delegating to the base
 * unbind.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;

public class PokerLookViewHolder_ViewBinding extends UserinfoViewHolder_ViewBinding {
  private PokerLookViewHolder target;

  @UiThread
  public PokerLookViewHolder_ViewBinding(PokerLookViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mTvPoker1 = Utils.findRequiredViewAsType(source, R.id.tv_poker_1, "field 'mTvPoker1'", TextView.class);
    target.mTvPoker2 = Utils.findRequiredViewAsType(source, R.id.tv_poker_2, "field 'mTvPoker2'", TextView.class);
    target.mTvPoker3 = Utils.findRequiredViewAsType(source, R.id.tv_poker_3, "field 'mTvPoker3'", TextView.class);
    // The label field is bound to poker_unencrypt; a missing id or wrong class throws
    // IllegalStateException.
    target.textView = Utils.findRequiredViewAsType(source, R.id.poker_unencrypt, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    PokerLookViewHolder target = this.target;
    // A repeat unbind throws here, before the base unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPoker1 = null;
    target.mTvPoker2 = null;
    target.mTvPoker3 = null;
    target.textView = null;

    super.unbind();
  }
}
