package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): marks a
 * View as a load-more footer. SmartRefreshLayout shows it below the content while a load-more runs
 * and hides it otherwise; nothing has to be implemented.
 */
public interface RefreshFooter {

    /**
     * Told when a load-more starts or ends, and when the no-more-data flag changes.
     */
    default void onLoadMoreStateChanged(boolean loading, boolean noMoreData) {
    }
}
