/*
 * Checks the My orders tabs against orders created or changed directly on the fake server. It
 * checks that each tab lists orders of its own status, then follows an unpaid order through a
 * failed payment, cancel and delete, and a shipped order through logistics and receipt. Rows are
 * always looked up again through orderRow, since a list reloads after each action.
 */
package com.app.android.myapplication.mall.order;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.ShopTestBase;
import com.app.android.myapplication.server.Accounts;
import com.app.android.myapplication.server.Shop;

import org.junit.Test;

public class OrderActivityTest extends ShopTestBase {

    @Test
    public void tabsListTheOrdersOfTheirStatus() {
        Accounts.User user = start();
        // The order is placed on the server directly, and status 2 is set so it belongs in tab 2.
        Shop.Order shipped = server.shop.place(user, 1031, 1, null);
        shipped.status = 2;
        OrderActivity screen = orders(2);
        // A row's parent is the tab's RecyclerView, so every laid-out row in tab 2 can be checked.
        RecyclerView rows = (RecyclerView) orderRow(screen, 2, shipped.order_no).getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals("待收货", text(rows.getChildAt(i), R.id.tv_order_status));
        }
        // Tab 0 lists all orders: its adapter count equals the number of server orders.
        assertEquals(server.shop.orders.size(), ((RecyclerView) orderRow(screen, 0, shipped.order_no).getParent()).getAdapter().getItemCount());
        // Tab 1 is opened by waiting for the seeded order 2, which shows that its list has loaded
        // before the shipped order is checked as absent.
        rows = (RecyclerView) orderRow(screen, 1, server.shop.order(2).order_no).getParent();
        assertNull(row(rows, "订单编号:" + shipped.order_no));
    }

    @Test
    public void unpaidOrderStaysUnpaidThenIsCancelledAndDeleted() {
        Accounts.User user = start();
        Shop.Order unpaid = server.shop.place(user, 1031, 1, null);
        OrderActivity screen = orders(0);
        tap(orderRow(screen, 0, unpaid.order_no), "去支付");
        // Paying a new order from the list fails here, and its status stays 0.
        waitForToast("支付失败");
        assertEquals(0, unpaid.status);

        tap(orderRow(screen, 0, unpaid.order_no), "取消订单");
        confirm("确认取消");
        waitForToast("取消成功");
        assertEquals(4, unpaid.status);
        // After cancel (status 4) the row is fetched again on each poll until the reloaded list
        // shows it as closed.
        waitFor("the closed order", () -> text(orderRow(screen, 0, unpaid.order_no), R.id.tv_order_status).equals("已关闭"));
        tap(orderRow(screen, 0, unpaid.order_no), "删除订单");
        confirm("确认删除");
        waitForToast("删除订单成功");
        assertFalse(server.shop.orders.contains(unpaid));
    }

    @Test
    public void shippedOrderShowsLogisticsAndIsReceived() {
        start();
        Shop.Order shipped = server.shop.order(3);
        OrderActivity screen = orders(2);
        tap(orderRow(screen, 2, shipped.order_no), "查看物流");
        GiftLogisticActivity logistic = launch(GiftLogisticActivity.class, waitForStart(GiftLogisticActivity.class));
        RecyclerView steps = logistic.findViewById(R.id.logistic_list);
        // The logistics list is ready once all three steps are laid out.
        waitFor("the steps", () -> steps.getChildCount() == 3);
        assertEquals("快件已到达【北京东城营业点】，派送中", text(steps.getChildAt(0), R.id.tv_title));
        assertEquals("SF1234567890", text(logistic, R.id.tv_express_no));

        tap(orderRow(screen, 2, shipped.order_no), "确认收货");
        confirm("确认");
        waitForToast("确认收货成功");
        // Confirming receipt sets status 3. A tap on the order's row in tab 0 then opens the
        // details screen with the id as a string.
        assertEquals(3, shipped.status);
        orderRow(screen, 0, shipped.order_no).performClick();
        assertEquals(shipped.id + "", waitForStart(OrderDetailsActivity.class).getStringExtra("id"));
    }
}
