/*
 * Tab title variant that shows one bottom image while selected and another while not, each set
 * after the superclass's own select or deselect logic runs.
 */
package com.example.common.indicator;

import android.content.Context;

import com.example.common.R;
import com.example.common.utils.UIUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BaopingPageTitleView extends SimplePagerTitleView{

    public BaopingPageTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Left, top and right are passed null, so any drawable there is cleared.
        setCompoundDrawables(null,null,null, UIUtils.getCompoundDrawables(getContext(),R.drawable.home_new_select));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // Same deselected image as AuctionPageTitleView, so both tab styles look alike when
        // inactive.
        setCompoundDrawables(null,null,null,UIUtils.getCompoundDrawables(getContext(), R.drawable.home_nav_classify_tips_z));
    }
}
