/*
 * Checkout screen for buying one selected SKU: it shows the address, item, quantity, totals and
 * payment choices, then posts the order and starts payment. Launch extras carry the GoodOrderBean,
 * invite code, optional fixed pay type and zone; zone "6" adds a points-exchange line and zone "9"
 * adds a coupon toggle. The quantity controls, text watcher and deduction switch all update the
 * shared amount field and then recompute the totals. After the order is created, control passes to
 * the sandbox cashier, to PayUtils, or straight to order details. The PayResultListener callbacks
 * then poll the order status on a short timer held in mDisposable.
 */
package com.app.android.myapplication.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.mall.adress.AddressManageActivity;
import com.app.android.myapplication.mall.data.AddressBean;
import com.app.android.myapplication.mall.data.GoodOrderBean;
import com.app.android.myapplication.mall.data.GoodsDetailBean;
import com.app.android.myapplication.mall.data.ShopInegralConfigBean;
import com.app.android.myapplication.mall.data.Sku;
import com.app.android.myapplication.mall.order.OrderActivity;
import com.app.android.myapplication.mall.order.OrderDetailsActivity;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.base.core.EmptyUtils;
import com.base.core.config.DefalutSp;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.pay.CashCollectionBean;
import com.example.common.pay.PayListenerUtils;
import com.example.common.pay.PayResultListener;
import com.example.common.pay.PayUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.DoubleUtil;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.MyLogUtils;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.SwitchButton;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OrderSureActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.iv_ali_status)
    ImageView ivAliStatus;
    //现金支付按钮状态
    @BindView(R.id.iv_cash_status)
    ImageView ivCashStatus;
    //微信支付按钮状态
    @BindView(R.id.iv_wechat_status)
    ImageView ivWechatStatus;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_sku_quantity_minus)
    TextView orderLessImg;
    @BindView(R.id.order_mount_tx)
    EditText orderMountTx;
    @BindView(R.id.btn_sku_quantity_plus)
    TextView orderPlusImg;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.position_tx)
    TextView positionTx;
    @BindView(R.id.position_ll)
    LinearLayout positionLl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_buzu)
    TextView tv_buzu;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Stock of the selected SKU. It stays 0 for goods without SKUs, and any value of 1 or less
     * makes setLessPlusImgUi lock the quantity at 1.
     */
    int stock_num;
    @BindView(R.id.tv_deduction)
    TextView tv_deduction;
    @BindView(R.id.switch_deduction)
    SwitchButton switch_deduction;
    @BindView(R.id.view_deduction)
    RelativeLayout view_deduction;
    /**
     * Selling price string of the selected SKU, set in initData; every total parses it with
     * Double.parseDouble.
     */
    String price;
    @BindView(R.id.tv_good_type)
    TextView tv_good_type;
    /**
     * Quantity being bought, shared by the buttons, the text watcher and the submitted "num";
     * setLessPlusImgUi keeps it between 1 and stock_num.
     */
    int amount = 1;
    GoodOrderBean goodOrderBean;
    AddressBean addressBean;
    private String order_id;
    /**
     * Selected payment type. The pay-row click listeners change it, and initData may preset it
     * from the launch extra or to "sdalipay"; updataBuy reads it to pick "pay_type" and the
     * payment route.
     */
    private String payType = "wxpay";
    private int sku_id;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.view_bank)
    RelativeLayout viewBank;
    @BindView(R.id.iv_bank_status)
    ImageView ivBankStatus;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.view_ali)
    RelativeLayout viewAli;
    @BindView(R.id.view_wechat)
    RelativeLayout viewWechat;
    @BindView(R.id.view_cash)
    RelativeLayout viewCash;
    @BindView(R.id.view_jfzf)
    View viewJFzf;
    @BindView(R.id.tv_order_amount_jf)
    TextView tvOrderAmountJF;
    @BindView(R.id.rl_jfzf)
    RelativeLayout rlJfzf;
    @BindView(R.id.view_jfzf2)
    View viewJFzf2;
    @BindView(R.id.iv_integral_status2)
    ImageView ivAliStatus2;
    @BindView(R.id.rl_syjf2)
    RelativeLayout rlSyjf;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_integral_num2)
    TextView tv_integral_num2;
    /**
     * Zone code from the launch extra; "6" and "9" switch on the extra rows in initUi and change
     * the submit text and body.
     */
    public String zone;
    private String invite_code = "";
    /**
     * Points price configuration from integralConfig. It is null until that request returns, and
     * both update*Text methods do nothing until then.
     */
    public ShopInegralConfigBean mShopInegralConfigBean;


    private int deduction = 0;

    /**
     * The extra keys written here are the ones read back in initUi, initData and updataBuy. A
     * non-empty payType hides the two app-pay rows and makes updataBuy send "balancePay".
     */
    public static void toOrderSureActivity(Activity activity, GoodOrderBean goodOrderBean, String invite_code, String payType, String zone) {
        Intent intent = new Intent(activity, OrderSureActivity.class);
        intent.putExtra("order", goodOrderBean);
        intent.putExtra("payType", payType);
        intent.putExtra("invite_code", invite_code);
        intent.putExtra("zone", zone);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_sure;
    }


    @Override
    public void initUi() {
        // The other calls in initUi use goodOrderBean directly, so the screen needs the "order"
        // extra to be present.
        if (getIntent().hasExtra("order"))
            goodOrderBean = (GoodOrderBean) getIntent().getSerializableExtra("order");
        invite_code = getIntent().getStringExtra("invite_code");
        zone = getIntent().getStringExtra("zone");
        // Zone "9" shows a tappable row that flips zoneJF and its check icon. When checked, the
        // label shows the coupon count for the current amount; when unchecked, it falls back to
        // the plain label.
        if ("9".equals(zone)) {
            rlSyjf.setVisibility(View.VISIBLE);
            viewJFzf2.setVisibility(View.VISIBLE);
            rlSyjf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String deduct_num = goodOrderBean.getGoodsDetailBean().deduct_num;
                    String deduct_rate = goodOrderBean.getGoodsDetailBean().deduct_rate;
                    if (zoneJF == false) {
                        ivAliStatus2.setImageResource(R.drawable.ic_friend_check);
                        zoneJF = true;
                        updateDeductionText(goodOrderBean.getGoodsDetailBean());
                    } else if (zoneJF == true) {
                        ivAliStatus2.setImageResource(R.drawable.ic_friend_uncheck);
                        zoneJF = false;
                        tv_integral_num2.setText("使用优惠劵");
                    }
                }
            });
        } else {
            rlSyjf.setVisibility(View.GONE);
            viewJFzf2.setVisibility(View.GONE);
        }


        base_title.setDefalutTtitle("订单确认");
        addressBean = goodOrderBean.getAddressBean();
        initAddress();
        // Registers for the pay callbacks below; onDestroy removes the same listener.
        PayListenerUtils.getInstance(this).addListener(this);
        // With no zone, both points rows stay hidden and no points config is fetched. With any
        // zone, the config is fetched, but only zone "6" shows the exchange row and renames the
        // buy button.
        if (zone == null || zone.equals("")) {
            rlJfzf.setVisibility(View.GONE);
            viewJFzf.setVisibility(View.GONE);
        } else {
            integralConfig();
            if (zone.equals("6")) {
                rlJfzf.setVisibility(View.VISIBLE);
                viewJFzf.setVisibility(View.VISIBLE);
                tvBuy.setText("立即兑换");
            } else {
                rlJfzf.setVisibility(View.GONE);
                viewJFzf.setVisibility(View.GONE);
            }
        }
    }

    private void integralConfig() {
        RetrofitClient.createApi(ApiStore.class).integralConfig()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<ShopInegralConfigBean>(rxManager) {
                    @Override
                    protected void onSuccess(ShopInegralConfigBean shopInegralConfigBean) {
                        // Example: price "100", amount 2, integral_rate "30", jf_price "0.5". mul
                        // is 200, the cash part is 70/100·200 = 140, the points-covered part is
                        // 30/100·200 = 60, and points needed are 200·0.3/0.5 = 120.
                        mShopInegralConfigBean = shopInegralConfigBean;
                        Double rmb = 0.00;
                        Double jfratio = Double.parseDouble(mShopInegralConfigBean.jf_price);
                        Double rmbratio = Double.parseDouble(goodOrderBean.getGoodsDetailBean().getIntegral_rate()) / 100;
                        double mul = DoubleUtil.mul(Double.parseDouble(price), amount);
                        double rmbTotal = (100.00 - Double.parseDouble(goodOrderBean.getGoodsDetailBean().getIntegral_rate())) / 100 * mul;
                        double jfTotal = Double.parseDouble(goodOrderBean.getGoodsDetailBean().getIntegral_rate()) / 100 * mul;
                        String rmbStr = "" + StringUtils.format2(rmbTotal);
                        String jfnumStr = "" + StringUtils.format2(jfTotal);
                        Double jf = mul * rmbratio / jfratio;
                        String jfStr = "" + StringUtils.format2(jf);
                        tvOrderAmountJF.setText("¥" + rmbStr + " + ¥" + jfnumStr + "(" + jfStr + "个)积分");
                    }
                });
    }

    /**
     * A passed-in address is shown at once. Otherwise the default address is requested and buying
     * stays disabled until a usable one arrives.
     */
    private void initAddress() {

        if (addressBean == null) {
            getDefaultAddress();
            tvBuy.setEnabled(false);
            return;
        } else {
            positionLl.setVisibility(View.VISIBLE);
            positionTx.setVisibility(View.GONE);
            tvName.setText(addressBean.getName());
            tv_phone.setText(addressBean.getPhone());
            tv_area.setText(addressBean.getArea());
            tv_address.setText(addressBean.getAddress());
        }
    }

    private void getDefaultAddress() {
        RetrofitClient.createApi(ApiStore.class).getDefaultAddress()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<AddressBean>(rxManager) {
                    @Override
                    protected void onSuccess(AddressBean addressBeans) {
                        // A missing default address, or one with an empty address line, leaves the
                        // buy button disabled. The user then has to pick an address through
                        // AddressManageActivity.
                        if (addressBeans == null) {
                            tvBuy.setEnabled(false);
                            return;
                        }
                        if (StringUtils.isEmpty(addressBeans.getAddress())) {
                            tvBuy.setEnabled(false);
                            return;
                        }
                        addressBean = addressBeans;
                        positionLl.setVisibility(View.VISIBLE);
                        positionTx.setVisibility(View.GONE);
                        tvName.setText(addressBean.getName());
                        tv_phone.setText(addressBean.getPhone());
                        tv_area.setText(addressBean.getArea());
                        tv_address.setText(addressBean.getAddress());
                        tvBuy.setEnabled(true);
                        return;
                    }
                });
    }

    /**
     * Shows or hides the sandbox UnionPay row and its divider from the remote pay config, then
     * fills the item block, pay rows and quantity controls from goodOrderBean.
     */
    @Override
    public void initData() {
        /**
         * 云闪付
         */
        if(KsstoreSp.getConfig().getPay_config().getSdunionPay().equals("on")){
            viewBank.setVisibility(View.VISIBLE);
            findViewById(R.id.fgx_bank).setVisibility(View.VISIBLE);
        }else{
            viewBank.setVisibility(View.GONE);
            findViewById(R.id.fgx_bank).setVisibility(View.GONE);
        }

        if (EmptyUtils.isEmpty(goodOrderBean)) return;
        sku_id = goodOrderBean.getSelectSku().getId();
        Sku selectSku = goodOrderBean.getSelectSku();
        String textSku = "";
        for (int i = 0; i < selectSku.getAttributes().size(); i++) {
            // Builds the SKU label as "key:value" pairs joined by two spaces, e.g. "color:red
            // size:L".
            if (i == 0)
                textSku = selectSku.getAttributes().get(i).getKey() + ":" + selectSku.getAttributes().get(i).getValue();
            else
                textSku += "  " + selectSku.getAttributes().get(i).getKey() + ":" + selectSku.getAttributes().get(i).getValue();
        }
        tv_good_type.setText(textSku);
        GoodsDetailBean goodsDetailBean = goodOrderBean.getGoodsDetailBean();
        // Type 5 goods are the only ones that show the deduction switch and the deduction text
        // built in setLessPlusImgUi.
        if (goodsDetailBean.getType() == 5) {
            view_deduction.setVisibility(View.VISIBLE);
        }
        tv_freight.setText(StringUtils.goodsFreight(goodsDetailBean.getTrans_fee(), goodsDetailBean.getNote()));
        if (EmptyUtils.isEmpty(goodsDetailBean.getSkus())) {
            GlideUtil.loadImagePlace(mActivity, goodsDetailBean.getPics().get(0), imgCover);
            // Goods without SKUs return here after price is set, before quantity and pay options are set up.
            this.price = selectSku.getSellingPrice();
            return;
        } else {
            stock_num = selectSku.getStockQuantity();
            // A single-SKU item always uses the first product picture. With several SKUs, the
            // SKU's own main image is preferred when it has one.
            if (goodsDetailBean.getSkus().size() == 1) {
                GlideUtil.loadImagePlace(mActivity, goodsDetailBean.getPics().get(0), imgCover);
            } else {
                if (EmptyUtils.isEmpty(selectSku.getMainImage()))
                    GlideUtil.loadImagePlace(mActivity, goodsDetailBean.getPics().get(0), imgCover);
                else
                    GlideUtil.loadImagePlace(mActivity, selectSku.getMainImage(), imgCover);
            }
        }
        // The quantity chosen on the previous screen becomes the start value, before
        // setLessPlusImgUi clamps it to stock.
        this.amount = goodOrderBean.getAmount();

        if (goodsDetailBean.getMerchant_id() == 0) tv_store_name.setText("自营店");
        else tv_store_name.setText(goodsDetailBean.getMerchant().getName());
        tv_goods_name.setText(goodsDetailBean.getName());
        this.price = selectSku.getSellingPrice();
        // A non-empty payType extra means the pay type is fixed, so the two app-pay rows are
        // hidden and that value is preselected.
        if (!getIntent().getStringExtra("payType").isEmpty()) {
            viewWechat.setVisibility(View.GONE);
            payType = getIntent().getStringExtra("payType");
            viewAli.setVisibility(View.GONE);
        } else {
            viewAli.setVisibility(View.VISIBLE);
            viewWechat.setVisibility(View.VISIBLE);
        }
        // Runs after the payType branch, so it decides which of the cash row and the "sdalipay"
        // row is visible. Launch mode "1" hides cash and preselects "sdalipay", overriding any
        // earlier payType.
        if(DefalutSp.getLaunchHow().equals("1")){
            findViewById(R.id.view_cash).setVisibility(View.GONE);
            findViewById(R.id.view_ali).setVisibility(View.VISIBLE);
            payType = "sdalipay";
            ivAliStatus.setImageResource(R.drawable.ic_friend_check);
        }else{
            findViewById(R.id.view_cash).setVisibility(View.VISIBLE);
            findViewById(R.id.view_ali).setVisibility(View.GONE);
        }

        tvPrice.setText(ConvertUtils.subToTwo(price));
        // Clamps the starting quantity, writes it into the field and computes the first totals.
        // The watcher is attached after this so this first write is not fed back through it.
        setLessPlusImgUi(true);
        orderMountTx.setText("" + amount);

        orderMountTx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field counts as 1 but is not rewritten, so the user can keep typing.
                if (EmptyUtils.isEmpty(s.toString().trim())) {
                    amount = 1;
                    setLessPlusImgUi(false);
                } else {
                    int amountTx = Integer.parseInt(s.toString().trim());
                    // Clearing a typed "0" fires this watcher again with empty text, which sets
                    // amount back to 1.
                    if (amountTx == 0) {
                        ToastUtils.show("商品数量不能为0");
                        orderMountTx.getText().clear();
                    } else {
                        // Above stock, the field is rewritten to stock_num; the nested callback
                        // then sees a valid number and takes the else branch. For example, with
                        // stock 5, typing 8 becomes 5 with a toast. A stock_num of 0 skips this
                        // cap.
                        if (stock_num != 0 && amountTx > stock_num) {
                            orderMountTx.setText("" + stock_num);
                            orderMountTx.setSelection(orderMountTx.getText().toString().length());
                            amount = stock_num;
                            ToastUtils.show("该商品最大购买数量" + stock_num);
                        } else {
                            amount = (Integer.parseInt(s.toString().trim()));
                        }
                        // Passes false so totals are recomputed without writing the field again,
                        // which would re-enter this watcher.
                        setLessPlusImgUi(false);
                    }
                }
            }
        });


    }

    /**
     * Only in zone "9" with the coupon row checked and the config loaded, the label shows
     * deduct_num times amount, e.g. deduct_num "5" and amount 3 give 15.
     */
    private void updateDeductionText(GoodsDetailBean gbean) {
        if (mShopInegralConfigBean != null && zoneJF) {
            Double b3 = Double.valueOf(gbean.deduct_num) * amount;
            String str = "" + StringUtils.format2(b3);
            tv_integral_num2.setText("使用优惠劵" + "(" + str + "）");
        }
    }

    /**
     * Same split as in integralConfig, rerun for the current amount whenever the quantity changes.
     */
    private void updateIntegralAmountText() {
        if (mShopInegralConfigBean == null) {
            return;
        }
        Double rmb = 0.00;
        Double jfratio = Double.parseDouble(mShopInegralConfigBean.jf_price);
        Double rmbratio = Double.parseDouble(goodOrderBean.getGoodsDetailBean().getIntegral_rate()) / 100;
        double mul = DoubleUtil.mul(Double.parseDouble(price), amount);
        double rmbTotal = (100.00 - Double.parseDouble(goodOrderBean.getGoodsDetailBean().getIntegral_rate())) / 100 * mul;
        double jfTotal = Double.parseDouble(goodOrderBean.getGoodsDetailBean().getIntegral_rate()) / 100 * mul;
        String rmbStr = "" + StringUtils.format2(rmbTotal);
        String jfnumStr = "" + StringUtils.format2(jfTotal);
        Double jf = mul * rmbratio / jfratio;
        String jfStr = "" + StringUtils.format2(jf);
        tvOrderAmountJF.setText("¥" + rmbStr + " + ¥" + jfnumStr + "(" + jfStr + "个)积分");
    }

    /**
     * 0 decrements and 1 increments. The clamp and the field rewrite happen in setLessPlusImgUi,
     * and that rewrite also fires the text watcher, which recomputes totals once more without a
     * reset.
     */
    private void setPriceUi(int i) {
        if (i == 0) amount--;
        else if (i == 1) amount++;
        setLessPlusImgUi(true);
    }

    /**
     * Enforces 1 ≤ amount ≤ stock_num and sets the two button states; then it refreshes the order
     * total, the type 5 deduction text and the points and coupon labels. For example, with stock 5
     * and amount 6, amount becomes 5, plus is disabled and minus stays enabled.
     */
    private void setLessPlusImgUi(boolean needReset) {
        orderMountTx.setEnabled(true);
        if (stock_num <= 1) {
            orderPlusImg.setEnabled(false);
            orderLessImg.setEnabled(false);
            orderMountTx.setEnabled(false);
            amount = 1;
        } else {
            if (amount >= stock_num) {
                orderPlusImg.setEnabled(false);
                orderLessImg.setEnabled(true);
                amount = stock_num;
            } else {
                if (amount > 1) {
                    orderPlusImg.setEnabled(true);
                    orderLessImg.setEnabled(true);
                } else if (amount == 1) {
                    orderPlusImg.setEnabled(true);
                    orderLessImg.setEnabled(false);
                }
            }
        }
        // Only button presses and initial setup pass true; the text watcher passes false so the
        // user's typing is not replaced.
        if (needReset) {
            orderMountTx.setText("" + amount);
            orderMountTx.setSelection(orderMountTx.getText().toString().length());
        }
        // Order total is price times amount. In zone "6" it is struck through because the payable
        // split is shown on the points row instead.
        double mul = DoubleUtil.mul(Double.parseDouble(price), amount);
        if (zone != null && !zone.equals("")) {
            if (zone.equals("6")) {
                tv_order_amount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tv_order_amount.getPaint().setAntiAlias(true);// 抗锯齿
                tv_order_amount.setText("¥" + mul);
            } else {
                tv_order_amount.setText("¥" + mul);
            }
        } else {
            tv_order_amount.setText("¥" + mul);
        }
        GoodsDetailBean goodsDetailBean = goodOrderBean.getGoodsDetailBean();
        // For type 5 goods, the deduction line scales the per-SKU bean count and cash value by
        // amount. With the switch on, the total drops by the cash part, e.g. 30 − 2.5·3 = 22.5.
        if (goodsDetailBean.getType() == 5) {
            Sku selectSku = goodOrderBean.getSelectSku();
            tv_deduction.setText("可用" + ConvertUtils.formatDouble(selectSku.getDeduction_num() * amount) + "个0豆抵用" + ConvertUtils.formatDouble(selectSku.getDeduction_cny() * amount) + "元");
            if (switch_deduction.isChecked()) {
                double deduction_cny = selectSku.getDeduction_cny() * amount;
                tv_order_amount.setText("¥" + ConvertUtils.formatDouble(mul - deduction_cny));
            }
        }
        updateIntegralAmountText();
        updateDeductionText(goodsDetailBean);
    }

    @Override
    public void initListener() {
        // Opens address management with the current address; a pick comes back through
        // onActivityResult with result code 1000.
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressManageActivity.toAdressManageActivity(mActivity, true, addressBean);
            }
        });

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

        // Asks for confirmation before submitting, with "兑换" wording in zone "6" and "支付" wording
        // otherwise; only the continue button calls updataBuy.
        tvBuy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CommonTipDialog dialog = new CommonTipDialog(mActivity);
                dialog.setOnClick(() -> {
                    updataBuy("");
                });
                dialog.show();
                if ("6".equals(zone)) {
                    dialog.setInfoTxt("是否确认兑换");
                    dialog.setGiveUpTxt("取消");
                    dialog.setContinueTxt("确认");
                } else {
                    dialog.setInfoTxt("是否确认支付");
                    dialog.setGiveUpTxt("取消");
                    dialog.setContinueTxt("支付");
                }

            }
        });
        // Each pay row selects its own type and updates all four check icons, so one icon stays
        // checked. A tap on the row already selected returns early.
        viewCash.setOnClickListener(view -> {
            if (payType.equals("balancePay")) return;
            payType = "balancePay";
            ivBankStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivCashStatus.setImageResource(R.drawable.ic_friend_check);
            ivAliStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
        });
        viewBank.setOnClickListener(view -> {
            if (payType.equals("sdunionPay")) return;
            payType = "sdunionPay";
            ivBankStatus.setImageResource(R.drawable.ic_friend_check);
            ivCashStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivAliStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
        });
        viewAli.setOnClickListener(view -> {
            if (payType.equals("sdalipay")) return;
            payType = "sdalipay";
            ivBankStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivAliStatus.setImageResource(R.drawable.ic_friend_check);
            ivCashStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
        });
        viewWechat.setOnClickListener(view -> {
            if (payType.equals("wxpay")) return;
            payType = "wxpay";
            ivBankStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivWechatStatus.setImageResource(R.drawable.ic_friend_check);
            ivAliStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivCashStatus.setImageResource(R.drawable.ic_friend_uncheck);
        });


        // Recomputes only the order total when toggled, using the same subtraction as
        // setLessPlusImgUi; the switch state is also sent as "deduction" in updataBuy.
        switch_deduction.setOnCheckedChangeListener((button, isChecked) -> {
            GoodsDetailBean goodsDetailBean = goodOrderBean.getGoodsDetailBean();
            double mul = DoubleUtil.mul(Double.parseDouble(price), amount);
            if (isChecked) {

                double deduction_cny = goodOrderBean.getSelectSku().getDeduction_cny() * amount;
                tv_order_amount.setText("¥" + ConvertUtils.formatDouble(mul - deduction_cny));
            } else {
                tv_order_amount.setText("¥" + mul);
            }
        });
    }

    /**
     * 提交订单
     */
    private void updataBuy(String coupon_code) {
        // Request body: quantity, SKU id, deduction flag, pay type, address id, plus optional
        // invite code, remark and, in zone "9", the coupon flag.
        Map<String, Object> map = new HashMap<>();
        map.put("num", amount);
        map.put("sku_id", sku_id);
        map.put("deduction", switch_deduction.isChecked() ? 1 : 0);
        // A fixed payType extra sends "balancePay" whatever the extra held. The two sandbox types
        // then override it, so a preset "sdalipay" from launch mode "1" wins.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("payType"))) {
            map.put("pay_type", "balancePay");
        } else {
            map.put("pay_type", payType);
        }

        if(payType.equals("sdalipay")){
            map.put("pay_type", "sdalipay");
        }
        if(payType.equals("sdunionPay")){
            map.put("pay_type", "sdunionPay");
        }

        if (!TextUtils.isEmpty(invite_code)) map.put("invite_code", invite_code);
        if (EmptyUtils.isNotEmpty(etRemarks.getText().toString().trim()))
            map.put("remark", etRemarks.getText().toString().trim());
        // Needs addressBean to be set, which the buy button's enabled state tracks.
        map.put("address_id", addressBean.getId());
        if(zone.equals("9")){
            map.put("is_used", zoneJF?"1":"0");
        }
        RetrofitClient.createApi(ApiStore.class).postOrder(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<CashCollectionBean>(rxManager) {
                    @Override
                    protected void onSuccess(CashCollectionBean cashCollectionBean) {
                        // The sandbox cashier (Alipay or UnionPay) takes the server's sand_result
                        // serialized to JSON. No result is polled here, so the dialog asks the
                        // user. "已支付" opens the order list on tab 0, and "未支付" only closes the
                        // dialog.
                        if (payType.equals("sdalipay") || payType.equals("sdunionPay")) {

                            String sand_result = new Gson().toJson(cashCollectionBean.getSand_result());

                            PayUtil.CashierPaySingle(mActivity, sand_result, new OnPayResultListener() {
                                @Override
                                public void onSuccess(OrderInfo orderInfo) {
                                    MyLogUtils.e("支付成功：" + orderInfo.toString());
                                    EventBus.getDefault().post(new KSEventBusBean.RefreshUserInfo());
                                }

                                @Override
                                public void onError(String s) {
                                    MyLogUtils.e("支付错误：" + s);
                                    showError(s);
                                }
                            });
                            CommonTipDialog dialog = new CommonTipDialog(mActivity);
                            dialog.show();
                            dialog.setOnClick(new CommonTipDialog.OnClick() {
                                @Override
                                public void onClick() {
                                    OrderActivity.startOrderActivity(mActivity,0);
                                }
                            });
                            dialog.setInfoTxt("订单是否已支付?");
                            dialog.setGiveUpTxt("未支付");
                            dialog.setContinueTxt("已支付");
                        } else {
                            // Other pay types use order_id for the status polling in getPayStatus.
                            order_id = cashCollectionBean.getOrder_id();
                            // Without a fixed pay type, a full deduction needs no further payment
                            // and the order opens directly. Otherwise "wxpay" goes to the WX route
                            // and any other type to the ALI route of PayUtils, whose result comes
                            // back through the PayResultListener methods.
                            if (getIntent().getStringExtra("payType").isEmpty()) {
                                if (switch_deduction.isChecked()) {
                                    if (cashCollectionBean.isDeductionAll()) {
                                        EventBus.getDefault().post(new KSEventBusBean.OrderSuccess());
                                        OrderDetailsActivity.toOrderDetailsActivity(mActivity, order_id);
                                        finish();
                                    } else {
                                        if (payType.equals("wxpay")) {
                                            PayUtils.getInstance(mActivity);
                                            PayUtils.pay(PayUtils.PAY_TYPE_WX, cashCollectionBean);
                                        } else {
                                            PayUtils.getInstance(mActivity);
                                            PayUtils.pay(PayUtils.PAY_TYPE_ALI, cashCollectionBean);

                                        }

                                    }
                                } else {
                                    if (payType.equals("wxpay")) {
                                        PayUtils.getInstance(mActivity);
                                        PayUtils.pay(PayUtils.PAY_TYPE_WX, cashCollectionBean);
                                    } else {
                                        PayUtils.getInstance(mActivity);
                                        PayUtils.pay(PayUtils.PAY_TYPE_ALI, cashCollectionBean);

                                    }
                                }
                            } else {
                                // With a fixed pay type, a successful order is treated as paid, so
                                // no payment SDK is started.
                                ToastUtils.show("支付成功");
                                EventBus.getDefault().post(new KSEventBusBean.OrderSuccess());
                                OrderDetailsActivity.toOrderDetailsActivity(mActivity, order_id);
                                finish();
                            }

                        }

                    }

                    @Override
                    protected void onFailure(String err, int code) {
                        super.onFailure(err, code);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1000 carries the address chosen in AddressManageActivity. It is broadcast,
        // shown, and buying is re-enabled.
        if (resultCode == 1000) {
            addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            EventBus.getDefault().post(new KSEventBusBean.SelectedAddress(addressBean));
            //更新地址
            initAddress();
            tvBuy.setEnabled(true);
        }
    }

    /**
     * Polls the order status every 250 ms, starting at once. On tick 4, about one second in, the
     * timer is disposed and the screen finishes. The getPayStatus call on that tick then finds
     * mDisposable null and ignores its result.
     */
    @Override
    public void onPaySuccess() {
        Observable.interval(0, 250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Skips ticks once the activity is already finishing.
                        if (mActivity.isFinishing()) return;
                        if (aLong > 3) {
                            mDisposable.dispose();
                            mDisposable = null;
                            finish();
                        }
                        getPayStatus();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    private void getPayStatus() {
        RetrofitClient.createApi(ApiStore.class).getOrderStatus(order_id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, Integer>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, Integer> status) {
                        // A null mDisposable means polling has stopped, so late responses are
                        // ignored.
                        if (mDisposable == null) return;
                        // Status 1 ends polling early: it reports success, posts OrderSuccess,
                        // opens the order details and finishes.
                        if (status.get("status") == 1) {
                            showMessage("支付成功");
                            EventBus.getDefault().post(new KSEventBusBean.OrderSuccess());
                            OrderDetailsActivity.toOrderDetailsActivity(mActivity, order_id);
                            if (mDisposable != null) {
                                mDisposable.dispose();
                                mDisposable = null;
                            }
                            finish();
                        }
                    }
                });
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
     * Handle of the status-polling timer, shared by onPaySuccess, getPayStatus and onDestroy. Null
     * means no polling is active.
     */
    Disposable mDisposable;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no more status requests or finish calls run after destruction.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        PayListenerUtils.getInstance(this).removeListener(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A pay redirect may deliver a URI to this activity; when its payCode query value is "2",
        // the screen reports success and closes.
        Uri uri = intent.getData();
        if (uri != null) {
            String payCode = uri.getQueryParameter("payCode");
            Log.e(TAG, "payCode:" + payCode);
            if ("2".equals(payCode)) {
                showMessage("支付成功");
                finish();
            }

        }
    }

    /**
     * Zone "9" coupon toggle, flipped by the coupon row and sent as is_used "1" or "0".
     */
    boolean zoneJF = false;
}
