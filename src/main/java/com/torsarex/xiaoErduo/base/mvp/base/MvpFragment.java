/*
 * Base fragment for the MVP screens: when the lazy view is created it builds a ViewDelegateImp for
 * dialogs and toasts, sets the layout, binds views with ButterKnife and attaches the presenter,
 * and when the view is destroyed it undoes all of that. The view callbacks forward to the delegate
 * only while it exists and the fragment is attached, and tips are also suppressed while the
 * fragment is paused.
 */
package com.torsarex.xiaoErduo.base.mvp.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public abstract class MvpFragment<Presenter extends MvpPresenter> extends LazyFragment implements MvpView {

    protected Context mContext;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        viewDelegate = new ViewDelegateImp(getActivity());
        mContext = getContext();
        // Returning 0 from applyContent skips setting the layout here; a content view must still
        // be in place before the ButterKnife bind below.
        if (applyContent() != 0) {
            setContentView(applyContent());
        }
        unbinder = ButterKnife.bind(this, getContentView());
        p = createPresenter();
        // A null presenter is allowed and simply skips both attach here and detach on destroy.
        if (p != null) p.onAttach(mContext, bindToLifecycle());
    }

    /**
     * Set by resume and pause; showTip and showTip2 check it so toasts are not shown while paused.
     */
    private boolean isVisible = true;// 是否在前端显示

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        isVisible = true;
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        isVisible = false;
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Views are unbound and the presenter detached before their references are dropped.
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        if (p != null) {
            p.onDetach();
        }
        p = null;
        // Clearing the delegate and context turns every later view callback into a no-op instead
        // of touching a destroyed view.
        viewDelegate = null;
        mContext = null;
    }

    public abstract int applyContent();

    private Unbinder unbinder;

    private MvpView viewDelegate;
    public Presenter p;

    public abstract Presenter createPresenter();

    @Override
    public void showTip(boolean isSuccess, String msg) {
        if (viewDelegate != null && !isDetached() && isVisible) {
            viewDelegate.showTip(isSuccess, msg);
        }
    }

    @Override
    public void showTip2(String msg) {
        if (viewDelegate != null && !isDetached() && isVisible) {
            viewDelegate.showTip2(msg);
        }
    }

    @Override
    public void showCommiting() {
        if (viewDelegate != null && !isDetached()) {
            viewDelegate.showCommiting();
        }
    }

    @Override
    public void dissmissCommiting() {
        if (viewDelegate != null && !isDetached()) {
            viewDelegate.dissmissCommiting();
        }
    }

    @Override
    public void showDialog(String msg, String leftText, DialogInterface.OnClickListener leftListener, String rightText, DialogInterface.OnClickListener rightListener) {
        if (viewDelegate != null && !isDetached()) {
            viewDelegate.showDialog(msg, leftText, leftListener, rightText, rightListener);
        }
    }

    /**
     * 状态框
     */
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
