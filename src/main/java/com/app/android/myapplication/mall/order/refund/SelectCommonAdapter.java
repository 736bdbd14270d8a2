/*
 * Adapter for a list of plain strings. BaseQuickAdapter calls convert for each item and writes the
 * string into the tv_category text view of an item_live_category row.
 */
package com.app.android.myapplication.mall.order.refund;

import android.widget.TextView;

import com.app.android.myapplication.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectCommonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectCommonAdapter() {
        super(R.layout.item_live_category);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ((TextView) baseViewHolder.getView(R.id.tv_category)).setText(s);
    }
}
