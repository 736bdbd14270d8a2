/*
 * Binds the same reward rows as a plain RecyclerView adapter over a list the caller supplies.
 * onCreateViewHolder inflates item_performance_rewards, and the ViewHolder looks up its text views
 * once. onBindViewHolder then only writes the item's title, date, amount and status name and picks
 * the status colour. The caller's list is used directly, not copied, so any change to it is seen
 * by later getItemCount and bind calls.
 */
package com.app.android.myapplication.luckyAuction.score;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.luckyBuy.data.HBPerformanceRewardsBean;

import java.util.List;

public class PerformanceRewardsAdapter2 extends RecyclerView.Adapter<PerformanceRewardsAdapter2.ViewHolder> {
    private List<HBPerformanceRewardsBean.ListBean> mData;
    private LayoutInflater mInflater;

    /**
     * data must be non-null, since getItemCount reads its size without a check.
     */
    public PerformanceRewardsAdapter2(Context context, List<HBPerformanceRewardsBean.ListBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Uses the position as the id, so an item's id changes whenever items before it are inserted
     * or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_performance_rewards, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HBPerformanceRewardsBean.ListBean item = mData.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvDate.setText(item.getCreated_at());
        holder.tvValue.setText(item.getAmount());
        holder.statusName.setText(item.getStatus_name());


        Log.e("beanLog", "" + item.getTitle() );

        // Same rule as the quick adapter: status 0 is #999999, anything else is #03AD8F.
        if (item.getStatus() == 0){
            holder.statusName.setTextColor(android.graphics.Color.parseColor("#999999"));
        }else {
            holder.statusName.setTextColor(android.graphics.Color.parseColor("#03AD8F"));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView statusName;
        TextView tvTitle;
        TextView tvDate;
        TextView tvValue;


        /**
         * Finds each view once per inflated row, so binding does no lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            statusName = itemView.findViewById(R.id.status_name);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }

}
