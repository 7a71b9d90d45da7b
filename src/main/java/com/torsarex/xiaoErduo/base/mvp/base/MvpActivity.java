/*
 * Subclasses supply a layout id and a presenter. onCreate builds the view delegate first, then
 * sets the layout, binds the views and creates the presenter, so views are bound before the
 * presenter attaches. onDestroy reverses this: it dismisses the progress dialog, calls super,
 * unbinds the views, detaches the presenter and nulls every field. Tip, progress and dialog calls
 * go through only while the delegate exists and the activity is not finishing. The four state
 * views do nothing by default.
 */
package com.torsarex.xiaoErduo.base.mvp.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of the app's screens: sets the layout from applyContent, binds the views, attaches the
 * presenter for the activity's lifetime and forwards the MvpView calls to a ViewDelegateImp.
 */
public abstract class MvpActivity<Presenter extends MvpPresenter> extends RxAppCompatActivity implements MvpView {

    public Context mContext;
    public Presenter p;
    private Unbinder unbinder;
    private MvpView viewDelegate;

    public abstract int applyContent();

    public abstract Presenter createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        viewDelegate = new ViewDelegateImp(this);
        // A layout id of 0 skips setContentView. applyContent is called twice here, so it should
        // return the same id on each call.
        if (applyContent() != 0) {
            setContentView(applyContent());
        }
        unbinder = ButterKnife.bind(this);
        p = createPresenter();
        // The presenter may be null; every use checks for that.
        if (p != null) {
            // bindToLifecycle (RxLifecycle) ties the presenter's streams to this activity, so they
            // end when it is destroyed.
            p.onAttach(this, bindToLifecycle());
        }
        // Runs after setContentView, so subclasses can style and offset views that already exist.
        setStatusBar();
    }

    /**
     * Styles the status bar after the content is set. The default keeps the theme's status bar.
     */
    protected void setStatusBar() {
    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog before super.onDestroy, while the activity window is still
        // attached.
        if (viewDelegate != null) {
            viewDelegate.dissmissCommiting();
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;
        if (p != null) {
            p.onDetach();
        }
        p = null;
        viewDelegate = null;
    }

    @Override
    public void showTip(boolean isSuccess, String msg) {
        // The isFinishing check stops new tips and dialogs once the activity is closing.
        if (viewDelegate != null && !isFinishing()) {
            viewDelegate.showTip(isSuccess, msg);
        }
    }

    @Override
    public void showTip2(String msg) {
        if (viewDelegate != null && !isFinishing()) {
            viewDelegate.showTip2(msg);
        }
    }

    @Override
    public void showCommiting() {
        if (viewDelegate != null && !isFinishing()) {
            viewDelegate.showCommiting();
        }
    }

    @Override
    public void dissmissCommiting() {
        // There is no finishing check here, so a shown progress dialog can still be closed while
        // the activity finishes.
        if (viewDelegate != null) {
            viewDelegate.dissmissCommiting();
        }
    }

    @Override
    public void showDialog(String msg, String leftText, DialogInterface.OnClickListener leftListener, String rightText, DialogInterface.OnClickListener rightListener) {
        if (viewDelegate != null && !isFinishing()) {
            viewDelegate.showDialog(msg, leftText, leftListener, rightText, rightListener);
        }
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
