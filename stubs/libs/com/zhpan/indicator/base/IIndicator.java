/**
 * Stand-in for the zhpan indicator library (not served by any registry): what a banner indicator
 * receives from BannerViewPager. Positions are real data positions, not looping pager positions.
 */
package com.zhpan.indicator.base;

public interface IIndicator {

    /** The number of data pages changed. */
    void setPageSize(int pageSize);

    /** The page at this position became the current one. */
    void onPageSelected(int position);

    /** The pager is scrolling from this position towards the next by positionOffset (0..1). */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
