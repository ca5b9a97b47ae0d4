/* Replacement for SmartRefreshLayout (com.scwang.smartrefresh 1.x), which no registry serves: wraps
   one content view; pulling it down at its top past a threshold refreshes, pulling it up at its
   bottom past the threshold loads more (when enabled). The content stays pulled until finished. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The pulled-open space stays empty and only the content moves; the library's layout shows a
 * header or footer there instead.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int threshold;
    private final int touchSlop;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private OnRefreshLoadMoreListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        return getChildAt(0);
    }

    // How far the content follows a finger moved by dy: half of it, or 0 where no pull is allowed.
    private float pull(float dy) {
        if (refreshing || loading) {
            return 0;
        }
        if (dy > 0 && enableRefresh && !content().canScrollVertically(-1)
                || dy < 0 && enableLoadMore && !noMoreData && !content().canScrollVertically(1)) {
            return dy / 2;
        }
        return 0;
    }

    private void settle(float translation) {
        content().animate().translationY(translation).setDuration(200).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop && pull(dy) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float offset = pull(ev.getY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content().setTranslationY(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset >= threshold) {
                    refreshing = true;
                    noMoreData = false;
                    settle(threshold);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else if (-offset >= threshold) {
                    loading = true;
                    settle(-threshold);
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(this);
                    }
                } else if (!refreshing && !loading) {
                    settle(0);
                }
                break;
        }
        return true;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            settle(0);
        }
    }

    /**
     * success is ignored here; the library passes it to the header so that it shows whether the
     * refresh succeeded or failed.
     */
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    public void finishLoadMore() {
        if (loading) {
            loading = false;
            settle(0);
        }
    }

    /**
     * success is ignored here as well; the library's footer shows whether loading succeeded or
     * failed.
     */
    public void finishLoadMore(boolean success) {
        finishLoadMore();
    }

    /** Ends loading and stops further load more until the next refresh. */
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
    }
}
