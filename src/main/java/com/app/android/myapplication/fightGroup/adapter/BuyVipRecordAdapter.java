/*
 * Binds each paid-membership record row: a payment-method icon picked from the pay type, plus the
 * title, the payment time and the total price prefixed with ¥.
 */
package com.app.android.myapplication.fightGroup.adapter;

import android.widget.ImageView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.CouponRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <pre>
 * 开通记录
 * </pre>
 */
public class BuyVipRecordAdapter extends BaseQuickAdapter<CouponRecordBean, BaseViewHolder> {
    public BuyVipRecordAdapter() {
        super(R.layout.item_buy_vip_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponRecordBean item) {
        ImageView ivPayType = helper.getView(R.id.iv_pay_type);
        // Pay types 1, 2, 4 and 7 each map to one icon. Any other value sets no image here, so the
        // icon view keeps whatever it already showed.
        switch (item.getPay_type()){
            case 1:
                // 微信支付
                ivPayType.setImageResource(R.drawable.ic_order_wechat);
                break;
            case 2:
                // 支付宝支付
                ivPayType.setImageResource(R.drawable.ic_order_ali);
                break;
            case 4:
                // 余额支付
                ivPayType.setImageResource(R.drawable.ic_cash_logo);
                break;
            case 7:
                // 云闪付
                ivPayType.setImageResource(R.drawable.ic_cloud_flash_pay);
                break;
         }
        // The total price is concatenated as is, e.g. 9.9 shows as ¥9.9.
        helper.setText(R.id.tv_name,item.getTitle())
                .setText(R.id.tv_time,item.getPay_time())
                .setText(R.id.tv_amount,"¥" + item.getTotal_price());
    }
}
