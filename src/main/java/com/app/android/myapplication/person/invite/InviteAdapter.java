/*
 * List adapter for invite records. Each row shows an avatar, name, formatted join time, masked
 * phone number and the record's text value. setNewData copies incoming data into a fresh list and
 * treats null as empty.
 */
package com.app.android.myapplication.person.invite;

import android.widget.ImageView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.InviteRecordBean;
import com.base.core.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter extends BaseQuickAdapter<InviteRecordBean, BaseViewHolder> {
    public InviteAdapter() {
        // With null data passed to the super constructor, the adapter starts with no rows.
        super(R.layout.item_invite, null);
    }

    @Override
    public void setNewData(List<InviteRecordBean> data) {
        // The adapter gets its own list, so later changes to the caller's list do not affect it. A
        // null argument becomes an empty list.
        List<InviteRecordBean> list = new ArrayList<>();
        if (data != null)
            list.addAll(data);
        super.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecordBean item) {
        GlideUtil.loadUserImage((ImageView) helper.getView(R.id.iv_head), item.getAvatar(), mContext);
        helper.setText(R.id.tv_name, item.getName());
        // The stored timestamp string is reformatted to "yyyy-MM-dd HH:mm" for display.
        helper.setText(R.id.tv_date, TimeUtils.string2String(item.getCreated_at(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_phone, getPhone(item.getPhone()));
        // Prefixing "" turns the text value into a string, so a null shows as "null".
        helper.setText(R.id.tv_order, "" + item.text);
    }

    public String getPhone(String phone) {
        if (EmptyUtils.isEmpty(phone)) {
            return "";
        }
        // Each run of 3+4+4 digits has its middle four masked, e.g. "12345678901" becomes
        // "123****8901". Shorter strings such as "12345" are returned unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
