package com.app.android.myapplication.fightGroup.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.fightGroup.adapter.FGOrderAdapter;
import com.app.android.myapplication.fightGroup.data.FGOrderBean;
import com.app.android.myapplication.fightGroup.data.FGOrderDetailBean;
import com.app.android.myapplication.fightGroup.data.ReceiveRedPacketBean;
import com.app.android.myapplication.fightGroup.dialog.ReceivePacketDialog;
import com.app.android.myapplication.mall.order.LogisticAdapter;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail of one group-buy order, opened from a row of FGOrderJoinFragment with the order id and
 * the status of the tab it came from (1 订购中, 2 已订购, 3 已失败, -2 领取红包).
 * The order itself is shown as the same row the list uses (FGOrderAdapter, with its actions:
 * 发货 / 确认收货 / 物流 for won orders, 领取红包 for failed ones, copying the order number); the row
 * data is looked up in that tab's order list by id, because GET spell_group/order/details
 * (FGOrderDetailBean) only carries the delivery part. That part (courier, tracking number and the
 * tracking steps) is shown under the row when the order has any.
 * Any order change (ReceiveRedPacket, posted by the row actions and by the red-packet claim here)
 * reloads the screen.
 */
public class FGOrderDetailsActivity extends BaseActivity {

    /**
     * Orders are looked up page by page with the list's page size; this many pages at most.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * With PAGE_SIZE 20 this searches at most the tab's first 200 orders (offsets 0 to 180). An
     * order further down is reported as not found.
     */
    private static final int MAX_PAGES = 10;

    private TextView tvStatus;
    private RecyclerView rvOrder;
    private LinearLayout llLogistic;
    private TextView tvExpressName;
    private TextView tvExpressNo;
    private RecyclerView logisticList;

    private FGOrderAdapter orderAdapter;
    private LogisticAdapter logisticAdapter;

    private int orderId;
    private int status;
    /**
     * Passed on by the list (always 0 there); kept with the screen but nothing here depends on it.
     */
    private int adSwitch;
    private String expressNo;

