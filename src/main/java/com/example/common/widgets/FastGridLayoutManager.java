/*
 * A GridLayoutManager with the given number of columns, laid out vertically and not reversed, as
 * the two-argument superclass constructor sets it.
 */
package com.example.common.widgets;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Vertical grid.
 */
public class FastGridLayoutManager extends GridLayoutManager {

    public FastGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
