package com.app.android.myapplication.mall.order;

import static org.junit.Assert.*;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.ShopTestBase;
import com.app.android.myapplication.server.Accounts;
import com.app.android.myapplication.server.Shop;

import org.junit.Test;

public class OrderActivityTest extends ShopTestBase {

    private OrderActivity screen;

    /** The row of the order in the given tab, once the tab's list is in. */
    private RecyclerView list(int tab) {
        ViewPager pager = screen.findViewById(R.id.vp_order);
        pager.setCurrentItem(tab, false);
        RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.base_list);
        waitFor("the orders", () -> !((OrderAdapter) rows.getAdapter()).getData().isEmpty() && rows.getChildCount() > 0);
        return rows;
    }

    private void open(int tab, Shop.Order order, String action) {
        screen = launch(OrderActivity.class, intent(OrderActivity.class).putExtra("position", tab));
        tap(row(list(tab), "订单编号:" + order.order_no), action);
    }

    @Test
    public void tabsListTheOrdersOfTheirStatus() {
        Accounts.User user = start();
        Shop.Order shipped = server.shop.place(user, 1031, 1, null);
        shipped.status = 2;
        screen = launch(OrderActivity.class, intent(OrderActivity.class).putExtra("position", 2));
        RecyclerView rows = list(2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals("待收货", text(rows.getChildAt(i), R.id.tv_order_status));
        }
        assertNotNull(row(rows, "订单编号:" + shipped.order_no));
        assertEquals(server.shop.orders.size(), list(0).getAdapter().getItemCount());
        assertNull(row(list(1), "订单编号:" + shipped.order_no));
    }

    @Test
    public void unpaidOrderStaysUnpaidThenIsCancelledAndDeleted() {
        Accounts.User user = start();
        Shop.Order unpaid = server.shop.place(user, 1031, 1, null);
        open(0, unpaid, "去支付");
        waitForToast("支付失败");
        assertEquals(0, unpaid.status);

        tap(row(list(0), "订单编号:" + unpaid.order_no), "取消订单");
        confirm("确认取消");
        waitForToast("取消成功");
        assertEquals(4, unpaid.status);
        waitFor("the closed order", () -> text(row(list(0), "订单编号:" + unpaid.order_no), R.id.tv_order_status).equals("已关闭"));
        tap(row(list(0), "订单编号:" + unpaid.order_no), "删除订单");
        confirm("确认删除");
        waitForToast("删除订单成功");
        assertFalse(server.shop.orders.contains(unpaid));
    }

    @Test
    public void shippedOrderShowsLogisticsAndIsReceived() {
        start();
        Shop.Order shipped = server.shop.order(3);
        open(2, shipped, "查看物流");
        GiftLogisticActivity logistic = launch(GiftLogisticActivity.class, waitForStart(GiftLogisticActivity.class));
        RecyclerView steps = logistic.findViewById(R.id.logistic_list);
        waitFor("the steps", () -> steps.getChildCount() == 3);
        assertEquals("快件已到达【北京东城营业点】，派送中", text(steps.getChildAt(0), R.id.tv_title));
        assertEquals("SF1234567890", text(logistic, R.id.tv_express_no));

        tap(row(list(2), "订单编号:" + shipped.order_no), "确认收货");
        confirm("确认");
        waitForToast("确认收货成功");
        assertEquals(3, shipped.status);
        row(list(0), "订单编号:" + shipped.order_no).performClick();
        assertEquals(shipped.id + "", waitForStart(OrderDetailsActivity.class).getStringExtra("id"));
    }
}
