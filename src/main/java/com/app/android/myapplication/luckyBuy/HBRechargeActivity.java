/*
 * Runs a recharge screen that loads preset amounts and the enabled payment channels from the
 * server, lets the user pick an amount (or type one) and a channel, then creates a recharge order
 * and passes it to the matching payment SDK. initUi builds the amount grid and must run before
 * initData and initListener, since their handlers use mBinding and mAdapter. The payType field is
 * the shared state: rechargeConfig sets a default, the channel tiles overwrite it, and recharge
 * reads it both to build the request and to choose the SDK. Payment results come back through the
 * PayResultListener callbacks, the SDK listeners, onActivityResult and onNewIntent. The listener
 * registered in initUi is removed in onDestroy.
 */
package com.app.android.myapplication.luckyBuy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.android.myapplication.HappyBuyApi;
import com.app.android.myapplication.LuckyBoxApi;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.ApiConfig;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.databinding.ActivityHbRechargeBinding;
import com.app.android.myapplication.luckyBuy.adapter.HBRechargeValueAdapter;
import com.app.android.myapplication.luckyBuy.data.MyLuckyBoxData;
import com.app.android.myapplication.luckyBuy.data.RechargeConfigBean;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.pay.CashCollectionBean;
import com.example.common.pay.PayListenerUtils;
import com.example.common.pay.PayResultListener;
import com.example.common.pay.PayUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.utils.GridDecoration;
import com.example.common.utils.MyLogUtils;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.FastGridLayoutManager;
import com.google.gson.Gson;
import com.pay.hmpaytypelibrary.base.PayUtil;
import com.pay.paytypelibrary.base.OrderInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HBRechargeActivity extends BaseActivity implements PayResultListener {

    private ActivityHbRechargeBinding mBinding;
    private ApiConfig config;
    /**
     * Selected channel key: "alipay", "hmalipay", "sdalipay" or "sdunionpay", or empty when none
     * is chosen yet. It starts as "" rather than null so the equals checks in the click handlers
     * and in recharge never dereference null.
     */
    private String payType = "";
    /**
     * Holds the server's preset amounts followed by one extra tile with value 0 that stands for a
     * typed custom amount.
     */
    private HBRechargeValueAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HBRechargeActivity.class));
    }

    @Override
    public void initUi() {
        // Inflates through data binding using getContentLayout, so the layout id is defined in one
        // place.
        mBinding = DataBindingUtil.setContentView(this, getContentLayout());
        config = KsstoreSp.getConfig();
        // Three columns; the GridDecoration below is given the same column count of 3 and must
        // change with it.
        FastGridLayoutManager manager = new FastGridLayoutManager(mActivity, 3);
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.addItemDecoration(new GridDecoration(false, 12, 3));
        mAdapter = new HBRechargeValueAdapter(mActivity);
        mAdapter.bindToRecyclerView(mBinding.recyclerView);
        mAdapter.setHeaderAndEmpty(true);
        // Starts with no items so the empty state shows until rechargeConfig delivers the real
        // list.
        mAdapter.setNewData(null);
        // Tapping the tile that is already selected does nothing. Otherwise the custom-amount
        // input is shown only for the value-0 tile and hidden for every preset, and the selection
        // moves to the tapped position.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (mAdapter.getSelectPosition() == i) {
                return;
            }
            if (mAdapter.getItem(i).value.intValue() == 0) {
                mBinding.viewCustomAmount.setVisibility(View.VISIBLE);
            } else {
                mBinding.viewCustomAmount.setVisibility(View.GONE);
            }
            mAdapter.setSelectPosition(i);
        });

        // Registers for onPaySuccess, onPayError and onPayCancel. onDestroy removes it, so the two
        // calls must stay paired.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    /**
     * Fetches the recharge config. It fills the tip text and the amount grid, and decides which
     * channel tiles are visible and which one starts checked.
     */
    private void rechargeConfig() {
        RetrofitClient.createApi(HappyBuyApi.class)
                .rechargeConfig()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<RechargeConfigBean>(rxManager) {
                    @Override
                    protected void onSuccess(RechargeConfigBean bean) {
                        // The minimum and maximum are only displayed here; the confirm handler
                        // does not compare the chosen price against them.
                        mBinding.tvTip.setText("单笔充值金额最低" + bean.min_price + "，最高" + bean.max_price);
                        RechargeConfigBean.RechargeGoodsBean bean1 = new RechargeConfigBean.RechargeGoodsBean();
                        bean1.value = 0;
                        bean1.name = "自定义";
                        // Appended last, so the custom tile is always the final grid cell after
                        // the presets.
                        bean.recharge_goods.add(bean1);
                        mAdapter.setNewData(bean.recharge_goods);
                        // Default channel priority follows the order of these checks. alipay and
                        // hmalipay overwrite payType whenever they are "on", so hmalipay wins if
                        // both are on. sdalipay and sdunionpay only claim the default while
                        // payType is still empty. Example: alipay off, hmalipay off, sdalipay on,
                        // sdunionpay on gives "sdalipay". Because payType is never cleared here, a
                        // rerun from onPaySuccess keeps the user's earlier choice against the sd
                        // channels.
                        if (bean.pay_type != null) {
                            if (StringUtils.isEmpty(bean.pay_type.alipay)) {
                                mBinding.viewAli.setVisibility(View.GONE);
                            } else {
                                if (bean.pay_type.alipay.equals("on")) {
                                    mBinding.viewAli.setVisibility(View.VISIBLE);
                                    payType = "alipay";
                                    mBinding.ivAliStatus.setImageResource(R.drawable.ic_hb_check);
                                    mBinding.ivBankStatus.setImageResource(R.drawable.ic_hb_uncheck);
                                    mBinding.ivSdAliStatus.setImageResource(R.drawable.ic_hb_uncheck);
                                    mBinding.ivSdAliStatus3.setImageResource(R.drawable.ic_hb_uncheck);
                                } else {
                                    mBinding.viewAli.setVisibility(View.GONE);
                                }
                            }
                            if (StringUtils.isEmpty(bean.pay_type.hmalipay)) {
                                mBinding.viewSdAli3.setVisibility(View.GONE);
                            } else {
                                if (bean.pay_type.hmalipay.equals("on")) {
                                    mBinding.viewSdAli3.setVisibility(View.VISIBLE);
                                    payType = "hmalipay";
                                    mBinding.ivAliStatus.setImageResource(R.drawable.ic_hb_uncheck);
                                    mBinding.ivBankStatus.setImageResource(R.drawable.ic_hb_uncheck);
                                    mBinding.ivSdAliStatus.setImageResource(R.drawable.ic_hb_uncheck);
                                    mBinding.ivSdAliStatus3.setImageResource(R.drawable.ic_hb_check);
                                } else {
                                    mBinding.viewSdAli3.setVisibility(View.GONE);
                                }
                            }
                            if (StringUtils.isEmpty(bean.pay_type.sdalipay)) {
                                mBinding.viewSdAli.setVisibility(View.GONE);
                            } else {
                                if (bean.pay_type.sdalipay.equals("on")) {
                                    mBinding.viewSdAli.setVisibility(View.VISIBLE);
                                    if (StringUtils.isEmpty(payType)) {
                                        mBinding.ivSdAliStatus.setImageResource(R.drawable.ic_hb_check);
                                        payType = "sdalipay";
                                        mBinding.ivAliStatus.setImageResource(R.drawable.ic_hb_uncheck);
                                        mBinding.ivSdAliStatus.setImageResource(R.drawable.ic_hb_check);
                                        mBinding.ivBankStatus.setImageResource(R.drawable.ic_hb_uncheck);
                                        mBinding.ivSdAliStatus3.setImageResource(R.drawable.ic_hb_uncheck);
                                    }
                                } else {
                                    mBinding.viewSdAli.setVisibility(View.GONE);
                                }
                            }
                            if (StringUtils.isEmpty(bean.pay_type.sdunionpay)) {
                                mBinding.viewBank.setVisibility(View.GONE);
                            } else {
                                if (bean.pay_type.sdunionpay.equals("on")) {
                                    mBinding.viewBank.setVisibility(View.VISIBLE);
                                    if (StringUtils.isEmpty(payType)) {
                                        mBinding.ivBankStatus.setImageResource(R.drawable.ic_hb_check);
                                        payType = "sdunionpay";
                                        mBinding.ivAliStatus.setImageResource(R.drawable.ic_hb_uncheck);
                                        mBinding.ivBankStatus.setImageResource(R.drawable.ic_hb_check);
                                        mBinding.ivSdAliStatus.setImageResource(R.drawable.ic_hb_uncheck);
                                        mBinding.ivSdAliStatus3.setImageResource(R.drawable.ic_hb_uncheck);
                                    }
                                } else {
                                    mBinding.viewBank.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            mBinding.viewBank.setVisibility(View.GONE);
                            mBinding.viewAli.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Posts the amount and the current payType to create an order. On success it launches the SDK
     * that matches payType.
     */
    private void recharge(int price) {
        Map<String, Object> map = new HashMap<>();
        map.put("pay_price", price);
        map.put("pay_type", payType);
        RetrofitClient.createApi(HappyBuyApi.class)
                .recharge(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<CashCollectionBean>(rxManager) {
                    @Override
                    protected void onSuccess(CashCollectionBean bean) {
                        // payType is read again when the response arrives, not captured when the
                        // request was sent, so it routes by whatever is selected at that moment.
                        if (payType.equals("alipay")) {
                            // The instance is obtained with the activity before the static pay
                            // call; keep that order.
                            PayUtils.getInstance(mActivity);
                            PayUtils.pay(PayUtils.PAY_TYPE_ALI, bean);
                        } else if (payType.equals("sdalipay") || payType.equals("sdunionpay") || payType.equals("hmalipay")) {
                            // Both cashier SDKs take the order as a JSON string. hmalipay
                            // serializes the hm_result object, and the two sd channels serialize
                            // sd_result.
                            Gson gson = new Gson();
                            if (payType.equals("hmalipay")) {
                                String s = gson.toJson(bean.getHm_result());
                                PayUtil.HmCashierPaySingle(mActivity, s, new com.pay.hmpaytypelibrary.base.OnPayResultListener() {
                                    // On success the user info refresh event is posted so balance
                                    // views elsewhere reload. Errors are logged and shown to the
                                    // user.
                                    @Override
                                    public void onSuccess(com.pay.hmpaytypelibrary.base.OrderInfo orderInfo) {
                                        MyLogUtils.e("支付成功：" + orderInfo.toString());
                                        //更新个人信息，余额等
                                        EventBus.getDefault().post(new KSEventBusBean.RefreshUserInfo());
                                    }

                                    @Override
                                    public void onError(String s) {
                                        MyLogUtils.e("支付错误：" + s);
                                        showError(s);
                                    }
                                });
                            } else {
                                String s = gson.toJson(bean.getSd_result());
                                com.pay.paytypelibrary.base.PayUtil.CashierPaySingle(mActivity, s, new com.pay.paytypelibrary.base.OnPayResultListener() {
                                    @Override
                                    public void onSuccess(com.pay.paytypelibrary.base.OrderInfo orderInfo) {
                                        MyLogUtils.e("支付成功：" + orderInfo.toString());
                                        //更新个人信息，余额等
                                        EventBus.getDefault().post(new KSEventBusBean.RefreshUserInfo());
                                    }

                                    @Override
                                    public void onError(String s) {
                                        MyLogUtils.e("支付错误：" + s);
                                        showError(s);
                                    }
                                });
                            }
                            Log.e("", "sd_order" + (payType.equals("hmalipay") ? bean.getHm_result() : bean.getSd_result()));
                            // Shown right after the cashier is launched, not after a result
                            // arrives. It asks whether the order was paid, and the "paid" action
                            // opens the recharge records screen. The Alipay branch shows no such
                            // prompt.
                            CommonTipDialog dialog1 = new CommonTipDialog(mActivity);
                            dialog1.show();
                            dialog1.setOnClick(new CommonTipDialog.OnClick() {
                                @Override
                                public void onClick() {
                                    RechargeRecordActivity.start(mActivity);
                                }
                            });
                            dialog1.setInfoTxt("订单是否已支付?");
                            dialog1.setGiveUpTxt("未支付");
                            dialog1.setContinueTxt("已支付");
                        }
                    }
                });
    }

    /**
     * Loads the channel config and the balance. onPaySuccess calls this again to refresh both
     * after a payment.
     */
    @Override
    public void initData() {

        rechargeConfig();

        getBalance();
    }

    /**
     * Each channel tile sets payType to its own key and checks only its own icon among the four
     * status icons, returning early if it is already selected. The other tiles and the confirm
     * button reuse that selection.
     */
    @Override
    public void initListener() {
        mBinding.viewAli.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (payType.equals("alipay")) {
                    return;
                }
                payType = "alipay";
                mBinding.ivAliStatus.setImageResource(R.drawable.ic_hb_check);
                mBinding.ivBankStatus.setImageResource(R.drawable.ic_hb_uncheck);
                mBinding.ivSdAliStatus.setImageResource(R.drawable.ic_hb_uncheck);
                mBinding.ivSdAliStatus3.setImageResource(R.drawable.ic_hb_uncheck);
            }
        });
        mBinding.viewSdAli.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (payType.equals("sdalipay")) {
                    return;
                }
                payType = "sdalipay";
                mBinding.ivAliStatus.setImageResource(R.drawable.ic_hb_uncheck);
                mBinding.ivSdAliStatus.setImageResource(R.drawable.ic_hb_check);
                mBinding.ivBankStatus.setImageResource(R.drawable.ic_hb_uncheck);
                mBinding.ivSdAliStatus3.setImageResource(R.drawable.ic_hb_uncheck);
            }
        });
        // Tapping the hmalipay check icon runs the same handler as tapping its tile.
        mBinding.ivSdAliStatus3.setOnClickListener(v -> mBinding.viewSdAli3.callOnClick());
        mBinding.viewBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payType.equals("sdunionpay")) {
                    return;
                }
                payType = "sdunionpay";
                mBinding.ivAliStatus.setImageResource(R.drawable.ic_hb_uncheck);
                mBinding.ivBankStatus.setImageResource(R.drawable.ic_hb_check);
                mBinding.ivSdAliStatus.setImageResource(R.drawable.ic_hb_uncheck);
                mBinding.ivSdAliStatus3.setImageResource(R.drawable.ic_hb_uncheck);
            }
        });
        mBinding.viewSdAli3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payType.equals("hmalipay")) {
                    return;
                }
                payType = "hmalipay";
                mBinding.ivAliStatus.setImageResource(R.drawable.ic_hb_uncheck);
                mBinding.ivBankStatus.setImageResource(R.drawable.ic_hb_uncheck);
                mBinding.ivSdAliStatus.setImageResource(R.drawable.ic_hb_uncheck);
                mBinding.ivSdAliStatus3.setImageResource(R.drawable.ic_hb_check);
            }
        });
        mBinding.icReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });

        mBinding.tvRecord.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                RechargeRecordActivity.start(mActivity);
            }
        });


        mBinding.tvConfirm.setOnClickListener(new com.example.common.widgets.NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Reads the amount from the selected tile. The value-0 tile requires non-empty
                // typed text, and every other tile uses its preset value.
                int price;
                // The custom-amount tile (value 0, appended after the presets) takes the typed
                // amount instead of a preset value.
                if (mAdapter.getItem(mAdapter.getSelectPosition()).value == 0) {
                    if (StringUtils.isEmpty(mBinding.etCustomAmount.getText().toString())) {
                        showMessage("请输入自定义充值金额");
                        return;
                    }
                    // Integer.valueOf throws NumberFormatException for text that is not a whole
                    // number within int range.
                    price = Integer.valueOf(mBinding.etCustomAmount.getText().toString());
                } else {
                    price = mAdapter.getItem(mAdapter.getSelectPosition()).value;
                }
                CommonTipDialog dialog = new CommonTipDialog(mActivity);
                // The order is created only when the user confirms; price is captured by the
                // lambda at the moment confirm is tapped.
                dialog.setOnClick(() -> recharge(price));
                dialog.show();
                dialog.setInfoTxt("确定去支付吗？");
                dialog.setGiveUpTxt("取消");
                dialog.setContinueTxt("确定");
            }
        });
    }

    /**
     * Fetches the lucky box data and shows its spell_group_balance formatted by
     * StringUtils.format2.
     */
    private void getBalance() {
        RetrofitClient.createApi(LuckyBoxApi.class)
                .myLuckyBox()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<MyLuckyBoxData>(rxManager) {
                    @Override
                    protected void onSuccess(MyLuckyBoxData data) {
                        mBinding.tvBalance.setText(StringUtils.format2(data.spell_group_balance));
                    }
                });
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_hb_recharge;
    }

    /**
     * Handles results only when data is non-null and resultCode is RESULT_OK. Request code
     * UNION_CODE carries a UnionPay result, and request code 100 carries an OrderInfo to launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == UNION_CODE) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String result = bundle.getString("pay_result");
                Log.i(TAG, "result:" + result);
                // Any pay_result other than success, fail or cancel, including a missing one,
                // keeps the generic error text. The checks ignore case, so "CANCEL" maps to the
                // cancel message.
                String str = "支付异常";
                if (result != null) {
                    if (result.equalsIgnoreCase("success")) {
                        str = "";
                    } else if (result.equalsIgnoreCase("fail")) {
                        str = "支付失败";
                    } else if (result.equalsIgnoreCase("cancel")) {
                        str = "用户取消支付";
                    }
                }
                // An empty message means success: the screen closes with no dialog.
                if (StringUtils.isEmpty(str)) {
                    finish();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(str);
                builder.setInverseBackgroundForced(true);
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else if (requestCode == 100) {
                OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                // A token id takes precedence and opens the WeChat mini program. A trade number is
                // used for UnionPay only when there is no token id, and an OrderInfo with neither
                // does nothing.
                if (orderInfo != null) {
                    if (!TextUtils.isEmpty(orderInfo.getTokenId())) {
                        startWxpay(mActivity, orderInfo);
                    } else if (!TextUtils.isEmpty(orderInfo.getTradeNo())) {
                        startUnionpay(mActivity, orderInfo.getTradeNo());
                    }
                }
            }
        }
    }

    /**
     * Request code compared in onActivityResult to recognise a UnionPay result.
     */
    public final static int UNION_CODE = 10;

    /**
     * Launches UnionPay for trade number tn, passing the fixed mode string "00".
     */
    public static void startUnionpay(Context context, String tn) {
        String mode = "00";
        UPPayAssistEx.startPay(context, null, null, tn, mode);
    }

    /**
     * Registers the order's app id with the WeChat SDK, then asks it to open the mini program
     * named by the order's original id.
     */
    public static void startWxpay(Context context, OrderInfo orderInfo) {
        Log.e("111", orderInfo.toString());
        String appId = orderInfo.getWxAppId(); // 填应用AppId
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
        wxapi.registerApp(appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId(); // 填小程序原始id
        // token_id is appended directly with no separator, so getPathUrl must already end in "?"
        // or "&". For example, "pages/pay?" with token "abc" gives "pages/pay?token_id=abc".
        req.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // parseInt throws NumberFormatException if the order's mini program type is not integer
        // text.
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());// 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
    }


    /**
     * Handles a return to this activity through a URI. Only payCode "2" is acted on; a missing
     * payCode or any other value is logged and ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            String payCode = uri.getQueryParameter("payCode");
            Log.e(TAG, "payCode:" + payCode);
            if ("2".equals(payCode)) {
                //银联支付成功
                showMessage("支付成功");
                finish();
            }
        }
    }

    /**
     * Rerunning initData reloads the config and balance. rechargeConfig replaces the grid data but
     * keeps the current payType.
     */
    @Override
    public void onPaySuccess() {
        showMessage("充值成功");
        EventBus.getDefault().post(new KSEventBusBean.RefreshUserInfo());
        initData();

    }

    @Override
    public void onPayError() {
        showError("支付失败");
    }

    @Override
    public void onPayCancel() {
        showError("交易取消");
    }


    /**
     * Unregisters the listener added in initUi so the pay callbacks stop reaching this activity
     * once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
    }
}
