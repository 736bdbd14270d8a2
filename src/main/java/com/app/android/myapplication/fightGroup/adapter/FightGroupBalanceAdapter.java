/*
 * Binds FightGroupBalanceData rows into the item_fight_group_balance layout through
 * BaseQuickAdapter. Callers pass a list to setNewData, which copies it, and the library then calls
 * convert once per bound row to fill in the title, the count, the formatted amount and the icon.
 */
package com.app.android.myapplication.fightGroup.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.FightGroupBalanceData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FightGroupBalanceAdapter extends BaseQuickAdapter<FightGroupBalanceData, BaseViewHolder> {
    private Context context;
    /**
     * When false, convert leaves out the ¥ prefix and shows the bare formatted amount. The
     * one-argument constructor leaves it true.
     */
    private boolean mShowRMB = true;

    public FightGroupBalanceAdapter(Context context) {
        super(R.layout.item_fight_group_balance, null);
        this.context = context;
    }


    public FightGroupBalanceAdapter(Context context, boolean showRMB) {
        super(R.layout.item_fight_group_balance, null);
        this.context = context;
        mShowRMB = showRMB;
    }

    @Override
    public void setNewData(List<FightGroupBalanceData> data) {
        // The list is copied, so a null argument becomes an empty list and later adds or removes
        // on the caller's list do not reach the adapter.
        List<FightGroupBalanceData> mdata = new ArrayList<>();
        if (data != null) {
            mdata.addAll(data);
        }
        super.setNewData(mdata);
    }

    @Override
    protected void convert(BaseViewHolder helper, FightGroupBalanceData item) {
        // The amount is passed through StringUtils.format2 before it is shown, so what the row
        // shows is that method's formatting and not the raw value.
        String symbol = mShowRMB ? "¥" : "";
        helper.setText(R.id.tv_1, item.getTitle())
                .setText(R.id.tv_2, "共" + item.getNum() + "笔")
                .setText(R.id.tv_3, symbol + StringUtils.format2(Double.valueOf(item.getAmount())));

        GlideUtil.loadImage(((ImageView) helper.getView(R.id.iv_icon)), item.icon);
    }
}
