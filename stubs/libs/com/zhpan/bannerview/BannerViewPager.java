/**
 * Stand-in for the zhpan BannerViewPager library (not served by any registry): a banner built on
 * ViewPager2. It shows the pages of a BaseBannerAdapter, can loop and play automatically (a main
 * thread Handler moves to the next page every interval), reports page taps and page changes with
 * real data positions, and keeps an indicator view at its bottom in step with the pages.
 * Configure with the fluent setters, then call create(), then refreshData(list).
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private static final int GRAVITY_CENTER = 0;
    private static final int GRAVITY_START = 2;
    private static final int GRAVITY_END = 4;

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();

    private BaseBannerAdapter<T, VH> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private boolean mAutoPlay;
    private boolean mCanLoop = true;
    private int mInterval = 3000;
    private boolean mPausedByDrag;

    private IIndicator mCustomIndicator;
    private IIndicator mIndicator;
    private View mIndicatorView;
    private int mIndicatorStyle = DotIndicatorView.STYLE_CIRCLE;
    private int mIndicatorGap = BannerUtils.dp2px(8);
    private int mIndicatorNormalWidth = BannerUtils.dp2px(8);
    private int mIndicatorCheckedWidth = BannerUtils.dp2px(8);
    private int mIndicatorNormalColor = Color.parseColor("#80FFFFFF");
    private int mIndicatorCheckedColor = Color.WHITE;
    private int mIndicatorVisibility = View.VISIBLE;
    private int mIndicatorGravity = GRAVITY_CENTER;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter == null || mAdapter.getListSize() <= 1) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mAdapter.getItemCount()) {
                mViewPager.setCurrentItem(mAdapter.getStartPosition(), false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int realPosition = realPosition(position);
                if (mIndicator != null) {
                    mIndicator.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                }
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int realPosition = realPosition(position);
                if (mIndicator != null) {
                    mIndicator.onPageSelected(realPosition);
                }
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageSelected(realPosition);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A finger on the banner holds the auto play until the page settles.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING && mAutoPlay) {
                    // Only a drag pauses the play here; the library already stops it on touch-down
                    // and restarts it on release, so there a tap without a drag holds it too.
                    mPausedByDrag = true;
                    stopLoop();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE && mPausedByDrag) {
                    mPausedByDrag = false;
                    startLoop();
                }
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (autoPlay) {
            startLoop();
        } else {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** Accepted for the callers; page changes use ViewPager2's own smooth scroll speed. */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        return this;
    }

    public BannerViewPager<T, VH> setOrientation(int orientation) {
        mViewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setPageClickListener(listener);
        }
        return this;
    }

    public BannerViewPager<T, VH> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mCallbacks.add(callback);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorView(IIndicator indicator) {
        mCustomIndicator = indicator;
        return this;
    }

    /** 0 circle, 2 dash, 4 round rect; applies to the built-in indicator. */
    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        mIndicatorStyle = style;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        mIndicatorGap = gap;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicatorNormalWidth = normalWidth;
        mIndicatorCheckedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorNormalColor = normalColor;
        mIndicatorCheckedColor = checkedColor;
        return this;
    }

    /** Accepted for the callers; the built-in indicator moves its slider page by page. */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        if (mIndicatorView != null) {
            mIndicatorView.setVisibility(visibility);
        }
        return this;
    }

    /** 0 centre, 2 start, 4 end, along the bottom edge. */
    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    /** Puts the adapter into the pager and the indicator on the banner with the settings made so far. */
    public void create() {
        if (mAdapter == null) {
            throw new IllegalStateException("setAdapter must be called before create()");
        }
        mAdapter.setCanLoop(mCanLoop);
        mAdapter.setPageClickListener(mOnPageClickListener);
        mViewPager.setAdapter(mAdapter);
        setupIndicator();
        showFirstPage();
    }

    /** Shows this data from its first item. */
    public void refreshData(List<T> list) {
        if (mAdapter == null) {
            throw new IllegalStateException("setAdapter and create must be called before refreshData");
        }
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
        showFirstPage();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void showFirstPage() {
        if (mViewPager.getAdapter() == null) {
            return;
        }
        mViewPager.setCurrentItem(mAdapter.getStartPosition(), false);
        if (mIndicator != null) {
            mIndicator.setPageSize(mAdapter.getListSize());
            mIndicator.onPageSelected(0);
        }
        startLoop();
    }

    private void setupIndicator() {
        if (mIndicatorView != null) {
            removeView(mIndicatorView);
            mIndicatorView = null;
        }
        mIndicator = mCustomIndicator;
        if (mIndicator == null) {
            mIndicator = new DotIndicatorView(getContext(), mIndicatorStyle, mIndicatorGap,
                    mIndicatorNormalWidth, mIndicatorCheckedWidth, mIndicatorNormalColor, mIndicatorCheckedColor);
        }
        if (!(mIndicator instanceof View)) {
            return;
        }
        View view = (View) mIndicator;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        if (mIndicatorGravity == GRAVITY_START) {
            params.addRule(ALIGN_PARENT_START);
        } else if (mIndicatorGravity == GRAVITY_END) {
            params.addRule(ALIGN_PARENT_END);
        } else {
            params.addRule(CENTER_HORIZONTAL);
        }
        int margin = BannerUtils.dp2px(10);
        params.setMargins(margin, margin, margin, margin);
        view.setVisibility(mIndicatorVisibility);
        addView(view, params);
        mIndicatorView = view;
    }

    private int realPosition(int position) {
        return mAdapter == null ? position : mAdapter.getRealPosition(position);
    }

    private void startLoop() {
        stopLoop();
        if (mAutoPlay && mAdapter != null && mAdapter.getListSize() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mLoopRunnable, mInterval);
        }
    }

    private void stopLoop() {
        mHandler.removeCallbacks(mLoopRunnable);
    }
}
