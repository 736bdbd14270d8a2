package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): the
 * controls of a pull-to-refresh / load-more container, handed to the listeners.
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * Whether scrolling the content to its end starts a load-more by itself.
     */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /**
     * Whether a load-more may start while the content does not fill the layout.
     */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /**
     * While set, no load-more starts.
     */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /**
     * Ends the load-more and sets the no-more-data flag.
     */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /**
     * Starts a refresh, as a pull-down would: onRefresh runs on the main thread shortly after.
     *
     * @return false when refresh is disabled, or a refresh is already on its way, or a refresh or
     * load-more is running
     */
    boolean autoRefresh();

    /**
     * Starts a load-more, as a pull-up at the end of the content would: onLoadMore runs on the main
     * thread shortly after. Scrolling the content to its end calls this too.
     *
     * @return false when load-more is disabled, there is no more data, no load-more listener is
     * set, or a refresh or load-more is running
     */
    boolean autoLoadMore();
}
