/*
 * Opens ExchangeGoodsDetailActivity against the shop fixtures in three ways: from a zone list row,
 * for a sold-out goods, and for a voucher goods bought through the exchange checkout. open
 * launches the detail and waits until the shown name matches, which is how each test knows the
 * goods data has arrived. The checks cover price text, buy-button state, collecting and the
 * service entry, and the order type, status and stock the server records.
 */
package com.app.android.myapplication.luckyBuy;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.MoreListActivity;
import com.app.android.myapplication.mall.ShopTestBase;
import com.app.android.myapplication.mall.order.OrderActivity;
import com.app.android.myapplication.person.KefuActivity;
import com.app.android.myapplication.server.Accounts;
import com.app.android.myapplication.server.Shop;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExchangeGoodsDetailActivityTest extends ShopTestBase {

    /**
     * Matching on the name also catches a detail that loaded the wrong goods.
     */
    private static ExchangeGoodsDetailActivity open(Intent intent, String name) {
        ExchangeGoodsDetailActivity detail = launch(ExchangeGoodsDetailActivity.class, intent);
        waitFor("the goods", () -> text(detail, R.id.tv_name).equals(name));
        return detail;
    }

    @Test
    public void zoneListRowOpensTheDetailWithCollectAndService() {
        Accounts.User user = start();
        // The zone "5" list loads its rows asynchronously, so the test waits for the row by name
        // before clicking it.
        RecyclerView rows = launch(MoreListActivity.class, intent(MoreListActivity.class).putExtra("zone", "5")).findViewById(R.id.base_list);
        waitFor("the zone's goods", () -> row(rows, "品牌保温杯") != null);
        row(rows, "品牌保温杯").performClick();
        ExchangeGoodsDetailActivity detail = open(waitForStart(ExchangeGoodsDetailActivity.class), "品牌保温杯");
        // This zone 5 goods is priced in yuan and offers "立即购买", unlike the voucher-priced goods
        // in the last test.
        assertEquals("¥129.00", text(detail, R.id.tv_price));
        assertEquals("立即购买", text(detail, R.id.tv_buy));

        // Collect toggles: the first click collects goods 104 and the second removes it. The
        // server state is checked after each toast.
        detail.findViewById(R.id.tv_collect).performClick();
        waitForToast("收藏成功");
        assertTrue(server.shop.collected(user, 104));
        detail.findViewById(R.id.tv_collect).performClick();
        waitForToast("取消成功");
        assertFalse(server.shop.collected(user, 104));
        detail.findViewById(R.id.ll_kefu).performClick();
        waitForStart(KefuActivity.class);
    }

    @Test
    public void soldOutGoodsCannotBeBought() {
        start();
        // Goods 107 in zone 6 has no stock. The buy button shows the sold-out text and is
        // disabled, and the sold-out image is visible.
        ExchangeGoodsDetailActivity detail = open(intent(ExchangeGoodsDetailActivity.class).putExtra("id", 107).putExtra("zone", "6"), "积分兑换大米");
        assertEquals("已告罄", text(detail, R.id.tv_buy));
        assertFalse(detail.findViewById(R.id.tv_buy).isEnabled());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pro_de_shouqing_img).getVisibility());
        // tv_price2 shows the price without a currency sign.
        assertEquals("29.00", text(detail, R.id.tv_price2));
        detail.findViewById(R.id.tv_good_type).performClick();
        // The spec dialog shows stock 0, and its submit button stays disabled.
        assertEquals("库存：0", text(ShadowDialog.getLatestDialog(), R.id.dia_count_tx));
        assertFalse(root(ShadowDialog.getLatestDialog()).findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void exchangeGoodsAreOrderedThroughTheExchangeCheckout() {
        start();
        // Goods 108 is opened without a zone extra and is priced in vouchers.
        ExchangeGoodsDetailActivity detail = open(intent(ExchangeGoodsDetailActivity.class).putExtra("id", 108), "兑换区台灯");
        assertEquals("1张兑换券", text(detail, R.id.tv_price));
        detail.findViewById(R.id.tv_buy).performClick();
        root(ShadowDialog.getLatestDialog()).findViewById(R.id.btn_submit).performClick();

        ExchangeOrderSureActivity checkout = launch(ExchangeOrderSureActivity.class, waitForStart(ExchangeOrderSureActivity.class));
        // tv_buy becomes enabled only once the default address has loaded, so the test waits on it
        // before reading tv_address.
        waitFor("the default address", () -> checkout.findViewById(R.id.tv_buy).isEnabled());
        assertEquals("长安街1号", text(checkout, R.id.tv_address));
        checkout.findViewById(R.id.tv_buy).performClick();
        confirm("确定");
        waitForStart(OrderActivity.class);
        Shop.Order order = server.shop.orders.get(server.shop.orders.size() - 1);
        // The order is recorded with type 6 and status 1, and goods 108's first sku drops to a
        // stock of 9.
        assertEquals(6, order.type);
        assertEquals(1, order.status);
        assertEquals(9, server.catalog.goods(108).getAsJsonArray("skus").get(0).getAsJsonObject().get("stockQuantity").getAsInt());
    }
}
