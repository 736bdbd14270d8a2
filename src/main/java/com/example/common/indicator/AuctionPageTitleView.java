/*
 * Tab title for a MagicIndicator pager that marks its state with a bottom compound drawable,
 * swapping images after the superclass's own select and deselect handling.
 */
package com.example.common.indicator;

import android.content.Context;

import com.example.common.R;
import com.example.common.utils.UIUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AuctionPageTitleView extends SimplePagerTitleView{
    public AuctionPageTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Passing null for left, top and right clears those slots, leaving only the bottom image.
        setCompoundDrawables(null,null,null,UIUtils.getCompoundDrawables(getContext(),R.drawable.ic_aucion_page_select));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // Deselected tabs get this second image instead, the same one BaopingPageTitleView uses.
        setCompoundDrawables(null,null,null,UIUtils.getCompoundDrawables(getContext(),R.drawable.home_nav_classify_tips_z));
    }
}
