/*
 * Shows a group-buy order's amount and the points it would yield, and converts that order into
 * lucky-buy points once the user confirms. The order id, price and point amount arrive as intent
 * extras from start and are read in initUi. A tap on the transfer button opens a confirmation
 * dialog, and its confirm callback is the only caller of deduct_inte. After the server accepts the
 * request, the screen posts a refresh event for the order and closes itself.
 */
package com.app.android.myapplication.fightGroup.score;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.ApiConfig;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 拼团转入积分
 */
public class FGGoodsTransferScoreActivity extends BaseActivity {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_income_value)
    TextView tvIncomeValue;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    private String price;
    private int orderId;
    private double deduct_inte;

    /**
     * The extra keys "id", "price" and "deduct_inte" must match the keys initUi reads back, or
     * those fields fall back to their defaults.
     */
    public static void start(Context context, int orderId, String price, double deduct_inte) {
        Intent intent = new Intent(context, FGGoodsTransferScoreActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("price", price);
        intent.putExtra("deduct_inte", deduct_inte);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("我要兑幸运购积分");
        price = getIntent().getStringExtra("price");
        // A missing id gives 0, and deduct_inte would then send order_id 0.
        orderId = getIntent().getIntExtra("id", 0);
        // The points figure is passed in by the caller, not fetched here, so it only shows what
        // the previous screen computed.
        deduct_inte = getIntent().getDoubleExtra("deduct_inte", 0);
        ApiConfig config = KsstoreSp.getConfig();
        tvAmount.setText(price);
        // The point amount goes through StringUtils.format2 before display, while the price string
        // is shown exactly as it was passed.
        tvIncome.setText(StringUtils.format2(deduct_inte));
        // The tips text comes from the spell_group section of the config cached in KsstoreSp.
        tvTips.setText(config.getSpell_group().goods_inte_info);
        tvIncomeValue.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        tvTransfer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                CommonTipDialog dialog = new CommonTipDialog(mActivity);
                dialog.show();
                dialog.setInfoTxt("确定要兑换成幸运购积分吗？");

                dialog.setContinueTxt("确定");
                // Nothing is sent until the user confirms. Closing the dialog any other way leaves
                // the order untouched.
                dialog.setOnClick(() -> {
                    deduct_inte();
                });
            }
        });
    }

    /**
     * The body carries only order_id. The response body is not used, so success alone decides what
     * happens next.
     */
    private void deduct_inte() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        RetrofitClient.createApi(FGApiStore.class)
                .deduct_inte(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("兑换成功");
                        // The event carries this orderId and the value 1 so that subscribers can
                        // update that order. The screen finishes only after posting it.
                        EventBus.getDefault().post(new KSEventBusBean.FGRefreshFinishOrder(orderId, 1));
                        finish();
                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fg_goods_transfer_score;
    }

    @Override
    public void initData() {

    }
}
