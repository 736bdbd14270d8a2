/*
 * A scroll view whose measured height is clamped to between 75 and 250 dp, based on its tallest
 * child.
 */
package com.app.android.myapplication.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.example.common.utils.ScreenUtils;

/**
 * 重新计算最大高度的scrollview
 */
public class SkuMaxHeightScrollView extends ScrollView {

	public SkuMaxHeightScrollView(Context context) {
		super(context);
	}

	public SkuMaxHeightScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}



	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int width = MeasureSpec.getSize(widthSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// The child gets an unlimited height, so its measured height is its full content
			// height.
			child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int h = child.getMeasuredHeight();
			if (h > height){
				height = h;
			}
		}
		// With a tallest child of 400 dp the view gets 250 dp, with 40 dp it gets 75 dp, and with
		// 120 dp the normal ScrollView measuring under the parent's spec applies.
		float h = (ScreenUtils.px2Dp(getContext(), height));
		if (h > 250f) {
			setMeasuredDimension(width, ScreenUtils.dp2PxInt(getContext(), 250f));
		} else if (h < 75) {
			setMeasuredDimension(width, ScreenUtils.dp2PxInt(getContext(), 75f));
		} else {
			super.onMeasure(widthSpec, heightSpec);
		}
	}

}
