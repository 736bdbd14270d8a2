/*
 * Binds one BannerData to the item_banner layout by looking up the img_banner view and loading the
 * item's image path into it through GlideUtil, using that view's own context.
 */
package com.example.common.banner;

import android.view.View;
import android.widget.ImageView;

import com.example.common.R;
import com.example.common.utils.GlideUtil;
import com.zhpan.bannerview.BaseViewHolder;

public class NetViewHolder extends BaseViewHolder<BannerData> {
    public NetViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(BannerData data, int position, int pageSize) {
        //将ImageView实例传入以使用此实用程序对图像进行异步加载
        ImageView imageView = findView(R.id.img_banner);
        GlideUtil.loadImage(imageView,data.getImagePath(),imageView.getContext(),0);
    }
}
