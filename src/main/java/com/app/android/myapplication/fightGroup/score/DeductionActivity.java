/*
 * Shows the user's deduct_ticket balance and a paged record of that currency from a chosen date,
 * with buttons to exchange for equity, transfer, and go back. getAdapter hides the title bars,
 * sets the date to today, creates the date dialog and returns the record adapter. loadListData
 * sends the date as startTime and, on a refresh, also reloads the balance. Picking a date calls
 * onDateSet, which stores and shows the new date and asks baseSmart to refresh.
 */
package com.app.android.myapplication.fightGroup.score;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.HappyBuyApi;
import com.app.android.myapplication.LuckyAuctionApi;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.crash.DateUtil;
import com.app.android.myapplication.fightGroup.dialog.DateTimeDialog;
import com.app.android.myapplication.luckyAuction.score.ScoreRecordAdapter;
import com.app.android.myapplication.luckyAuction.score.ScoreRecordData;
import com.app.android.myapplication.luckyBuy.data.HBAssetsBean;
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
import java.util.List;
import java.util.Map;

public class DeductionActivity extends BaseListActivity implements DateTimeDialog.MyOnDateSetListener {


    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_balance_txt)
    TextView tvBalanceTxt;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_exchange_equity)
    TextView tvExchangeEquity;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.view_bottom)
    LinearLayout viewBottom;
    @BindView(R.id.tv_record_txt)
    TextView tvRecordTxt;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.base_list)
    RecyclerView baseList;
    @BindView(R.id.base_smart)
    SmartRefreshLayout baseSmart;

    private ScoreRecordAdapter mAdapter;
    /**
     * Created in getAdapter. The date label's click handler toggles it, so that handler relies on
     * getAdapter having run.
     */
    private DateTimeDialog mDateTimeDialog;
    /**
     * Formatted date sent as startTime. It starts as today and changes only through onDateSet.
     */
    private String mDate;



    public static void start(Context context) {
        context.startActivity(new Intent(context, DeductionActivity.class));
    }

    /**
     * The balance is shown through StringUtils.format2, and its request is bound to baseSmart like
     * the list refresh.
     */
    private void getScore() {
        RetrofitClient.createApi(HappyBuyApi.class)
                .userAssets()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.bindRefresh(baseSmart))
                .subscribe(new BaseObserver<HBAssetsBean>(rxManager) {
                    @Override
                    protected void onSuccess(HBAssetsBean bean) {
                        tvBalance.setText(StringUtils.format2(bean.deduct_ticket));

                    }
                });
    }

    @Override
    public void initListener() {
        tvExchangeEquity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the exact config value "on" opens the equity screen; any other value shows
                // a message. The same check in getAdapter decides whether the button is visible at
                // all.
                if (KsstoreSp.getConfig().getSpell_group().equityswitch.equals("on"))
                    FGStockActivity.start(mActivity);
                else
                    showMessage("暂未开放");
            }
        });
        tvTransfer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FGTransferScoreActivity.start(mActivity, 1);
            }
        });
        ivReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        tvDate.setOnClickListener(v -> mDateTimeDialog.hideOrShow());
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(fl_bar).keyboardEnable(false).init();

    }

    /**
     * Cancelling keeps the current date and list.
     */
    @Override
    public void onDateCancel() {

    }

    /**
     * The type argument is ignored. autoRefresh asks baseSmart to refresh, and the next query uses
     * the new mDate.
     */
    @Override
    public void onDateSet(Date date, int type) {
        mDate = DateUtil.getDateFormat(date);
        tvDate.setText(mDate);
        baseSmart.autoRefresh();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Both title bars are hidden; the layout supplies its own return button.
        titlebar.setVisibility(View.GONE);
        TransparentBar(base_title);
        base_title.setVisibility(View.GONE);
        // mDate is set before the dialog and label, so loadListData always has a startTime to
        // send.
        mDate = DateUtil.getDateFormat(new Date());
        mDateTimeDialog = new DateTimeDialog(mActivity, this, true, true, true);
        tvDate.setText(mDate);
        if (KsstoreSp.getConfig().getSpell_group().equityswitch.equals("on"))
            tvExchangeEquity.setVisibility(View.VISIBLE);
        else
            tvExchangeEquity.setVisibility(View.GONE);
        mAdapter = new ScoreRecordAdapter(mActivity);
        return mAdapter;
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        // Offset is 0 on a refresh, otherwise the count already shown; for example, 15 records
        // shown give offset 15.
        map.put("limit", DEFAULT_PAGE_SIZE);
        map.put("offset", isRefresh ? 0 : mAdapter.getData().size());
        // The balance is reloaded only on a refresh, not when more records are loaded.
        if (isRefresh)
            getScore();
        map.put("currency", "deduct_ticket");
        map.put("startTime", mDate);

        RetrofitClient.createApi(LuckyAuctionApi.class)
                .scoreRecord(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<ScoreRecordData>>(null) {
                    @Override
                    protected void onSuccess(List<ScoreRecordData> list) {
                        // A refresh replaces the records, and loading more appends the page.
                        setEnd(list);
                        if (isRefresh) {
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_deduction_roll;
    }


}
