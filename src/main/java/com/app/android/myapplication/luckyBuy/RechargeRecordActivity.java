/*
 * Shows the user's recharge history as a paged list. The adapter is built and the title set in
 * getAdapter; loadListData then asks the rechargeRecords endpoint for pages of 20 rows. The
 * inherited isRefresh flag picks the mode. On refresh it asks from offset 0 and replaces the list;
 * otherwise it continues after the rows already shown and appends.
 */
package com.app.android.myapplication.luckyBuy;

import android.content.Context;
import android.content.Intent;

import com.app.android.myapplication.HappyBuyApi;
import com.app.android.myapplication.R;
import com.app.android.myapplication.luckyBuy.adapter.HBRechargeRecordAdapter;
import com.app.android.myapplication.luckyBuy.data.RechargeRecordBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值记录
 */
public class RechargeRecordActivity extends BaseListActivity {
    /**
     * Kept so loadListData can read how many rows are loaded and decide between replacing and
     * appending.
     */
    private HBRechargeRecordAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeRecordActivity.class));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        titlebar.setDefalutTtitle("充值记录");
        mAdapter = new HBRechargeRecordAdapter();
        return mAdapter;
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 20);
        if (isRefresh) {
            map.put("offset", 0);
        } else {
            // The offset is the count of rows already held, e.g. after two full pages of 20 it
            // asks from offset 40.
            map.put("offset", mAdapter.getData().size());
        }
        RetrofitClient.createApi(HappyBuyApi.class).rechargeRecords(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<RechargeRecordBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<RechargeRecordBean> response) {
                        // Each returned page goes to setEnd before the rows are applied to the
                        // adapter.
                        setEnd(response);
                        if (isRefresh) {
                            mAdapter.setNewData(response);
                        } else {
                            mAdapter.addData(response);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int errorCode) {
                        super.onFailure(msg, errorCode);
                        // finishLoad runs only on failure here, after the base observer's own
                        // failure handling.
                        finishLoad();
                    }
                });
    }
}
