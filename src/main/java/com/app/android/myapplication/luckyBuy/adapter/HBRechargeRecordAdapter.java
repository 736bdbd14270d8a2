/*
 * Binds one recharge record row, showing a coloured status, the amount paid and the creation time.
 */
package com.app.android.myapplication.luckyBuy.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.luckyBuy.data.RechargeRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.StringUtils;

public class HBRechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordBean, BaseViewHolder> {
    public HBRechargeRecordAdapter() {
        super(R.layout.item_hb_recharge_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordBean item) {
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Only status 0 counts as unpaid and is shown in grey. Any other value, unknown codes
        // included, shows as a successful recharge in green.
        if (item.status == 0) {
            tvStatus.setText("未付款");
            tvStatus.setTextColor(Color.parseColor("#999999"));
        } else {
            tvStatus.setText("充值成功");
            tvStatus.setTextColor(Color.parseColor("#2ABC67"));
        }
        // The pay amount is formatted by StringUtils.format2 with a "¥" prefix. created_at is
        // shown as the server sent it.
        helper.setText(R.id.tv_amount, "¥" + StringUtils.format2(item.pay_amount))
                .setText(R.id.tv_date, item.created_at);
    }
}
