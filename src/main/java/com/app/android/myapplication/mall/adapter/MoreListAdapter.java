/*
 * Binds each GoodListBean to the item_mall_goods row layout, filling in the image, name, labels,
 * an optional deduction line and a price area. The caller turns the deduction line on or off for
 * all rows through setDeduction. convert then runs once per bound row. Because rows are recycled,
 * it resets every view property it touches. Tapping a row opens the exchange detail screen for
 * that item's id and zone.
 */
package com.app.android.myapplication.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.luckyBuy.ExchangeGoodsDetailActivity;
import com.app.android.myapplication.mall.data.GoodListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.UIUtils;

public class MoreListAdapter extends BaseQuickAdapter<GoodListBean, BaseViewHolder> {
    /**
     * convert reads this on each bind. Changing it does not rebind rows already on screen, so
     * visible rows change only after the list is refreshed.
     */
    private boolean isDeduction = false;

    public MoreListAdapter() {
        super(R.layout.item_mall_goods);

    }

    public void setDeduction(boolean deduction) {
        isDeduction = deduction;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListBean item) {
        LinearLayout llJgJf = helper.getView(R.id.ll_jg_jf);

        TextView tvPrice2 = helper.getView(R.id.tv_price2);
        TextView tvJf = helper.getView(R.id.tv_jf);
        ImageView imgGood = helper.getView(R.id.img_good);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvPriceCny = helper.getView(R.id.tv_price_cny);
        LinearLayout viewDeduction = helper.getView(R.id.view_deduction);
        TextView tvDeduction = helper.getView(R.id.tv_deduction);
        TextView tvNum = helper.getView(R.id.tv_num);
        tvNum.setVisibility(View.GONE);
        // Only the first picture is shown; an item whose pics list is empty shows the default image.
        GlideUtil.loadImagePlace(mContext, item.getPics().isEmpty() ? null : item.getPics().get(0), imgGood);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_intro, item.getLabels());

        if (isDeduction) {
            viewDeduction.setVisibility(View.VISIBLE);
            // The text is the deduction_cny value passed through ConvertUtils.subToTwo, placed
            // between a fixed prefix and suffix.
            tvDeduction.setText("可抵用" + ConvertUtils.subToTwo(item.getDeduction_cny()) + "元");
        } else {
            viewDeduction.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a recycled row always opens the item it
        // currently shows. The zone is sent as a string by concatenating it with an empty string,
        // so zone 6 becomes "6".
        helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ExchangeGoodsDetailActivity.start(mContext, item.getId(), item.getZone() + "");
            }
        });
        // A recycled row may keep settings from another item, so the CNY label, the compound
        // drawables and the colour are reset before the price is written.
        tvPriceCny.setVisibility(View.GONE);
        tvPrice.setCompoundDrawables(null, null, null, null);
        tvPrice.setTextColor(mContext.getResources().getColor(R.color.price_color));
        UIUtils.setPriceSpanAtColor(tvPrice, "¥" + ConvertUtils.subToTwo(item.getPrice()));
        if (item.getZone() == 6) {// 专区 6 同时显示两个价格
            llJgJf.setVisibility(View.VISIBLE);
            // For this zone the ¥ price written above is still set but hidden, and the row shows
            // goods_price and jf_num instead.
            tvPrice.setVisibility(View.GONE);
            tvPrice2.setText(item.getGoods_price());
            tvJf.setText(item.getJf_num());
        } else {
            llJgJf.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
        }
    }
}
