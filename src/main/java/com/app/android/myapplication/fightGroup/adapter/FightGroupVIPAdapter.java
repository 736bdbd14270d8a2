/*
 * Renders the VIP package choices, FightGroupVIPData.MemberGoodsBean, with single-selection
 * styling. convert first sets colors, backgrounds and visibility by checking whether the row's
 * layout position equals mSelectPosition. It then fills in the name, price, struck-through line
 * price and remarks. setSelectPosition updates that shared index and redraws the whole list, so
 * both the old and the new selection change their style.
 */
package com.app.android.myapplication.fightGroup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.FightGroupVIPData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FightGroupVIPAdapter extends BaseQuickAdapter<FightGroupVIPData.MemberGoodsBean, BaseViewHolder> {
    private Context context;
    /**
     * Index of the highlighted package. It defaults to the first row, and callers read it back
     * through getSelectPosition.
     */
    private int mSelectPosition = 0;

    public FightGroupVIPAdapter(Context context) {
        super(R.layout.item_fight_group_vip, null);
        this.context = context;
    }

    @Override
    public void setNewData(List<FightGroupVIPData.MemberGoodsBean> data) {
        // As in the other adapters, a null list becomes an empty one and the caller's list is
        // copied, not kept.
        List<FightGroupVIPData.MemberGoodsBean> mdata = new ArrayList<>();
        if (data != null) {
            mdata.addAll(data);
        }
        super.setNewData(mdata);
    }

    /**
     * The old price is struck through on every bind. setFlags replaces all paint flags, so only
     * strike-through and anti-aliasing stay on for that text.
     */
    @Override
    protected void convert(BaseViewHolder helper, FightGroupVIPData.MemberGoodsBean item) {
        ((TextView) helper.getView(R.id.tv_price_old)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Both branches set every styled view, because RecyclerView reuses holders. A property
        // left unset in one branch would carry the selected look over to an unselected row after
        // recycling.
        if (helper.getLayoutPosition() == mSelectPosition) {
            helper.setBackgroundRes(R.id.view_parent, R.drawable.bg_vip_item_select)
                    .setBackgroundRes(R.id.tv_top, R.drawable.bg_vip_item_bottom_select)
                    .setTextColor(R.id.tv_title, Color.parseColor("#3E2E0D"))
                    .setTextColor(R.id.tv_price, Color.parseColor("#3E2E0D"))
                    .setTextColor(R.id.tv_unit, Color.parseColor("#3E2E0D"))
                    .setTextColor(R.id.tv_price_old, Color.parseColor("#3E2E0D"))
                    .setTextColor(R.id.tv_top, Color.parseColor("#3E2E0D"));
            helper.getView(R.id.iv_preferential).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_old).setVisibility(View.VISIBLE);
        } else {
            helper.setBackgroundRes(R.id.view_parent, R.drawable.bg_vip_item)
                    .setBackgroundRes(R.id.tv_top, R.drawable.bg_vip_item_bottom)
                    .setTextColor(R.id.tv_title, Color.parseColor("#666666"))
                    .setTextColor(R.id.tv_price, Color.parseColor("#666666"))
                    .setTextColor(R.id.tv_unit, Color.parseColor("#666666"))
                    .setTextColor(R.id.tv_price_old, Color.parseColor("#999999"))
                    .setTextColor(R.id.tv_top, Color.parseColor("#666666"));
            // The badge uses INVISIBLE, so it keeps its space and the row does not shift. tv_old
            // uses GONE and gives up its space.
            helper.getView(R.id.iv_preferential).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_old).setVisibility(View.GONE);
        }
        // tv_price gets the raw price string with no currency symbol, while the line price gets a
        // ¥ prefix added here.
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_price, item.price)
                .setText(R.id.tv_price_old, "¥" + item.line_price)
                .setText(R.id.tv_top, item.remarks);
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
