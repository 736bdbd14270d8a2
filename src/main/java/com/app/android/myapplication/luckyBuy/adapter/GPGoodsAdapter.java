/*
 * Binds group-buy goods rows in item_goods_gp, showing the first picture, the name, the group
 * price and the join-quantity title.
 */
package com.app.android.myapplication.luckyBuy.adapter;

import android.widget.ImageView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.FGGoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.GlideUtil;

public class GPGoodsAdapter extends BaseQuickAdapter<FGGoodsBean, BaseViewHolder> {
    public GPGoodsAdapter() {
        super(R.layout.item_goods_gp);
    }

    @Override
    protected void convert(BaseViewHolder helper, FGGoodsBean item) {
        ImageView imgGood = helper.getView(R.id.img_good);

        // Only the first picture is shown; an empty pics list shows the default image.
        GlideUtil.loadImagePlace(mContext, item.getPics().isEmpty() ? null : item.getPics().get(0), imgGood);
        // The group price is formatted by subToTwo and prefixed with "¥ " including a space. The
        // team count shows getJoin_quantity_title as given.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, "¥ " + ConvertUtils.subToTwo(item.getGroup_price()))
                .setText(R.id.tv_team_num, item.getJoin_quantity_title());
    }
}
