/*
 * Lists the VIP privileges, MemberConfigBean, in item_fight_group_vip_benefit. Each icon is loaded
 * with Glide using the Context given to the constructor, and the title and content text are set.
 * setNewData copies the incoming list and turns null into an empty list.
 */
package com.app.android.myapplication.fightGroup.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.FightGroupVIPData;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FightGroupVIPBenefitAdapter extends BaseQuickAdapter<FightGroupVIPData.MemberConfigBean, BaseViewHolder> {
    private Context context;

    public FightGroupVIPBenefitAdapter(Context context) {
        super(R.layout.item_fight_group_vip_benefit, null);
        this.context = context;
    }

    @Override
    public void setNewData(List<FightGroupVIPData.MemberConfigBean> data) {
        List<FightGroupVIPData.MemberConfigBean> mdata = new ArrayList<>();
        if (data != null) {
            mdata.addAll(data);
        }
        super.setNewData(mdata);
    }

    @Override
    protected void convert(BaseViewHolder helper, FightGroupVIPData.MemberConfigBean item) {
        // Glide.with(context) ties the image request to that Context's lifecycle, so the context
        // given to the constructor must be non-null and still alive when rows bind.
        Glide.with(context).load(item.icon).into(((ImageView) helper.getView(R.id.iv_icon)));
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content);
    }
}
