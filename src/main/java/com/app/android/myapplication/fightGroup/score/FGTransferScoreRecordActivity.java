/*
 * Shows a paged list of lucky-point records filtered by a type string from the start extras.
 * getAdapter reads the type and title and creates the adapter. loadListData requests 20 records
 * per page from luckyInteLog with that type, then replaces the list on refresh or appends to it
 * otherwise.
 */
package com.app.android.myapplication.fightGroup.score;

import android.content.Context;
import android.content.Intent;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.fightGroup.adapter.FGScoreRecordAdapter;
import com.app.android.myapplication.fightGroup.data.ScoreRecordBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FGTransferScoreRecordActivity extends BaseListActivity  {
    private FGScoreRecordAdapter mAdapter;
    /**
     * The filter sent with each request. It is read from the intent in getAdapter, and
     * loadListData uses that value.
     */
    private String mType = null;

    /**
     * type becomes the request filter and title becomes the title bar text, for example
     * "balance:income:exchange" from the score exchange screen.
     */
    public static void start(Context context,String type,String title){
        Intent intent = new Intent(context,FGTransferScoreRecordActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The intent is read here, so the filter is available to every later loadListData call.
        mType = getIntent().getStringExtra("type");
        titlebar.setDefalutTtitle(getIntent().getStringExtra("title"));
        mAdapter = new FGScoreRecordAdapter(mActivity);
        return mAdapter;
    }

    @Override
    public void loadListData() {
        Map<String,Object> map = new HashMap<>();
        map.put("limit",20);
        if (isRefresh){
            map.put("offset",0);
        }else{
            // Offset is the number of rows already loaded. For example, with 20 rows shown, the
            // next page starts at offset 20.
            map.put("offset",mAdapter.getData().size());
        }
        // The type is added on every request, refreshes included, so each page stays within the
        // same filter.
        map.put("type",mType);

        RetrofitClient.createApi(FGApiStore.class)
                .luckyInteLog(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<ScoreRecordBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<ScoreRecordBean> scoreRecordBeans) {
                        // setEnd receives each page before the adapter is changed.
                        setEnd(scoreRecordBeans);
                        if (isRefresh){
                            mAdapter.setNewData(scoreRecordBeans);
                        }else {
                            mAdapter.addData(scoreRecordBeans);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // After the base failure handling, finishLoad runs as well.
                        finishLoad();
                    }
                });
    }
}
