/*
 * Shows a paged list of income log entries filtered by status and start date. BaseListActivity
 * drives refresh and paging through loadListData, which pages by the adapter's current item count.
 * Picking a date in DateTimeDialog replaces mDate, updates the label and triggers a fresh load
 * from the first page.
 */
package com.app.android.myapplication.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.LuckyBoxApi;
import com.app.android.myapplication.R;
import com.app.android.myapplication.crash.DateUtil;
import com.app.android.myapplication.fightGroup.adapter.FGTxtRecordAdapter;
import com.app.android.myapplication.fightGroup.data.LuckyLogBean;
import com.app.android.myapplication.fightGroup.dialog.DateTimeDialog;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListActivity;
import com.example.common.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonIncomeRecordActivity extends BaseListActivity implements DateTimeDialog.MyOnDateSetListener {

    @BindView(R.id.tv_date)
    TextView tvDate;

    //0待收益，其他已收益
    private int status;
    private FGTxtRecordAdapter mAdapter;
    /**
     * Built once in initUi and shown or hidden from the date label.
     */
    private DateTimeDialog mDateTimeDialog;

    /**
     * Formatted date sent as startTime; it starts as today and changes in onDateSet.
     */
    private String mDate;

    public static void start(Context context,int status){
        Intent intent=new Intent(context,PersonIncomeRecordActivity.class);
        intent.putExtra("status",status);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        mDate= DateUtil.getDateFormat(new Date());
        // status defaults to 0 (pending income) when the extra is absent; both values are set
        // before super.initUi().
        status=getIntent().getIntExtra("status",0);
        super.initUi();
        // This activity is passed as the listener, so choices arrive in onDateSet and
        // onDateCancel.
        mDateTimeDialog=new DateTimeDialog(mActivity,this,true,true,true);

        titlebar.setDefalutTtitle(status==0 ? "待收益":"已收益");
        titlebar.setTitleBgColor(Color.parseColor("#F5F5F5"));
        tvDate.setText(mDate);

    }

    @Override
    public void initListener() {
        super.initListener();
        tvDate.setOnClickListener((view)->{
            mDateTimeDialog.hideOrShow();
        });
    }

    @Override
    public FGTxtRecordAdapter getAdapter() {
        mAdapter=new FGTxtRecordAdapter(mActivity);
        // Starts with no items; the first load fills the list.
        mAdapter.setNewData(null);
        return mAdapter;
    }

    @Override
    public void loadListData() {
        Map<String,Object> map=new HashMap<>();
        // Pages hold 20 items. A refresh starts at offset 0, and loading more starts at the
        // current item count, e.g. 40 after two full pages.
        map.put("limit",20);
        map.put("action",1);
        //刷新
        if(isRefresh){
            map.put("offset",0);
        }else {
            map.put("offset",mAdapter.getData().size());
        }
        map.put("status",status);
        // startTime is only sent when a date is set.
        if(!StringUtils.isEmpty(mDate)){
            map.put("startTime",mDate);
        }
        RetrofitClient.createApi(LuckyBoxApi.class)
                .luckyLog(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<LuckyLogBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<LuckyLogBean> data) {
                        // setEnd is given the raw page before it is merged into the adapter.
                        setEnd(data);
                        if(isRefresh){
                            mAdapter.setNewData(data);
                        }else {
                            mAdapter.addData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int errorCode) {
                        super.onFailure(message, errorCode);
                        // Stops the refresh or load-more indicator so it does not stay spinning
                        // after an error.
                        finishLoad();
                    }
                });
    }

    @Override
    public void onDateSet(Date mDate,int type) {
        this.mDate= DateUtil.getDateFormat(mDate);
        tvDate.setText(this.mDate);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDateCancel() {
        //不需要处理
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_person_income_record;
    }

    @Override
    public boolean greyTitle() {
        return true;
    }
}
