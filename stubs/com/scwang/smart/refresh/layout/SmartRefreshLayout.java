/*
 * Stand-in for SmartRefreshLayout (its served builds target the old support library): a layout
 * around one scrolling view. Pulling the content down from its top refreshes; pulling it up from
 * its end, or scrolling it to its end, loads more, until finishLoadMoreWithNoMoreData (a refresh
 * offers more again). A line at the bottom tells what it is doing.
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int pullDistance;
    private final TextView status;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
        status = new TextView(context);
        status.setGravity(Gravity.CENTER);
        status.setVisibility(GONE);
        getViewTreeObserver().addOnScrollChangedListener(() -> {
            View content = getChildAt(0);
            if (content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                loadMore();
            }
        });
    }

    /** The status line goes over the content, the first child. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The content does not follow the finger here, whereas SmartRefreshLayout drags it along
        // with a header or footer view while the pull lasts.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(event.getY() - downY);
            if (pull > 0) {
                refresh();
            } else if (pull < 0) {
                loadMore();
            }
        }
        return true;
    }

    /** 1 for a pull down from the content's top, -1 for a pull up from its end, else 0. */
    private int pull(float distance) {
        View content = getChildAt(0);
        if (distance > pullDistance && !content.canScrollVertically(-1)) {
            return 1;
        }
        return distance < -pullDistance && !content.canScrollVertically(1) ? -1 : 0;
    }

    private void refresh() {
        if (enableRefresh && !refreshing && !loading && refreshListener != null) {
            refreshing = true;
            noMoreData = false;
            show("Refreshing…");
            refreshListener.onRefresh(this);
        }
    }

    private void loadMore() {
        if (!noMoreData && !refreshing && !loading && loadMoreListener != null) {
            loading = true;
            show("Loading…");
            loadMoreListener.onLoadMore(this);
        }
    }

    private void show(String text) {
        // A text line takes the place of SmartRefreshLayout's header and footer views, which this
        // stub has no way to set.
        status.setText(text);
        status.setVisibility(text == null ? GONE : VISIBLE);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        show(noMoreData ? "No more data" : null);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        show(noMoreData ? "No more data" : null);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }
}
