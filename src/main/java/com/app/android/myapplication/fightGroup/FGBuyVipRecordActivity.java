/*
 * Shows the user's VIP purchase records as a paged list from FGApiStore.buyVipRecord. `getAdapter`
 * sets up the title bar, the adapter and the click handling for items. `loadListData` fetches
 * pages of 20 and either replaces the list on refresh or appends to it. Tapping an item opens
 * FGCouponOrderDetailActivity for its order id, but only when the item's pay type is 3.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.adapter.BuyVipRecordAdapter;
import com.app.android.myapplication.fightGroup.data.CouponRecordBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买vip记录
 */
public class FGBuyVipRecordActivity extends BaseListActivity {

    private BuyVipRecordAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FGBuyVipRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Besides returning the adapter, this method configures the title bar and the refresh
        // layout background.
        titlebar.setDefalutTtitle("购买记录");
        titlebar.setLineVisible(true);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter = new BuyVipRecordAdapter();
        // An order paid by bank transfer (pay type 3) opens its voucher review.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getItem(position).getPay_type() == 3) {
                FGCouponOrderDetailActivity.start(mActivity, mAdapter.getItem(position).getOrder_id());
            }
        });
        return mAdapter;
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 20);
        // The offset equals the number of rows already loaded; for example, after one full page
        // the next request uses offset 20.
        if (isRefresh) {
            map.put("offset", 0);
        } else {
            map.put("offset", mAdapter.getData().size());
        }
        RetrofitClient.createApi(FGApiStore.class)
                .buyVipRecord(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<CouponRecordBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<CouponRecordBean> data) {
                        // Each page goes to `setEnd` before the adapter is updated, so the base
                        // list can decide from it whether more data remains.
                        setEnd(data);
                        if (isRefresh) {
                            mAdapter.setNewData(data);
                        } else {
                            mAdapter.addData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // On failure the base handler runs first, then `finishLoad` stops the
                        // refresh or load-more indicator, and the rows already shown stay as they
                        // are.
                        super.onFailure(message, code);
                        finishLoad();
                    }
                });
    }
}
