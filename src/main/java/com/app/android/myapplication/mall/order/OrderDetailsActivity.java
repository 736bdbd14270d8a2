/*
 * Shows one mall order fetched by its id and keeps it current. initUi reads the Intent extras and
 * shows the order number and express from them before any request. initData then calls loadOrder,
 * whose success stores the OrderBean and lets setUi fill every section and the action row. The
 * order number and express fields are shared state: the Intent seeds them, setUi replaces them
 * only with non-empty loaded values, and the copy and logistics clicks read them. The screen stays
 * registered with PayListenerUtils from initUi until onDestroy, so a successful payment reloads
 * the order.
 */
package com.app.android.myapplication.mall.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.mall.data.AddressBean;
import com.app.android.myapplication.mall.data.OrderBean;
import com.base.core.EmptyUtils;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.pay.PayListenerUtils;
import com.example.common.pay.PayResultListener;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.List;

/**
 * Detail of one mall order, loaded from GET api/shop/orders/{id}: status (and the closing reason),
 * delivery address, express, goods, amounts and order number, with the same action buttons as the
 * order list row (OrderAdapter.initButton). Any change to an order (RefreshOrder) reloads it; when
 * the order can no longer be loaded after such a change (e.g. deleted), the screen closes.
 */
public class OrderDetailsActivity extends BaseActivity implements PayResultListener {

    TextView tv_status;
    TextView tv_reason;
    LinearLayout ll_address;
    TextView tv_name;
    TextView tv_phone;
    TextView tv_address;
    LinearLayout ll_logistic;
    TextView tv_express_name;
    TextView tv_express_no;
    ImageView img_cover;
    TextView tv_goods_name;
    TextView tv_good_type;
    TextView tv_num;
    TextView tv_total_price;
    TextView tv_pay_price;
    TextView tv_order_no;
    TextView tv_copy;
    LinearLayout ll_deal;

    /**
     * Order id as a string extra; loadOrder closes the screen when it is null or empty.
     */
    private String id;
    /**
     * order_no, express_no and express_name start as Intent extras, and setUi overwrites them with
     * the loaded values when those are non-empty.
     */
    private String order_no;
    private String express_no;
    private String express_name;
    /**
     * Passed unchanged to GiftLogisticActivity; 0 when the extra is absent.
     */
    private int type;
    /**
     * Null until the first successful load; replaced on every reload.
     */
    private OrderBean orderBean;

