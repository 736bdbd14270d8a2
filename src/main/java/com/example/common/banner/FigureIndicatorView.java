/*
 * Draws the banner position as centred text such as "2/5" in a fixed 37 by 17 dp box, and draws
 * nothing when there is one page or none. The page count and current position come from
 * BaseIndicatorView, and the setters only store values in fields.
 */
package com.example.common.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.base.BaseIndicatorView;

public class FigureIndicatorView extends BaseIndicatorView {

    Context context;

    public FigureIndicatorView(Context context) {
        this(context, null);
    }

    public FigureIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FigureIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private int radius = BannerUtils.dp2px(20);

    private int backgroundColor = Color.parseColor("#00000000");
    private int textColor = Color.parseColor("#FFFFFFFF");
    private int textSize = BannerUtils.dp2px(13);
    private Paint mPaint = new Paint();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, then its result is replaced by the fixed size regardless of the
        // layout's constraints.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 设置宽高
        setMeasuredDimension(BannerUtils.dp2px(37), BannerUtils.dp2px(17));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getPageSize() > 1) {
            mPaint.setColor(backgroundColor);
            mPaint.setColor(textColor);
            mPaint.setTextSize(textSize);

            // Position is zero-based, so the first of three pages reads 1/3.
            String text = (getCurrentPosition() + 1)+"/"+getPageSize();
            int textWidth = (int) mPaint.measureText(text);

            Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();

            // Centres the text vertically: with a 40 px height, top -30 and bottom 8, (40 - 8 -
            // 30) / 2 + 30 = 31, so the glyphs span 1 to 39.
            int baseline = (getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
            // The start x is half the leftover width, which centres the measured text.
            canvas.drawText(text, (getWidth() - textWidth) / 2f,  baseline, mPaint);

        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
