/*
 * Screen where the user moves balance out by entering an amount. On start it reads the
 * CoinConfigData passed by start() and fetches the current transferable amount from the lucky
 * endpoint into tvBalance. Tapping the transfer button checks that the input is a number, then
 * shows FGBalanceWithdrawDialog, and only the dialog's callback calls cashTransfer. On success
 * cashTransfer posts FGWithdrawSuccess on the EventBus, clears the input and fetches the balance
 * again. The top-right icon opens the transfer-out record list.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.CoinConfigData;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.fightGroup.data.MyFightGroupData;
import com.app.android.myapplication.fightGroup.dialog.FGBalanceWithdrawDialog;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   :转出余额
 */
public class FGTransferBalanceActivity extends BaseActivity {

    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.ic_return)
    ImageView icReturn;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * Comes from the intent extra in initUi() and is only handed on to the confirmation dialog. It
     * is null if the activity was started without that extra.
     */
    private CoinConfigData configData;

    /**
     * The config travels as a Serializable extra under "configData", the same key initUi() reads
     * back.
     */
    public static void start(Context context, CoinConfigData configData) {
        Intent intent = new Intent(context, FGTransferBalanceActivity.class);
        intent.putExtra("configData",configData);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        configData= (CoinConfigData) getIntent().getSerializableExtra("configData");
        TransparentBar(base_title);
        // The base title bar is hidden because this layout supplies its own return and more icons.
        base_title.setVisibility(View.GONE);
        ivTop.setImageResource(R.drawable.bg_fight_group_vip);
        tvTransfer.setBackgroundResource(R.drawable.bg_gradient_fg_22);
    }

    @Override
    public void initData() {
        // The balance is fetched each time initData runs, and again after a successful transfer.
        getBalance();
    }

    @Override
    public void initListener() {
        icReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Closes the screen without any transfer.
                finish();
            }
        });
        ivMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Opens the transfer-out records (the "shop:transfer" type).
                FGTransferBalanceRecordActivity.start(mActivity);
            }
        });
        tvTransfer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Empty input and text that is not a number (for example "." alone, which the
                // dialog's fee would fail to parse) are rejected here. Any number goes on to the
                // dialog and the server as it stands.
                if (!StringUtils.isNumber(etNum.getText().toString().trim())) {
                    showMessage("请输入数量");
                    return;
                }
                //确认转出弹窗
                new FGBalanceWithdrawDialog(mActivity, etNum.getText().toString().trim(), configData, s -> {
                    // The amount is read from the field again when the dialog confirms; the
                    // callback argument s is not used.
                    cashTransfer(etNum.getText().toString().trim());
                },2).show();
            }
        });
    }

    private void getBalance() {
        // Unlike cashTransfer, this request is not composed with requestWithDlg.
        RetrofitClient.createApi(FGApiStore.class)
                .lucky()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<MyFightGroupData>(rxManager) {
                    @Override
                    protected void onSuccess(MyFightGroupData data) {
                        // data.money arrives as a string and is parsed to a double, then
                        // StringUtils.format2 formats it after the "可转出：¥" prefix.
                        tvBalance.setText("可转出：¥" + StringUtils.format2(Double.parseDouble(data.money)));
                    }
                });
    }

    private void cashTransfer(String num) {
        Map<String, Object> map = new HashMap<>();
        // The amount is sent as the trimmed string the user typed, not converted to a number.
        map.put("num",num);
        RetrofitClient.createApi(FGApiStore.class)
                .cashTransfer(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object object) {
                        showMessage("转出成功");
                        // Other screens subscribed to FGWithdrawSuccess can refresh. The event is
                        // posted before the input is cleared and the balance is reloaded.
                        EventBus.getDefault().post(new KSEventBusBean.FGWithdrawSuccess());
                        etNum.setText("");
                        getBalance();
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        // Failure handling is left to BaseObserver, and the input is not cleared,
                        // so the same amount can be submitted again.
                        super.onFailure(msg, code);

                    }
                });
    }

    @Override
    public void initImmersionBar() {
        // The status bar is transparent so the top image shows behind it. keyboardEnable(true)
        // lets ImmersionBar adjust the layout so the soft keyboard does not cover the amount
        // field.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .init();
    }

    @Override
    public int getContentLayout() {
        // Must contain every id bound to the fields above, or binding fails when the screen opens.
        return R.layout.activity_fg_transfer_balance;
    }

}
