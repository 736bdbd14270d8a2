/*
 * Screen for sending account balance to another user, identified by phone number. Setup starts two
 * independent requests: one reads the available balance and shows it, the other reads the transfer
 * settings (minimum amount, fee rate, description) and puts them in the hint and labels. Tapping
 * tv_all fetches the balance again and copies the full amount into the amount field. Submitting
 * checks that both fields are non-empty, asks for confirmation in a CommonTipDialog and posts the
 * transfer; on success it sends BalanceInSuccess over EventBus, shows a toast and closes. The
 * annotated view fields are filled by BalanceInActivity_ViewBinding.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.BalanceInConfigBean;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.fightGroup.data.MyFightGroupData;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.StringUtils;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BalanceInActivity extends BaseActivity {
    /**
     * Set by BalanceInActivity_ViewBinding from the matching layout ids; null again after unbind.
     */
    @BindView(R.id.bt_creat)
    Button btCreat;
    @BindView(R.id.et_jf_sl)
    EditText etJfsl;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_sxf)
    TextView tvSxf;
    @BindView(R.id.tv_ke_yong)
    TextView tvKeYong;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public static void start(Context context, String balance) {
        Intent intent = new Intent(context, BalanceInActivity.class);
        intent.putExtra("Balance", balance);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("余额转赠");
        // Fires the request at once; the available-balance label stays unset until the response
        // arrives.
        getBalance();
        btCreat.setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty; only emptiness is checked, and
            // the trimmed text is sent as typed.
            final String num = etJfsl.getText().toString().trim();
            if (num.equals("")) {
                ToastUtils.s(mActivity, "数量不能为空");
                return;
            }
            final String phone = et_phone.getText().toString().trim();
            if (phone.equals("")) {
                ToastUtils.s(mActivity, "对方手机号不能为空");
                return;
            }
            CommonTipDialog dialog = new CommonTipDialog(mActivity);
            // num and phone are captured now, so editing the fields while the dialog is open does
            // not change what is sent; the transfer runs only from the confirm callback.
            dialog.setOnClick(() -> orderConfirmReceipt(num, phone));
            dialog.show();
            dialog.setInfoTxt("是否确认转赠");
            dialog.setGiveUpTxt("取消");
            dialog.setContinueTxt("确定");
        });
        // tv_all is looked up directly instead of through a bound field.
        findViewById(R.id.tv_all).setOnClickListener(v -> getBalanceAll());
    }

    @Override
    public void initData() {
        coinConfig();
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_balance_in;
    }

    /*
     * 余额转赠
     * */
    private void orderConfirmReceipt(String num, String phone) {

        Map<String, Object> paramsMap = new HashMap<>();
        // The amount goes to the server as the trimmed string, not as a number.
        paramsMap.put("num", num);
        paramsMap.put("phone", phone);
        paramsMap.put("currency", "balance");
        // The call passes through RxHelper.handleResult and requestWithDlg before reaching the
        // observer; only the success path is handled here.
        RetrofitClient.createApi(ApiStore.class)
                .transferIn(paramsMap)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object result) {
                        // Posted before finish so any subscriber to BalanceInSuccess can react to
                        // the completed transfer.
                        EventBus.getDefault().post(new KSEventBusBean.BalanceInSuccess());
                        ToastUtils.s(mActivity, "转增成功");
                        finish();

                    }
                });
    }

    /*
     * 转赠配置
     * */
    private void coinConfig() {
        Map<String, Object> paramsMap = new HashMap<>();

        RetrofitClient.createApi(ApiStore.class)
                .transferConfig()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<BalanceInConfigBean>(rxManager) {
                    @Override
                    protected void onSuccess(BalanceInConfigBean bean) {
                        // With min_balance 10 the hint reads "最小转赠数量10"; with fee_rate 0.5 the fee
                        // label reads "手续费0.5%".
                        etJfsl.setHint("最小转赠数量" + bean.getMin_balance());
                        tvSxf.setText("手续费" + bean.getFee_rate() + "%");
                        tvContent.setText(bean.desc);
                    }
                });
    }

    /*
     * 可用余额
     * */
    private void getBalance() {
        RetrofitClient.createApi(FGApiStore.class)
                .lucky()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<MyFightGroupData>(rxManager) {
                    @Override
                    protected void onSuccess(MyFightGroupData myFightGroupData) {
                        // The balance arrives as a string and must parse as a double before
                        // format2 formats it for the label.
                        tvKeYong.setText("可用:" + StringUtils.format2(Double.parseDouble(myFightGroupData.balance)) + "余额");

                    }
                });
    }

    /*
     * 可用余额，并全部填入转赠数量
     * */
    private void getBalanceAll() {
        RetrofitClient.createApi(FGApiStore.class)
                .lucky()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<MyFightGroupData>(rxManager) {
                    @Override
                    protected void onSuccess(MyFightGroupData myFightGroupData) {
                        // Same request as getBalance; parsing once keeps the label and the amount
                        // field showing the same formatted value, so the whole balance is offered
                        // for transfer.
                        double v = Double.parseDouble(myFightGroupData.balance);
                        tvKeYong.setText("可用:" + StringUtils.format2(v) + "余额");
                        etJfsl.setText(StringUtils.format2(v));

                    }
                });
    }

}
