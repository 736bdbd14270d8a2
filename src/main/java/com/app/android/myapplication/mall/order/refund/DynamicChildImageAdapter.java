/*
 * Shows a list of image strings, one per row of the item_dynamic_child_img layout, loading each
 * string into the row's rounded image view through GlideUtil.
 */
package com.app.android.myapplication.mall.order.refund;

import com.app.android.myapplication.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class DynamicChildImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DynamicChildImageAdapter() {
        super(R.layout.item_dynamic_child_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The cast requires iv_child in that row layout to be a RoundedImageView.
        GlideUtil.loadImage((RoundedImageView) helper.getView(R.id.iv_child),item,mContext);
    }
}
