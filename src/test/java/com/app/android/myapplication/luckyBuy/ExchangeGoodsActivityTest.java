/*
 * Hosts the ExchangeGoodsActivity fragment inside a bare activity and walks one voucher exchange
 * from the zone list to a placed order. The test switches from zone 1 to zone 2 and opens the
 * first goods' detail. checkout() injects the server's first address into the order, presses buy
 * and confirms the dialog. The test then checks the server's new order and stock, and finally that
 * a second exchange with the same intent is refused because no vouchers are left.
 */
package com.app.android.myapplication.luckyBuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.data.AddressBean;
import com.app.android.myapplication.mall.data.GoodOrderBean;
import com.app.android.myapplication.mall.order.OrderActivity;
import com.base.core.ui.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.app.android.myapplication.server.Shop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ExchangeGoodsActivityTest extends AppTestBase {

    /** Hosts the exchange goods list the way the main screen does. */
    public static class Host extends BaseActivity {
        @Override
        public int getContentLayout() {
            return 0;
        }

        /**
         * The fragment is added to fl_content with commitNow, so it is attached by the time
         * setup() returns and its list can be found at once.
         */
        @Override
        public void initUi() {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new ExchangeGoodsActivity()).commitNow();
        }

        @Override
        public void initData() {
        }

        @Override
        public void initListener() {
        }
    }

    private static String firstGoods(RecyclerView list) {
        // Returns "" when the list has no rows or the first row has no tv_name, such as an
        // empty-view row, so waitFor can poll it safely. Otherwise it returns "name|price", for
        // example "兑换区台灯|1张兑换券".
        return list.getChildCount() == 0 || list.getChildAt(0).findViewById(R.id.tv_name) == null ? "" : ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText()
                + "|" + ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText();
    }

    /** The checkout of an exchange, with the address the user picked. */
    private static ExchangeOrderSureActivity checkout(Intent intent) {
        GoodOrderBean order = (GoodOrderBean) intent.getSerializableExtra("order");
        // The address JSON carries the id of the server's first address, so the placed order
        // points at an address the server knows. The edited order is put back into the intent
        // before the activity is built.
        order.setAddressBean(new Gson().fromJson("{\"id\":" + server.shop.addresses.get(0).id + ",\"name\":\"张三\",\"phone\":\"13800000000\",\"area\":\"北京市\",\"address\":\"长安街1号\"}", AddressBean.class));
        ExchangeOrderSureActivity sure = Robolectric.buildActivity(ExchangeOrderSureActivity.class, intent.putExtra("order", order)).setup().get();
        later();
        sure.findViewById(R.id.tv_buy).performClick();
        // Buying first asks for confirmation in a dialog. Its tv_continue button places the
        // exchange.
        assertEquals("确定兑换该商品吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_info)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        return sure;
    }

    @Test
    public void zoneGoodsAreExchangedForTheZoneVouchers() {
        signIn("13800000000");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView list = host.findViewById(R.id.base_list);
        // Zone 1 shows 2 vouchers; after view_2 is tapped, zone 2 shows 1 voucher and a different
        // first goods.
        waitFor("zone 1", () -> text(host, R.id.tv_num).equals("可用兑换券：2张") && firstGoods(list).equals("兑换区台灯|1张兑换券"));
        later();
        host.findViewById(R.id.view_2).performClick();
        waitFor("zone 2", () -> text(host, R.id.tv_num).equals("可用兑换券：1张") && firstGoods(list).equals("兑换区水杯|1张兑换券"));

        list.getChildAt(0).performClick();
        Intent detailIntent = waitForStart(ExchangeGoodsDetailActivity.class);
        // Opening from this list passes no zone extra.
        assertNull(detailIntent.getStringExtra("zone"));
        ExchangeGoodsDetailActivity detail = Robolectric.buildActivity(ExchangeGoodsDetailActivity.class, detailIntent).setup().get();
        waitFor("the goods", () -> text(detail, R.id.tv_price).equals("1张兑换券"));
        detail.findViewById(R.id.tv_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        Intent sureIntent = waitForStart(ExchangeOrderSureActivity.class);

        // Each checkout gets its own copy of sureIntent, because checkout() overwrites the order
        // extra. This lets the second attempt start from the same original order.
        ExchangeOrderSureActivity sure = checkout(new Intent(sureIntent));
        assertEquals("1张兑换券", text(sure, R.id.tv_order_amount));
        waitForToast("兑换成功");
        waitForStart(OrderActivity.class);
        Shop.Order order = server.shop.orders.get(server.shop.orders.size() - 1);
        // The exchange used sku 1091 of goods 109, whose stock is now 9, and the order holds the
        // server's first address.
        assertEquals(1091, order.skuId);
        assertEquals(server.shop.addresses.get(0).id, order.address.id);
        assertEquals(9, server.catalog.goods(109).getAsJsonArray("skus").get(0).getAsJsonObject().get("stockQuantity").getAsInt());

        // Zone 2 had one voucher, and the first exchange used it. This attempt must be refused,
        // leaving the last order unchanged.
        checkout(new Intent(sureIntent));
        waitForToast("兑换券不足");
        assertEquals(order, server.shop.orders.get(server.shop.orders.size() - 1));
    }
}
