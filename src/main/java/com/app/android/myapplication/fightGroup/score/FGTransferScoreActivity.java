/*
 * Exchanges either the account balance or mall income for lucky-purchase points, chosen by the
 * type start extra. The type selects the conversion rate and tip text from the cached config, the
 * field getBalance fills, and the record list that the title action opens. Typed amounts are
 * capped at the loaded amount, and each change updates an estimate of amount / rate. A tap on the
 * transfer button validates the input and asks for confirmation. shopToInte then sends num and
 * type. On success it closes the screen and posts FGWithdrawSuccess.
 */
package com.app.android.myapplication.fightGroup.score;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.fightGroup.data.MyFightGroupData;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.InputFilterUtils;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FGTransferScoreActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tv_1_tips)
    TextView tv1Tips;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.tv_income_value)
    TextView tvIncomeValue;
    @BindView(R.id.tv_2_tips)
    TextView tv2Tips;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    /**
     * Conversion rate, set in initUi to either voucher_value or balance_value and used as the
     * divisor in afterTextChanged.
     */
    private double mValue = -1;
    /**
     * Amount available to exchange. It is parsed from data.money or data.balance in getBalance and
     * stays 0 until that request succeeds.
     */
    private double mAmount;//余额
    /**
     * Only the value 2 selects mall income. The default of -1, or any other value, falls through
     * to the balance branches.
     */
    private int mType = -1;//1余额 2商城收益

    public static void start(Context context,int type){
        Intent intent = new Intent(context,FGTransferScoreActivity.class);
        intent.putExtra("type",type);

        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        // An intent without a type extra leaves -1, which every branch below treats as the balance
        // case.
        mType = getIntent().getIntExtra("type",-1);

        base_title.setDefalutTtitle("兑幸运购积分", "兑换记录", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The record list is filtered by a type string that matches the source being
                // exchanged.
                if (mType==2){
                    FGTransferScoreRecordActivity.start(mActivity,"shopping:income:exchange","兑换记录");
                }else {
                    FGTransferScoreRecordActivity.start(mActivity,"balance:income:exchange","兑换记录");
                }

            }
        });
        if (mType==2){
            // The rate and tip text come from the spell group config cached in KsstoreSp. No
            // network call is made here.
            mValue = KsstoreSp.getConfig().getSpell_group().voucher_value;
            String spell_inte_info = KsstoreSp.getConfig().getSpell_group().spell_inte_info;
            tvTips.setText(spell_inte_info);
        }else {
            mValue = KsstoreSp.getConfig().getSpell_group().balance_value;
            String balance_inte_info = KsstoreSp.getConfig().getSpell_group().balance_inte_info;
            tvTips.setText(balance_inte_info);
        }

        etAmount.setFilters(InputFilterUtils.getInstance().getInputFilters());
        etAmount.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        // The balance request starts here, so until it returns, mAmount is 0 and any positive
        // input is clamped to "0.0".
        getBalance();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fg_transfer_score;
    }

    @Override
    public void initListener() {
        tvTransfer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String trim = etAmount.getText().toString().trim();
                if (StringUtils.isEmpty(trim)|| !StringUtils.isNumber(trim)){
                    showMessage("请输入数量");
                    return;
                }
                // Because of the isNumber check above, parseDouble only sees numeric text. Zero
                // and negative amounts get the same prompt as an empty field.
                if (Double.parseDouble(trim)<=0){
                    showMessage("请输入数量");
                    return;
                }
                // This check repeats the cap as a safeguard; in practice afterTextChanged has
                // normally clamped the field already.
                if (Double.parseDouble(trim)>mAmount){
                    showMessage("余额不足");
                    return;
                }
                CommonTipDialog commonTipDialog = new CommonTipDialog(mActivity);
                commonTipDialog.show();
                commonTipDialog.setInfoTxt("确定要兑换成幸运购积分吗？");
                commonTipDialog.setContinueTxt("确定");
                // The request is sent only after the dialog is confirmed. The trimmed string is
                // captured unchanged for the call.
                commonTipDialog.setOnClick(() -> {
                    shopToInte(trim);
                });

            }
        });
    }

    private void getBalance(){
        RetrofitClient.createApi(FGApiStore.class)
                .lucky()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<MyFightGroupData>(rxManager) {
                    @Override
                    protected void onSuccess(MyFightGroupData data) {
                        if (mType==2){
                            // Double.parseDouble expects money and balance to be numeric strings
                            // from the lucky response.
                            mAmount = Double.parseDouble(data.money);
                            tvIncomeValue.setText("商城收益："+StringUtils.format2(mAmount));
                        }else {
                            mAmount = Double.parseDouble(data.balance);
                            tvIncomeValue.setText("余额："+StringUtils.format2(mAmount));
                        }

                    }
                });
    }

    private void shopToInte(String amount){
        Map<String,Object> map = new HashMap<>();
        // num is the typed text, and type is the same code that chose the source above, so the
        // server receives 2 or the balance code.
        map.put("num",amount);
        map.put("type",mType);
        RetrofitClient.createApi(FGApiStore.class)
                .shop_to_inte(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("兑换成功");
                        // The screen is finished before the FGWithdrawSuccess event is posted, so
                        // subscribers elsewhere hear about the completed exchange.
                        finish();
                        EventBus.getDefault().post(new KSEventBusBean.FGWithdrawSuccess());
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (StringUtils.isNumber(editable.toString())){
            double v = Double.parseDouble(editable.toString());
            // Clamping example: with mAmount 50 and input 80, the field becomes "50.0". The
            // resulting recursive call then passes this check and computes the estimate.
            if (v>mAmount){
                etAmount.setText(mAmount+"");
                etAmount.setSelection(etAmount.getText().toString().length());
                return;
            }
            // Worked example: with mValue 10 and input 25, the result is 25 / 10 = 2.5, which
            // format2Down then formats.
            tvIncome.setText(StringUtils.format2Down(v/mValue));
        }else {
            // Non-numeric text, including an empty field, shows "0.00".
            tvIncome.setText("0.00");
        }
    }
}
