/*
 * Spaces the cells of a grid RecyclerView evenly. Each cell gets half the gap on its left and
 * right, and the list gets the same half gap as side padding, so inner and outer gaps come out
 * equal. Only the first row gets a top gap. With hasHeader, position 0 is treated as a full-width
 * header and gets no offsets.
 */
package com.example.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDecoration extends RecyclerView.ItemDecoration {
    public boolean hasHeader;
    public int offset = 0;
    public int num = 0;//一行的个数

    public GridDecoration(boolean hasHeader, int offset, int num) {
        super();
        this.hasHeader = hasHeader;
        this.offset = offset;
        this.num = num;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Half the gap in pixels: with offset 10, neighbouring cells add 5 + 5 = 10, and the edge
        // gap is padding 5 + cell 5.
        int border = DensityUtil.dp2px(offset) / 2;
        parent.setPadding(border, 0, border, 0);
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int childPosition = parent.getChildLayoutPosition(view);
        if (hasHeader && childPosition == 0) return;
        outRect.right = border;
        outRect.left = border;
        outRect.bottom = DensityUtil.dp2px(offset);
        if (hasHeader) {
            // The header occupies position 0, so with num 3 the first row is positions 1 to 3,
            // which are the positions below num + 1.
            if (childPosition < num + 1) {
                outRect.top = DensityUtil.dp2px(offset);
            } else {
                outRect.top = 0;
            }
        } else {
            if (childPosition < num) {
                outRect.top = DensityUtil.dp2px(offset);
            } else {
                outRect.top = 0;
            }
        }
    }
}
