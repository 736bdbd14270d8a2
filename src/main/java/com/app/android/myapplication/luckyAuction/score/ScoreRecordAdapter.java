/*
 * Shows point record rows from ScoreRecordData in item_score_record through the quick adapter base
 * class. setNewData copies the input into a fresh list, so null becomes empty.
 */
package com.app.android.myapplication.luckyAuction.score;

import android.content.Context;

import com.app.android.myapplication.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录
 *
 */
public class ScoreRecordAdapter extends BaseQuickAdapter<ScoreRecordData, BaseViewHolder> {

    private Context context;

    public ScoreRecordAdapter(Context context) {
        super(R.layout.item_score_record, null);
        this.context = context;
    }

    @Override
    public void setNewData(List<ScoreRecordData> data) {
        List<ScoreRecordData> list = new ArrayList<>();
        if (data != null)
            list.addAll(data);
        super.setNewData(list);
    }

    /**
     * The sign label is "+" only when action is 1; any other action, such as 0 or 2, shows "-"
     * beside the amount, which is formatted by StringUtils.format2.
     */
    @Override
    protected void convert(BaseViewHolder helper, ScoreRecordData item) {

        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_date, item.created_at)
                .setText(R.id.tv_value, StringUtils.format2(item.amount))
                .setText(R.id.tv_value_txt, item.action == 1 ? "+" : "-");
    }
}
