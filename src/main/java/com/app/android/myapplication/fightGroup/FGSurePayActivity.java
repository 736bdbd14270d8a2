/*
 * Drives the order confirmation screen for a group-buy product: it shows the delivery address, the
 * product and chosen SKU, a quantity stepper, payment options and an optional points deduction,
 * then submits the order. initData reads the intent extras, then starts three requests: the user's
 * assets, the quantity cap (goodsWin) and the points rates (luckyGoodsWin). It also builds the UI
 * from the cached config and resolves an address, fetching the default one when none was passed
 * in. The fields amount, winNum, payType, payment_type and integralJF are shared by the click
 * handlers, the text watcher and pay(), and together they decide both the displayed total and the
 * request body. The buy button is enabled only once an address exists and, when the agreement row
 * is shown, the agreement box is ticked.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.HappyBuyApi;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.ApiConfig;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.fightGroup.data.FGGoodsBean;
import com.app.android.myapplication.fightGroup.data.LuckyGoodsWinBean;
import com.app.android.myapplication.fightGroup.data.MyFightGroupData;
import com.app.android.myapplication.fightGroup.data.PayResultBean;
import com.app.android.myapplication.luckyBuy.data.GoodsWinBean;
import com.app.android.myapplication.mall.adress.AddressManageActivity;
import com.app.android.myapplication.mall.data.AddressBean;
import com.app.android.myapplication.mall.data.Sku;
import com.app.android.myapplication.mall.data.SkuAttribute;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.base.core.EmptyUtils;
import com.base.core.config.DefalutSp;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.WebActivity;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.utils.DoubleUtil;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.StringUtils;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FGSurePayActivity extends BaseActivity {
    @BindView(R.id.position_ll)
    LinearLayout positionLl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.position_tx)
    TextView positionTx;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_good_type)
    TextView tv_good_type;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_candy_balance)
    TextView tvCandyBalance;
    @BindView(R.id.iv_cash_status)
    ImageView ivCashStatus;
    @BindView(R.id.view_price)
    LinearLayout viewPrice;
    @BindView(R.id.iv_candy_status)
    ImageView ivCandyStatus;
    @BindView(R.id.iv_bank_status)
    ImageView ivBankStatus;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.view_cash)
    RelativeLayout viewCash;
    @BindView(R.id.view_candy)
    RelativeLayout viewCandy;
    @BindView(R.id.view_bank)
    RelativeLayout viewBank;
    @BindView(R.id.tv_buzu)
    TextView tvBuzu;
    @BindView(R.id.tv_cash)
    TextView tvCash;

    @BindView(R.id.view_agreement)
    LinearLayout viewAgreement;

    @BindView(R.id.btn_sku_quantity_minus)
    TextView orderLessImg;
    @BindView(R.id.btn_sku_quantity_plus)
    TextView orderPlusImg;
    @BindView(R.id.order_mount_tx)
    EditText orderMountTx;
    @BindView(R.id.view_line_balance)
    View view_line_balance;

    @BindView(R.id.iv_integral_status)
    ImageView ivIntegralStatus;

    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;

    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * True while the points deduction is applied. setLessPlusImgUi reads it to recompute the
     * deduction whenever the quantity changes.
     */
    private boolean integralJF = false;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;

    /**
     * Stays empty unless balance pay is enabled in config (then "balancePay") or the user taps the
     * bank row ("sdunionPay"). Sent to the server as pay_type.
     */
    private String payType = "";

    private AddressBean addressBean;
    private FGGoodsBean goodsDetailBean;
    private int type;
    private Sku selectSku;

    /**
     * isCheck mirrors the agreement checkbox. isShowAgreement comes from the config switch and
     * decides whether isCheck gates buying.
     */
    private boolean isCheck = false;
    private boolean isShowAgreement = false;
    /**
     * Starts the screen, passing the address, product, purchase mode and SKU under the extra keys
     * that initData reads back. The address may be null, in which case the default address is
     * fetched.
     */
    public static void start(Context context, AddressBean bean, FGGoodsBean goodsDetailBean, int type, Sku sku) {
        Intent intent = new Intent(context, FGSurePayActivity.class);
        intent.putExtra("addressBean", bean);
        intent.putExtra("goodsDetailBean", goodsDetailBean);
        intent.putExtra("type", type);
        intent.putExtra("selectSku", sku);
        context.startActivity(intent);
    }


    /**
     * amount is the quantity being ordered. winNum is the upper bound from the goodsWin response,
     * and a value of 1 or less locks the quantity at 1.
     */
    private int amount = 1;
    private int winNum = 1;
    /**
     * goodsWinBean stays null until goodsWin succeeds, and the buy handler uses that to block
     * payment. mLuckyGoodsWinBean holds the points balance and rates used by the points toggle.
     */
    private GoodsWinBean goodsWinBean;
    private LuckyGoodsWinBean mLuckyGoodsWinBean;

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("确认订单");

    }

    @Override
    public void initData() {
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        goodsDetailBean = (FGGoodsBean) getIntent().getSerializableExtra("goodsDetailBean");
        type = getIntent().getIntExtra("type", 0);//0手动1自動拼
        selectSku = (Sku) getIntent().getSerializableExtra("selectSku");

        // The asset request runs first. initUI and initAddress then need goodsDetailBean and
        // selectSku from the extras, and the two lookups use their ids.
        getMyAssets();

        initUI();
        initAddress();
        goodsWin();
        luckyGoodsWin();
    }


    /**
     * Asks the server for the quantity cap of this product and SKU, then applies it as both the
     * upper bound and the starting quantity.
     */
    private void goodsWin() {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsDetailBean.getId());
        map.put("sku_id", selectSku.getId());

        RetrofitClient.createApi(HappyBuyApi.class).goodsWin(map).compose(RxHelper.handleResult()).compose(RxHelper.requestWithDlg(mActivity, false)).subscribe(new BaseObserver<GoodsWinBean>(rxManager) {
            @Override
            protected void onSuccess(GoodsWinBean bean) {
                goodsWinBean = bean;
                tvOrderAmount.setText("¥" + StringUtils.format2(goodsDetailBean.getGroup_price()));
                // At this point winNum still holds its previous value. The setText below fires the
                // text watcher, which re-runs setLessPlusImgUi with the new winNum and refreshes
                // the stepper buttons and the total.
                setLessPlusImgUi(true);
                winNum = bean.win_num;
                amount = winNum;
                orderMountTx.setText("" + amount);
            }
        });
    }

    /**
     * 1 when the points deduction is on, 0 otherwise. It is sent with the order as payment_type.
     */
    private int payment_type = 0;

    /**
     * Steps the quantity down on 0 and up on 1, and ignores any other value.
     * setLessPlusImgUi(true) then clamps the result and writes it back into the field.
     */
    private void setPriceUi(int type) {//0减一  1加一
        if (type == 0) {
            amount = amount - 1;
        } else if (type == 1) {
            amount = amount + 1;
        }
        setLessPlusImgUi(true);
    }

    /**
     * Clamps amount into 1..winNum, enables each stepper button only where a step is possible, and
     * redraws the total. Example: with winNum 3 and amount 5, plus is disabled, minus is enabled
     * and amount becomes 3. isFirstIn writes the number back into the field. The text watcher
     * passes false, so that it does not retrigger itself.
     */
    private void setLessPlusImgUi(boolean isFirstIn) {
        orderMountTx.setEnabled(true);
        if (winNum <= 1) {
            orderPlusImg.setEnabled(false);
            orderLessImg.setEnabled(false);
            orderMountTx.setEnabled(false);
            amount = 1;
        } else {
            if (amount >= winNum) {
                orderPlusImg.setEnabled(false);
                orderLessImg.setEnabled(true);
                amount = winNum;
            } else if (amount > 1) {
                orderPlusImg.setEnabled(true);
                orderLessImg.setEnabled(true);
            } else if (amount == 1) {
                orderPlusImg.setEnabled(true);
                orderLessImg.setEnabled(false);
            }
        }

        if (isFirstIn) {
            orderMountTx.setText("" + amount);
            orderMountTx.setSelection(orderMountTx.getText().toString().length());
        }


        // The total is the group price times the quantity, computed with DoubleUtil.mul. For
        // example, a price of 19.9 and a quantity of 3 are multiplied here.
        tvOrderAmount.setText("¥" + DoubleUtil.mul(Double.parseDouble(goodsDetailBean.getGroup_price()), amount));

        // toggle off and on again to recompute the points deduction for the new amount
        if (integralJF) {
            // If the points balance no longer covers the new total, the second click shows the
            // insufficient-points toast and leaves the deduction off.
            ivIntegralStatus.callOnClick();
            ivIntegralStatus.callOnClick();
        }
    }

    /**
     * Configures the visible payment options and the agreement row from the cached ApiConfig, then
     * fills in the product details and attaches the quantity text watcher.
     */
    private void initUI() {
        ApiConfig config = KsstoreSp.getConfig();
        if (config.getSgAgreementSwitch().equals("on")) {
            viewAgreement.setVisibility(View.VISIBLE);
            isShowAgreement = true;
        } else {
            viewAgreement.setVisibility(View.GONE);
            isShowAgreement = false;
        }

        if (config.getSpell_group().getBalance_pay_status() == 0) {
            viewCash.setVisibility(View.GONE);
            view_line_balance.setVisibility(View.GONE);
        } else {
            viewCash.setVisibility(View.VISIBLE);
            view_line_balance.setVisibility(View.VISIBLE);
            // Balance pay becomes the default method only when its row is shown.
            payType = "balancePay";
        }

        if (config.getPay_config().getSdunionPay().equals("on")) {
            viewBank.setVisibility(View.VISIBLE);
            findViewById(R.id.fgx_bank).setVisibility(View.VISIBLE);
        } else {
            viewBank.setVisibility(View.GONE);
            findViewById(R.id.fgx_bank).setVisibility(View.GONE);
        }

        // This check runs after the balance block and can hide the cash row again. In that case
        // payType keeps whatever value the block above set.
        if (DefalutSp.getLaunchHow().equals("1")) {
            viewCash.setVisibility(View.GONE);
        } else if (config.getSpell_group().getBalance_pay_status() != 0) {
            viewCash.setVisibility(View.VISIBLE);
        }

        viewCandy.setVisibility(View.GONE);
        // Stops before the product views and the text watcher are set up when no product was
        // passed.
        if (goodsDetailBean == null) return;
        GlideUtil.loadImagePlace(mActivity, goodsDetailBean.getPics().get(0), imgCover);
        tvGoodsName.setText(goodsDetailBean.getName());
        tvPrice.setText("¥" + goodsDetailBean.getGroup_price());
        tvOldPrice.setText("¥" + goodsDetailBean.getPrice());
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String attribute = "";
        // Joins the SKU attributes as "key:value" pairs separated by two spaces. For example,
        // color red and size L give "color:red  size:L".
        for (int i = 0; i < selectSku.getAttributes().size(); i++) {
            if (i == 0) {
                attribute = selectSku.getAttributes().get(i).getKey() + ":" + selectSku.getAttributes().get(i).getValue();
            } else {
                attribute = attribute + "  " + selectSku.getAttributes().get(i).getKey() + ":" + selectSku.getAttributes().get(i).getValue();

            }
        }
        tv_good_type.setText(attribute);
        // 0 selects the first label, and any other mode selects the second. The same value is sent
        // as spell_type.
        if (type == 0) {
            tv_type.setText("手动购");
        } else {
            tv_type.setText("自动购");
        }

        orderMountTx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field counts as quantity 1 without writing anything back, so the user
                // can clear the field and type a new number.
                if (EmptyUtils.isEmpty(editable.toString().trim())) {
                    //此时数量为1
                    amount = 1;
                    setLessPlusImgUi(false);
                    return;
                }
                int num = Integer.parseInt(editable.toString().trim());
                // Zero is refused by clearing the field, and that clear re-enters this method
                // through the empty branch.
                if (num == 0) {
                    ToastUtils.show("数量不能为0");
                    orderMountTx.getText().clear();
                    return;
                }

                // Input above the cap is replaced with the cap. The setText re-enters this watcher
                // with num equal to winNum, which takes the else branch. winNum 0 skips the cap
                // check.
                if (winNum != 0 && num > winNum) {
                    orderMountTx.setText("" + winNum);
                    orderMountTx.setSelection(orderMountTx.getText().toString().length());
                    amount = winNum;
                    ToastUtils.show("该商品最大购买数量" + winNum);
                } else {
                    amount = num;
                }
                setLessPlusImgUi(false);

            }
        });


    }

    /**
     * With no address, the buy button is disabled and the default address is requested. With an
     * address, it is shown and the buy button state is recomputed.
     */
    private void initAddress() {
        if (addressBean == null) {
            getDefaultAddress();
            tvBuy.setEnabled(false);
        } else {
            checkStatus();
            positionLl.setVisibility(View.VISIBLE);
            positionTx.setVisibility(View.GONE);
            tvName.setText(addressBean.getName());
            tvPhone.setText(addressBean.getPhone());
            tvArea.setText(addressBean.getArea());
            tvAddress.setText(addressBean.getAddress());
        }

    }

    /**
     * Loads the two balances and shows them formatted with StringUtils.format2 beside the payment
     * options. The request uses FGApiStore.lucky.
     */
    private void getMyAssets() {
        RetrofitClient.createApi(FGApiStore.class).lucky().compose(RxHelper.handleResult()).compose(RxHelper.requestWithDlg(mActivity, false)).subscribe(new BaseObserver<MyFightGroupData>(rxManager) {
            @Override
            protected void onSuccess(MyFightGroupData data) {
                tvBalance.setText("(余额" + StringUtils.format2(Double.parseDouble(data.balance)) + ")");
                tvCandyBalance.setText("(余额" + StringUtils.format2(Double.parseDouble(data.tg_balance)) + ")");
            }
        });
    }

    /**
     * Fetches the default address without a loading dialog. A null result or an empty street keeps
     * buying disabled. Otherwise the address is stored and initAddress re-runs, this time taking
     * its non-null branch.
     */
    private void getDefaultAddress() {
        RetrofitClient.createApi(ApiStore.class).getDefaultAddress().compose(RxHelper.handleResult()).subscribe(new BaseObserver<AddressBean>(rxManager) {
            @Override
            protected void onSuccess(AddressBean addressBeans) {
                if (addressBeans == null) {
                    tvBuy.setEnabled(false);
                    return;
                }
                if (StringUtils.isEmpty(addressBeans.getAddress())) {
                    tvBuy.setEnabled(false);
                    return;
                }
                addressBean = addressBeans;
                initAddress();
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_sure_fg;
    }

    @Override
    public void initListener() {
        tvBuy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With the agreement row shown and unticked, the tap only shows a message and
                // nothing is submitted.
                if (isShowAgreement) {
                    if (!isCheck) {
                        showMessage("");
                        return;
                    }
                }

                // If the quantity cap has not loaded yet, the tap only retries the request, and
                // the user has to tap again once it arrives.
                if (goodsWinBean == null) {
                    goodsWin();
                    return;
                }
                Double orderAmount = DoubleUtil.mul(Double.parseDouble(goodsDetailBean.getGroup_price()), amount);

                CommonTipDialog commonTipDialog = new CommonTipDialog(mActivity);
                // Payment is sent only after the user confirms in the dialog.
                commonTipDialog.setOnClick(()->
                        pay()
                );
                commonTipDialog.show();
                commonTipDialog.setInfoTxt("是否确认支付");
                commonTipDialog.setGiveUpTxt("取消");
                commonTipDialog.setContinueTxt("支付");
            }
        });
        llAddress.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AddressManageActivity.toAdressManageActivity(mActivity, true, addressBean);
            }
        });

        viewCash.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the already selected method does nothing. Otherwise the method is
                // switched, the check icons are updated and the displayed amount is reset to the
                // unit group price.
                if (payType.equals("balancePay")) return;
                payType = "balancePay";
                ivCashStatus.setImageResource(R.drawable.ic_address_check);
                ivCandyStatus.setImageResource(R.drawable.ic_address_uncheck);
                ivBankStatus.setImageResource(R.drawable.ic_friend_uncheck);

                tvOrderAmount.setText("¥" + goodsDetailBean.getGroup_price());
            }
        });

        // Selects bank payment and swaps the check icons between the bank and cash rows.
        viewBank.setOnClickListener(v -> {
            if (payType.equals("sdunionPay")) return;
            payType = "sdunionPay";
            ivBankStatus.setImageResource(R.drawable.ic_address_check);
            ivCashStatus.setImageResource(R.drawable.ic_friend_uncheck);
        });

        // Toggles the points deduction. The deduction takes jf_deduct_rate percent of the total,
        // and the points cost is that money divided by jf_price. Example: a price of 100 and a
        // quantity of 2 give 200. With a rate of 30 and jf_price 10, the deduction is 60, the
        // points cost is 6, and 140 remains to pay. It turns on only if jf_balance is at least the
        // points cost.
        ivIntegralStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mountJF = "";
                String payAmount = "";
                Double jfBalance = 0.0;
                Double jfPrice = 0.0;
                // Without the rates bean, the balance and cost both stay 0, so the comparison
                // below passes with empty texts.
                if (mLuckyGoodsWinBean != null) {
                    Double orderAmount = DoubleUtil.mul(Double.parseDouble(goodsDetailBean.getGroup_price()), amount);
                    String s = tvOrderAmount.getText().toString().trim();
                    Integer jf_price = mLuckyGoodsWinBean.jf_price;
                    Integer jf_deduct_rate = mLuckyGoodsWinBean.jf_deduct_rate;
                    jfBalance = Double.parseDouble(mLuckyGoodsWinBean.jf_balance);
                    jfPrice = orderAmount * jf_deduct_rate * 0.01 / jf_price;
                    mountJF = "" + StringUtils.format2(orderAmount * jf_deduct_rate * 0.01 / jf_price);
                    orderAmount = orderAmount - orderAmount * jf_deduct_rate * 0.01;
                    payAmount = "" + StringUtils.format2(orderAmount);
                }


                if (!integralJF) {
                    if (jfBalance >= jfPrice) {
                        integralJF = true;
                        payment_type = 1;
                        ivIntegralStatus.setImageResource(R.drawable.ic_address_check);
                        tvIntegralNum.setText("使用积分(" + mountJF + ")");
                        tvOrderAmount.setText("¥" + payAmount);
                    } else {
                        ToastUtils.show("积分不足");
                    }
                } else {
                    // Turning the deduction off restores the full price-times-quantity total and
                    // sets payment_type back to 0.
                    integralJF = false;
                    payment_type = 0;
                    ivIntegralStatus.setImageResource(R.drawable.ic_address_uncheck);
                    tvIntegralNum.setText("使用积分");

                    Double orderAmount = DoubleUtil.mul(Double.parseDouble(goodsDetailBean.getGroup_price()), amount);
                    tvOrderAmount.setText("¥" + orderAmount);
                }

            }
        });

        // Flips the agreement tick and its icon, then re-evaluates whether buying is allowed.
        ivCheck.setOnClickListener(v -> {
            isCheck = !isCheck;
            if (isCheck) {
                ivCheck.setImageResource(R.drawable.ic_friend_check);
            } else {
                ivCheck.setImageResource(R.drawable.ic_friend_uncheck);
            }

            checkStatus();
        });

        // Opens the agreement URL from config in the in-app web page.
        tvAgreement.setOnClickListener(v -> WebActivity.startToWEBActivity(mActivity, KsstoreSp.getConfig().getSpell_group_agreement(), ""));

        orderLessImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPriceUi(0);
            }
        });

        orderPlusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPriceUi(1);
            }
        });
    }

    /**
     * Buying is allowed only with an address and, when the agreement row is shown, only with the
     * box ticked.
     */
    private void checkStatus() {
        if (addressBean == null) {
            tvBuy.setEnabled(false);
            return;
        }
        if (isShowAgreement) {
            if (isCheck) {
                tvBuy.setEnabled(true);
            } else {
                tvBuy.setEnabled(false);
            }
        } else {
            tvBuy.setEnabled(true);
        }
    }

    /**
     * Builds the order body from the current state. It includes the product, mode, address, SKU,
     * quantity, payment method and payment_type. The note is added only when the remarks field is
     * not blank.
     */
    private void pay() {
        Map<String, Object> map = new HashMap<>();

        map.put("goods_id", goodsDetailBean.getId());
        map.put("spell_type", type);
        map.put("address_id", addressBean.getId());
        if (!StringUtils.isEmpty(etRemarks.getText().toString().trim()))
            map.put("note", etRemarks.getText().toString().trim());
        map.put("pay_type", payType);
        map.put("agreement", "1");
        map.put("sku_id", selectSku.getId());
        map.put("pay_pass", "111");
        map.put("num", amount);
        map.put("payment_type", payment_type);

        RetrofitClient.createApi(FGApiStore.class).fgPay(map).compose(RxHelper.handleResult()).compose(RxHelper.requestWithDlg(mActivity, false)).subscribe(new BaseObserver<PayResultBean>(rxManager) {
            @Override
            protected void onSuccess(PayResultBean bean) {
                // On success, the app opens the join-success screen, broadcasts FGPaySuccess over
                // EventBus so that other screens can react, and closes this one.
                JoinSuccessActivity.start(mActivity);

                EventBus.getDefault().post(new KSEventBusBean.FGPaySuccess());
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1000 carries the address chosen in the address manager. It is stored,
        // broadcast as SelectedAddress and then shown through initAddress.
        if (resultCode == 1000) {
            addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            EventBus.getDefault().post(new KSEventBusBean.SelectedAddress(addressBean));
            initAddress();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Fetches the points balance and deduction rates for this product and SKU. Until the response
     * arrives, mLuckyGoodsWinBean stays null.
     */
    private void luckyGoodsWin() {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsDetailBean.getId());
        map.put("sku_id", selectSku.getId());

        RetrofitClient.createApi(FGApiStore.class).luckyGoodsWin(map).compose(RxHelper.handleResult()).compose(RxHelper.requestWithDlg(mActivity, false)).subscribe(new BaseObserver<LuckyGoodsWinBean>(rxManager) {
            @Override
            protected void onSuccess(LuckyGoodsWinBean bean) {
                mLuckyGoodsWinBean = bean;
            }
        });
    }

}
