/*
 * Paged list of balance transfer-out records. BaseListActivity drives it: getAdapter() supplies
 * the adapter and also sets the title and background. loadListData() asks the luckyLog endpoint
 * for 20 entries of type "shop:transfer" at a time, replacing the list on refresh and appending
 * otherwise.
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
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   :余额转出记录
 */
public class FGTransferBalanceRecordActivity extends BaseListActivity {

    private FGTxtIconRecordAdapter mAdapter;

    /**
     * Needs no extras, because the record type is fixed inside loadListData().
     */
    public static void start(Context mActivity) {
        Intent intent = new Intent(mActivity, FGTransferBalanceRecordActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The title and the white refresh-layout background are applied whenever the base class
        // asks for the adapter.
        titlebar.setDefalutTtitle("转出记录");
        mAdapter = new FGTxtIconRecordAdapter(mActivity);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        return mAdapter;
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 20);
        // The offset is the count of items already shown. A refresh starts at 0, and after two
        // full pages of 20 the next load sends offset 40.
        if (isRefresh) {
            map.put("offset", 0);
        } else {
            map.put("offset", mAdapter.getData().size());
        }
        map.put("type","shop:transfer");
        RetrofitClient.createApi(FGApiStore.class)
                .luckyLog(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<LuckyLogBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<LuckyLogBean> data) {
                        // Each page goes to setEnd before the adapter takes it. A refresh then
                        // replaces all rows with this page, while a load-more appends it after the
                        // existing rows.
                        setEnd(data);
                        if (isRefresh) {
                            mAdapter.setNewData(data);
                        } else {
                            mAdapter.addData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // Only the failure path calls finishLoad here, and it does so after
                        // BaseObserver's own handling.
                        finishLoad();
                    }
                });
    }
}
