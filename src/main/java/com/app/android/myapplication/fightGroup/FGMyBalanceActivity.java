/*
 * Shows either the account balance (type 1) or the mall earnings (any other type), with a list of
 * balance entries for one chosen date. initUi reads the launch extras, sets up the adapter, and
 * starts the balance and transfer-config requests. The list is fetched by initData, which the
 * pull-to-refresh listener calls; the date picker and event handlers reach it through autoRefresh.
 * The type field decides the currency sent by coinConfig, which balance field is shown, and which
 * screens the withdraw button and record link open. configData, filled by coinConfig, is what the
 * withdraw button passes on.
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
import com.app.android.myapplication.bean.BalanceInConfigBean;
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

/**
 * 我的余额
 */
public class FGMyBalanceActivity extends BaseActivity implements DateTimeDialog.MyOnDateSetListener {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balance_txt)
    TextView tvBalanceTxt;
    @BindView(R.id.tv_withdraw_record)
    TextView tvWithdrawRecord;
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
    @BindView(R.id.tv_balance_zz)
    TextView tvBalanceZz;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    /**
     * Config for the currency that matches type. It is set only when coinConfig succeeds and stays
     * null until then.
     */
    private CoinConfigData configData;
    /**
     * A value of 1 means account balance; any other value switches the labels, currency and record
     * types to the mall earnings view.
     */
    private int type;
    /**
     * When true, the balance amount is drawn with a strike-through.
     */
    private boolean is_line_show;
    /**
     * Formatted date sent as startTime with the list request and forwarded to the record screens.
     * It starts as today and changes in onDateSet.
     */
    private String mDate;
    private DateTimeDialog mDateTimeDialog;
    private FightGroupBalanceAdapter mAdapter;

    /**
     * Both values travel as intent extras and are read back in initUi.
     */
    public static void start(Context context, int type, boolean is_line_show) {
        Intent intent = new Intent(context, FGMyBalanceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("is_line_show", is_line_show);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fg_my_balance;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(fl_bar)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void initUi() {
        baseSmart.setEnableLoadMore(false);
        TransparentBar(base_title);
        // A missing extra falls back to 1, the account balance view.
        type = getIntent().getIntExtra("type", 1);
        is_line_show = getIntent().getBooleanExtra("is_line_show", false);
        mDate = DateUtil.getDateFormat(new Date());
        mDateTimeDialog = new DateTimeDialog(mActivity, this, true, true, true);
        base_title.setVisibility(View.GONE);
        if (type == 1) {
            tvTitle.setText("账户余额");
        } else {
            tvTitle.setText("商城收益");
            tvRecordTxt.setText("收益记录");
            tvBalanceTxt.setText("商城收益");
            tvWithdraw.setText("转出");
        }
        tvDate.setText(mDate);
        if (is_line_show) {
            tvBalance.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        mAdapter = new FightGroupBalanceAdapter(mActivity);
        mAdapter.bindToRecyclerView(baseList);
        // setNewData(null) below starts the list with no entries, so the inflated empty view shows
        // until a reply arrives.
        mAdapter.setHeaderAndEmpty(true);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.empty_list, null, false);
        ImageView imgview = view.findViewById(R.id.img_empty_list);
        imgview.setImageResource(BaseCore.emptyImg);
        mAdapter.setEmptyView(view);
        mAdapter.setNewData(null);
        // Withdrawal, withdrawal-failure and transfer entry types open the withdraw record screen,
        // and every other type opens the generic record list with the entry's title; both get
        // mDate. The local type here hides the int field.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            String type = mAdapter.getItem(position).getType();
            switch (type){
                case "balance:withdrawal:fail":
                case "shop:transfer":
                case "balance:withdrawal":
                case "shop:withdrawal:fail":
                case "shop:withdrawal":
                case "shop:transfer:in":
                    FGBalanceWithdrawRecordActivity.start(mActivity, type, mDate);
                    break;
                default:
                    FGOrderRecordActivity.start(mActivity, type, mDate,
                            mAdapter.getItem(position).getTitle());
                    break;
            }
        });
        // Pull-to-refresh and every autoRefresh call reload the list through initData.
        baseSmart.setOnRefreshListener(refreshLayout -> initData());
        // Balance and transfer config are requested here only; later, the balance is re-requested
        // just from onEvent.
        getBalance();
        coinConfig2();
        tvBalanceZz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the balance text exactly as shown, already formatted by format2.
                String str = tvBalance.getText().toString().trim();
                BalanceInActivity.start(FGMyBalanceActivity.this,str);
            }
        });
    }

    /**
     * Shows the transfer-in button only when the config status is exactly "on" and hides it
     * otherwise. The params map is never sent.
     */
    private void coinConfig2() {
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient.createApi(ApiStore.class).transferConfig().compose(RxHelper.handleResult()).subscribe(new BaseObserver<BalanceInConfigBean>(rxManager) {
            @Override
            protected void onSuccess(BalanceInConfigBean data) {
                if (data.getStatus().equals("on")){
                    tvBalanceZz.setVisibility(View.VISIBLE);
                } else {
                    tvBalanceZz.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reloads the coin config and then requests the entries for mDate and type. bindRefresh ties
     * this request to baseSmart, and a successful reply replaces the whole list.
     */
    @Override
    public void initData() {
        coinConfig();
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", mDate);
        map.put("type", type);
        RetrofitClient.createApi(FGApiStore.class).lucky_balance(map).compose(RxHelper.handleResult())
                .compose(RxHelper.bindRefresh(baseSmart))
                .subscribe(new BaseObserver<List<FightGroupBalanceData>>(rxManager) {
                    @Override
                    protected void onSuccess(List<FightGroupBalanceData> data) {
                        mAdapter.setNewData(data);
                    }
                });
    }

    private void coinConfig() {
        Map<String, Object> map = new HashMap<>();
        // Type 1 asks for the "cny" config; any other type asks for "mall_cny".
        if (type == 1) {
            map.put("currency", "cny");
        } else {
            map.put("currency", "mall_cny");
        }
        RetrofitClient.createApi(ApiStore.class).coinConfig(map).compose(RxHelper.handleResult()).subscribe(new BaseObserver<CoinConfigData>(rxManager) {

            @Override
            protected void onSuccess(CoinConfigData data) {
                configData = data;
                // The withdraw (type 1) or transfer-out screen opens with this config.
                tvWithdraw.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initListener() {
        // The picker's choice comes back through onDateSet.
        tvDate.setOnClickListener(v -> mDateTimeDialog.hideOrShow());
        tvWithdrawRecord.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The record link filters by the withdrawal type of the current view and passes an
                // empty date instead of mDate.
                String type2;
                if (type != 1) {
                    type2 = "shop:withdrawal";
                } else {
                    type2 = "balance:withdrawal";
                }
                FGBalanceWithdrawRecordActivity.start(mActivity, type2, "");
            }
        });
        tvWithdraw.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Type 1 opens the withdraw screen and other types the transfer screen, each with
                // whatever configData coinConfig last stored.
                if (type == 1) {
                    FGUsableBalanceWithdrawActivity.start(mActivity, configData);
                } else {
                    FGTransferBalanceActivity.start(mActivity, configData);
                }
            }
        });
        ivReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows balance for type 1 and money otherwise, parsed as a double and formatted by
     * StringUtils.format2.
     */
    private void getBalance() {
        RetrofitClient.createApi(FGApiStore.class).lucky().compose(RxHelper.handleResult()).subscribe(new BaseObserver<MyFightGroupData>(rxManager) {
            @Override
            protected void onSuccess(MyFightGroupData data) {
                if (type == 1) {
                    tvBalance.setText(StringUtils.format2(Double.parseDouble(data.balance)));
                } else {
                    tvBalance.setText(StringUtils.format2(Double.parseDouble(data.money)));
                }
            }
        });
    }

    /**
     * After a withdrawal or transfer-in success event, re-reads the balance and triggers a list
     * refresh, which also reloads the coin config through initData.
     */
    @Override
    public void onEvent(EventBusBean bus) {
        super.onEvent(bus);
        if (bus instanceof KSEventBusBean.FGWithdrawSuccess) {
            getBalance();
            baseSmart.autoRefresh();
        }
        if (bus instanceof KSEventBusBean.BalanceInSuccess) {
            getBalance();
            baseSmart.autoRefresh();
        }
    }

    /**
     * Cancelling leaves mDate and the list unchanged.
     */
    @Override
    public void onDateCancel() {
    }

    /**
     * Stores and shows the new date, then autoRefresh makes initData request entries for it.
     */
    @Override
    public void onDateSet(Date date, int id) {
        mDate = DateUtil.getDateFormat(date);
        tvDate.setText(mDate);
        baseSmart.autoRefresh();
    }
}
