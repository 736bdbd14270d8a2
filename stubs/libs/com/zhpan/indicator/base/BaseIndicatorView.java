/**
 * Stand-in for the zhpan indicator library (not served by any registry): a View that keeps the
 * page count, the current position and the scroll progress, and redraws when they change.
 * Subclasses draw in onDraw and size themselves in onMeasure.
 */
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseIndicatorView extends View implements IIndicator {

    private int mPageSize;
    private int mCurrentPosition;
    private float mSlideProgress;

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
        mSlideProgress = 0;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        mSlideProgress = 0;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mSlideProgress = positionOffset;
        invalidate();
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public float getSlideProgress() {
        return mSlideProgress;
    }
}
