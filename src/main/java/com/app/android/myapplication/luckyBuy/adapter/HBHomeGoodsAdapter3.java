/*
 * Binds mall goods into item_home_hb_goods4, showing the first picture, the name and two price
 * texts, the second drawn struck through.
 */
package com.app.android.myapplication.luckyBuy.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.data.GoodListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.GlideUtil;

public class HBHomeGoodsAdapter3 extends BaseQuickAdapter<GoodListBean, BaseViewHolder> {
    public HBHomeGoodsAdapter3() {
        super(R.layout.item_home_hb_goods4);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListBean item) {
        ImageView imgGood = helper.getView(R.id.img_good);
        TextView tvPrice2 = helper.getView(R.id.tv_price2);
        // An empty pics list passes null, so the placeholder image is shown instead.
        GlideUtil.loadImagePlace(mContext, item.getPics().isEmpty() ? null : item.getPics().get(0), imgGood);
        // Both price views take getPrice, formatted by subToTwo after a "¥" with no space.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, "¥" + ConvertUtils.subToTwo(item.getPrice()));
        tvPrice2.setText("¥" + ConvertUtils.subToTwo(item.getPrice()));
        // setFlags replaces the paint's whole flag set, so strike-through is left as its only
        // flag. invalidate then redraws the view with it.
        tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice2.invalidate();

    }
}
