/*
 * Shows a paged list of equity exchange records. getAdapter sets the title and creates the
 * adapter, and loadListData fetches 20 records at a time from equityLogs. A refresh replaces the
 * list, and any other load appends to it.
 */
package com.app.android.myapplication.fightGroup.score;

import android.content.Context;
import android.content.Intent;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.fightGroup.adapter.FGEquityRecordAdapter;
import com.app.android.myapplication.fightGroup.data.EquityLogBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FGTransferEquityRecordActivity extends BaseListActivity {
    /**
     * Created in getAdapter. loadListData reads its item count to compute the next offset.
     */
    private FGEquityRecordAdapter mAdapter;

    public static void start(Context context){
        Intent intent = new Intent(context,FGTransferEquityRecordActivity.class);
        context.startActivity(intent);
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        titlebar.setDefalutTtitle("兑换记录");
        mAdapter = new FGEquityRecordAdapter(mActivity);

        return mAdapter;
    }

    @Override
    public void loadListData() {
        Map<String,Object> map = new HashMap<>();
        // The page size is fixed at 20.
        map.put("limit",20);
        if (isRefresh){
            map.put("offset",0);
        }else{
            // Offset equals the number of items already shown. For example, after two full pages
            // the adapter holds 40 items, so the next request asks for offset 40.
            map.put("offset",mAdapter.getData().size());
        }

        RetrofitClient.createApi(FGApiStore.class)
                .equityLogs(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<EquityLogBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<EquityLogBean> equityLogBeans) {
                        // setEnd receives each page before the adapter is updated.
                        setEnd(equityLogBeans);
                        if (isRefresh){
                            // On refresh the whole list is replaced; otherwise the page is
                            // appended after the existing rows.
                            mAdapter.setNewData(equityLogBeans);
                        }else {
                            mAdapter.addData(equityLogBeans);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // finishLoad runs after the base failure handling.
                        finishLoad();
                    }
                });
    }
}
