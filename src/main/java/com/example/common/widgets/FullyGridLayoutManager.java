/*
 * A grid whose vertical scrolling can be switched off with setScrollEnabled, so the scrolling
 * parent handles the gestures.
 */
package com.example.common.widgets;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid whose own scrolling can be turned off, for grids inside scrolling pages.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a horizontal grid never scrolls vertically, whatever the
        // flag says.
        return scrollEnabled && super.canScrollVertically();
    }
}
