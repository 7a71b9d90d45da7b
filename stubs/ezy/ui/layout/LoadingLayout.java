// Stand-in for ezy LoadingLayout (ezy.ui.layout): a FrameLayout around its content view that shows either the content,
// an empty text, an error text that calls the retry listener when tapped, or a progress spinner.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    private final TextView empty, error;
    private final ProgressBar loading;
    private OnClickListener retryListener;


    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        empty = addState(new TextView(context));
        empty.setText("暂无数据");
        error = addState(new TextView(context));
        error.setText("加载失败，点击重试");
        error.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        loading = addState(new ProgressBar(context));
    }

    private <V extends View> V addState(V view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    /** Shows only the given state view, or only the content views when it is null. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == empty || child == error || child == loading;
            child.setVisibility((state == null ? !isState : child == state) ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(empty);
    }

    public void showError() {
        show(error);
    }

    public void showLoading() {
        show(loading);
    }

    public LoadingLayout setEmptyText(String text) {
        empty.setText(text);
        return this;
    }

    public LoadingLayout setRetryText(String text) {
        error.setText(text);
        return this;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        retryListener = listener;
        return this;
    }
}
