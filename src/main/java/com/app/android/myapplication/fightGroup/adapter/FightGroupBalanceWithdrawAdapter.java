/*
 * Shows a set of withdrawal amounts from FightGroupBalanceWithdrawData and highlights one of them
 * as selected. mSelectPosition is the only selection state. convert compares each row's layout
 * position with it to pick the yellow or gray-outline background, and setSelectPosition changes it
 * and redraws every row.
 */
package com.app.android.myapplication.fightGroup.adapter;

import android.content.Context;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.FightGroupBalanceWithdrawData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FightGroupBalanceWithdrawAdapter extends BaseQuickAdapter<FightGroupBalanceWithdrawData, BaseViewHolder> {
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted before any tap. No bounds check is made, so a
     * position past the end of the list highlights nothing.
     */
    private int mSelectPosition = 0;

    public FightGroupBalanceWithdrawAdapter(Context context) {
        super(R.layout.item_fg_balance_withdraw, null);
        this.context = context;
    }

    @Override
    public void setNewData(List<FightGroupBalanceWithdrawData> data) {
        List<FightGroupBalanceWithdrawData> mdata = new ArrayList<>();
        if (data != null) {
            mdata.addAll(data);
        }
        super.setNewData(mdata);
    }

    @Override
    protected void convert(BaseViewHolder helper, FightGroupBalanceWithdrawData item) {
        // An amount of 0 marks the custom-amount entry and shows 自定义 instead of a number. For
        // example, amount 50 shows 50元.
        if (item.amount == 0) {
            helper.setText(R.id.tv_amount, "自定义");
        } else {
            helper.setText(R.id.tv_amount, item.amount + "元");
        }
        helper.setBackgroundRes(R.id.view_parent, helper.getLayoutPosition() == mSelectPosition ? R.drawable.corner_yellow_5 : R.drawable.stroke_gray_5);
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        // All rows are rebound because the row that was selected before must also get its gray
        // background back, not only the newly chosen one.
        notifyDataSetChanged();
    }
}
