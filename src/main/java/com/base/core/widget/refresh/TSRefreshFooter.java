package com.base.core.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Footer of the lists: says that more rows are loading, or that there are no more.
 */
public class TSRefreshFooter extends AppCompatTextView implements RefreshFooter {

    public TSRefreshFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setTextSize(13);
        // 12 dp in pixels, used as top and bottom padding; at density 3 this is 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }

    @Override
    public void onLoadMoreStateChanged(boolean loading, boolean noMoreData) {
        // When both flags are set, the no-more text wins over loading.
        setText(noMoreData ? "没有更多数据了" : "加载中...");
    }
}
