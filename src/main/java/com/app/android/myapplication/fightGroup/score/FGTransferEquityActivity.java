/*
 * Lets the user turn lucky-purchase points into equity: it loads the current points balance, shows
 * a live estimate as the amount is typed, and submits the exchange. The start extras price1 and
 * price2 become two divisors for the estimate, and the points balance loaded in initData is the
 * cap applied while typing. A tap on the transfer button checks the input and the user's
 * verification status before equityExchange sends the request. A successful exchange opens the
 * returned signing page in a WebActivity. A title-bar action opens the exchange record list.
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
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.fightGroup.data.EquityExchangeBean;
import com.app.android.myapplication.fightGroup.data.MyFightGroupData;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.app.android.myapplication.person.IdAuthInfoActivity;
import com.base.core.MyEventBus;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.WebActivity;
import com.example.common.utils.InputFilterUtils;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FGTransferEquityActivity extends BaseActivity implements TextWatcher {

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
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    /**
     * Divisors for the estimate in afterTextChanged. Both are set once in initUi from the start
     * extras.
     */
    private double mPrice1;
    private double mPrice2;
    /**
     * Points balance from the lucky request. It stays 0 until onSuccess runs and is the upper
     * bound that afterTextChanged enforces on the input.
     */
    private double mAmount;

    /**
     * The two prices travel as double extras under the keys "price1" and "price2", which initUi
     * reads back.
     */
    public static void start(Context context,double price1,double price2){
        Intent intent = new Intent(context,FGTransferEquityActivity.class);
        intent.putExtra("price1",price1);
        intent.putExtra("price2",price2);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("兑股权", "兑换记录", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FGTransferEquityRecordActivity.start(mActivity);
            }
        });
        // A missing extra falls back to 1, so the estimate then divides by 1 and leaves the amount
        // unchanged.
        mPrice1 = getIntent().getDoubleExtra("price1",1);
        mPrice2 = getIntent().getDoubleExtra("price2",1);

        tvIncomeValue.setText("幸运购积分：0");
        // The input filters come from InputFilterUtils and limit what can be typed before
        // afterTextChanged parses it.
        etAmount.setFilters(InputFilterUtils.getInstance().getInputFilters());
        etAmount.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        RetrofitClient.createApi(FGApiStore.class)
                .lucky()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<MyFightGroupData>(rxManager) {
                    @Override
                    protected void onSuccess(MyFightGroupData data) {
                        // Storing the balance here is what enables clamping. Before this runs,
                        // mAmount is 0, so any positive entry is replaced by "0.0".
                        mAmount = data.spell_inte;
                        tvIncomeValue.setText("幸运购积分："+StringUtils.format2(data.spell_inte));
                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fg_transfer_equity;
    }

    @Override
    public void initListener() {
        tvTransfer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String trim = etAmount.getText().toString().trim();
                // Text that is not a number (for example "." alone) is treated like an empty
                // amount, so parseDouble below only sees numeric text.
                if(StringUtils.isEmpty(trim) || !StringUtils.isNumber(trim)){
                    showMessage("请输入数量");
                    return;
                }
                // The text has already passed isNumber, so parseDouble gets numeric text here.
                // Zero and negative amounts get the same prompt as empty input.
                if (Double.parseDouble(trim)<=0){
                    showMessage("请输入数量");
                    return;
                }
                // Any cer_status other than 1 blocks the exchange. The dialog's confirm action
                // opens IdAuthInfoActivity, and the request is not sent.
                if (KsstoreSp.getUserBean().getCer_status()!=1){
                    CommonTipDialog commonTipDialog = new CommonTipDialog(mActivity);
                    commonTipDialog.show();
                    commonTipDialog.setInfoTxt("你还未实名认证，去认证?");
                    commonTipDialog.setContinueTxt("去认证");
                    commonTipDialog.setGiveUpTxt("取消");
                    commonTipDialog.setOnClick(() -> {
                        IdAuthInfoActivity.start(mActivity);
                    });
                    return;
                }
                // No upper-bound check is made here, because afterTextChanged has already clamped
                // numeric input to mAmount.
                equityExchange(trim);
            }
        });
    }

    private void equityExchange(String trim) {
        Map<String,Object> map = new HashMap<>();
        // The amount is sent as the trimmed string exactly as typed, not as the parsed double.
        map.put("amount",trim);
        RetrofitClient.createApi(FGApiStore.class)
                .equityExchange(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<EquityExchangeBean>(rxManager) {
                    @Override
                    protected void onSuccess(EquityExchangeBean equityExchangeBean) {
                        // The sign_url from the response is opened in WebActivity, with true
                        // passed as the third argument.
                        WebActivity.start(mActivity,equityExchangeBean.sign_url,true);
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
        // Text that fails isNumber, such as an empty field, resets the estimate to "0.00" in the
        // else branch.
        if (StringUtils.isNumber(editable.toString())){
            double v = Double.parseDouble(editable.toString());
            // Clamping example: with mAmount 100 and input 150, the field becomes "100.0" and the
            // cursor moves to its end. setText runs this method again, and because 100.0 is not
            // greater than mAmount, the second pass computes the estimate.
            if (v>mAmount){
                etAmount.setText(mAmount+"");
                etAmount.setSelection(etAmount.getText().toString().length());
                return;
            }
            // Worked example: with price1 2, price2 5 and input 30, the value is 30 / 2 / 5 = 3.0,
            // which format2Down then formats.
            tvIncome.setText(StringUtils.format2Down(v/mPrice1/mPrice2));
        }else {
            tvIncome.setText("0.00");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEventBus myEventBus) {
        // Any MyEventBus event delivered on the main thread closes this screen.
        finish();
    }
}
