/**
 * Stand-in for the zhpan BannerViewPager library (not served by any registry): the indicator a
 * banner shows when no indicator view is given, a row of sliders (circles or round rects) with
 * the current one in the checked width and colour.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zhpan.indicator.base.BaseIndicatorView;

class DotIndicatorView extends BaseIndicatorView {

    static final int STYLE_CIRCLE = 0;
    static final int STYLE_DASH = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mStyle;
    private int mGap;
    private int mNormalWidth;
    private int mCheckedWidth;
    private int mNormalColor;
    private int mCheckedColor;

    DotIndicatorView(Context context, int style, int gap, int normalWidth, int checkedWidth,
                     int normalColor, int checkedColor) {
        super(context);
        mStyle = style;
        mGap = gap;
        mNormalWidth = normalWidth;
        mCheckedWidth = checkedWidth;
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageSize();
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        int width = (count - 1) * (mNormalWidth + mGap) + mCheckedWidth;
        setMeasuredDimension(width, sliderHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageSize();
        if (count <= 1) {
            return;
        }
        int height = sliderHeight();
        float left = 0;
        for (int i = 0; i < count; i++) {
            boolean checked = i == getCurrentPosition();
            int width = checked ? mCheckedWidth : mNormalWidth;
            mPaint.setColor(checked ? mCheckedColor : mNormalColor);
            if (mStyle == STYLE_CIRCLE) {
                canvas.drawCircle(left + width / 2f, height / 2f, width / 2f, mPaint);
            } else {
                // Dash (2) has square corners, round rect (4) half-height ones.
                mRect.set(left, 0, left + width, height);
                float radius = mStyle == STYLE_DASH ? 0 : height / 2f;
                canvas.drawRoundRect(mRect, radius, radius, mPaint);
            }
            left += width + mGap;
        }
    }

    private int sliderHeight() {
        if (mStyle == STYLE_CIRCLE) {
            return Math.max(mNormalWidth, mCheckedWidth);
        }
        return Math.max(1, mNormalWidth / 2);
    }
}
