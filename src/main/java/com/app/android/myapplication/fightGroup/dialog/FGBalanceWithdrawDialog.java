/*
 * Bottom dialog that shows an amount with its computed fee and, for type 1, a code field whose
 * code is requested through ApiStore.getVerifyCode. On confirm it passes the entered text to the
 * caller's OnClick and dismisses; apart from the code request, the dialog sends nothing itself.
 * Type 1 is a coin withdrawal and type 2 a transfer to balance, per the field's own comment.
 */
package com.app.android.myapplication.fightGroup.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.CoinConfigData;
import com.app.android.myapplication.comon.widget.IdentifyCodeTool;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseDialog;
import com.example.common.utils.DoubleUtil;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包管理提币   金币转余额弹框
 */
public class FGBalanceWithdrawDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.view_code)
    LinearLayout viewCode;
    @BindView(R.id.view_line_1)
    View viewLine1;
    /**
     * Shown as is and parsed with Double.valueOf for the fee, so when configData is set it must be
     * a numeric string; null or non-numeric text throws in initView.
     */
    private String amount;
    /**
     * May be null; then the fee label is left unset.
     */
    private CoinConfigData configData;
    private OnClick onClick;
    private int type; //1提幣 2提余额

    public FGBalanceWithdrawDialog(Context context, String amount, CoinConfigData config, OnClick onClick, int type) {
        super(context, Gravity.BOTTOM);
        this.amount = amount;
        configData = config;
        this.onClick = onClick;
        this.type = type;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_fight_group_balance_withdraw;
    }

    @Override
    protected void initView() {
        ivClose.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            String s = etCode.getText().toString();
            // Only type 1 requires a code; type 2 passes the field's text even when empty.
            if (type == 1 && StringUtils.isEmpty(s)) {
                ToastUtils.show("请输入验证码");
                return;
            }
            onClick.onClick(s);
            dismiss();
        });

        // The code row and its divider are only made visible here; for other types they keep the
        // layout's visibility.
        if (type == 1) {
            viewCode.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.VISIBLE);
        }

        tvAmount.setText(amount);
        if (configData != null) {
            if (type == 1) {
                // Fee is the amount times the withdrawal rate plus a flat fee: with amount "100",
                // withdrawalFee 0.01 and extrFee 2, DoubleUtil.mul gives 1.0 and the label reads
                // 手续费3.0元. The double is joined unrounded.
                double fee = DoubleUtil.mul(Double.valueOf(amount), configData.withdrawalFee) + configData.extrFee;
                tvFee.setText("手续费" + fee + "元");
            } else if (type == 2) {
                // Type 2 uses transferFee and stobFee instead; any other type leaves the fee label
                // untouched.
                double fee = DoubleUtil.mul(Double.valueOf(amount), configData.transferFee) + configData.stobFee;
                tvFee.setText("手续费" + fee + "元");
            }
        }

        tvSendCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                doGetCode();
            }
        });
    }

    private void doGetCode() {
        Map<String, Object> postMap = new HashMap<>();
        // Sends only the scene key "cnywithdrawal", the same for every type.
        postMap.put("scene", "cnywithdrawal");
        RetrofitClient.createApi(ApiStore.class)
                .getVerifyCode(JsonPostUtil.getNormalBody(postMap))
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(context, false))
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.show("验证码已经发送到您的手机");
                        // Runs only on a successful response, so a failed request leaves the send
                        // button as it was.
                        IdentifyCodeTool.startTimeRed(tvSendCode);
                    }
                });
    }

    @Override
    protected boolean isMach() {
        return true;
    }


    /**
     * Receives the raw text of the code field.
     */
    public interface OnClick {
        void onClick(String code);
    }

}
