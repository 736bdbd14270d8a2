/*
 * Lists performance-reward income records for a chosen period, with paging, and shows five totals
 * above the list. getAdapter, an override from BaseListActivity, also does the screen setup: it
 * hides the title bars, sets the date to today and creates the date dialog. loadListData fetches
 * one page from walletsIncome. On a refresh it also calls getScore, which sends the same
 * walletsIncome query at offset 0 and fills the totals from total_list, while the list is filled
 * from getList. Picking a date stores it and calls autoRefresh, so both the list and the totals
 * reload for the new start time.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.HappyBuyApi;
import com.app.android.myapplication.R;
import com.app.android.myapplication.crash.DateUtil;
import com.app.android.myapplication.fightGroup.dialog.DateTimeDialog;
import com.app.android.myapplication.luckyAuction.score.PerformanceRewardsAdapter;
import com.app.android.myapplication.luckyBuy.data.HBPerformanceRewardsBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PerformanceRewardsActivity extends BaseListActivity implements DateTimeDialog.MyOnDateSetListener {


    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.base_list)
    RecyclerView baseList;
    @BindView(R.id.base_smart)
    SmartRefreshLayout baseSmart;
    private PerformanceRewardsAdapter mAdapter;

    /**
     * Start time for both requests, formatted with getDateFormat2 when first set and on each
     * dialog pick.
     */
    private String mDate;
    private DateTimeDialog mDateTimeDialog;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * These five views show the totals, which only getScore fills.
     */
    @BindView(R.id.province_num)
    TextView provinceNum;
    @BindView(R.id.city_num)
    TextView city_num;
    @BindView(R.id.district_num)
    TextView district_num;
    @BindView(R.id.job_workroom_num)
    TextView job_workroom_num;
    @BindView(R.id.job_business_center_num)
    TextView job_business_center_num;
    @BindView(R.id.tv_record_txt)
    TextView tvRecordTxt;

    /**
     * Opens the screen with no extras; nothing here reads the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PerformanceRewardsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_performance_rewards;
    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        // The tap only toggles the dialog. The pick comes back through onDateSet.
        tvDate.setOnClickListener(view -> mDateTimeDialog.hideOrShow());
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(fl_bar).keyboardEnable(false).init();
    }

    @Override
    public void onDateSet(Date date, int type) {
        // Same formatter as the initial value, so the label and startTime stay in one format.
        mDate = DateUtil.getDateFormat2(date);
        tvDate.setText(mDate);
        baseSmart.autoRefresh();
    }

    @Override
    public void onDateCancel() {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Setup is done here along with creating the adapter: both bars are hidden, mDate is set
        // to today, and the dialog is created before the adapter is returned.
        titlebar.setVisibility(View.GONE);
        TransparentBar(base_title);
        base_title.setVisibility(View.GONE);
        mDate = DateUtil.getDateFormat2(new Date());
        mDateTimeDialog = new DateTimeDialog(mActivity, this, false, true, true);
        tvDate.setText(mDate);
        mAdapter = new PerformanceRewardsAdapter(mActivity);
        return mAdapter;
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);
        // A refresh asks from 0. Load-more starts after the rows already shown, so with 20 rows
        // the next page uses offset 20 and limit DEFAULT_PAGE_SIZE.
        map.put("offset", isRefresh ? 0 : mAdapter.getData().size());
        if (isRefresh) {
            // The totals are fetched only on refresh, so loading more pages never changes them.
            getScore();
        }
        map.put("startTime", mDate);
        RetrofitClient.createApi(HappyBuyApi.class)
                .walletsIncome(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<HBPerformanceRewardsBean>(null) {
                    @Override
                    protected void onSuccess(HBPerformanceRewardsBean result) {
                        Log.e("beanLog", "" + result.getList().size());
                        setEnd(result.getList());
                        // A refresh replaces all rows; any other load appends the page after the
                        // existing ones.
                        if (isRefresh) {
                            mAdapter.setNewData(result.getList());
                        } else {
                            mAdapter.addData(result.getList());
                        }
                    }
                });
    }

    private void getScore() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);
        // getScore runs only inside the isRefresh branch of loadListData, so this offset is always
        // 0.
        map.put("offset", isRefresh ? 0 : mAdapter.getData().size());
        map.put("startTime", mDate);
        RetrofitClient.createApi(HappyBuyApi.class)
                .walletsIncome(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.bindRefresh(baseSmart))
                .subscribe(new BaseObserver<HBPerformanceRewardsBean>(rxManager) {
                    @Override
                    protected void onSuccess(HBPerformanceRewardsBean result) {
                        HBPerformanceRewardsBean.TotalListBean total_list = result.getTotal_list();
                        // Each total is turned into text and parsed back to double before
                        // formatting. A null getter value becomes "null", and parseDouble throws
                        // on it.
                        provinceNum.setText(StringUtils.format2(Double.parseDouble(total_list.getProvince_num() + "")));
                        city_num.setText(StringUtils.format2(Double.parseDouble(total_list.getCity_num() + "")));
                        district_num.setText(StringUtils.format2(Double.parseDouble(total_list.getDistrict_num() + "")));
                        job_workroom_num.setText(StringUtils.format2(Double.parseDouble(total_list.getJob_workroom_num() + "")));
                        job_business_center_num.setText(StringUtils.format2(Double.parseDouble(total_list.getJob_business_center_num() + "")));
                    }

                });
    }

}
