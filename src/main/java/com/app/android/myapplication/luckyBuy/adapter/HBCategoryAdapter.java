/*
 * Binds the category tab strip, setting a tab's look from the item's isSelect flag. Position 0
 * gets no visible left view. Selected tabs use an asset font, show the underline view and draw
 * larger text.
 */
package com.app.android.myapplication.luckyBuy.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.TopCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HBCategoryAdapter extends BaseQuickAdapter<TopCategoryBean, BaseViewHolder> {
    public HBCategoryAdapter() {
        super(R.layout.item_hb_category);

    }

    @Override
    protected void convert(BaseViewHolder helper, TopCategoryBean item) {
        View viewLeft = helper.getView(R.id.view_1);
        View viewLine = helper.getView(R.id.view_line);
        // The first row's view_1 is INVISIBLE rather than GONE, so it keeps its space while
        // hidden. Every other row shows it.
        if (helper.getLayoutPosition() == 0) {
            viewLeft.setVisibility(View.INVISIBLE);
        } else {
            viewLeft.setVisibility(View.VISIBLE);
        }
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getName());
        // Both branches set the typeface, the line visibility and the size, so a recycled row
        // never keeps the previous tab's look. The asset font is loaded again on every bind of a
        // selected tab. Sizes are in sp: 18 when selected, 16 when not.
        if (item.isSelect()) {
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/pmzd.TTF");
            tvTitle.setTypeface(typeface);
            viewLine.setVisibility(View.VISIBLE);
            tvTitle.setTextSize(18);

        } else {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewLine.setVisibility(View.INVISIBLE);
            tvTitle.setTextSize(16);

        }
    }
}
