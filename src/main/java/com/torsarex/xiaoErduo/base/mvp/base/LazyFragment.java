/*
 * onCreateView always returns an empty FrameLayout, and content is built into it through init only
 * while the visibility hint is true; otherwise setUserVisibleHint builds it later. The isInit flag
 * gates the lazy callbacks, so onResumeLazy and onPauseLazy fire only after content exists and
 * while the fragment is both resumed and visible. onDestroyView clears the state, so a recreated
 * view builds its content again.
 */
package com.torsarex.xiaoErduo.base.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * A fragment that builds its content only when it is first shown to the user. A fragment that
 * is never hidden through setUserVisibleHint (added with add/show) builds it in onCreateView; a
 * page of a ViewPager builds it when it becomes the current page. Subclasses put their work in
 * the *Lazy callbacks, which run only once the content exists.
 */
public class LazyFragment extends RxFragment {
    /**
     * Kept so setContentView(int) can inflate after onCreateView has returned; it is null again
     * after onDestroyView.
     */
    private LayoutInflater inflater;
    private FrameLayout rootView;
    private View contentView;
    /**
     * Kept so a build deferred to a later page switch still receives the restored bundle.
     */
    private Bundle savedState;
    private boolean isInit;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedState = savedInstanceState;
        rootView = new FrameLayout(inflater.getContext());
        // An off-screen ViewPager page has a false hint here, so it stays an empty frame until it
        // is shown.
        if (getUserVisibleHint()) {
            init();
        }
        return rootView;
    }

    private void init() {
        isInit = true;
        onCreateViewLazy(savedState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint set before the view exists is only recorded by super; onCreateView reads it back
        // through getUserVisibleHint.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser && !isInit) {
            init();
            // If the fragment was already resumed, onResume ran while isInit was false and skipped
            // onResumeLazy, so it is called here.
            if (isResumed()) {
                onResumeLazy();
            }
        } else if (isInit && isResumed()) {
            if (isVisibleToUser) {
                onResumeLazy();
            } else {
                onPauseLazy();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit && getUserVisibleHint()) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit && getUserVisibleHint()) {
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) {
            onDestroyViewLazy();
        }
        // Reset so that a new view from onCreateView builds its content again.
        isInit = false;
        rootView = null;
        contentView = null;
        inflater = null;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    public void setContentView(int layoutResID) {
        // Call only while the view exists, for example from onCreateViewLazy; at other times
        // inflater and rootView are null.
        setContentView(inflater.inflate(layoutResID, rootView, false));
    }

    public void setContentView(View view) {
        rootView.removeAllViews();
        rootView.addView(view);
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Returns null until setContentView has been called.
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public Context getApplicationContext() {
        return getActivity() == null ? null : getActivity().getApplicationContext();
    }
}
