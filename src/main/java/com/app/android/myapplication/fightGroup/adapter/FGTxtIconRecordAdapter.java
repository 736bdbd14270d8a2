/*
 * Binds balance or withdrawal log rows: an icon loaded from the item, the title, the date, a
 * signed ¥ unit, the formatted amount and a fee or status line. When showStatus is on, that line
 * gets a withdrawal-state prefix.
 */
package com.app.android.myapplication.fightGroup.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.LuckyLogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 明细列表
 * </pre>
 */
public class FGTxtIconRecordAdapter extends BaseQuickAdapter<LuckyLogBean, BaseViewHolder> {

    private Context context;
    /**
     * Read only during binding, and setShowStatus doesn't refresh the list. It must be set before
     * data is bound for it to affect every row.
     */
    private boolean showStatus = false;

    public FGTxtIconRecordAdapter(Context context) {
        super(R.layout.item_fg_balance_withdraw_record, null);
        this.context = context;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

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
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        GlideUtil.loadImagePlace(mContext,bean.getIcon(),ivIcon);
        String status = "";
        if(bean.getExtend() != null){
            status = bean.getExtend().getInfo();
        }
        if(showStatus){
            // Status 0, 1 and 2 each add a prefix, e.g. status 2 with info text x gives 提现失败-x,
            // and a null extend gives 提现失败-. Other status values keep the bare info.
            switch (bean.getStatus()){
                case 0:
                    status = "审核中-" + status;
                    break;
                case 1:
                    status = "提现成功-" + status;
                    break;
                case 2:
                    status = "提现失败-" + status;
                    break;
            }
        }
        // Action 1 gives +¥ and any other value gives -¥.
        String newAction =  bean.getAction() == 1 ? "+¥": "-¥";
        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_date, bean.getCreated_at())
                .setText(R.id.tv_amount, StringUtils.format2(Double.valueOf(bean.getAmount())))
                .setText(R.id.tv_unit, newAction)
                .setText(R.id.tv_fee, status);
    }
}
