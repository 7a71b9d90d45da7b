// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a FrameLayout that hosts one content view. Pulling
// the content down past the header refreshes, pulling it up (or scrolling it to its end) loads more; the listeners
// are called and finishRefresh/finishLoadMore end the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, autoLoadMore = true, loadMoreWhenNotFull = true;
    private boolean disableContentWhenLoading, noMoreData, refreshing, loading, dragging, pullingDown;
    private ClassicsHeader header;
    private View content;
    private float startY, offset;
    private final int touchSlop;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::autoLoadMoreAtEnd;


    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The first ClassicsHeader child is the header (one is added if there is none); the first other child is the content (an empty one if none). */
    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                header = (ClassicsHeader) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (content == null) {
            // as the library does, a layout without content gets an empty one, which takes the touches
            content = new View(getContext());
            content.setClickable(true);
            addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (header == null) {
            header = new ClassicsHeader(getContext());
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        header.showState(ClassicsHeader.REFRESH_HEADER_PULLING, false);
        moveTo(0, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null) {
            findChildren();
        }
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    private int headerHeight() {
        return header.getHeight() > 0 ? header.getHeight() : header.getMinHeight();
    }

    private void moveTo(float y, boolean animate) {
        offset = y;
        float headerY = y - headerHeight();
        if (animate) {
            header.animate().translationY(headerY);
            if (content != null) {
                content.animate().translationY(y);
            }
        } else {
            header.setTranslationY(headerY);
            if (content != null) {
                content.setTranslationY(y);
            }
        }
    }

    /** Whether the view or a visible view inside it can still scroll in that direction. */
    private static boolean canScroll(View v, int direction) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean idle() {
        return content != null && isEnabled() && !refreshing && !loading;
    }

    private boolean canPullDown() {
        return idle() && enableRefresh && !canScroll(content, -1);
    }

    private boolean canPullUp() {
        return idle() && enableLoadMore && !noMoreData && !canScroll(content, 1)
                && (loadMoreWhenNotFull || canScroll(content, -1));
    }

    private void autoLoadMoreAtEnd() {
        if (autoLoadMore && loadMoreListener != null && canPullUp() && canScroll(content, -1)) {
            startLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (disableContentWhenLoading && (refreshing || loading)) {
            return true;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - startY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    pullingDown = dy > 0;
                    startY = e.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging) {
            return disableContentWhenLoading && (refreshing || loading);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float y = (e.getY() - startY) / 2;
                // A drag stays on the side where it began: down for refresh, up for load more.
                moveTo(pullingDown ? Math.max(y, 0) : Math.min(y, 0), false);
                if (offset > 0) {
                    header.showState(offset >= headerHeight()
                            ? ClassicsHeader.REFRESH_HEADER_RELEASE : ClassicsHeader.REFRESH_HEADER_PULLING, false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean released = e.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && offset >= headerHeight()) {
                    startRefresh();
                } else {
                    if (released && offset <= -headerHeight()) {
                        startLoadMore();
                    }
                    // The library holds the header at its finished state for a moment before
                    // collapsing it. In this stub the header slides back as soon as finishRefresh
                    // runs.
                    moveTo(0, true);
                }
                break;
        }
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(headerHeight(), true);
        header.showState(ClassicsHeader.REFRESH_HEADER_REFRESHING, false);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenNotFull = enabled;
        return this;
    }

    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (refreshing) {
            refreshing = false;
            header.showState(success ? ClassicsHeader.REFRESH_HEADER_FINISH : ClassicsHeader.REFRESH_HEADER_FAILED, true);
            moveTo(0, true);
        }
        return this;
    }

    /**
     * Only clears the loading flag. This stub has no footer view, so a load more shows nothing on
     * screen, unlike the library, which shows a footer while loading and hides it afterwards.
     */
    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }
}
