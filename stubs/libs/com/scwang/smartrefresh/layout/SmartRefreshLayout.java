/*
 * Switches its header and footer between GONE and VISIBLE as the state moves from none to
 * refreshing or loading and back, with no sliding or animation. The library's layout instead is a
 * plain ViewGroup rather than a LinearLayout, and it moves them into view as they are dragged.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): a
 * vertical container around one content child (from XML) with a header above it, shown while a
 * refresh runs, and a footer below it, shown while a load-more runs; both come from the default
 * creators. There is no drag gesture: a refresh starts with autoRefresh(), a load-more with
 * autoLoadMore() or by scrolling the content to its end. Listeners run on the main thread, posted.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean enableOverScrollDrag = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean noMoreData;

    private int state = STATE_NONE;
    /**
     * An autoRefresh() has been posted and has not run yet.
     */
    private boolean refreshPending;

    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;

    private View content;
    private View headerView;
    private View footerView;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first XML child is always the content here, and any later child stays between it and
        // the footer as a plain view; the library instead reads up to three XML children as
        // header, content and footer.
        if (getChildCount() > 0) {
            content = getChildAt(0);
            // The content takes all the height the header and footer leave.
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            content.setLayoutParams(lp);
            watchContent();
        }
        // With no creator set, the layout gets no header here, unlike the library, which then
        // falls back to a default header of its own; the footer below works the same way.
        if (sHeaderCreator != null) {
            RefreshHeader header = sHeaderCreator.createRefreshHeader(getContext(), this);
            if (header instanceof View) {
                headerView = (View) header;
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                headerView.setVisibility(GONE);
                addView(headerView, 0, lp);
            }
        }
        if (sFooterCreator != null) {
            RefreshFooter footer = sFooterCreator.createRefreshFooter(getContext(), this);
            if (footer instanceof View) {
                footerView = (View) footer;
                footerView.setVisibility(GONE);
                addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * A downward scroll that leaves the content unable to scroll further starts a load-more.
     */
    private void watchContent() {
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        onContentScrolledDown();
                    }
                }
            });
        } else {
            // The framework listener, so a NestedScrollView's own OnScrollChangeListener stays free
            // for the app.
            content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY) {
                        onContentScrolledDown();
                    }
                }
            });
        }
    }

    private void onContentScrolledDown() {
        if (!enableAutoLoadMore || content.canScrollVertically(1)) {
            return;
        }
        if (!enableLoadMoreWhenContentNotFull && !content.canScrollVertically(-1)) {
            return;
        }
        autoLoadMore();
    }

    // ------------------------------------------------------------------ switches

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /**
     * Kept only: this layout has no drag gesture.
     */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        notifyFooter();
        return this;
    }

    // ------------------------------------------------------------------ listeners

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /**
     * Sets both the refresh and the load-more listener.
     */
    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    // ------------------------------------------------------------------ refresh and load-more

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != STATE_NONE || refreshPending) {
            return false;
        }
        refreshPending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshPending = false;
                // Without a refresh listener no refresh starts here, even though autoRefresh has
                // already returned true; the library enters the refresh anyway and ends it by
                // itself after a delay.
                if (!enableRefresh || state != STATE_NONE || refreshListener == null) {
                    return;
                }
                setState(STATE_REFRESHING);
                refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != STATE_NONE || refreshPending || loadMoreListener == null) {
            return false;
        }
        setState(STATE_LOADING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_LOADING && loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            setState(STATE_NONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            setState(STATE_NONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    private void setState(int newState) {
        int oldState = state;
        state = newState;
        if (headerView != null) {
            headerView.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
            if ((oldState == STATE_REFRESHING) != (state == STATE_REFRESHING)) {
                ((RefreshHeader) headerView).onRefreshStateChanged(state == STATE_REFRESHING);
            }
        }
        if (footerView != null) {
            footerView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
            if ((oldState == STATE_LOADING) != (state == STATE_LOADING)) {
                notifyFooter();
            }
        }
    }

    private void notifyFooter() {
        if (footerView != null) {
            ((RefreshFooter) footerView).onLoadMoreStateChanged(state == STATE_LOADING, noMoreData);
        }
    }
}
