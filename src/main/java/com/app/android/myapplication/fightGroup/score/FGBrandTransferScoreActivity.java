/*
 * Confirms turning one order's brand subsidy into points. start passes the order id, total sum and
 * points amount as extras. initUi shows the two amounts through StringUtils.format2 along with the
 * config's brand_inte_info tips, and the transfer button opens a confirm dialog whose confirm
 * action calls deduct_inte. On success the screen posts FGRefreshFinishOrder with the order id and
 * 2, which FGOrderJoinFragment handles by reloading its list, and then closes.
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

public class FGBrandTransferScoreActivity extends BaseActivity {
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
    @BindView(R.id.tv_1_tips)
    TextView tv_1_tips;
    /**
     * Read from the intent extras in initUi; a missing extra leaves 0.
     */
    private int orderId;
    private double total_sum;
    private double total_inte;

    public static void start(Context context, int orderId, double total_sum, double total_inte) {
        Intent intent = new Intent(context, FGBrandTransferScoreActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("total_sum", total_sum);
        intent.putExtra("total_inte", total_inte);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {

        base_title.setDefalutTtitle("我要兑幸运购积分");
        orderId = getIntent().getIntExtra("id", 0);

        total_sum = getIntent().getDoubleExtra("total_sum", 0);
        total_inte = getIntent().getDoubleExtra("total_inte", 0);
        // The label text is set here in code rather than taken from the layout.
        tv_1_tips.setText("品牌补贴");

        ApiConfig config = KsstoreSp.getConfig();

        tvAmount.setText(StringUtils.format2(total_sum));
        tvIncome.setText(StringUtils.format2(total_inte));
        tvTips.setText(config.getSpell_group().brand_inte_info);
        // Only the two amounts are shown; the income value view is hidden.
        tvIncomeValue.setVisibility(View.GONE);

    }

    @Override
    public void initListener() {
        tvTransfer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The texts are set after show, on the dialog that is already visible.
                CommonTipDialog dialog = new CommonTipDialog(mActivity);
                dialog.show();
                dialog.setInfoTxt("确定要兑换成幸运购积分吗？");
                dialog.setContinueTxt("确定");
                dialog.setOnClick(() -> {
                    deduct_inte();
                });
            }
        });
    }

    /**
     * Only order_id is sent; the amounts shown on screen are not part of the request.
     */
    private void deduct_inte() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);

        RetrofitClient.createApi(FGApiStore.class)
                .subsidy_inte(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object bean) {
                        showMessage("兑换成功");
                        // The event carries the order id and 2. It is posted before finish, so
                        // listening order lists can reload while this screen closes.
                        EventBus.getDefault().post(new KSEventBusBean.FGRefreshFinishOrder(orderId, 2));
                        finish();
                    }
                });

    }


    @Override
    public void initData() {
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fg_goods_transfer_score;
    }
}
