/*
 * Walks one purchase through the goods detail screen against the fake server. It loads a product
 * and picks a delivery address through the address screen's result. It then chooses two specs in
 * the SKU dialog and checks how the quantity box stays within stock. Last, it reads the order that
 * the checkout screen is started with. The address must be picked before buying, because the order
 * carries the address held by the detail screen at submit time.
 */
package com.app.android.myapplication.mall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.adress.AddressManageActivity;
import com.app.android.myapplication.mall.data.AddressBean;
import com.app.android.myapplication.mall.data.GoodOrderBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GoodsDetailActivityTest extends ShopTestBase {

    @Test
    public void skuChoiceSetsPriceStockAndQuantityAndBuildsTheOrder() {
        start();
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, intent(GoodsDetailActivity.class)
                .putExtra("id", 104).putExtra("invite_code", "SHOP01"));
        waitFor("the goods", () -> text(detail, R.id.tv_name).equals("品牌保温杯"));
        assertEquals("¥129.00", text(detail, R.id.tv_price));
        assertEquals("已抢60件", text(detail, R.id.tv_yiqiang));
        detail.findViewById(R.id.tv_address).performClick();
        // The server's address record is turned into the app's AddressBean by a JSON round trip,
        // so the returned object has the same fields the app would parse from a reply.
        AddressBean home = new Gson().fromJson(new Gson().toJson(server.shop.addresses.get(0)), AddressBean.class);
        // The detail screen takes result code 1000 with an "addressBean" extra as a picked address
        // and shows its street.
        shadowOf(detail).receiveResult(waitForStart(AddressManageActivity.class), 1000, new Intent().putExtra("addressBean", home));
        assertEquals("长安街1号", text(detail, R.id.tv_address));

        detail.findViewById(R.id.tv_buy).performClick();
        Dialog sku = ShadowDialog.getLatestDialog();
        assertEquals("库存：35", text(sku, R.id.dia_count_tx));
        // Until both specs are chosen, the dialog shows the stock of 35 and keeps submit disabled.
        assertFalse(root(sku).findViewById(R.id.btn_submit).isEnabled());
        tap(sku, "蓝");
        tap(sku, "500ml");
        assertEquals("库存：5", text(sku, R.id.dia_count_tx));
        assertEquals("¥139.00", text(sku, R.id.tv_price));
        EditText quantity = root(sku).findViewById(R.id.et_sku_quantity_input);
        quantity.setText("9");
        // Typing 9 when the chosen SKU has a stock of 5 leaves 5 in the box, so the input is held
        // at the stock.
        assertEquals("5", quantity.getText().toString());
        quantity.setText("0");
        waitForToast("商品数量不能为0");
        quantity.setText("3");
        // The box holds 3, and one plus tap makes it 4, which is the amount checked in the order
        // below.
        root(sku).findViewById(R.id.btn_sku_quantity_plus).performClick();
        root(sku).findViewById(R.id.btn_submit).performClick();

        Intent checkout = waitForStart(OrderSureActivity.class);
        GoodOrderBean order = (GoodOrderBean) checkout.getSerializableExtra("order");
        assertEquals(4, order.getAmount());
        assertEquals(1042, order.getSelectSku().getId());
        assertEquals(home.getId(), order.getAddressBean().getId());
        assertEquals("SHOP01", checkout.getStringExtra("invite_code"));
        // After submit, the detail screen shows the chosen SKU's price of 139 instead of the
        // product's 129.
        assertEquals("¥139.00", text(detail, R.id.tv_price));
    }
}
