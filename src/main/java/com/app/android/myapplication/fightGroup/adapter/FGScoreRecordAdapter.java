/*
 * Shows score log entries: the title, the date, a plus or minus sign from the action, the
 * formatted amount, and an optional status text taken from the extend object.
 */
package com.app.android.myapplication.fightGroup.adapter;

import android.content.Context;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.ScoreRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 积分记录
 * </pre>
 */
public class FGScoreRecordAdapter extends BaseQuickAdapter<ScoreRecordBean, BaseViewHolder> {
    private Context context;

    public FGScoreRecordAdapter(Context context) {
        super(R.layout.item_fg_score_record, null);
        this.context = context;
    }

    /**
     * Copies into a fresh list, so passing null yields an empty list and the adapter never shares
     * the caller's list.
     */
    @Override
    public void setNewData(List<ScoreRecordBean> data) {
        List<ScoreRecordBean> list = new ArrayList<>();
        if(data != null){
            list.addAll(data);
        }
        super.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreRecordBean bean) {
        String status = "";
        if(bean.extend != null){
            status = bean.extend.info;
        }
        // Action 1 gives "+" and any other value gives "-", e.g. action 2 shows "-". A null extend
        // leaves the status line empty. The amount passes through Double.valueOf and then
        // StringUtils.format2.
        holder.setText(R.id.tv_title, bean.title)
                .setText(R.id.tv_date, bean.created_at)
                .setText(R.id.tv_unit, bean.action == 1 ? "+" : "-")
                .setText(R.id.tv_amount, StringUtils.format2(Double.valueOf(bean.amount)))
                .setText(R.id.tv_status, status);
    }
}
