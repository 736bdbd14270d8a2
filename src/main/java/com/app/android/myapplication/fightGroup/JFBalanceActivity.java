/*
 * Shows the user's "jf" points balance and a list of balance records for one chosen date. initUi
 * reads the launch extras, sets up the date, dialog and list, and fetches the balance once through
 * lucky(). initData runs on every pull-to-refresh: it requests the coin config and the wallet
 * balance list for mDate. A date picked in the dialog, or a withdraw-success or points-transfer-in
 * event, calls autoRefresh to rerun initData, and the two events also refetch the balance. Tapping
 * a record opens a withdraw-record or an order-record screen, depending on the record's type
 * string.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.CoinConfigData;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.crash.DateUtil;
import com.app.android.myapplication.fightGroup.adapter.FightGroupBalanceAdapter;
import com.app.android.myapplication.fightGroup.data.FightGroupBalanceData;
import com.app.android.myapplication.fightGroup.data.MyFightGroupData;
import com.app.android.myapplication.fightGroup.dialog.DateTimeDialog;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseCore;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JFBalanceActivity extends BaseActivity implements DateTimeDialog.MyOnDateSetListener {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balance_txt)
    TextView tvBalanceTxt;
    @BindView(R.id.tv_record_txt)
    TextView tvRecordTxt;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.base_list)
    RecyclerView baseList;
    @BindView(R.id.base_smart)
    SmartRefreshLayout baseSmart;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jf_zr_txt)
    TextView tvJFZRtxt;
    @BindView(R.id.tv_withdraw_record)
    TextView tvWithdrawRecord;
    /**
     * 1 查询 cny 配置，其他查询 mall_cny 配置
     */
    private int type;
    /**
     * 余额是否显示删除线
     */
    private boolean is_line_show;

    /**
     * Passes no extras, so a screen opened this way has type 1 and shows no strike-through.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, JFBalanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_jf_my_balance;
    }

    private FightGroupBalanceAdapter mAdapter;
    /**
     * Start-time filter for the balance query, also passed to the record screens. It starts as
     * today in initUi and is replaced in onDateSet.
     */
    private String mDate;
    private DateTimeDialog mDateTimeDialog;
    /**
     * Holds the result of the latest coinConfig call, which is replaced on each refresh.
     */
    private CoinConfigData configData;

    @Override
    public void initUi() {
        // The whole balance list for a date comes back in one request and replaces the rows, so
        // paging is turned off.
        baseSmart.setEnableLoadMore(false);
        TransparentBar(base_title);
        type = getIntent().getIntExtra("type", 1);
        is_line_show = getIntent().getBooleanExtra("is_line_show", false);
        // Formatted with DateUtil.getDateFormat, the same format onDateSet uses, so the label and
        // the query always share one format.
        mDate = DateUtil.getDateFormat(new Date());
        mDateTimeDialog = new DateTimeDialog(mActivity, this, true, true, true);
        base_title.setVisibility(View.GONE);
        tvTitle.setText("积分余额");
        tvJFZRtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralInActivity.start(mActivity);
            }
        });
        tvDate.setText(mDate);
        if (is_line_show) {
            // Only the balance number is struck through, and only when the caller passed
            // is_line_show=true.
            tvBalance.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        mAdapter = new FightGroupBalanceAdapter(mActivity);
        mAdapter.bindToRecyclerView(baseList);
        // The header stays visible together with the empty view when the list has no rows.
        mAdapter.setHeaderAndEmpty(true);
        View empty_list = LayoutInflater.from(mActivity).inflate(R.layout.empty_list, null);
        ((ImageView) empty_list.findViewById(R.id.img_empty_list)).setImageResource(BaseCore.emptyImg);
        mAdapter.setEmptyView(empty_list);
        // Starts with no rows, so the empty image shows until the first balance request succeeds.
        mAdapter.setNewData(null);
        // The six withdrawal and transfer types open the withdraw-record screen with that type and
        // mDate. Every other type opens the order-record screen with the type, mDate, the item's
        // title and true.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (mAdapter.getItem(position).getType()) {
                case "balance:withdrawal":
                case "balance:withdrawal:fail":
                case "shop:withdrawal":
                case "shop:withdrawal:fail":
                case "shop:transfer":
                case "shop:transfer:in":
                    FGBalanceWithdrawRecordActivity.start(mActivity, mAdapter.getItem(position).getType(), mDate);
                    break;
                default:
                    FGOrderRecordActivity.start(mActivity, mAdapter.getItem(position).getType(), mDate, mAdapter.getItem(position).getTitle(), true);
            }
        });
        // initData reloads only the config and the list. The header balance is refreshed only by
        // getBalance.
        baseSmart.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        // Called once here. After that it runs only from the two events in onEvent.
        getBalance();
    }

    @Override
    public void initData() {
        // Sent alongside the list request without waiting for it, so the config and the list
        // arrive in either order.
        coinConfig();
        Map<String, Object> map = new HashMap<>();
        // The currency is always "jf" whatever type is, while coinConfig switches its currency on
        // type.
        map.put("currency", "jf");
        map.put("startTime", mDate);
        RetrofitClient.createApi(FGApiStore.class)
                .walletsBalance(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.bindRefresh(baseSmart))
                .subscribe(new BaseObserver<List<FightGroupBalanceData>>(rxManager) {
                    @Override
                    protected void onSuccess(List<FightGroupBalanceData> result) {
                        // Replaces every row. If the result is null or empty, the empty view
                        // shows.
                        mAdapter.setNewData(result);
                    }

                });
    }

    private void coinConfig() {
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("currency", "cny");
        } else {
            map.put("currency", "mall_cny");
        }
        RetrofitClient.createApi(ApiStore.class)
                .coinConfig(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<CoinConfigData>(rxManager) {
                    @Override
                    protected void onSuccess(CoinConfigData coinConfigData) {
                        configData = coinConfigData;
                    }
                });
    }

    @Override
    public void initListener() {
        // The date tap only toggles the dialog. The chosen date comes back through onDateSet.
        tvDate.setOnClickListener(view -> mDateTimeDialog.hideOrShow());
        tvWithdrawRecord.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // For example, type 2 gives "shop:withdrawal".
                String transType = type == 1 ? "balance:withdrawal" : "shop:withdrawal";
                // An empty date is passed here, while item taps pass mDate.
                FGBalanceWithdrawRecordActivity.start(mActivity, transType, "");
            }
        });
        ivReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void getBalance() {
        RetrofitClient.createApi(FGApiStore.class)
                .lucky()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<MyFightGroupData>(rxManager) {
                    @Override
                    protected void onSuccess(MyFightGroupData data) {
                        // jf_balance comes as a string. Double.parseDouble throws if it is null or
                        // not a number.
                        double jf_balance = Double.parseDouble(data.jf_balance);
                        tvBalance.setText(StringUtils.format2(jf_balance));
                    }
                });

    }


    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        if (event instanceof KSEventBusBean.FGWithdrawSuccess) {
            // 提现成功 刷新数据
            getBalance();
            // autoRefresh fires the refresh listener, so initData reloads the list. getBalance is
            // called beside it because initData does not touch the header balance.
            baseSmart.autoRefresh();
        }
        if (event instanceof KSEventBusBean.IntegralInSuccess) {
            // 积分转入成功 刷新数据
            getBalance();
            baseSmart.autoRefresh();
        }
    }

    @Override
    public void onDateSet(Date date, int type) {
        // The dialog's type argument is ignored. Only the date is stored, and the refresh reloads
        // the list for it.
        mDate = DateUtil.getDateFormat(date);
        tvDate.setText(mDate);
        baseSmart.autoRefresh();
    }

    @Override
    public void onDateCancel() {

    }

    @Override
    public void initImmersionBar() {
        // Uses fl_bar as the status-bar placeholder, with keyboard handling turned off.
        ImmersionBar.with(this).statusBarView(fl_bar).keyboardEnable(false).init();
    }
}
