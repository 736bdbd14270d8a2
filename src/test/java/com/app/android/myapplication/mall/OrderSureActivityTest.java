/*
 * Opens the checkout screen the way a goods detail would and covers three paths: wallet balance
 * payment, buying with no saved address, and bank payment through the cashier. The checks read the
 * fake server's shared, static state (orders, wallets, catalog stock, addresses, pay config). A
 * test that changes that state, such as removing an address or switching a pay flag, puts it back
 * in a finally block so later tests see the seed.
 */
package com.app.android.myapplication.mall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.adress.AddressManageActivity;
import com.app.android.myapplication.mall.data.AddressBean;
import com.app.android.myapplication.mall.data.GoodOrderBean;
import com.app.android.myapplication.mall.data.GoodsDetailBean;
import com.app.android.myapplication.mall.order.OrderDetailsActivity;
import com.app.android.myapplication.server.Accounts;
import com.app.android.myapplication.server.Shop;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderSureActivityTest extends ShopTestBase {

    /** The checkout as a goods detail opens it: first SKU, balance pay. */
    private static OrderSureActivity checkout(int goodsId, int amount) {
        // The product comes from the server catalog's JSON, parsed into the app's bean, with the
        // first SKU preselected. The zone is passed as a string extra.
        GoodsDetailBean goods = new Gson().fromJson(server.catalog.goods(goodsId), GoodsDetailBean.class);
        GoodOrderBean order = new GoodOrderBean();
        order.setGoodsDetailBean(goods);
        order.setSelectSku(goods.getSkus().get(0));
        order.setAmount(amount);
        return launch(OrderSureActivity.class, intent(OrderSureActivity.class).putExtra("order", order)
                .putExtra("payType", "balancePay").putExtra("zone", goods.getZone() + ""));
    }

    /**
     * The most recently appended server order, so at least one order must exist when it is called.
     */
    private static Shop.Order last() {
        return server.shop.orders.get(server.shop.orders.size() - 1);
    }

    /**
     * Taps buy, then the pay button of the confirmation dialog on top.
     */
    private static void pay(OrderSureActivity screen) {
        screen.findViewById(R.id.tv_buy).performClick();
        confirm("支付");
    }

    @Test
    public void balancePaymentChargesTheWalletAndOpensTheOrder() {
        Accounts.User user = start();
        // the freight (¥8.0) is shown apart from the total that is taken
        OrderSureActivity screen = checkout(105, 1);
        // Buy stays disabled until the default address has loaded.
        waitFor("the default address", () -> screen.findViewById(R.id.tv_buy).isEnabled());
        screen.findViewById(R.id.btn_sku_quantity_plus).performClick();
        // One plus tap raises the amount to 2, and the total shown becomes ¥538.0.
        assertEquals("¥538.0", text(screen, R.id.tv_order_amount));
        pay(screen);
        waitForToast("支付成功");
        Intent details = waitForStart(OrderDetailsActivity.class);
        assertEquals(last().id + "", details.getStringExtra("id"));
        // After paying, the balance wallet reads 462.0 and the first SKU's stock reads 6 on the
        // server.
        assertEquals(462.0, server.wallets.balance(user, "balance"), 0.001);
        assertEquals(6, server.catalog.goods(105).getAsJsonArray("skus").get(0).getAsJsonObject().get("stockQuantity").getAsInt());

        OrderDetailsActivity order = launch(OrderDetailsActivity.class, details);
        waitFor("the order", () -> text(order, R.id.tv_status).equals("待发货"));
        assertEquals("实付金额：¥538.00", text(order, R.id.tv_pay_price));
    }

    @Test
    public void withoutAddressBuyingWaitsForAPickedOne() {
        start();
        // Removing the first address leaves the user without one. The finally block inserts it
        // back at index 0 because server state outlives this test.
        Shop.Address home = server.shop.addresses.remove(0);
        try {
            OrderSureActivity screen = checkout(102, 1);
            waitForReplies();
            // With no address, buy stays disabled even after all pending replies are handled.
            assertFalse(screen.findViewById(R.id.tv_buy).isEnabled());
            screen.findViewById(R.id.ll_address).performClick();
            AddressBean picked = new Gson().fromJson(new Gson().toJson(home), AddressBean.class);
            shadowOf(screen).receiveResult(waitForStart(AddressManageActivity.class), 1000, new Intent().putExtra("addressBean", picked));
            // A picked address returned with result 1000 enables buy.
            assertTrue(screen.findViewById(R.id.tv_buy).isEnabled());
            assertEquals("长安街1号", text(screen, R.id.tv_address));
        } finally {
            server.shop.addresses.add(0, home);
        }
    }

    @Test
    public void unionPayGoesThroughTheCashierAndLeavesTheOrderUnpaid() {
        // The bank pay flag is on only while start() signs in and loads the config. The finally
        // block sets it back to "0" in the seed, and the screen relies on the config read at
        // sign-in.
        JsonObject pay = server.seed.config().getAsJsonObject("pay_config");
        pay.addProperty("sdunionPay", "on");
        Accounts.User user;
        try {
            user = start();
        } finally {
            pay.addProperty("sdunionPay", "0");
        }
        double balance = server.wallets.balance(user, "balance");
        OrderSureActivity screen = checkout(103, 1);
        waitFor("the default address", () -> screen.findViewById(R.id.tv_buy).isEnabled());
        screen.findViewById(R.id.view_bank).performClick();
        pay(screen);
        // Bank payment ends on a dialog asking whether the order was paid, not on the success
        // toast.
        waitFor("the paid question", () -> find(ShadowDialog.getLatestDialog(), "订单是否已支付?") != null);
        assertFalse(ShadowToast.showedToast("支付成功"));
        // The new order keeps status 0, and the wallet balance is unchanged.
        assertEquals(0, last().status);
        assertEquals(balance, server.wallets.balance(user, "balance"), 0.001);
    }
}
