/*
 * Shows a paged list of LuckyLogBean records for one log type, which comes with an optional start
 * time from the intent. `getAdapter` reads both extras, creates the adapter and picks the title.
 * `loadListData` then requests pages from FGApiStore.luckyLog using that type, so it depends on
 * `getAdapter` having run first. Each page either replaces the list on refresh or is appended to
 * it.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.adapter.FGTxtIconRecordAdapter;
import com.app.android.myapplication.fightGroup.data.LuckyLogBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListActivity;
import com.example.common.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 余额-提现记录
 */
public class FGBalanceWithdrawRecordActivity extends BaseListActivity {

    private String type;
    private String startTime;
    private FGTxtIconRecordAdapter mAdapter;

    public static void start(Context context, String type, String time) {
        Intent intent = new Intent(context, FGBalanceWithdrawRecordActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("startTime", time);
        context.startActivity(intent);
    }

    /**
     * Besides building the adapter, this method initialises `type` and `startTime`, which
     * `loadListData` needs.
     */
    @Override
    public FGTxtIconRecordAdapter getAdapter() {
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        type = getIntent().getStringExtra("type");
        startTime = getIntent().getStringExtra("startTime");
        mAdapter = new FGTxtIconRecordAdapter(mActivity);
        mAdapter.setNewData(null);
        // Four known type strings each get their own title. Any other type gets the generic
        // withdrawal-record title and turns on the adapter's status display.
        if (type.equals("shop:transfer:in")) {
            titlebar.setDefalutTtitle("商城收益转入记录");
        } else if (type.equals("shop:transfer")) {
            titlebar.setDefalutTtitle("转出记录");
        } else if (type.equals("balance:withdrawal:fail")) {
            titlebar.setDefalutTtitle("余额提现失败记录");
        } else if (type.equals("shop:withdrawal:fail")) {
            titlebar.setDefalutTtitle("商城收益提现失败");
        } else {
            titlebar.setDefalutTtitle("提现记录");
            mAdapter.setShowStatus(true);
        }
        return mAdapter;
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 20);
        // Pages hold 20 rows, and the offset is the number of rows already loaded; for example,
        // after two full pages the next load asks for offset 40, while a refresh restarts at 0.
        if (isRefresh) {
            map.put("offset", 0);
        } else {
            map.put("offset", mAdapter.getData().size());
        }
        map.put("type", type);
        // The start time is only sent when the caller supplied a non-empty value; otherwise the
        // server gets no time filter.
        if (!StringUtils.isEmpty(startTime)) {
            map.put("startTime", startTime);
        }
        RetrofitClient.createApi(FGApiStore.class)
                .luckyLog(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<LuckyLogBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<LuckyLogBean> data) {
                        // `setEnd` receives each page before it is shown, so the base list can
                        // judge from the page whether more data remains.
                        setEnd(data);
                        if (isRefresh) {
                            mAdapter.setNewData(data);
                        } else {
                            mAdapter.addData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // On failure the base handler runs first, then `finishLoad` ends the
                        // pending refresh or load-more state.
                        finishLoad();
                    }
                });
    }
}
