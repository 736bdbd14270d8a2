/*
 * Lists recharge amount options and tracks one selected row by position. It starts at 0, so the
 * first option is highlighted before any tap. Changing the selection rebinds every row so only one
 * keeps the red background.
 */
package com.app.android.myapplication.luckyBuy.adapter;

import android.content.Context;

import com.app.android.myapplication.R;
import com.app.android.myapplication.luckyBuy.data.RechargeConfigBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值
 */
public class HBRechargeValueAdapter extends BaseQuickAdapter<RechargeConfigBean.RechargeGoodsBean, BaseViewHolder> {
    private Context context;
    private int mSelectPosition = 0;

    public HBRechargeValueAdapter(Context context) {
        super(R.layout.item_fg_balance_withdraw, null);
        this.context = context;
    }

    @Override
    public void setNewData(List<RechargeConfigBean.RechargeGoodsBean> data) {
        // The incoming list is copied into a new ArrayList, so later changes to the caller's list
        // do not reach the adapter. Null becomes an empty list.
        List<RechargeConfigBean.RechargeGoodsBean> newData = new ArrayList<>();
        if (data != null) {
            newData.addAll(data);
        }
        super.setNewData(newData);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeConfigBean.RechargeGoodsBean item) {

        // An option with value 0 is shown as the custom-amount entry. Any other option shows its
        // name.
        if (item.value == 0) {
            holder.setText(R.id.tv_amount, "自定义");
        } else {
            holder.setText(R.id.tv_amount, item.name);
        }
        // The highlight compares the holder's layout position with mSelectPosition, so it follows
        // rows by position, not by item.
        holder.setBackgroundRes(R.id.view_parent, holder.getLayoutPosition() == mSelectPosition ? R.drawable.corner_red_5 : R.drawable.stroke_gray_5);
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.mSelectPosition = selectPosition;
        // A full refresh is used because both the old and the new selected rows must be rebound.
        notifyDataSetChanged();
    }
}
