/*
 * Static helpers that start property animations on a view passed in. They cover a header fading in
 * or out with a vertical slide, a floating image sliding toward or away from the screen half it
 * sits on, a fade-out fly-off that detaches the view from its parent when done, and a diagonal
 * sweep for a moving message view. Each call builds and starts fresh animators and keeps no state
 * between calls. The show and hide pairs use mirrored start and end values.
 */
package com.example.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.core.ui.BaseCore;

public class ComcAnimationUtils {

    /**
     * 头部数据显示动画
     *
     * @param view
     */
    public static void showTopViewAnimation(View view) {
        // The view is made visible first so the fade-in and upward slide can be seen.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        ObjectAnimator transY = ObjectAnimator.ofFloat(view, "translationY", 100f, 0f);
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setDuration(300);
        // with() runs both animators together, and the 300 ms set on the AnimatorSet applies to
        // each child.
        animationSet.play(alpha).with(transY);
        animationSet.start();
    }

    /**
     * 头部数据隐藏动画
     *
     * @param view
     */
    public static void hideTopViewAnimation(View view) {
        view.setVisibility(View.GONE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        // These are the show values reversed: the view fades out while moving 100 px down.
        ObjectAnimator transY = ObjectAnimator.ofFloat(view, "translationY", 0f, 100f);
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setDuration(300);
        animationSet.play(alpha).with(transY);
        animationSet.start();
    }

    /**
     * 滑入动画
     *
     * @param view
     */
    public static void showFloatImage(View view) {
        int from = DensityUtil.dp2px(100);
        int to = 0;
        // getX() includes any current translation, so the side is judged from where the view is
        // drawn now.
        if (view.getX() < DeviceUtils.getScreenWidth(BaseCore.app) / 2) {//位于屏幕左半边
            //从屏幕边缘滑入
            from = -DeviceUtils.getScreenWidth(BaseCore.app) - DensityUtil.dp2px(100) + (DensityUtil.dp2px(54));
            // The end offset is 100dp right of the start. For example, with a 1080 px screen,
            // dp2px(100) = 300 and dp2px(54) = 162, from = -1218 and to = -918. On the right half
            // the view moves 100dp left instead, from 100dp to 0.
            to = -DeviceUtils.getScreenWidth(BaseCore.app) + DensityUtil.dp2px(54);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", from, to);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 滑出动画
     *
     * @param view
     */
    public static void hideFloatImage(View view) {
        int from = 0;
        int to = DensityUtil.dp2px(100);
        if (view.getX() < DeviceUtils.getScreenWidth(BaseCore.app) / 2) {//位于屏幕左半边
            //滑出屏幕边缘
            from = -DeviceUtils.getScreenWidth(BaseCore.app) + DensityUtil.dp2px(54);
            // This reverses the left-half slide of showFloatImage, moving 100dp further left from
            // the resting offset.
            to = from - DensityUtil.dp2px(100);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", from, to);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 好友圈赠花/礼物的移除动画
     *
     * @param view
     */
    public static void ciclrRemoveAnim(final View view, final RelativeLayout parent) {
        // The current x and y positions are used as starting translation values, so the view moves
        // toward a translationX of 150dp and a translationY of 0 while it fades out over 800 ms.
        ObjectAnimator transX = ObjectAnimator.ofFloat(view, "translationX", view.getX(), DensityUtil.dp2px(150));
        ObjectAnimator transY = ObjectAnimator.ofFloat(view, "translationY", view.getY(), 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setDuration(800);
        animationSet.play(transX).with(transY).with(alpha);
        animationSet.start();
        animationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is detached only once the animation has finished, so the fade-out stays
                // visible until the end.
                parent.removeView(view);
            }
        });
    }


    /**
     * 弹幕的移除动画
     *
     * @param view
     */
    public static void meteorAnim(final View view, int measuredWidth) {
        // Example: measuredWidth 200 on a 1920 px tall screen gives from = -200 and to = 960 - 200
        // = 760.
        int from = 0 - measuredWidth;
        //终点是屏幕中央
        int to = DeviceUtils.getScreenHeight(view.getContext()) / 2 - measuredWidth;
        //如果是左滑动，则需要退回去
        int toY = 0;
        // A negative width selects the second case. Horizontal movement then starts at 0 and
        // vertical movement starts 100dp down. With -50, to becomes 960 + 50 = 1010.
        if (measuredWidth < 0) {
            toY = DensityUtil.dp2px(100);
            from = 0;
        }
        ObjectAnimator transX = ObjectAnimator.ofFloat(view, "translationX", from, -DeviceUtils.getScreenWidth(view.getContext()));
        ObjectAnimator transY = ObjectAnimator.ofFloat(view, "translationY", toY, to);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setDuration(500);
        animationSet.play(transX).with(transY).with(alpha);
        animationSet.start();

    }


}
