/*
 * Runs the balance withdrawal screen. The user picks one of six amount tiles or types a custom
 * amount, chooses the bank card or Alipay tab, and submits a withdrawal request. initData fills
 * the tiles and starts two requests: one loads the user's bound accounts into bankBean and
 * aliBean, the other loads withdrawal settings into configBean and the labels. The payType field
 * is shared state: the tab clicks change it, and setPaymentUI, the confirm button, the account row
 * and getBankList all read it to pick the matching account. Accounts are bound either through
 * getBankList, a chooser dialog and putPayments, or through FGBalanceWithdrawBindActivity; an
 * FGBindPayment event makes this screen reload its accounts.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.HappyBuyApi;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.databinding.ActivityFgMyBalanceWithdrawBinding;
import com.app.android.myapplication.fightGroup.adapter.FightGroupBalanceWithdrawAdapter;
import com.app.android.myapplication.fightGroup.data.FightGroupBalanceWithdrawData;
import com.app.android.myapplication.fightGroup.data.MyFightGroupData;
import com.app.android.myapplication.fightGroup.data.PaymentBean;
import com.app.android.myapplication.fightGroup.dialog.ChooseBankDialog;
import com.app.android.myapplication.luckyBuy.data.WithdrawConfigBean;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.app.android.myapplication.person.IdAuthInfoActivity;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.GridDecoration;
import com.example.common.utils.InputFilterUtils;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.FastGridLayoutManager;
import com.example.common.widgets.NoDoubleClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FGBalanceWithdrawActivity extends BaseActivity {
    private FightGroupBalanceWithdrawAdapter mAdapter;
    private ActivityFgMyBalanceWithdrawBinding mBinding;
    private WithdrawConfigBean configBean;
    private int payType = 1;// 1-银行卡 2-支付宝
    /**
     * The bound account of type 1, set by paymentList or putPayments. It stays null until one is
     * loaded, and the confirm and account-row handlers treat null as no bank card bound.
     */
    private PaymentBean bankBean;
    /**
     * The bound account of any type other than 1, set the same way as bankBean; null means no
     * Alipay account is bound.
     */
    private PaymentBean aliBean;
    private int balanceType = 1;

    /**
     * Launches the screen with a plain intent; the activity reads no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FGBalanceWithdrawActivity.class));
    }

    @Override
    public void initUi() {
        // Every other method reaches views through mBinding, so they depend on this assignment
        // having already run.
        mBinding = DataBindingUtil.setContentView(this, getContentLayout());
        FastGridLayoutManager layoutManager = new FastGridLayoutManager(mActivity, 3);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.addItemDecoration(new GridDecoration(false, 12, 3));
        mAdapter = new FightGroupBalanceWithdrawAdapter(mActivity);
        mAdapter.bindToRecyclerView(mBinding.recyclerView);
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setNewData(null);
        // Tapping the tile that is already selected does nothing. Tapping index 5, the zero-amount
        // tile built in initData, shows the custom amount input, and any other tile hides it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getSelectPosition() == position) {
                return;
            }
            if (position == 5) {
                //自定义
                mBinding.viewCustomAmount.setVisibility(View.VISIBLE);
            } else {
                mBinding.viewCustomAmount.setVisibility(View.GONE);
            }
            mAdapter.setSelectPosition(position);
        });
        // The custom amount field is limited by these filters, and the confirm handler later
        // parses its text with Integer.valueOf.
        mBinding.etCustomAmount.setFilters(InputFilterUtils.getInstance().getInputFilters());
    }

    @Override
    public void initData() {
        // Six fixed tiles. The last one, with amount 0, is the custom entry, which is why index 5
        // is special in both the click handler and the confirm handler.
        List<FightGroupBalanceWithdrawData> datas = new ArrayList<>();
        datas.add(new FightGroupBalanceWithdrawData(1, 100));
        datas.add(new FightGroupBalanceWithdrawData(2, 300));
        datas.add(new FightGroupBalanceWithdrawData(3, 500));
        datas.add(new FightGroupBalanceWithdrawData(4, 1000));
        datas.add(new FightGroupBalanceWithdrawData(5, 5000));
        datas.add(new FightGroupBalanceWithdrawData(6, 0));
        mAdapter.setNewData(datas);
        // Selecting index 5 here goes straight to the adapter, so the item-click handler's
        // visibility switch does not run for this first selection.
        mAdapter.setSelectPosition(5);
        // The two requests run independently and neither waits for the other.
        paymentList();
        withdrawalConfig();
    }

    private void withdrawalConfig() {
        RetrofitClient.createApi(HappyBuyApi.class).withdrawalConfig()
                .compose(RxHelper.handleResult()).subscribe(new BaseObserver<WithdrawConfigBean>(rxManager) {
            @Override
            protected void onSuccess(WithdrawConfigBean withdrawConfigBean) {
                // configBean is assigned only here, and the shown code reads it only inside this
                // callback.
                configBean = withdrawConfigBean;
                mBinding.tvBalance.setText(StringUtils.format2(configBean.balance));
                // Withdrawal is allowed only when the server switch equals "on"; any other value
                // disables the confirm button.
                mBinding.tvConfirm.setEnabled(configBean.withdrawalSwitch.equals("on"));
                mBinding.tvTip.setText("（提现金额需为" + configBean.multiple + "的整倍数方可提现）");
                mBinding.tvWithdrawTips.setText(configBean.withdrawalInstr);
                // The tip lines show the limits exactly as the server sends them: the maximum line
                // uses withdrawalUserDayMax, and the fee gets a percent sign appended, so a fee of
                // 1 reads "1%".
                mBinding.tvWithdrawTip.setText("温馨提示：\n" +
                        "1.单笔提现最小金额：\u00a5" + withdrawConfigBean.withdrawalUserMin + "\n" +
                        "2.单笔提现最大金额：\u00a5" + withdrawConfigBean.withdrawalUserDayMax + "\n" +
                        "3.单笔提现手续费：" + withdrawConfigBean.withdrawalFee + "%");
            }
        });
    }

    private void paymentList() {
        RetrofitClient.createApi(FGApiStore.class).paymentList()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<List<PaymentBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<PaymentBean> list) {
                        // Type 1 entries go to bankBean and every other type goes to aliBean; if
                        // two entries share a type, the later one wins. The beans are not cleared
                        // first, so an empty list keeps whatever was loaded before.
                        for (PaymentBean bean : list) {
                            if (bean.getType() == 1) {
                                bankBean = bean;
                            } else {
                                aliBean = bean;
                            }
                        }
                        // Only the tab currently chosen by payType is redrawn; the other account
                        // appears when its tab is clicked.
                        setPaymentUI();
                    }
                });
    }

    /**
     * 展示支付方式
     */
    private void setPaymentUI() {
        // Any payType other than 2 is drawn as a bank card.
        if (payType == 2) {//支付宝
            mBinding.ivPayIcon.setImageResource(R.drawable.ic_order_ali);
            if (aliBean != null) {
                mBinding.tvName.setVisibility(View.VISIBLE);
                mBinding.tvName.setText(aliBean.getName());
                mBinding.tvNumber.setText(aliBean.getNumber());
            } else {
                mBinding.tvName.setVisibility(View.GONE);
                mBinding.tvNumber.setText("您还没有绑定支付宝账号哦，赶快去绑定吧～");
            }
        } else {//银行卡
            mBinding.ivPayIcon.setImageResource(R.drawable.ic_order_bank);
            if (bankBean != null) {
                mBinding.tvName.setVisibility(View.VISIBLE);
                mBinding.tvName.setText(bankBean.getName());
                mBinding.tvNumber.setText(bankBean.getNumber());
            } else {
                mBinding.tvName.setVisibility(View.GONE);
                mBinding.tvNumber.setText("您还没有绑定银行卡账号哦，赶快去绑定吧～");
            }
        }
    }

    //获取团队余额
    private void getBalance() {
        RetrofitClient.createApi(FGApiStore.class).lucky()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<MyFightGroupData>(rxManager) {
                    @Override
                    protected void onSuccess(MyFightGroupData data) {
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        // fl_bar is inherited from BaseActivity and serves as the status bar placeholder for
        // ImmersionBar.
        ImmersionBar.with(this).statusBarView(fl_bar).keyboardEnable(false).init();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fg_my_balance_withdraw;
    }

    @Override
    public void initListener() {
        mBinding.icReturn.setOnClickListener(v -> finish());
        // Opens the withdrawal record screen with the key "balance:withdrawal" and an empty second
        // argument.
        mBinding.tvRecord.setOnClickListener(v -> FGBalanceWithdrawRecordActivity.start(mActivity, "balance:withdrawal", ""));
        // NoDoubleClickListener filters repeated taps, so a quick double press does not open two
        // confirm dialogs.
        mBinding.tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                int paymentsId;
                // Checks for the active tab run in this order: no account, status 0 (under
                // review), then status 2 (rejected, which also opens the bind screen for that type
                // with the existing account to edit). Any other status passes and supplies
                // paymentsId.
                if (payType == 2) {
                    //支付宝
                    if (aliBean == null) {
                        showMessage("请绑定支付宝账号");
                        return;
                    }
                    if (aliBean.status == 0) {
                        showMessage("支付宝信息正在审核，暂不能提现");
                        return;
                    }
                    if (aliBean.status == 2) {
                        showMessage("审核被驳回，请修改信息");
                        FGBalanceWithdrawBindActivity.start(mActivity, 2, aliBean);
                        return;
                    }
                    paymentsId = aliBean.getId();

                } else {
                    if (bankBean == null) {
                        showMessage("请绑定银行卡账号");
                        return;
                    }
                    if (bankBean.status == 0) {
                        showMessage("银行卡信息正在审核，暂不能提现");
                        return;
                    }
                    if (bankBean.status == 2) {
                        showMessage("审核被驳回，请修改信息");
                        FGBalanceWithdrawBindActivity.start(mActivity, 1, bankBean);
                        return;
                    }
                    paymentsId = bankBean.getId();
                }
                int amount;
                // Index 5 takes the typed value, so an empty field stops here. Any other tile uses
                // its fixed amount; for example, index 2 gives 500.
                if (mAdapter.getSelectPosition() == 5) {
                    if (StringUtils.isEmpty(mBinding.etCustomAmount.getText().toString())) {
                        showMessage("请输入自定义提现金额");
                        return;
                    }
                    amount = Integer.valueOf(mBinding.etCustomAmount.getText().toString());
                } else {
                    FightGroupBalanceWithdrawData data = mAdapter.getItem(mAdapter.getSelectPosition());
                    amount = data.amount;
                }
                // The request is sent only if the user confirms the dialog. The amount and
                // paymentsId are fixed as they were at this tap.
                CommonTipDialog dialog = new CommonTipDialog(mActivity);
                dialog.setOnClick(() -> {
                    cashWithdrawal(amount, paymentsId);
                });
                // The dialog texts are set after show(), the same way every CommonTipDialog in
                // this class is configured.
                dialog.show();
                dialog.setInfoTxt("系统将随机转款至您的支付宝账户或银行卡账户，确定去提现吗？");
                dialog.setGiveUpTxt("取消");
                dialog.setContinueTxt("确定");
            }
        });
        mBinding.viewInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Binding an account requires cer_status 1; otherwise the user is sent to
                // IdAuthInfoActivity and nothing else happens.
                if (KsstoreSp.getUserBean().getCer_status() != 1) {
                    showMessage("请实名认证");
                    IdAuthInfoActivity.start(mActivity);
                    return;
                }
                // With no account, this opens the picker through getBankList. An account whose
                // status is not 0 opens the bind screen for editing. Status 0 only shows a wait
                // message.
                if (payType == 2) {
                    //支付宝
                    if (aliBean == null) {
                        getBankList();
                    } else if (aliBean.status != 0) {
                        FGBalanceWithdrawBindActivity.start(mActivity, 2, aliBean);
                    } else {
                        ToastUtils.show("您已提交请耐心等待审核，请勿重复提交");
                    }
                } else {
                    if (bankBean == null) {
                        getBankList();
                    } else if (bankBean.status != 0) {
                        FGBalanceWithdrawBindActivity.start(mActivity, 1, bankBean);
                    } else {
                        ToastUtils.show("您已提交请耐心等待审核，请勿重复提交");
                    }
                }
            }
        });
        mBinding.tvAliPay.setOnClickListener(v -> {
            // Tapping the active tab again returns early. Switching tabs updates the text colours
            // and underline, then redraws the account row for the new payType.
            if (payType == 2) {
                return;
            }
            payType = 2;
            mBinding.tvAliPay.setTextColor(Color.parseColor("#333333"));
            mBinding.tvBank.setTextColor(Color.parseColor("#999999"));
            mBinding.lineAliPay.setVisibility(View.VISIBLE);
            mBinding.lineBank.setVisibility(View.GONE);
            setPaymentUI();
        });
        mBinding.tvBank.setOnClickListener(v -> {
            if (payType == 1) {
                return;
            }
            // Mirrors the Alipay tab handler with the colours and underlines swapped.
            payType = 1;
            mBinding.tvAliPay.setTextColor(Color.parseColor("#999999"));
            mBinding.tvBank.setTextColor(Color.parseColor("#333333"));
            mBinding.lineAliPay.setVisibility(View.GONE);
            mBinding.lineBank.setVisibility(View.VISIBLE);
            setPaymentUI();
        });
    }

    /**
     * 余额提现
     */
    private void cashWithdrawal(int amount, int paymentsId) {
        // Three parameters go to the server: the whole-number amount, the chosen account id, and
        // pay_pass.
        Map<String, Object> params = new HashMap<>();
        params.put("num", amount);
        params.put("payments_id", paymentsId);
        params.put("pay_pass", "1111");
        RetrofitClient.createApi(FGApiStore.class).cashWithdrawal(params)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object o) {
                        Toast.makeText(mActivity, "提现成功，请注意查看支付宝或银行卡账号", Toast.LENGTH_LONG).show();
                        // Other EventBus subscribers learn of the withdrawal through
                        // FGWithdrawSuccess, and reloading the config afterwards refreshes the
                        // displayed balance.
                        EventBus.getDefault().post(new KSEventBusBean.FGWithdrawSuccess());
                        withdrawalConfig();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Failure handling is left entirely to BaseObserver.
                        super.onFailure(message, code);
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean busMessageEvent) {
        super.onEvent(busMessageEvent);
        // FGBindPayment triggers a reload of the bound accounts, so an account bound or edited on
        // another screen shows up here. Other events only reach the base handler.
        if (busMessageEvent instanceof KSEventBusBean.FGBindPayment) {
            paymentList();
        }
    }

    /**
     * 获取银行卡/支付宝列表
     */
    private void getBankList() {
        Map<String, Object> params = new HashMap<>();
        // The query uses the tab selected at tap time, so the picker lists only type 1 (bank card)
        // or type 2 (Alipay) accounts.
        params.put("type", payType);
        RetrofitClient.createApi(FGApiStore.class).get_payments(params)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<List<PaymentBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<PaymentBean> list) {
                        // A non-empty list opens ChooseBankDialog, where picking an entry asks for
                        // confirmation and then calls putPayments. An empty list opens the bind
                        // screen with a null account so a new one can be added.
                        if (list.size() > 0) {
                            new ChooseBankDialog(mActivity, list, bean -> {
                                CommonTipDialog dialog = new CommonTipDialog(mActivity);
                                dialog.setOnClick(() -> {
                                    // This lambda reads the payType field when the user confirms,
                                    // not when the dialog was built.
                                    putPayments(bean, payType);
                                });
                                dialog.show();
                                if (payType == 1) {
                                    // For cards, the message quotes StringUtils.getLastStr of the
                                    // number with 4 rather than the full number, while Alipay
                                    // accounts are quoted in full.
                                    dialog.setInfoTxt("确定要绑定尾号" + StringUtils.getLastStr(bean.getNumber(), 4) + "这张银行卡吗？\n");
                                } else {
                                    dialog.setInfoTxt("确定要绑定" + bean.getNumber() + "这个支付宝吗？\n");
                                }
                                dialog.setGiveUpTxt("再想想");
                                dialog.setContinueTxt("确定");
                            }, payType).show();
                        } else {
                            FGBalanceWithdrawBindActivity.start(mActivity, payType, null);
                        }
                    }
                });
    }

    /**
     * 设置默认支付方式
     */
    private void putPayments(PaymentBean paymentBean, int type) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the chosen account's id is sent; the type argument decides locally which slot the
        // bean fills after success.
        params.put("id", paymentBean.getId());
        RetrofitClient.createApi(FGApiStore.class).putPayments(params)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("绑定成功");
                        // On success, the picked bean replaces the local account without fetching
                        // the list again, and then the row is redrawn.
                        if (type == 1) {
                            bankBean = paymentBean;
                        } else {
                            aliBean = paymentBean;
                        }
                        setPaymentUI();
                    }
                });
    }
}
