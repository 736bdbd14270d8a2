/*
 * Confirms an exchange order for one selected SKU, which arrives as a serialized GoodOrderBean,
 * and submits it to the convert endpoint once an address is known and the user accepts a
 * confirmation dialog. initUi reads the order and resolves the delivery address, either from the
 * bean or by fetching a default. initData fills the goods section and wires the quantity field.
 * setLessPlusImgUi is the single place that clamps the amount to stock and recomputes the
 * displayed total. The shared fields amount, stock_num and price link the quantity controls, the
 * deduction switch and the submit request. The activity also registers as a pay listener in initUi
 * and unregisters in onDestroy; a pay success starts a polling timer held in mDisposable.
 */
package com.app.android.myapplication.luckyBuy;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.HappyBuyApi;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.mall.adress.AddressManageActivity;
import com.app.android.myapplication.mall.data.AddressBean;
import com.app.android.myapplication.mall.data.GoodOrderBean;
import com.app.android.myapplication.mall.data.GoodsDetailBean;
import com.app.android.myapplication.mall.data.Sku;
import com.app.android.myapplication.mall.order.OrderActivity;
import com.app.android.myapplication.mall.order.OrderDetailsActivity;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.pay.PayListenerUtils;
import com.example.common.pay.PayResultListener;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.DoubleUtil;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.SwitchButton;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ExchangeOrderSureActivity extends BaseActivity implements PayResultListener {
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buzu)
    TextView tv_buzu;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.btn_sku_quantity_plus)
    TextView orderPlusImg;
    @BindView(R.id.btn_sku_quantity_minus)
    TextView orderLessImg;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.order_mount_tx)
    EditText orderMountTx;
    @BindView(R.id.tv_deduction)
    TextView tv_deduction;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.switch_deduction)
    SwitchButton switch_deduction;
    @BindView(R.id.iv_wechat_status)
    ImageView ivWechatStatus;
    @BindView(R.id.iv_ali_status)
    ImageView ivAliStatus;
    @BindView(R.id.view_deduction)
    RelativeLayout view_deduction;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_good_type)
    TextView tv_good_type;
    @BindView(R.id.position_ll)
    LinearLayout positionLl;
    @BindView(R.id.view_ali)
    RelativeLayout viewAli;
    @BindView(R.id.view_wechat)
    RelativeLayout viewWechat;
    @BindView(R.id.position_tx)
    TextView positionTx;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Stock of the selected SKU; stays 0 when the goods have no SKU list, and any value of 0 or 1
     * locks the quantity at 1.
     */
    int stock_num;
    /**
     * Unit selling price as text; setLessPlusImgUi and the deduction switch parse it with
     * Double.parseDouble, so it must be set before either runs.
     */
    String price;
    /**
     * Delivery address; its id is sent on submit, and while it is null the buy button stays
     * disabled.
     */
    AddressBean addressBean;

    /**
     * Handle of the pay-status polling timer; getPayStatus treats null as "polling stopped" and
     * ignores late replies.
     */
    Disposable mDisposable;

    private String order_id;
    /**
     * Toggled between "wxpay" and "alipay" by the two payment rows in initListener.
     */
    private String payType = "wxpay";// 支付类型 wxpay or alipay
    private int sku_id;//商品SKUID
    /**
     * Quantity to order, kept within 1..stock_num by setLessPlusImgUi whenever stock_num is above
     * 1.
     */
    int amount = 1;

    GoodOrderBean goodOrderBean;

    private int deduction = 0;

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_sure_exchange;
    }

    /**
     * The bean travels under the "order" key, which initUi reads back with getSerializableExtra.
     */
    public static void toOrderSureActivity(Activity activity, GoodOrderBean goodOrderBean) {
        Intent intent = new Intent(activity, ExchangeOrderSureActivity.class);
        intent.putExtra("order", goodOrderBean);
        activity.startActivity(intent);
    }

    /**
     * initUi reads goodOrderBean, which initData and setLessPlusImgUi depend on, and registers
     * with PayListenerUtils; onDestroy removes that registration.
     */
    @Override
    public void initUi() {
        if (getIntent().hasExtra("order")) {
            goodOrderBean = (GoodOrderBean) getIntent().getSerializableExtra("order");
        }
        base_title.setDefalutTtitle("订单确认");
        addressBean = goodOrderBean.getAddressBean();
        initAddress();
        PayListenerUtils.getInstance(this).addListener(this);
    }

    /**
     * With no address, the buy button is disabled until getDefaultAddress or an address picked in
     * onActivityResult supplies one.
     */
    private void initAddress() {
        if (addressBean == null) {
            getDefaultAddress();
            tvBuy.setEnabled(false);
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
                    protected void onSuccess(AddressBean bean) {
                        // A null reply, or one with a blank address line, leaves the address
                        // section untouched and the buy button disabled.
                        if (bean == null) {
                            tvBuy.setEnabled(false);
                        } else {
                            if (StringUtils.isEmpty(bean.getAddress())) {
                                tvBuy.setEnabled(false);
                                return;
                            }
                            addressBean = bean;
                            positionLl.setVisibility(View.VISIBLE);
                            positionTx.setVisibility(View.GONE);
                            tvName.setText(addressBean.getName());
                            tv_phone.setText(addressBean.getPhone());
                            tv_area.setText(addressBean.getArea());
                            tv_address.setText(addressBean.getAddress());
                            tvBuy.setEnabled(true);
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // Nothing is filled in when no order bean was passed.
        if (EmptyUtils.isEmpty(goodOrderBean)) return;
        sku_id = goodOrderBean.getSelectSku().getId();
        Sku sku = goodOrderBean.getSelectSku();
        String text = "";
        // Joins the SKU attributes as key:value pairs separated by two spaces, e.g. color/red and
        // size/L give "color:red  size:L".
        for (int i = 0; i < sku.getAttributes().size(); i++) {
            if (i == 0) {
                text = sku.getAttributes().get(i).getKey() + ":" + sku.getAttributes().get(i).getValue();
            } else {
                text = text + "  " + sku.getAttributes().get(i).getKey() + ":" + sku.getAttributes().get(i).getValue();
            }
        }
        tv_good_type.setText(text);
        GoodsDetailBean goodsDetailBean = goodOrderBean.getGoodsDetailBean();
        // Only goods of type 5 show the deduction row, and setLessPlusImgUi applies the deduction
        // only for that type.
        if (goodsDetailBean.getType() == 5) {
            view_deduction.setVisibility(View.VISIBLE);
        }
        /** 运费 */
        tv_freight.setText(StringUtils.goodsFreight(goodsDetailBean.getTrans_fee(), goodsDetailBean.getNote()));
        // Goods without a SKU list show the first picture and return here, so stock_num, amount,
        // store name, price and the quantity watcher are never set up for them.
        if (EmptyUtils.isEmpty(goodsDetailBean.getSkus())) {
            GlideUtil.loadImagePlace(mActivity, goodsDetailBean.getPics().get(0), imgCover);
            return;
        } else {
            stock_num = sku.getStockQuantity();
            // With a single SKU the goods picture is used; with several, the SKU's own image is
            // preferred when it has one.
            if (goodsDetailBean.getSkus().size() == 1) {
                GlideUtil.loadImagePlace(mActivity, goodsDetailBean.getPics().get(0), imgCover);
            } else {
                if (EmptyUtils.isEmpty(sku.getMainImage())) {
                    GlideUtil.loadImagePlace(mActivity, goodsDetailBean.getPics().get(0), imgCover);
                } else {
                    GlideUtil.loadImagePlace(mActivity, sku.getMainImage(), imgCover);
                }
            }
            amount = goodOrderBean.getAmount();
        }
        // A merchant id of 0 is shown as the self-operated store label instead of a merchant name.
        if (goodsDetailBean.getMerchant_id() == 0) {
            tv_store_name.setText("自营店");
        } else {
            tv_store_name.setText(goodsDetailBean.getMerchant().getName());
        }
        tv_goods_name.setText(goodsDetailBean.getName());
        // price must be assigned before setLessPlusImgUi(true) two lines below, which parses it to
        // compute the total.
        price = sku.getSellingPrice();
        viewAli.setVisibility(View.VISIBLE);
        viewWechat.setVisibility(View.VISIBLE);
        tvPrice.setText(ConvertUtils.subToTwo(price));
        this.setLessPlusImgUi(true);
        tv_order_amount.setText(goodsDetailBean.getConvert_text());
        // Writing the initial amount before the watcher is added keeps this setText from running
        // the watcher's clamping.
        orderMountTx.setText("" + amount);
        orderMountTx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A blank field counts as quantity 1, but the text is left blank because
                // setLessPlusImgUi is called with false.
                if (EmptyUtils.isEmpty(editable.toString().trim())) {
                    amount = 1;
                    setLessPlusImgUi(false);
                    return;
                }
                int num = Integer.parseInt(editable.toString().trim());
                // A typed 0 is rejected; clearing the text triggers this watcher again with a
                // blank field, which resets amount to 1.
                if (num == 0) {
                    ToastUtils.show("商品数量不能为0");
                    orderMountTx.getText().clear();
                    return;
                }
                if (stock_num == 0) {
                    amount = num;
                } else {
                    // Typing above stock rewrites the text to the stock value, e.g. 8 with stock 5
                    // becomes "5"; that setText re-enters this watcher, which then takes the else
                    // branch with 5.
                    if (num > stock_num) {
                        orderMountTx.setText("" + stock_num);
                        orderMountTx.setSelection(orderMountTx.getText().toString().length());
                        amount = stock_num;
                        ToastUtils.show("该商品最大购买数量" + stock_num);
                    } else {
                        amount = num;
                    }
                }
                // Passing false here avoids rewriting the text the user is typing, which would
                // loop back into this watcher.
                setLessPlusImgUi(false);
            }
        });
    }

    /**
     * Type 0 is the minus button and 1 the plus button; any overshoot is corrected by the clamping
     * in setLessPlusImgUi.
     */
    private void setPriceUi(int type) {
        if (type == 0) {
            amount--;
        } else if (type == 1) {
            amount++;
        }
        this.setLessPlusImgUi(true);
    }

    /**
     * Clamps amount to stock, enables or disables the plus, minus and input controls, optionally
     * rewrites the quantity text with the cursor at its end, and refreshes the deduction hint and
     * amount label.
     */
    private void setLessPlusImgUi(boolean setText) {

        orderMountTx.setEnabled(true);
        // Stock of 0 or 1 locks everything at quantity 1.
        if (stock_num <= 1) {
            orderPlusImg.setEnabled(false);
            orderLessImg.setEnabled(false);
            orderMountTx.setEnabled(false);
            amount = 1;
        } else {
            // At or above stock only minus stays enabled and amount is pulled down to stock; at
            // exactly 1 only plus is enabled.
            if (amount >= stock_num) {
                orderPlusImg.setEnabled(false);
                orderLessImg.setEnabled(true);
                amount = stock_num;
            } else if (amount > 1) {
                orderPlusImg.setEnabled(true);
                orderLessImg.setEnabled(true);
            } else if (amount == 1) {
                orderPlusImg.setEnabled(true);
                orderLessImg.setEnabled(false);
            }
        }
        if (setText) {
            orderMountTx.setText("" + amount);
            orderMountTx.setSelection(orderMountTx.getText().toString().length());
        }
        // Total is unit price times quantity, e.g. "12.50" with amount 3 gives 37.5.
        double total = DoubleUtil.mul(Double.parseDouble(price), amount);
        if (goodOrderBean.getGoodsDetailBean().getType() == 5) {
            Sku sku = goodOrderBean.getSelectSku();
            // The hint scales the SKU's per-unit deduction count and deduction value by the
            // quantity.
            String deductionNumTxt = ConvertUtils.formatDouble(sku.getDeduction_num() * amount);
            String deductionPriceTxt = ConvertUtils.formatDouble(sku.getDeduction_cny() * amount);
            tv_deduction.setText("可用" + deductionNumTxt + "个0豆抵用" + deductionPriceTxt + "元");
            // With the switch on, the label shows the total less the scaled deduction, e.g. 37.5
            // minus 3 × 2.0 gives formatDouble(31.5) after "¥".
            if (switch_deduction.isChecked()) {
                double deductionPrice = sku.getDeduction_cny() * amount;
                tv_order_amount.setText("¥" + ConvertUtils.formatDouble(total - deductionPrice));
                return;
            }
        }

        // This runs after the deduction branch only when no deduction total was written above, so
        // the amount label otherwise shows the convert text.
        tv_order_amount.setText(goodOrderBean.getGoodsDetailBean().getConvert_text());
    }

    @Override
    public void initListener() {
        // The current address is handed to the address manager; a chosen one comes back through
        // onActivityResult.
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressManageActivity.toAdressManageActivity(mActivity, true, addressBean);
            }
        });

        orderLessImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPriceUi(0);
            }
        });

        orderPlusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPriceUi(1);
            }
        });
        // Submitting goes through a confirmation dialog whose confirm action calls updataBuy; its
        // texts are set after show().
        tvBuy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CommonTipDialog commonTipDialog = new CommonTipDialog(mActivity);
                commonTipDialog.setOnClick(() -> {
                    updataBuy("");
                });
                commonTipDialog.show();
                commonTipDialog.setInfoTxt("确定兑换该商品吗？");
                commonTipDialog.setGiveUpTxt("取消");
                commonTipDialog.setContinueTxt("确定");
            }
        });

        // Each payment row returns early if already selected, otherwise switches payType and swaps
        // the two check icons.
        viewAli.setOnClickListener(v -> {
            if (payType.equals("alipay")) return;
            payType = "alipay";
            ivAliStatus.setImageResource(R.drawable.ic_friend_check);
            ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
        });
        viewWechat.setOnClickListener(v -> {
            if (payType.equals("wxpay")) return;
            payType = "wxpay";
            ivWechatStatus.setImageResource(R.drawable.ic_friend_check);
            ivAliStatus.setImageResource(R.drawable.ic_friend_uncheck);
        });
        // Recomputes the total from price and amount on each toggle, using the same deduction
        // formula as setLessPlusImgUi.
        switch_deduction.setOnCheckedChangeListener((buttonView, isChecked) -> {
            goodOrderBean.getGoodsDetailBean();
            double total = DoubleUtil.mul(Double.parseDouble(price), amount);
            if (isChecked) {
                Sku sku = goodOrderBean.getSelectSku();
                double deductionPrice = sku.getDeduction_cny() * amount;
                tv_order_amount.setText("¥" + ConvertUtils.formatDouble(total - deductionPrice));
            } else {
                // The unchecked total is concatenated as a raw double, e.g. "¥37.5", without
                // formatDouble.
                tv_order_amount.setText("¥" + total);
            }
        });
    }

    /**
     * Posts the quantity, SKU id, address id and an optional remark to the convert endpoint while
     * a loading dialog is shown; on success it opens the order list on its first tab and closes
     * this screen.
     */
    private void updataBuy(String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("num", amount);
        map.put("sku_id", sku_id);
        map.put("pay_pass", "111");
        // The remark key is added only when the trimmed text is not empty.
        if (EmptyUtils.isNotEmpty(etRemarks.getText().toString().trim())) {
            map.put("remark", etRemarks.getText().toString().trim());
        }
        // Reached only after the buy button was enabled, which happens only once addressBean has
        // been set.
        map.put("address_id", addressBean.getId());
        RetrofitClient.createApi(HappyBuyApi.class).convert(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object result) {
                        showMessage("兑换成功");
                        OrderActivity.startOrderActivity(mActivity,0);
                        finish();
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                    }
                });
    }

    /**
     * Result code 1000 carries the chosen address under "addressBean"; it is broadcast on
     * EventBus, shown, and the buy button is enabled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000) {
            addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            EventBus.getDefault().post(new KSEventBusBean.SelectedAddress(addressBean));
            initAddress();
            tvBuy.setEnabled(true);
        }
    }


    /**
     * Polls the order status every 250 ms starting at once, for at most about a second, keeping
     * the subscription in mDisposable so replies and onDestroy can stop it.
     */
    @Override
    public void onPaySuccess() {
        Observable.interval(0, 250, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                if (mActivity.isFinishing()) {
                    return;
                }
                // Ticks 0 to 3 each query the status; on tick 4 polling stops and the screen
                // finishes, and the query that still follows is ignored because mDisposable is now
                // null.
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

    /**
     * Looks up the status of order_id; status 1 means paid, which announces success, opens the
     * order details, stops polling and finishes.
     */
    private void getPayStatus() {
        RetrofitClient.createApi(ApiStore.class).getOrderStatus(order_id).compose(RxHelper.handleResult()).subscribe(new BaseObserver<Map<String, Integer>>(rxManager) {
            @Override
            protected void onSuccess(Map<String, Integer> objectMap) {
                // A reply arriving after polling has stopped is dropped, so the details screen is
                // opened at most once.
                if (mDisposable == null) {
                    return;
                }
                Integer status = objectMap.get("status");
                if (status == 1) {
                    showMessage("支付成功");
                    EventBus.getDefault().post(new KSEventBusBean.OrderSuccess());
                    OrderDetailsActivity.toOrderDetailsActivity(mActivity, order_id);

                    if (mDisposable != null) {
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                    ExchangeOrderSureActivity.this.finish();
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
     * Stops any running poll and unregisters the pay listener added in initUi.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        PayListenerUtils.getInstance(this).removeListener(this);
    }
}
