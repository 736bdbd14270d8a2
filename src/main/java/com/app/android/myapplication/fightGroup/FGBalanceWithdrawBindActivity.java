/*
 * Lets the user bind a new withdrawal account or edit an existing one, either an Alipay account
 * (type 2) or a bank card (any other type, default 1). `start` packs the type and an optional
 * PaymentBean into the intent, and `initUi` reads them back to configure the form. Whether `bean`
 * is null then decides bind versus edit throughout: the title, the verification-code scene and
 * which request `receivePayments` sends. The send-code button asks the server for an SMS code and
 * starts a countdown on that button. The confirm button validates the fields and submits them; on
 * success it posts a FGBindPayment event and closes the screen.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.CommonContrl;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.comon.widget.IdentifyCodeTool;
import com.app.android.myapplication.fightGroup.data.PaymentBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定/修改 提现账号
 */
public class FGBalanceWithdrawBindActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.view_bank_name)
    LinearLayout viewBankName;
    @BindView(R.id.line_bank_name)
    View lineBankName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_sub_branch)
    EditText etSubBranch;
    @BindView(R.id.view_sub_branch)
    LinearLayout viewSubBranch;
    @BindView(R.id.line_sub_branch)
    View lineSubBranch;
    @BindView(R.id.tv_server)
    TextView tvServer;

    /**
     * Account kind for the whole screen: 2 selects the Alipay layout, and any other value selects
     * the bank-card layout; bank and branch fields are only validated and sent when it equals 1.
     */
    private int type = 1;
    /**
     * Null means a new account is being bound; non-null means an existing one is edited and
     * supplies the id sent by the edit request.
     */
    private PaymentBean bean;

    public static void start(Context context, int type, PaymentBean payment) {
        Intent intent = new Intent(context, FGBalanceWithdrawBindActivity.class);
        intent.putExtra("type", type);
        // The payment extra is only added when non-null, so `getSerializableExtra` later returns
        // null and the screen runs in bind mode.
        if (payment != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", payment);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fg_my_balance_withdraw_bind;
    }

    @Override
    public void initUi() {
        // Falls back to 1 (bank card) when the caller gave no type.
        type = getIntent().getIntExtra("type", 1);
        bean = (PaymentBean) getIntent().getSerializableExtra("bean");
        if (type == 2) {
            tvType.setText("支付宝账号");
            etAccount.setHint("请输入支付宝账号");
            if (bean == null) {
                base_title.setDefalutTtitle("绑定支付宝");
            } else {
                base_title.setDefalutTtitle("修改支付宝");
                etAccount.setText(bean.getNumber());
            }
        } else {
            tvType.setText("银行卡账号");
            etAccount.setHint("请输入银行卡账号");
            // The bank-name and sub-branch rows and their divider lines are made visible only on
            // this non-Alipay branch.
            viewBankName.setVisibility(View.VISIBLE);
            lineBankName.setVisibility(View.VISIBLE);
            viewSubBranch.setVisibility(View.VISIBLE);
            lineSubBranch.setVisibility(View.VISIBLE);
            if (bean == null) {
                base_title.setDefalutTtitle("绑定银行卡");
            } else {
                base_title.setDefalutTtitle("修改银行卡");
                etBankName.setText(bean.getBank());
                etSubBranch.setText(bean.subbranch);
                etAccount.setText(bean.getNumber());
                tvServer.setVisibility(View.VISIBLE);
                // The span covers indices 7 to 11, the last four of this 11-character text, so
                // only "在线客服" is underlined, drawn in color_333333 and clickable to open customer
                // service.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("如有问题请联系在线客服");
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        CommonContrl.toKefu(mActivity);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.color_333333));
                        ds.setUnderlineText(true);
                    }
                }, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvServer.setText(spannableStringBuilder);
                // Without LinkMovementMethod the TextView would not pass taps on to the
                // ClickableSpan.
                tvServer.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // The name is filled from the stored user's certified info, and the phone shown is the
        // stored phone passed through StringUtils.handlePhoneNumber; neither value is part of the
        // request maps.
        etName.setText(KsstoreSp.getUserBean().getCer_info().getName());
        base_title.setLineVisible(true);
        tvPhone.setText(StringUtils.handlePhoneNumber(KsstoreSp.getUserBean().getPhone()));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Checks run in a fixed order: name, account, then bank name and sub-branch for type 1,
        // then the code. The first empty field shows its message and stops the submit. Input is
        // trimmed first, so text made only of spaces counts as empty.
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (StringUtils.isEmpty(etName.getText().toString().trim())) {
                    showMessage("请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(etAccount.getText().toString().trim())) {
                    if (type == 1) {
                        showMessage("请输入银行卡账号");
                    } else {
                        showMessage("请输入支付宝账号");
                    }
                    return;
                }
                if (type == 1) {
                    if (StringUtils.isEmpty(etBankName.getText().toString().trim())) {
                        showMessage("请输入开户银行名称");
                        return;
                    }

                    if (StringUtils.isEmpty(etSubBranch.getText().toString().trim())) {
                        showMessage("请输入开户支行名称");
                        return;
                    }
                }
                if (StringUtils.isEmpty(etCode.getText().toString().trim())) {
                    showMessage("请输入验证码");
                    return;
                }
                receivePayments();
            }
        });
        tvSendCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                doGetCode();
            }
        });
    }

    /**
     * The scene sent to the server is "tied-card" when binding and "set-tied-card" when editing.
     * The map is wrapped by JsonPostUtil.getNormalBody before the call.
     */
    private void doGetCode() {
        Map<String, Object> map = new HashMap<>();
        if (bean == null) {
            map.put("scene", "tied-card");
        } else {
            map.put("scene", "set-tied-card");
        }
        RetrofitClient.createApi(ApiStore.class)
                .getVerifyCode(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Only a successful request starts the countdown on the send button, so
                        // after a failure the user can tap again at once.
                        showMessage("验证码已经发送到您的手机");
                        IdentifyCodeTool.startTimeRed(tvSendCode);
                    }
                });
    }

    /**
     * The bind branch sends code, type, number and, for type 1, bank and subbranch. The edit
     * branch sends the bean's id instead of the type. Both maps are passed raw to FGApiStore,
     * unlike the wrapped body in `doGetCode`.
     */
    private void receivePayments() {
        if (bean == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", etCode.getText().toString().trim());
            map.put("type", type);
            if (type == 1) {
                map.put("bank", etBankName.getText().toString().trim());
                map.put("subbranch", etSubBranch.getText().toString().trim());
            }
            map.put("number", etAccount.getText().toString().trim());
            RetrofitClient.createApi(FGApiStore.class)
                    .receivePayments(map)
                    .compose(RxHelper.handleResult())
                    .compose(RxHelper.requestWithDlg(mActivity, false))
                    .subscribe(new BaseObserver<Object>(rxManager) {
                        @Override
                        protected void onSuccess(Object data) {
                            showMessage("绑定成功");
                            // Posting FGBindPayment lets any EventBus subscriber react to the new
                            // account before this screen finishes.
                            EventBus.getDefault().post(new KSEventBusBean.FGBindPayment());
                            finish();
                        }

                        // Only delegates to the base observer's failure handling; the screen stays
                        // open so the user can correct the input.
                        @Override
                        protected void onFailure(String message, int code) {
                            super.onFailure(message, code);
                        }
                    });
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("id", bean.getId());
            map.put("code", etCode.getText().toString().trim());
            map.put("number", etAccount.getText().toString().trim());
            if (type == 1) {
                map.put("bank", etBankName.getText().toString().trim());
                map.put("subbranch", etSubBranch.getText().toString().trim());
            }
            RetrofitClient.createApi(FGApiStore.class)
                    .edit_bank_card(map)
                    .compose(RxHelper.handleResult())
                    .compose(RxHelper.requestWithDlg(mActivity, false))
                    .subscribe(new BaseObserver<Object>(rxManager) {
                        @Override
                        protected void onSuccess(Object data) {
                            // An edit reports that the change was submitted for review, while a
                            // new binding reports success.
                            showMessage("修改已提交，待审核！");
                            EventBus.getDefault().post(new KSEventBusBean.FGBindPayment());
                            finish();
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            super.onFailure(message, code);
                        }
                    });
        }
    }
}