    public static void toOrderDetailsActivity(Context context, String order_id) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        // Only the id is sent, so the order number shows empty and the express row stays hidden
        // until the order loads.
        intent.putExtra("id", order_id);
        context.startActivity(intent);
    }

    /**
     * Order number and express are shown at once and replaced by the loaded order; type is passed
     * on to the logistics screen.
     */
    public static void toOrderDetailsActivity(Context context, String id, String order_no, String express_no, String express_name, int type) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("order_no", order_no);
        intent.putExtra("express_no", express_no);
        intent.putExtra("express_name", express_name);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("订单详情");
        tv_status = findViewById(R.id.tv_status);
        tv_reason = findViewById(R.id.tv_reason);
        ll_address = findViewById(R.id.ll_address);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_address = findViewById(R.id.tv_address);
        ll_logistic = findViewById(R.id.ll_logistic);
        tv_express_name = findViewById(R.id.tv_express_name);
        tv_express_no = findViewById(R.id.tv_express_no);
        img_cover = findViewById(R.id.img_cover);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_good_type = findViewById(R.id.tv_good_type);
        tv_num = findViewById(R.id.tv_num);
        tv_total_price = findViewById(R.id.tv_total_price);
        tv_pay_price = findViewById(R.id.tv_pay_price);
        tv_order_no = findViewById(R.id.tv_order_no);
        tv_copy = findViewById(R.id.tv_copy);
        ll_deal = findViewById(R.id.ll_deal);

        id = getIntent().getStringExtra("id");
        order_no = getIntent().getStringExtra("order_no");
        express_no = getIntent().getStringExtra("express_no");
        express_name = getIntent().getStringExtra("express_name");
        type = getIntent().getIntExtra("type", 0);
        // Shown from the Intent at once; with no extra the label shows only its prefix until setUi
        // runs.
        tv_order_no.setText("订单编号：" + (order_no == null ? "" : order_no));
        showExpress();
        // Registered here and removed in onDestroy; while registered, onPaySuccess reloads the
        // order.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    @Override
    public void initData() {
        loadOrder(false);
    }

    @Override
    public void initListener() {
        tv_copy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // order_no may still be null before the order loads, and nothing is copied then.
                if (EmptyUtils.isNotEmpty(order_no)) {
                    StringUtils.copyText(mActivity, order_no);
                }
            }
        });
        ll_logistic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the current express values: those of the loaded order once setUi has run,
                // otherwise the Intent ones.
                GiftLogisticActivity.startGiftLogisticActivity(mActivity, id, order_no, express_no, express_name, type);
            }
        });
    }

    /**
     * @param afterChange true when reloading because an order changed: a failure then means the
     *                    order is gone, and the screen closes.
     */
    private void loadOrder(boolean afterChange) {
        // With no id there is nothing to request, so the screen reports the error and closes at
        // once.
        if (EmptyUtils.isEmpty(id)) {
            showError("订单不存在");
            finish();
            return;
        }
        RetrofitClient.createApi(ApiStore.class).getOrder(id)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<OrderBean>(rxManager) {
                    @Override
                    protected void onSuccess(OrderBean bean) {
                        // The bean is stored before setUi because setUi reads the orderBean field,
                        // not a parameter.
                        orderBean = bean;
                        setUi();
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        // super handles the failure first; the screen closes only for afterChange.
                        super.onFailure(msg, code);
                        if (afterChange) {
                            finish();
                        }
                    }
                });
    }

    private void setUi() {
        tv_status.setText(orderBean.getStatus_str());
        // The reason line shows only for status 4 with a non-empty reason; its text is set either
        // way.
        tv_reason.setVisibility(orderBean.getStatus() == 4 && EmptyUtils.isNotEmpty(orderBean.getReason()) ? View.VISIBLE : View.GONE);
        tv_reason.setText("关闭原因：" + orderBean.getReason());

        AddressBean address = orderBean.getAddress();
        // Orders without an address hide the whole address block.
        if (address == null) {
            ll_address.setVisibility(View.GONE);
        } else {
            ll_address.setVisibility(View.VISIBLE);
            tv_name.setText(address.getName());
            tv_phone.setText(address.getPhone());
            // Area and detail are joined without a separator, and a null part counts as empty.
            tv_address.setText((address.getArea() == null ? "" : address.getArea()) + (address.getAddress() == null ? "" : address.getAddress()));
        }

        // Loaded values replace the Intent ones only when non-empty, so an order that lacks them
        // keeps what the Intent gave.
        if (EmptyUtils.isNotEmpty(orderBean.getOrder_no())) {
            order_no = orderBean.getOrder_no();
        }
        if (EmptyUtils.isNotEmpty(orderBean.getExpress_no())) {
            // The express name is taken together with the number, even when the loaded name is
            // null.
            express_no = orderBean.getExpress_no();
            express_name = orderBean.getExpress_name();
        }
        tv_order_no.setText("订单编号：" + order_no);
        showExpress();

        OrderBean.SpuOrderBean spuOrder = orderBean.getSpu_order();
        // Without a goods line, the goods views keep whatever they showed before.
        if (spuOrder != null) {
            GlideUtil.loadImagePlace(mActivity, spuOrder.getSpu_pic(), img_cover);
            tv_goods_name.setText(spuOrder.getSpu_name());
            String attrsText = "";
            List<OrderBean.SpuOrderBean.AttrsBean> attrs = spuOrder.getAttrs();
            if (attrs != null) {
                // Attributes are joined as name:value with two spaces between: [颜色 红, 尺码 M] gives
                // "颜色:红  尺码:M", and no attributes give an empty line.
                for (int i = 0; i < attrs.size(); i++) {
                    if (i == 0) {
                        attrsText = attrs.get(i).getName() + ":" + attrs.get(i).getValue();
                    } else {
                        attrsText = attrsText + "  " + attrs.get(i).getName() + ":" + attrs.get(i).getValue();
                    }
                }
            }
            tv_good_type.setText(attrsText);
            tv_num.setText("X" + spuOrder.getNum());
        }
        tv_total_price.setText("订单金额：¥" + orderBean.getTotal_price());
        tv_pay_price.setText("实付金额：¥" + orderBean.getPay_price());

        // Called last, on each successful load, with the loaded order, so the action row follows
        // the order's current state.
        OrderAdapter.initButton(ll_deal, orderBean, mActivity, rxManager);
    }

    private void showExpress() {
        // The logistics row, and with it the click to the logistics screen, shows only when an
        // express number is known.
        if (EmptyUtils.isEmpty(express_no)) {
            ll_logistic.setVisibility(View.GONE);
        } else {
            ll_logistic.setVisibility(View.VISIBLE);
            tv_express_name.setText("物流公司：" + (express_name == null ? "" : express_name));
            tv_express_no.setText("物流单号：" + express_no);
        }
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof KSEventBusBean.RefreshOrder) {
            // Any order change reloads with afterChange true, so if this order can no longer be
            // fetched the screen closes.
            loadOrder(true);
        }
    }

    @Override
    public void onPaySuccess() {
        // A reload after payment uses afterChange false, so a failed fetch keeps the screen open.
        loadOrder(false);
    }

    @Override
    public void onPayError() {
    }

    @Override
    public void onPayCancel() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the pay listener added in initUi so PayListenerUtils no longer calls this
        // finished screen.
        PayListenerUtils.getInstance(this).removeListener(this);
    }
}
