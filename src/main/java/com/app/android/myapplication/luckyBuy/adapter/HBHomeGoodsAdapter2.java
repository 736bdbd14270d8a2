/*
 * Binds mall goods (GoodListBean) into the same item_home_hb_goods2 layout that HBHomeGoodsAdapter
 * uses. It shows the first picture, the name, the goods price and a jf value.
 */
package com.app.android.myapplication.luckyBuy.adapter;

import android.widget.ImageView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.data.GoodListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.GlideUtil;

public class HBHomeGoodsAdapter2 extends BaseQuickAdapter<GoodListBean, BaseViewHolder> {
    public HBHomeGoodsAdapter2() {
        super(R.layout.item_home_hb_goods2);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListBean item) {
        ImageView imgGood = helper.getView(R.id.img_good);
        // Only the first picture is used; an empty pics list shows the default image.
        GlideUtil.loadImagePlace(mContext, item.getPics().isEmpty() ? null : item.getPics().get(0), imgGood);
        // The price comes from goods_price, formatted by subToTwo with no currency sign.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, ConvertUtils.subToTwo(item.getGoods_price()));
        // tv_jf shows jf_num, formatted through subToTwo in the same way as the price.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_jf, ConvertUtils.subToTwo(item.getJf_num()));

    }
}
