/*
 * Shows a back-to-top image once the list has scrolled more than 40dp from where counting began
 * and hides it when scrolled back within that range. Tapping the image scrolls to position 0 and
 * resets the count. start() attaches both listeners and should run once.
 */
package com.example.common.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 向下滚动显示图标，向上滚动hide
 */
public class ScrollUtils {

    private RecyclerView recyclerView;//滚动的view
    private ImageView imgTop;
    /**
     * Net vertical scroll since the last reset; dy is subtracted, so scrolling down makes it
     * negative.
     */
    private int totalDy = 0;
    /**
     * canShow and canHide make each animation run once per crossing of the 40dp threshold instead
     * of on every scroll event.
     */
    boolean canShow = true;
    boolean canHide = false;

    public ScrollUtils(RecyclerView recyclerView, ImageView imgTop) {
        this.recyclerView = recyclerView;
        this.imgTop = imgTop;
    }

    public void start() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalDy -= dy;
                int distanceY = DensityUtil.dp2px(40f);
                if (Math.abs(totalDy) > distanceY) {
                    canHide = true;
                    if (canShow) {
                        ComcAnimationUtils.showTopViewAnimation(imgTop);//显示float按钮
                        canShow = false;
                    }
                } else {
                    canShow = true;
                    if (canHide) {
                        ComcAnimationUtils.hideTopViewAnimation(imgTop);//隐藏float按钮
                        canHide = false;
                    }
                }
            }
        });
        imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoveUtil.smoothMoveToPosition(recyclerView, 0);
                // The count restarts here, so the next scroll is measured from the top instead of
                // from the old offset.
                totalDy = 0;
                canShow = true;
                canHide = false;
                ComcAnimationUtils.hideTopViewAnimation(imgTop);//隐藏float按钮
            }
        });
    }
}
