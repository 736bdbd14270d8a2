/*
 * Binds balance order log rows: the title, the date, a sign with ¥ as the unit, the formatted
 * amount, and status text from the extend object.
 */
package com.app.android.myapplication.fightGroup.adapter;

import android.content.Context;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.LuckyLogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 明细列表
 * </pre>
 */
public class FGTxtRecordAdapter extends BaseQuickAdapter<LuckyLogBean, BaseViewHolder> {

    private Context context;

    public FGTxtRecordAdapter(Context context) {
        super(R.layout.item_fg_balance_order_record, null);
        this.context = context;
    }

    /**
     * Copies into a new list, so passing null clears the list rather than handing null to the base
     * adapter.
     */
    @Override
    public void setNewData(List<LuckyLogBean> data) {
        List<LuckyLogBean> list = new ArrayList<>();
        if(data != null){
            list.addAll(data);
        }
        super.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, LuckyLogBean bean) {
        String status = "";
        if(bean.getExtend() != null){
            status = bean.getExtend().getInfo();
        }
        // Action 1 gives the unit +¥ and any other value gives -¥. With a null extend the status
        // line is empty.
        String newAction =  bean.getAction() == 1 ? "+" : "-";
        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_date, bean.getCreated_at())
                .setText(R.id.tv_unit, newAction + "¥")
                .setText(R.id.tv_amount, StringUtils.format2(Double.valueOf(bean.getAmount())))
                .setText(R.id.tv_status, status);
    }
}
