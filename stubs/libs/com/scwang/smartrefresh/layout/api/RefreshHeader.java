package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): marks a
 * View as a refresh header. SmartRefreshLayout shows it above the content while a refresh runs and
 * hides it otherwise; nothing has to be implemented.
 */
public interface RefreshHeader {

    /**
     * Told when a refresh starts (true) and ends (false).
     */
    default void onRefreshStateChanged(boolean refreshing) {
    }
}
