/*
 * Binds each AddressBean to the item_address row, showing name, phone, area and detail address,
 * with an icon that marks the default entry. The edit, delete, default and check views are
 * registered as child click targets. Taps on them go to the item-child click listener the caller
 * sets on the adapter.
 */
package com.app.android.myapplication.mall.adress;

import android.widget.ImageView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.data.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    boolean isCheck;

    public AddressAdapter(boolean isCheck) {
        super(R.layout.item_address);
        this.isCheck = isCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        ImageView imCheck = helper.getView(R.id.img_check);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_area, item.getArea())
                .setText(R.id.tv_address, item.getAddress())
                .addOnClickListener(R.id.img_edit)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_default)
                .addOnClickListener(R.id.img_check);
        // The checked icon appears only when is_default is 1. Both branches set an image, so a
        // recycled row never keeps the previous item's icon.
        if (item.getIs_default() == 1) {
            imCheck.setImageResource(R.drawable.ic_friend_check);
        } else {
            imCheck.setImageResource(R.drawable.ic_friend_uncheck);
        }
    }
}
