/*
 * Binds exchangeable goods rows in item_hb_exchange_goods2, showing an image, the name and a
 * ready-made price text.
 */
package com.app.android.myapplication.luckyBuy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.data.GoodListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.GlideUtil;

public class ExchangeGoodsAdapter extends BaseQuickAdapter<GoodListBean, BaseViewHolder> {
    public ExchangeGoodsAdapter() {
        super(R.layout.item_hb_exchange_goods2);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListBean item) {
        ImageView imgGood = helper.getView(R.id.img_good);
        // The RMB price view is hidden on every row, so only the convert text stands as the price.
        helper.getView(R.id.tv_rmb).setVisibility(View.GONE);
        // Only the first picture is used; a goods item with an empty pics list shows the default image.
        GlideUtil.loadImagePlace(mContext, item.getPics().isEmpty() ? null : item.getPics().get(0), imgGood);
        // The price column shows getConvert_text exactly as given, with no number formatting.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, item.getConvert_text());
    }
}
