/*
 * Lists the ledger entries of one balance entry type as a paged list, 20 entries per request. The
 * launching screen passes the type, an optional start date and the title as intent extras, which
 * getAdapter reads before creating the adapter. loadListData uses the wallet log with currency
 * "jf" when the type is "transferred_in:integral" or isjf is set, and the lucky log otherwise.
 * Depending on isRefresh, it either refills the list or appends to it.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.fightGroup.adapter.FGTxtRecordAdapter;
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
 * 余额 之下 所有类型的流水
 */
public class FGOrderRecordActivity extends BaseListActivity {
    /**
     * Entry type sent as the filter. It must be non-null, because loadListData calls equals on it.
     */
    private String type;
    /**
     * Optional; a null or empty value leaves startTime out of the request.
     */
    private String startTime;
    private String title;
    private FGTxtRecordAdapter mAdapter;

    /**
     * Forces the wallet log request with currency "jf" even when type is something else.
     */
    private boolean isjf;

    /**
     * Leaves out isjf, so it reads as false.
     */
    public static void start(Context context, String type, String startTime, String title) {
        Intent intent = new Intent(context, FGOrderRecordActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("startTime", startTime);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void start(Context context, String type, String startTime, String title, boolean isjf) {
        Intent intent = new Intent(context, FGOrderRecordActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("startTime", startTime);
        intent.putExtra("title", title);
        intent.putExtra("isjf", isjf);
        context.startActivity(intent);
    }

    @Override
    public boolean greyTitle() {
        return true;
    }

    /**
     * The intent extras are read here, and loadListData relies on the type and startTime set by
     * this method.
     */
    @Override
    public FGTxtRecordAdapter getAdapter() {
        type = getIntent().getStringExtra("type");
        startTime = getIntent().getStringExtra("startTime");
        title = getIntent().getStringExtra("title");
        isjf = getIntent().getBooleanExtra("isjf",false);
        titlebar.setDefalutTtitle(title);
        mAdapter = new FGTxtRecordAdapter(mActivity);
        mAdapter.setNewData(null);
        return mAdapter;
    }

    @Override
    public void loadListData() {

        Map<String, Object> map = new HashMap<>();
        map.put("limit", 20);
        // A refresh starts at offset 0; loading more uses the count already held, so after two
        // pages of 20 the next request asks for offset 40.
        if (isRefresh) {
            map.put("offset", 0);
        } else {
            map.put("offset", mAdapter.getData().size());
        }
        map.put("type", type);
        if (!StringUtils.isEmpty(startTime)) {
            map.put("startTime", startTime);
        }

        if (type.equals("transferred_in:integral") || isjf) {
            map.put("currency", "jf");
            RetrofitClient.createApi(FGApiStore.class).walletsBalanceLog(map).compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<LuckyLogBean>>(rxManager) {
                @Override
                protected void onSuccess(List<LuckyLogBean> data) {
                    // setEnd gets the page first; then a refresh replaces the list and a load-more
                    // appends to it.
                    setEnd(data);
                    if (isRefresh) {
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.addData(data);
                    }
                }

                // Calls finishLoad after the base failure handling and leaves the list data
                // unchanged.
                @Override
                protected void onFailure(String errorMsg, int errorCode) {
                    super.onFailure(errorMsg, errorCode);
                    finishLoad();
                }
            });
        } else {
            // Same paging and success and failure handling as the branch above, but on luckyLog
            // and without a currency.
            RetrofitClient.createApi(FGApiStore.class).luckyLog(map).compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<LuckyLogBean>>(rxManager) {
                @Override
                protected void onSuccess(List<LuckyLogBean> data) {
                    setEnd(data);
                    if (isRefresh) {
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.addData(data);
                    }
                }

                @Override
                protected void onFailure(String errorMsg, int errorCode) {
                    super.onFailure(errorMsg, errorCode);
                    finishLoad();
                }
            });
        }
    }

}
