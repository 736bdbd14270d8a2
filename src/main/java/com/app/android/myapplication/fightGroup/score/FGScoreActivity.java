/*
 * Shows the user's group-buy point balance and a paged list of point records filtered by a chosen
 * start date. BaseListActivity drives the list: getAdapter sets up the header, date and adapter,
 * and loadListData fetches pages into that adapter. The balance is reloaded only on a refresh,
 * through getScore, alongside the first page. Picking a date in DateTimeDialog stores it in mDate
 * and starts a refresh, so later pages are requested with that date as startTime. Header buttons
 * open the equity and transfer screens, or close this one.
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

/**
 * 拼团积分明细
 */
public class FGScoreActivity extends BaseListActivity implements DateTimeDialog.MyOnDateSetListener {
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
     * Start date sent as startTime with every page request. getAdapter sets it to today, and
     * onDateSet replaces it.
     */
    private String mDate;
    private DateTimeDialog mDateTimeDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, FGScoreActivity.class);
        context.startActivity(intent);
    }

    /**
     * Updates only the balance text, from the ticket field of the user's assets.
     */
    private void getScore() {
        RetrofitClient.createApi(HappyBuyApi.class)
                .userAssets()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.bindRefresh(baseSmart))
                .subscribe(new BaseObserver<HBAssetsBean>(rxManager) {
                    @Override
                    protected void onSuccess(HBAssetsBean data) {
                        tvBalance.setText(StringUtils.format2(data.ticket));
                    }
                });
    }

    @Override
    public void initListener() {
        tvExchangeEquity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The switch is read again at click time rather than trusting the visibility set
                // in getAdapter. Any value other than "on" shows a "not open yet" message instead
                // of opening the equity screen.
                if (KsstoreSp.getConfig().getSpell_group().equityswitch.equals("on")) {
                    FGStockActivity.start(mActivity);
                } else {
                    showMessage("暂未开放");
                }
            }
        });

        tvTransfer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                FGTransferScoreActivity.start(mActivity, 2);
            }
        });
        ivReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });
        // Unlike the other buttons this is a plain listener. Each tap toggles the date dialog
        // between shown and hidden.
        tvDate.setOnClickListener(view -> {
            mDateTimeDialog.hideOrShow();
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(fl_bar)
                .keyboardEnable(false).init();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fg_score;
    }

    @Override
    public void onDateCancel() {
    }

    @Override
    public void onDateSet(Date date, int id) {
        // The picked date replaces the filter, and the refresh that follows restarts paging from
        // offset 0 with the new startTime.
        mDate = DateUtil.getDateFormat(date);
        tvDate.setText(mDate);
        baseSmart.autoRefresh();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The default title bar and base title are hidden because this layout draws its own header
        // with a return button.
        titlebar.setVisibility(View.GONE);
        TransparentBar(base_title);
        base_title.setVisibility(View.GONE);
        mDate = DateUtil.getDateFormat(new Date());
        // This activity is the dialog's listener, so the chosen date arrives through onDateSet.
        mDateTimeDialog = new DateTimeDialog(mActivity, this, true, true, true);
        tvDate.setText(mDate);
        // Equity exchange is shown only when the cached config's equityswitch is exactly "on".
        if (KsstoreSp.getConfig().getSpell_group().equityswitch.equals("on")) {
            tvExchangeEquity.setVisibility(View.VISIBLE);
        } else {
            tvExchangeEquity.setVisibility(View.GONE);
        }
        mAdapter = new ScoreRecordAdapter(mActivity);
        return mAdapter;
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);
        // A refresh starts at 0. Otherwise the offset is the number of rows already loaded, for
        // example 20 loaded rows request the next page from offset 20.
        map.put("offset", isRefresh ? 0 : mAdapter.getData().size());
        if (isRefresh) {
            getScore();
        }
        // Asks for "ticket" records, the same asset getScore shows as the balance.
        map.put("currency", "ticket");
        map.put("startTime", mDate);
        RetrofitClient.createApi(LuckyAuctionApi.class)
                .scoreRecord(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<ScoreRecordData>>(null) {
                    @Override
                    protected void onSuccess(List<ScoreRecordData> data) {
                        // The page goes to setEnd before the adapter is updated. A refresh then
                        // replaces the rows, and a later page appends to them.
                        setEnd(data);
                        if (isRefresh) {
                            mAdapter.setNewData(data);
                        } else {
                            mAdapter.addData(data);
                        }
                    }
                });
    }
}
