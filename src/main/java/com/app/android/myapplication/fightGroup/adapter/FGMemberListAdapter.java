/*
 * Binds group member avatars and names, with an id of -1 marking an empty slot.
 */
package com.app.android.myapplication.fightGroup.adapter;

import android.widget.ImageView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.SpellUsersBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.GlideUtil;

/**
 * <pre>
 * 成员列表
 * </pre>
 */
public class FGMemberListAdapter extends BaseQuickAdapter<SpellUsersBean, BaseViewHolder> {
    public FGMemberListAdapter() {
        super(R.layout.item_fg_member_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpellUsersBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        // A row with id -1 shows the default join image and a blank name. The blank text is set so
        // that a recycled view drops the previous member's name.
        if (item.getId() == -1) {
            ivHead.setImageResource(R.drawable.ic_join_member_default);
            helper.setText(R.id.tv_name, "");
        } else {
            GlideUtil.loadImagePlace(mContext, item.getAvatar(), ivHead);
            helper.setText(R.id.tv_name, item.getName());
        }
    }
}
