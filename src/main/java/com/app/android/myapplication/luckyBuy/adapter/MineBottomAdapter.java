/*
 * Binds the grid of entries at the bottom of the mine screen, each showing an icon and a title.
 */
package com.app.android.myapplication.luckyBuy.adapter;

import android.widget.ImageView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.data.MineBottomBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MineBottomAdapter extends BaseQuickAdapter<MineBottomBean, BaseViewHolder> {
    public MineBottomAdapter() {
        super(R.layout.item_mine_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBottomBean item) {
        ImageView imgTag = helper.getView(R.id.iv_img);
        // item.img is used as a drawable resource id and set as the view's background, not its
        // image source.
        imgTag.setBackgroundResource(item.img);
        helper.setText(R.id.tv_title, item.title);

    }
}
