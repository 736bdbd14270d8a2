/*
 * Withdraws the user's usable balance to a bound bank card or Alipay account. initUi builds the
 * binding and a three-column grid of amount tiles, initData fills six tiles and starts three
 * requests for balance, bound accounts and lucky state, and initListener wires the buttons, so the
 * last two depend on initUi having run first. The shared payType field picks which of bankBean and
 * aliBean setPaymentUI shows and which one the confirm and bind handlers use. Confirming checks
 * the chosen account, resolves the amount, then passes through two dialogs whose code reaches
 * cashWithdrawal.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.CoinConfigData;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.databinding.ActivityFgUsableBalanceWithdrawBinding;
import com.app.android.myapplication.fightGroup.adapter.FightGroupBalanceWithdrawAdapter;
import com.app.android.myapplication.fightGroup.data.FightGroupBalanceWithdrawData;
import com.app.android.myapplication.fightGroup.data.MyFightGroupData;
import com.app.android.myapplication.fightGroup.data.PaymentBean;
import com.app.android.myapplication.fightGroup.dialog.ChooseBankDialog;
import com.app.android.myapplication.fightGroup.dialog.FGBalanceWithdrawDialog;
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
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//      拼团-可用余额提现
public class FGUsableBalanceWithdrawActivity extends BaseActivity {
    /**
     * Created in initUi; every later method writes to views through it, so none of them can run
     * before initUi.
     */
    private ActivityFgUsableBalanceWithdrawBinding mBinding;
    private FightGroupBalanceWithdrawAdapter mAdapter;

    /**
     * Read from the launching intent and dereferenced without a null check (applyswitch, multiple,
     * withdrawalInstr), so callers must go through start with a non-null config.
     */
    private CoinConfigData configData;
    private int payType = 1;//1银行卡 2.支付宝
    /**
     * Null means no Alipay account is known yet; it is filled by paymentList or by a successful
     * putPayments with type 2.
     */
    private PaymentBean aliBean;
    /**
     * Null means no bank card is known yet; it is filled by paymentList for type 1 entries or by
     * putPayments with type 1.
     */
    private PaymentBean bankBean;


    /**
     * Puts the config under the "configData" key that initUi reads back with getSerializableExtra,
     * so the two keys must match.
     */
    public static void start(Context context, CoinConfigData configData) {
        Intent intent = new Intent(context, FGUsableBalanceWithdrawActivity.class);
        intent.putExtra("configData", configData);
        context.startActivity(intent);
    }


    @Override
    public void initUi() {
        configData = (CoinConfigData) getIntent().getSerializableExtra("configData");
        mBinding = DataBindingUtil.setContentView(this, getContentLayout());

        // Three columns hold the six tiles in two rows of three.
        FastGridLayoutManager layoutManager = new FastGridLayoutManager(this.mActivity, 3);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.addItemDecoration(new GridDecoration(false, 12, 3));
        mAdapter = new FightGroupBalanceWithdrawAdapter(mActivity);
        mAdapter.bindToRecyclerView(mBinding.recyclerView);
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setNewData(null);

        // Tapping the tile that is already selected does nothing. Position 5 is the last tile,
        // whose amount is 0, and it stands for a custom amount, so only that tile shows the custom
        // input field.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getSelectPosition() == position) {
                return;
            }
            if (position == 5) {
                mBinding.viewCustomAmount.setVisibility(View.VISIBLE);
            } else {
                mBinding.viewCustomAmount.setVisibility(View.GONE);
            }
            mAdapter.setSelectPosition(position);
        });

        mBinding.etCustomAmount.setFilters(InputFilterUtils.getInstance().getInputFilters());


        // Only the exact string "on" enables withdrawing here; lucky may disable the button again
        // when its response arrives.
        mBinding.tvConfirm.setEnabled(configData.applyswitch.equals("on"));
    }

    @Override
    public void initData() {
        mBinding.tvTip.setText("（提现金额需为" + configData.multiple + "的整倍数方可提现）");
        mBinding.tvWithdrawTips.setText(configData.withdrawalInstr);

        // Tiles are 100, 300, 500, 1000 and 5000, plus a sixth tile with amount 0 that the click
        // handler and confirm treat as the custom-amount entry.
        List<FightGroupBalanceWithdrawData> datum = new ArrayList<>();
        datum.add(new FightGroupBalanceWithdrawData(1, 100));
        datum.add(new FightGroupBalanceWithdrawData(2, 300));
        datum.add(new FightGroupBalanceWithdrawData(3, 500));
        datum.add(new FightGroupBalanceWithdrawData(4, 1000));
        datum.add(new FightGroupBalanceWithdrawData(5, 5000));
        datum.add(new FightGroupBalanceWithdrawData(6, 0));

        mAdapter.setNewData(datum);
        // Selecting position 5 makes the custom amount the default, so confirm reads the text
        // field unless the user taps a preset tile.
        mAdapter.setSelectPosition(5);

        // The three requests run independently and may finish in any order; each one updates
        // different views, except that lucky and initUi both set the confirm button's enabled
        // state.
        getBalance();
        paymentList();
        lucky();
    }

    private void lucky() {
        RetrofitClient.createApi(FGApiStore.class)
                .lucky()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<MyFightGroupData>(rxManager) {
                    @Override
                    protected void onSuccess(MyFightGroupData myFightGroupData) {
                        // This result refines the applyswitch check made in initUi. The button
                        // is disabled for a winning record and when choice_num is 3 or 0. For
                        // every other value it follows applyswitch.
                        if (myFightGroupData.is_win) {
                            mBinding.tvConfirm.setEnabled(false);
                        } else {
                            if (myFightGroupData.choice_num == 3 || myFightGroupData.choice_num == 0) {
                                mBinding.tvConfirm.setEnabled(false);
                            } else {
                                mBinding.tvConfirm.setEnabled(configData.applyswitch.equals("on"));
                            }
                        }
                    }
                });
    }

    private void paymentList() {
        RetrofitClient.createApi(FGApiStore.class)
                .paymentList()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<List<PaymentBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<PaymentBean> paymentBeans) {
                        // Entries of type 1 go to bankBean and every other type goes to aliBean;
                        // if several entries share a slot, the last one in the list wins. An empty
                        // list leaves both fields as they were.
                        for (PaymentBean bean : paymentBeans) {
                            if (bean.getType() == 1) {
                                bankBean = bean;
                            } else {
                                aliBean = bean;
                            }
                        }
                        // Rendering is called after the loop so the screen reflects whichever tab
                        // payType currently selects.
                        setPaymentUI();
                    }
                });
    }

    /**
     * Shows the icon and account for the active tab only. A missing account hides the name and
     * puts a bind prompt into the number text.
     */
    private void setPaymentUI() {
        if (payType == 2) {
            mBinding.ivPayIcon.setImageResource(R.drawable.ic_order_ali);
            if (aliBean != null) {
                mBinding.tvName.setVisibility(View.VISIBLE);
                mBinding.tvName.setText(aliBean.getName());
                mBinding.tvNumber.setText(aliBean.getNumber());
            } else {
                mBinding.tvName.setVisibility(View.GONE);
                mBinding.tvNumber.setText("您还没有绑定支付宝账号哦，赶快去绑定吧～");
            }
        } else {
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

    /**
     * Uses the lucky endpoint and reads only usable_balance from it, formatted by
     * StringUtils.format2. cashWithdrawal calls it again after a successful withdrawal to refresh
     * the shown balance.
     */
    private void getBalance() {
        RetrofitClient.createApi(FGApiStore.class)
                .lucky()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<MyFightGroupData>(rxManager) {
                    @Override
                    protected void onSuccess(MyFightGroupData myFightGroupData) {
                        mBinding.tvBalance.setText(StringUtils.format2(myFightGroupData.usable_balance));
                    }
                });

    }

    @Override
    public void initListener() {
        mBinding.icReturn.setOnClickListener(v -> finish());
        mBinding.ivRecord.setOnClickListener(v -> FGBalanceWithdrawRecordActivity.start(mActivity, "usable_balance:withdrawal", ""));
        // Checks run in order for the active tab: no account stops with a prompt, status 0 stops
        // as under review, status 2 opens the bind screen to edit the rejected account, and any
        // other status continues with that account's id.
        mBinding.tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String text;
                int paymentsId;

                if (payType == 2) {//支付宝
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
                        // The first argument is the payment type, 2 for Alipay, and the rejected
                        // bean is passed so the bind screen can edit it.
                        FGBalanceWithdrawBindActivity.start(mActivity, 2, aliBean);
                        return;
                    }
                    paymentsId = aliBean.getId();

                } else {//银行卡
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
                        // Same as the Alipay branch but with type 1 for bank card.
                        FGBalanceWithdrawBindActivity.start(mActivity, 1, bankBean);
                        return;
                    }
                    paymentsId = bankBean.getId();

                }


                double re = 0;
                // Position 5 reads the custom text field. An empty field stops with a prompt, and
                // Double.valueOf throws on text that is not a number, so the input filters set in
                // initUi govern what can reach this call.
                if (mAdapter.getSelectPosition() == 5) {
                    text = mBinding.etCustomAmount.getText().toString();
                    if (StringUtils.isEmpty(text)) {
                        showMessage("请输入自定义提现金额");
                        return;
                    }
                    re = Double.valueOf(mBinding.etCustomAmount.getText().toString());

                } else {//其他
                    // Preset tiles take their fixed amount, for example position 2 gives re =
                    // 500.0.
                    FightGroupBalanceWithdrawData bean = mAdapter.getItem(mAdapter.getSelectPosition());
                    re = bean.amount;
                }


                // Copies into effectively final locals so the dialog lambdas below can capture
                // them.
                double finalRe = re;
                int finalPaymentsId = paymentsId;
                // Withdrawal needs two confirmations: this tip dialog, then
                // FGBalanceWithdrawDialog, which gets the amount as a string (500.0 becomes
                // "500.0") and hands a code to its callback, which alone triggers cashWithdrawal.
                CommonTipDialog dialog = new CommonTipDialog(mActivity);
                dialog.setOnClick(() -> {
                    new FGBalanceWithdrawDialog(
                            mActivity,
                            "" + finalRe,
                            configData,
                            code -> {
                                cashWithdrawal(finalRe, finalPaymentsId, code);
                            }, 1
                    ).show();
                });
                dialog.show();
                dialog.setInfoTxt(
                        "系统将随机转款至您的支付宝账户或银行卡账户，确定去提现吗？");
                dialog.setGiveUpTxt("取消");
                dialog.setContinueTxt("确定");
            }
        });
        // Binding or editing an account needs a certification status of exactly 1. With no account
        // on the active tab it offers existing accounts through getBankList; an account under
        // review (status 0) only shows a toast; any other status opens the bind screen to edit it.
        mBinding.viewInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (KsstoreSp.getUserBean().getCer_status() != 1) {
                    showMessage("请实名认证");
                    IdAuthInfoActivity.start(mActivity);
                    return;
                }
                if (payType == 2) {
                    if (aliBean == null) {
                        getBankList();
                    } else {
                        if (aliBean.status != 0) {

                            FGBalanceWithdrawBindActivity.start(mActivity, 2, aliBean);
                        } else {
                            ToastUtils.show("您已提交请耐心等待审核，请勿重复提交");
                        }
                    }
                } else {
                    if (bankBean == null) {
                        getBankList();
                    } else {
                        if (bankBean.status != 0) {
                            FGBalanceWithdrawBindActivity.start(mActivity, 1, bankBean);
                        } else {
                            ToastUtils.show("您已提交请耐心等待审核，请勿重复提交");
                        }

                    }
                }
            }
        });
        // Switches to the Alipay tab. The early return skips work when it is already active, and
        // setPaymentUI redraws from the stored bean without a new request.
        mBinding.tvAliPay.setOnClickListener(v -> {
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

        // Mirror of the Alipay tab for bank cards, setting payType back to 1.
        mBinding.tvBank.setOnClickListener(v -> {
            if (payType == 1) {
                return;
            }
            payType = 1;
            mBinding.tvAliPay.setTextColor(Color.parseColor("#999999"));
            mBinding.tvBank.setTextColor(Color.parseColor("#333333"));
            mBinding.lineAliPay.setVisibility(View.GONE);
            mBinding.lineBank.setVisibility(View.VISIBLE);
            setPaymentUI();
        });
    }

    /**
     * Sends the amount as a double, the chosen account id, the balance type and the code from the
     * withdraw dialog.
     */
    private void cashWithdrawal(double re, int finalPaymentsId, String code) {
        Map<String, Object> param = new HashMap<>();
        param.put("num", re);
        param.put("payments_id", finalPaymentsId);
        param.put("type", 1);//1 可用余额  2活动余额（提现使用）
        param.put("code", code);
        RetrofitClient.createApi(FGApiStore.class)
                .cashWithdrawal(param)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object o) {
                        Toast.makeText(mActivity, "提现成功，请注意查看支付宝或银行卡账号", Toast.LENGTH_LONG).show();
                        // Posts FGWithdrawSuccess so other screens on the event bus can react,
                        // then reloads the balance shown here.
                        EventBus.getDefault().post(new KSEventBusBean.FGWithdrawSuccess());
                        getBalance();
                    }

                    @Override
                    protected void onFailure(String errMessage, int res) {
                        super.onFailure(errMessage, res);
                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fg_usable_balance_withdraw;
    }

    /**
     * A FGBindPayment event reloads the bound accounts so the screen picks up changes made on the
     * bind screen.
     */
    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        if (event instanceof KSEventBusBean.FGBindPayment) {
            paymentList();
        }
    }

    /**
     * Fetches accounts of the active payType. A non-empty list opens ChooseBankDialog; an empty
     * list opens the bind screen with a null bean to add a new account.
     */
    private void getBankList() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", payType);
        RetrofitClient.createApi(FGApiStore.class)
                .get_payments(param)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<List<PaymentBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<PaymentBean> paymentBeans) {
                        if (paymentBeans.size() > 0) {
                            new ChooseBankDialog(mActivity, paymentBeans, bean -> {
                                CommonTipDialog dialog = new CommonTipDialog(mActivity);
                                // putPayments reads payType when the user confirms, so the chosen
                                // account is stored in the slot of the tab active at that moment.
                                dialog.setOnClick(() -> {
                                    putPayments(bean, payType);
                                });
                                dialog.show();

                                if (payType == 1) {
                                    // Bank cards are shown by their last four digits only, while
                                    // Alipay shows the full account number.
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
     * Sends only the account id. On success the bean is stored locally in the bank slot for type 1
     * or the Alipay slot otherwise, and the screen redraws without fetching the list again.
     */
    private void putPayments(PaymentBean paymentBean, int type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", paymentBean.getId());
        RetrofitClient.createApi(FGApiStore.class)
                .putPayments(param)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("绑定成功");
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
