/*
 * Configures a BannerViewPager in one of two styles and fills it from a list of image paths. Both
 * methods finish the configuration with create(), then wrap each path in a BannerData and pass the
 * list to refreshData, so the adapter and NetViewHolder load one image per path. setBanner uses
 * the built-in slider indicator and reports page clicks, while setBannerProduct loops and uses a
 * FigureIndicatorView that shows the page number.
 */
package com.example.common.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.base.core.ui.BaseCallback;
import com.example.common.R;
import com.example.common.utils.DensityUtil;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerTool {

    /**
     * datas must be non-null, and an empty list gives a banner with no pages; baseCallback may be
     * null, in which case clicks are only logged.
     */
    public static void setBanner(BannerViewPager<BannerData, NetViewHolder> bannerViewPager,
                                 List<String> datas, BaseCallback<Integer> baseCallback) {
        // Auto-plays every 3000 ms with an 800 ms scroll; the slider indicator uses 4dp gaps,
        // widths of 4dp and 10dp and two grey colours.
        bannerViewPager.setAutoPlay(true)
                .setScrollDuration(800)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(DensityUtil.dp2px(4))
                .setIndicatorSliderWidth(DensityUtil.dp2px(4), DensityUtil.dp2px(10))
                .setIndicatorSliderColor(Color.parseColor("#333333"), Color.parseColor("#999999"))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setInterval(3000)
                .setAdapter(new BannerAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        Log.d("position",position+"");
                        if (baseCallback != null){
                            baseCallback.response(position);
                        }
                    }
                })
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int i) {
                        super.onPageSelected(i);
                    }
                })
                .create();
        // Each path becomes a BannerData with the default type and no cover.
        List<BannerData> list = new ArrayList<>();
        for (String data : datas) {
            BannerData bannerData = new BannerData(data);
            list.add(bannerData);
        }
        bannerViewPager.refreshData(list);
    }

    /**
     * No page click listener is registered in this variant.
     */
    public static void setBannerProduct(Context context, BannerViewPager<BannerData, NetViewHolder> bannerViewPager,
                                 List<String> datas) {
        bannerViewPager.setAutoPlay(true)
                .setScrollDuration(800)
                .setCanLoop(true)
                .setIndicatorSlideMode(0)
                .setIndicatorVisibility(View.VISIBLE)
                .setIndicatorGravity(4)
                .setIndicatorView(setupIndicatorView(context,datas))
                .setAdapter(new BannerAdapter())
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int i) {
                        super.onPageSelected(i);
                    }
                })
                .create();
        List<BannerData> list = new ArrayList<>();
        for (String data : datas) {
            BannerData bannerData = new BannerData(data);
            list.add(bannerData);
        }
        bannerViewPager.refreshData(list);
    }

    /**
     * The dark rounded background is set only for more than one path, matching
     * FigureIndicatorView, which draws no text for a single page; the text size from _10dip
     * replaces the view's 13dp default.
     */
    public static IIndicator setupIndicatorView(Context context, List<String> datas) {
        FigureIndicatorView indicatorView = new FigureIndicatorView(context);
        if (datas.size() > 1){
            indicatorView.setBackground(context.getResources().getDrawable(R.drawable.shape_4d000000_8));
        }
        indicatorView.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._10dip));
        return indicatorView;
    }
}
