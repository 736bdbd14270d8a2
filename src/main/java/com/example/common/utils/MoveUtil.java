/*
 * Scrolls a RecyclerView so a given adapter position ends up at the top. The first and last
 * visible positions come from the first and last attached children. A target inside that range is
 * scrolled by its child's top offset. A target below it is first scrolled into view, then a scroll
 * listener calls this method again when scrolling stops, now taking the in-range path.
 */
package com.example.common.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 当前第一个可见的item的位置记为mFirstItem，最后一个可见的item的位置记为mLastItem
 * 若将要跳到的位置n在[mFirstItem,mLastItem]中，则调用mRecyclerView.smoothScrollBy()来滚动
 * 否则调用mRecyclerView.smoothScrollToPosition(n)来跳到指定位置，滚动停止后再次调用本方法
 */
public class MoveUtil {

    /**
     * 置顶
     */
    public static void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // Holds the position for the follow-up call; it matters only when mShouldScroll is set.
        int mToPosition = 0;
        // A one-element array so the anonymous listener can both read and clear the flag.
        final boolean[] mShouldScroll = {false};
        if (position < firstItem) {
            // 跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
            // No follow-up is scheduled for targets above the visible range.
            mToPosition = 0;
        } else if (position > lastItem) {
            // 跳转位置在最后一个可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            // 再次进入回调滑动
            mShouldScroll[0] = true;
        } else {
            // 跳转位置在第一个可见位置之后 and 最后一个可见位置之前
            mToPosition = position - firstItem;
            // Example: first visible 5, target 8, gives child index 3, whose top is the distance
            // to scroll.
            if (mToPosition >= 0 && mToPosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(mToPosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        }

        int finalMToPosition = mToPosition;
        // A new listener is added on every call and never removed; it acts only while this call's
        // flag is still set.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll[0] && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll[0] = false;
                    smoothMoveToPosition(mRecyclerView, finalMToPosition);
                }
            }
        });
    }

}
