/*
 * Shows the user's equity holding, the equity-to-money ratio, the number of participants and an
 * explanation, all loaded by equityInit. Because equityInit runs in onResume, the figures are
 * fetched again every time the screen comes back into view, for example after returning from the
 * transfer screen. The last response is kept in mBean, and the exchange button passes its two
 * ratios on to FGTransferEquityActivity.
 */
package com.app.android.myapplication.fightGroup.score;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.EquityInitBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 股权
 */
public class FGStockActivity extends BaseActivity {
    /**
     * Stays null until the first equityInit succeeds, and is replaced on each later success.
     */
    private EquityInitBean mBean;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_hold_stock)
    TextView tvHoldStock;
    @BindView(R.id.tv_join_num)
    TextView tvJoinNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_exchange_stock)
    TextView tvExchangeStock;
    @BindView(R.id.tv_tip)
    TextView tvTip;


    public static void start(Context context) {
        Intent intent = new Intent(context, FGStockActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        TransparentBar(base_title);
        base_title.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        equityInit();
    }


    @Override
    public void initListener() {
        tvExchangeStock.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Taps made before any data has loaded do nothing.
                if (mBean != null) {
                    // Both ratio fields must be numeric strings, because Double.parseDouble throws
                    // on any other text.
                    FGTransferEquityActivity.start(
                            mActivity,
                            Double.parseDouble(mBean.equity_to_rmb_ratio),//股权比例
                            Double.parseDouble(mBean.rmb_to_inte_ratio));//  幸运购积分比例
                }
            }
        });

        ivReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    private void equityInit() {
        RetrofitClient.createApi(FGApiStore.class)
                .equityInit()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<EquityInitBean>(rxManager) {
                    @Override
                    protected void onSuccess(EquityInitBean bean) {
                        mBean = bean;
                        // amount is parsed and passed through format2, while equity_to_rmb_ratio
                        // below is shown as the raw string.
                        tvHoldStock.setText("当前持股" + StringUtils.format2(Double.parseDouble(bean.amount)) + "股");
                        tvPrice.setText(bean.equity_to_rmb_ratio);
                        tvJoinNum.setText("已有" + bean.part_stats_num + "人参与兑换");
                        tvTip.setText(bean.explain);
                    }
                });
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(fl_bar)
                .keyboardEnable(false).init();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fg_stock;
    }

    @Override
    public void initData() {

    }
}
