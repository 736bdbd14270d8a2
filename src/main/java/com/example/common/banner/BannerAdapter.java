/*
 * Feeds BannerData items to the banner view: every page, whatever its view type, inflates
 * item_banner, gets a NetViewHolder, and is bound by passing the item with its position and page
 * count to that holder.
 */
package com.example.common.banner;

import android.view.View;

import com.example.common.R;
import com.zhpan.bannerview.BaseBannerAdapter;

public class BannerAdapter extends BaseBannerAdapter<BannerData, NetViewHolder> {
    @Override
    protected void onBind(NetViewHolder holder, BannerData data, int position, int pageSize) {
        holder.bindData(data,position,pageSize);
    }

    @Override
    public NetViewHolder createViewHolder(View itemView, int viewType) {
        return new NetViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }
}
