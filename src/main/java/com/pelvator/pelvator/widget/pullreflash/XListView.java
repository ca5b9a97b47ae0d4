/*
 * onTouchEvent tracks pulls from raw positions. Downward moves at the top grow the zero-height
 * header by half the finger's travel. Upward moves with the last row showing add half their travel
 * to pullUp. The up then chooses between refresh, spring-back and load-more. The refreshing and
 * loading flags guard against repeat calls, and only stopRefresh and stopLoadMore clear them.
 */
package com.pelvator.pelvator.widget.pullreflash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-to-refresh header and a load-more footer. Pulling the header down past
 * the threshold calls onRefresh and keeps it showing until stopRefresh; with no listener it
 * springs back. Pulling up at the end of the list past the threshold, or tapping the footer,
 * calls onLoadMore.
 */
public class XListView extends ListView {
    private final int threshold;
    private final TextView header;
    private final TextView footer;
    private IXListViewListener listener;
    private boolean refreshing;
    private boolean loading;
    private float lastY;
    private float pullUp;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fifty dp is both the header height that starts a refresh and the pull-up distance that
        // starts a load; it is 100 pixels at density 2.0.
        threshold = (int) (50 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        // Added unselectable. getCount includes this header and the footer, so the last position
        // is the footer.
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setMinHeight(threshold);
        footer.setText("查看更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    private void setHeaderHeight(int height) {
        // A negative height from an upward pull clamps to zero, which hides the header.
        header.getLayoutParams().height = Math.max(height, 0);
        header.setText(refreshing ? "正在刷新..." : height >= threshold ? "松开刷新数据" : "下拉刷新");
        header.requestLayout();
    }

    private void loadMore() {
        // Only startLoadMore sets loading, so a listener that does not call it can be asked again
        // on the next pull or tap.
        if (!loading && listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullUp = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int headerHeight = header.getLayoutParams().height;
                // While refreshing, the header stays at the threshold and the list scrolls
                // normally; otherwise a header already showing follows the finger both ways.
                if (!refreshing && getFirstVisiblePosition() == 0 && (headerHeight > 0 || dy > 0)) {
                    // Half the finger's travel: a 200 pixel pull down gives a 100 pixel header,
                    // the threshold at density 2.0.
                    setHeaderHeight(headerHeight + (int) (dy / 2));
                    // Keeps the header row at the top while it grows; returning true stops the
                    // list from scrolling as well.
                    setSelection(0);
                    return true;
                }
                if (getLastVisiblePosition() == getCount() - 1 && dy < 0) {
                    // dy is negative when the finger moves up, so subtracting it grows pullUp.
                    pullUp -= dy / 2;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && listener != null && header.getLayoutParams().height >= threshold) {
                    refreshing = true;
                    setHeaderHeight(threshold);
                    listener.onRefresh();
                } else if (!refreshing) {
                    setHeaderHeight(0);
                }
                if (pullUp >= threshold) {
                    loadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    /** Shows the footer as loading; further load-more calls wait until stopLoadMore. */
    public void startLoadMore() {
        loading = true;
        footer.setText("正在加载...");
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("查看更多");
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
