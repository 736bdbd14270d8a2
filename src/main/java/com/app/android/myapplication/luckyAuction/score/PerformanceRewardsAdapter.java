/*
 * Shows performance reward entries as rows of item_performance_rewards through the quick adapter
 * base class. setNewData copies the incoming list before handing it to the base class. convert
 * then fills each row from one ListBean and colours the status label by its numeric status.
 */
package com.app.android.myapplication.luckyAuction.score;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.luckyBuy.data.HBPerformanceRewardsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 绩效奖励
 *
 */
public class PerformanceRewardsAdapter extends BaseQuickAdapter<HBPerformanceRewardsBean.ListBean, BaseViewHolder> {

    private Context context;

    public PerformanceRewardsAdapter(Context context) {
        super(R.layout.item_performance_rewards, null);
        this.context = context;
    }


    /**
     * Copies into a new ArrayList, so a null argument becomes an empty list and the adapter keeps
     * a list separate from the caller's. The resulting size is logged under the tag beanLog2.
     */
    @Override
    public void setNewData(List<HBPerformanceRewardsBean.ListBean> data) {
        List<HBPerformanceRewardsBean.ListBean> list = new ArrayList<>();
        if (data != null)
            list.addAll(data);
        super.setNewData(list);
        Log.e("beanLog2", "" + list.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, HBPerformanceRewardsBean.ListBean item) {

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_date, item.getCreated_at())
                .setText(R.id.tv_value, StringUtils.format2(item.getAmount()));
        TextView statusName = helper.getView(R.id.status_name);
        statusName.setText(item.getStatus_name());


        Log.e("beanLog", "" + item.getTitle() );

        // Status 0 gets #999999; every other value, including negatives, gets #03AD8F.
        if (item.getStatus() == 0){
            statusName.setTextColor(Color.parseColor("#999999"));
        }else {
            statusName.setTextColor(Color.parseColor("#03AD8F"));
        }
    }
}
