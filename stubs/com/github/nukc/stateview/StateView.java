// Stand-in for nukc StateView (com.github.nukc.stateview): a view placed over the content in a layout. It stays hidden
// for the content and, for the empty state, inflates the empty layout into itself and shows it.
package com.github.nukc.stateview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class StateView extends FrameLayout {
    /** The view type given to the inflate listener for the empty view. */
    private static final int EMPTY = 0;
    private int emptyResource;
    private View emptyView;
    private OnInflateListener inflateListener;


    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setEmptyResource(@LayoutRes int emptyResource) {
        this.emptyResource = emptyResource;
        if (emptyView != null) {
            removeView(emptyView);
        }
        emptyView = null;
    }

    public void setOnInflateListener(OnInflateListener listener) {
        inflateListener = listener;
    }

    public void showEmpty() {
        if (emptyView == null && emptyResource != 0) {
            emptyView = LayoutInflater.from(getContext()).inflate(emptyResource, this, false);
            addView(emptyView);
            if (inflateListener != null) {
                inflateListener.onInflate(EMPTY, emptyView);
            }
        }
        setVisibility(VISIBLE);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public interface OnInflateListener {
        void onInflate(int viewType, View view);
    }
}
