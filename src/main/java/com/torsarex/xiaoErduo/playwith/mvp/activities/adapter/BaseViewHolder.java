/*
 * Holds a row's root view in mRoot and binds the ButterKnife-annotated fields of subclasses
 * against it when constructed.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder extends RecyclerView.ViewHolder{

    public View mRoot;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mRoot=itemView;
        ButterKnife.bind(this,mRoot);
    }
}
