package com.app.android.myapplication.mall.order;

import android.widget.TextView;

import com.app.android.myapplication.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class CompanyAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {


    public CompanyAdapter() {
        super(R.layout.item_live_category);

    }


    /**
     * Each map must hold a non-null "value" entry (the courier's name in the config's
     * express_list), because a missing key or null value makes toString throw
     * NullPointerException.
     */
    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {

        ((TextView) helper.getView(R.id.tv_category)).setText(item.get("value").toString());

    }


}
