/*
 * Base RecyclerView holder for chat-room message rows: it takes the Context from the item view for
 * subclasses, and every subclass must render a ChatRoomMessage through fill.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public abstract class AbstractViewHolderP extends RecyclerView.ViewHolder {
    protected Context mContext;

    public AbstractViewHolderP(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }
    public abstract void fill(ChatRoomMessage item);
}
