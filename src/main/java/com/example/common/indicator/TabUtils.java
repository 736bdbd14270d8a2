package com.example.common.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Order screen tabs: one title per page, bound to the ViewPager. Tapping a title opens its page,
 * and turning the page selects its title.
 */
public class TabUtils {

    private static final int COLOR_SELECTED = Color.parseColor("#E94240");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    /**
     * 订购订单 tabs (FGOrderActivity, HBOrderFragment).
     * The titles must match the pager's pages by index.
     */
    public static void getFGTab(Context context, MagicIndicator magicIndicator, List<String> titles, ViewPager viewPager) {
        bindTabs(context, magicIndicator, titles, viewPager);
    }

    /**
     * 我的订单 tabs (OrderActivity).
     * The titles must match the pager's pages by index.
     */
    public static void getOrderTab(Context context, MagicIndicator magicIndicator, List<String> titles, ViewPager viewPager) {
        bindTabs(context, magicIndicator, titles, viewPager);
    }

    /**
     * Shared by both tab kinds. The titles list is held by reference, not copied.
     */
    private static void bindTabs(Context context, MagicIndicator magicIndicator, final List<String> titles,
                                 final ViewPager viewPager) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list shows no tabs instead of failing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public SimplePagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                // Read each time a title is built, so index must stay within the list.
                titleView.setText(titles.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                titleView.setNormalColor(COLOR_NORMAL);
                titleView.setSelectedColor(COLOR_SELECTED);
                // Callers give the pager its adapter after this; the tap needs it only later.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title's index is used as the page position, so the titles and the
                        // pages must be in the same order.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Turning the page then moves the selection to that page's title; the pager may get its
        // adapter after this call.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
