/**
 * Stand-in for the zhpan indicator library (not served by any registry): a View that keeps the
 * page count and the current position, and redraws when they change.
 * Subclasses draw in onDraw and size themselves in onMeasure.
 */
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseIndicatorView extends View implements IIndicator {

    private int mPageSize;
    private int mCurrentPosition;

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
        if (mCurrentPosition >= pageSize) {
            mCurrentPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The offset is dropped here; the library uses it for its smooth slide modes.
        invalidate();
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }
}
