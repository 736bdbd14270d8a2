/*
 * Sets a RecyclerView up as a vertical grid with gaps between cells, in two forms: separate
 * horizontal and vertical gaps, or one gap for both. Gaps are given in dp and converted to pixels
 * for the item decoration.
 */
package com.app.android.myapplication.comon.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.widgets.FullyGridLayoutManager;
import com.example.common.widgets.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

public class GridSpacingUtil {

    //左右 上下间距
    public static void setGridSpacManager(Context context, RecyclerView recyclerView, int spanCount, int hspacing, int vapacing) {
        FullyGridLayoutManager gridLayoutManage = new FullyGridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
        // hspacing and vapacing are in dp; for example, 8 dp on a density-2 screen becomes 16 px.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(context, hspacing), ScreenUtils.dip2px(context, vapacing), false);
        recyclerView.setLayoutManager(gridLayoutManage);
        // Each call adds one more decoration without removing earlier ones, so calling it twice on
        // the same RecyclerView stacks the spacing, while the layout manager is simply replaced.
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
    }


    // 统一间距
    public static void setGridSpacManager(Context context, RecyclerView recyclerView, int spanCount, int spaceing) {
        FullyGridLayoutManager gridLayoutManage = new FullyGridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
        // The single spaceing value, in dp, is used for both directions.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(context, spaceing), false);
        recyclerView.setLayoutManager(gridLayoutManage);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
    }


}