    /**
     * The last argument is passed as "" by the list and is not used by this screen.
     */
    public static void start(Context context, int orderId, int status, int adSwitch, String extra) {
        Intent intent = new Intent(context, FGOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("status", status);
        intent.putExtra("adSwitch", adSwitch);
        intent.putExtra("extra", extra);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fg_order_details;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("订单详情");
        orderId = getIntent().getIntExtra("orderId", 0);
        // A missing status falls back to 1, the 订购中 tab, so the row and the query follow that tab.
        status = getIntent().getIntExtra("status", 1);
        adSwitch = getIntent().getIntExtra("adSwitch", 0);

        tvStatus = findViewById(R.id.tv_status);
        rvOrder = findViewById(R.id.rv_order);
        llLogistic = findViewById(R.id.ll_logistic);
        tvExpressName = findViewById(R.id.tv_express_name);
        tvExpressNo = findViewById(R.id.tv_express_no);
        logisticList = findViewById(R.id.logistic_list);

        tvStatus.setText(statusName(status));

        rvOrder.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is given the tab's status so the row offers that tab's actions. It stays
        // empty until loadOrder finds the order.
        orderAdapter = new FGOrderAdapter(mActivity, status, new ArrayList<>(), "");
        rvOrder.setAdapter(orderAdapter);

        logisticList.setLayoutManager(new LinearLayoutManager(mActivity));
        logisticAdapter = new LogisticAdapter(R.layout.item_logistic);
        logisticList.setAdapter(logisticAdapter);
    }

    @Override
    public void initData() {
        // The two requests run independently and either may finish first. The row and the delivery
        // block are each filled by their own reply.
        loadOrder(0);
        loadDetails();
    }

    @Override
    public void initListener() {
        // Of the row's actions, only claiming a packet and copying the order number are handled
        // here.
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FGOrderBean item = orderAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.tv_open_packet) {
                receiveRedPacket(item.getId());
            } else if (view.getId() == R.id.tv_order_number) {
                StringUtils.copyText(mActivity, item.getOrder_no());
            }
        });
        tvExpressNo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // expressNo is null until the details arrive, and stays null when the order has no
                // tracking number, so a tap then copies nothing.
                if (!TextUtils.isEmpty(expressNo)) {
                    StringUtils.copyText(mActivity, expressNo);
                }
            }
        });
    }

    private static String statusName(int status) {
        switch (status) {
            case 1:
                return "订购中";
            case 2:
                return "已订购";
            case 3:
            case -2:
                // The red-packet tab lists failed orders whose packet is still unclaimed.
                return "已失败";
            default:
                return "";
        }
    }

    /**
     * Asks for one page of the tab's list (the same query FGOrderJoinFragment sends, except that
     * the red-packet tab also looks at claimed packets, so the order is still found after its packet
     * was taken) and keeps looking on the next page until the order turns up or the list ends.
     */
    private void loadOrder(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", PAGE_SIZE);
        // The offset counts orders, not pages. For example, page 2 asks from offset 40.
        map.put("offset", page * PAGE_SIZE);
        // Both failed tabs query status 3, because the red-packet tab is a view of failed orders.
        if (status == -2 || status == 3) {
            map.put("status", 3);
            map.put("red_packet_status", "");
        } else {
            map.put("status", status);
        }
        RetrofitClient.createApi(FGApiStore.class)
                .orders(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<List<FGOrderBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<FGOrderBean> list) {
                        if (list != null) {
                            for (FGOrderBean bean : list) {
                                if (bean.getId() == orderId) {
                                    // The match is copied into an ArrayList because
                                    // Collections.singletonList is immutable and the adapter keeps
                                    // the list it is given.
                                    orderAdapter.setNewData(new ArrayList<>(Collections.singletonList(bean)));
                                    return;
                                }
                            }
                        }
                        // A null page, or one shorter than PAGE_SIZE, is the end of the list. Page
                        // 9 is the last one tried, since 9 + 1 is not below 10.
                        if (list != null && list.size() >= PAGE_SIZE && page + 1 < MAX_PAGES) {
                            loadOrder(page + 1);
                        } else {
                            // When this is hit on a reload, the row already shown is left as it
                            // was.
                            showMessage("未找到该订单");
                        }
                    }
                });
    }

    private void loadDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        RetrofitClient.createApi(FGApiStore.class)
                .fgOrderDetails(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<FGOrderDetailBean>(rxManager) {
                    @Override
                    protected void onSuccess(FGOrderDetailBean bean) {
                        // A null reply or a null address hides the delivery block.
                        setDelivery(bean == null ? null : bean.getAddress());
                    }
                });
    }

    /**
     * The delivery block shows only when the order has a courier, a tracking number or tracking
     * steps; an order that has not shipped has none of them.
     */
    private void setDelivery(FGOrderDetailBean.AddressBean address) {
        String name = address == null ? null : address.getExpress_name();
        // expressNo is a field so the copy click always reads the latest reply. It is reset to
        // null when there is none.
        expressNo = address == null ? null : address.getExpress_no();
        List<?> steps = address == null ? null : address.getLogistics();
        boolean hasSteps = steps != null && !steps.isEmpty();
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(expressNo) && !hasSteps) {
            llLogistic.setVisibility(View.GONE);
            return;
        }
        llLogistic.setVisibility(View.VISIBLE);
        tvExpressName.setText("物流公司：" + (TextUtils.isEmpty(name) ? "-" : name));
        tvExpressNo.setText("物流单号：" + (TextUtils.isEmpty(expressNo) ? "-" : expressNo));
        // address cannot be null here: a null address leaves all three checks empty and returns
        // above.
        logisticAdapter.setNewData(address.getLogistics());
    }

    private void receiveRedPacket(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        RetrofitClient.createApi(FGApiStore.class)
                .receiveRedPacket(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<ReceiveRedPacketBean>(rxManager) {
                    @Override
                    protected void onSuccess(ReceiveRedPacketBean bean) {
                        // The lists and this screen reload on this event.
                        EventBus.getDefault().post(new KSEventBusBean.ReceiveRedPacket());
                        // The event is posted before the dialog, so the screen reloads behind it.
                        new ReceivePacketDialog(mActivity, bean, 1).show();
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        if (event instanceof KSEventBusBean.ReceiveRedPacket) {
            // This screen's own claim also posts this event, so it lands here too. Both the row
            // search (from page 0) and the details are redone.
            initData();
        }
    }
}
