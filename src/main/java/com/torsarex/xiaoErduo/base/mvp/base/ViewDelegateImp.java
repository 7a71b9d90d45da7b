/*
 * Shows the dialogs and toasts behind MvpView for one Activity: a reused non-cancelable progress
 * dialog, a two-button confirm dialog, and tips through Toasty; the status methods do nothing.
 */
package com.torsarex.xiaoErduo.base.mvp.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.torsarex.xiaoErduo.base.R;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;

public class ViewDelegateImp implements MvpView {

    protected Activity mContext;

    public ViewDelegateImp(Activity context) {
        mContext = context;
    }

    AlertDialog alertDialog;

    @Override
    public void showCommiting() {
        // Only one progress dialog at a time: if it is already showing the call returns, so
        // repeated calls before dissmissCommiting do not stack dialogs.
        if (alertDialog != null && alertDialog.isShowing()) return;
        alertDialog = new AlertDialog.Builder(mContext)
                .setView(R.layout.layout_commiting)
                .setCancelable(false)
                .create();
        // Clears the window background so only the layout_commiting view is visible.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }

    @Override
    public void dissmissCommiting() {
        if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
    }

    @Override
    public void showDialog(String msg, String leftText, DialogInterface.OnClickListener leftListener, String rightText, DialogInterface.OnClickListener rightListener) {

        // Each call builds a new dialog that is not kept, so dissmissCommiting cannot close it.
        new AlertDialog.Builder(mContext)
                .setMessage(msg)
                .setNegativeButton(leftText, leftListener)
                .setPositiveButton(rightText, rightListener)
                .create()
                .show();
    }

    @Override
    public void showTip(boolean isSuccess, String msg) {
        Toasty.showTip(mContext, isSuccess, msg);
    }

    @Override
    public void showTip2(String msg) {
        Toasty.showTip(mContext,  msg);
    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

}
