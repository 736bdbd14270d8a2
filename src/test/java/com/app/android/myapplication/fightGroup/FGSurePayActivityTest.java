/*
 * Drives the group-buy checkout screen directly with the goods, SKU and optional address the
 * detail screen would pass, then pays and checks the test server's orders, wallet logs and
 * balances. A checkout counts as open only once the app config is stored and the win limit has
 * filled in the order amount. Paying means tapping buy and continuing in the confirmation dialog.
 * The tests cover a full group being drawn with a refund, a missing address, the quantity cap and
 * too little balance.
 */
package com.app.android.myapplication.fightGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.fightGroup.data.FGGoodsBean;
import com.app.android.myapplication.fightGroup.order.FGOrderActivity;
import com.app.android.myapplication.mall.data.AddressBean;
import com.app.android.myapplication.server.Accounts;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class FGSurePayActivityTest extends AppTestBase {

    /**
     * Gson accepts these unquoted names and single quotes because fromJson on a string reads
     * leniently.
     */
    private static final String ADDRESS = "{id:1,name:'张三',phone:'13800000000',area:'北京市 朝阳区',address:'幸福路1号'}";

    /** The checkout of a goods' SKU as the detail screen opens it, once the win limit is in. */
    private FGSurePayActivity checkout(int goodsId, int skuIndex, boolean address) {
        waitFor("the config", () -> KsstoreSp.getConfig() != null);
        FGGoodsBean goods = new Gson().fromJson(server.groupBuy.product(goodsId), FGGoodsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FGSurePayActivity.class)
                .putExtra("goodsDetailBean", goods).putExtra("type", 0)
                .putExtra("selectSku", goods.getSkus().get(skuIndex));
        if (address) intent.putExtra("addressBean", new Gson().fromJson(ADDRESS, AddressBean.class));
        FGSurePayActivity screen = launch(FGSurePayActivity.class, intent);
        waitFor("the win limit", () -> !text(screen, R.id.tv_order_amount).isEmpty());
        waitForReplies();
        return screen;
    }

    private void pay(FGSurePayActivity screen) {
        screen.findViewById(R.id.tv_buy).performClick();
        dialog().findViewById(R.id.tv_continue).performClick();
    }

    /**
     * Collects the server's orders for one user and goods id, in the server's own order.
     */
    private List<JsonObject> orders(Accounts.User user, int goodsId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : server.groupBuy.orders) {
            if (o.get("user_id").getAsInt() == user.id && o.get("goods_id").getAsInt() == goodsId) found.add(o);
        }
        return found;
    }

    @Test
    public void payingWithBalanceAndPointsJoinsAndAFullGroupIsDrawn() {
        signIn("13800000000");
        Accounts.User user = server.accounts.byPhone("13800000000");
        FGSurePayActivity screen = checkout(203, 0, true);
        // The quantity for this goods starts at 5.
        assertEquals("5", text(screen, R.id.order_mount_tx));
        assertEquals("幸福路1号", text(screen, R.id.tv_address));
        ((EditText) screen.findViewById(R.id.order_mount_tx)).setText("1");
        assertEquals("¥999.0", text(screen, R.id.tv_order_amount));
        screen.findViewById(R.id.iv_integral_status).performClick();
        // Points cover 99.90 of the 999.0 total, so 999.00 − 99.90 = 899.10 is left to pay from
        // the balance.
        assertEquals("使用积分(99.90)", text(screen, R.id.tv_integral_num));
        assertEquals("¥899.10", text(screen, R.id.tv_order_amount));

        // Gathers the goods' status-1 orders before paying. The list keeps references to the
        // server's JsonObjects, so later reads see the status the draw gives each one.
        List<JsonObject> group = new ArrayList<>();
        for (JsonObject o : server.groupBuy.orders) {
            if (o.get("goods_id").getAsInt() == 203 && o.get("status").getAsInt() == 1) group.add(o);
        }
        pay(screen);
        Intent joined = waitForStart(JoinSuccessActivity.class);
        JsonObject order = orders(user, 203).get(0);
        assertEquals(1, order.get("num").getAsInt());
        // sales_volume must reach 8 after this single unit.
        assertEquals(8, server.groupBuy.product(203).get("sales_volume").getAsInt());
        assertEquals(899.1, server.wallets.logs(user, "balance").get(1).amount, 0.001);
        assertEquals("拼团支付", server.wallets.logs(user, "balance").get(1).title);
        assertEquals(99.9, server.wallets.logs(user, "jf").get(1).amount, 0.001);
        // the third seat fills the 3-person group: its first seat wins, the others don't
        assertEquals(2, group.size());
        assertEquals(2, group.get(0).get("status").getAsInt());
        assertEquals(3, group.get(1).get("status").getAsInt());
        assertEquals(3, order.get("status").getAsInt());
        assertEquals("49.95", order.get("red_packet_amount").getAsString());
        // not won: paid back
        assertEquals(1000, server.wallets.balance(user, "balance"), 0.001);
        assertEquals(500, server.wallets.balance(user, "jf"), 0.001);

        JoinSuccessActivity success = launch(JoinSuccessActivity.class, joined);
        success.findViewById(R.id.tv_look_detail).performClick();
        // Position 0 is the tab the order list is asked to open on.
        assertEquals(0, waitForStart(FGOrderActivity.class).getIntExtra("position", -1));
        assertTrue(success.isFinishing());
    }

    @Test
    public void withoutAnAddressPayStaysOff() {
        signIn("13700000001");
        FGSurePayActivity screen = checkout(201, 0, false);
        // Without an address the buy button is disabled and the position_tx prompt is shown.
        assertFalse(screen.findViewById(R.id.tv_buy).isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.position_tx).getVisibility());
    }

    @Test
    public void quantityStaysWithinTheWinLimit() {
        signIn("13800000000");
        // 5 a day, 2 joined today
        FGSurePayActivity screen = checkout(201, 0, true);
        // 5 − 2 = 3 is what is left of today's limit, and that is also the starting quantity.
        assertEquals("3", text(screen, R.id.order_mount_tx));
        ((EditText) screen.findViewById(R.id.order_mount_tx)).setText("9");
        // Typing 9 is refused with a toast, and the field is set back to the cap.
        waitForToast("该商品最大购买数量3");
        assertEquals("3", text(screen, R.id.order_mount_tx));
        // The plus button is off once the quantity is at the cap.
        assertFalse(screen.findViewById(R.id.btn_sku_quantity_plus).isEnabled());
        // 3 × 99.0 = ¥297.0.
        assertEquals("¥297.0", text(screen, R.id.tv_order_amount));
    }

    @Test
    public void notEnoughBalanceIsRefused() {
        signIn("13800000000");
        Accounts.User user = server.accounts.byPhone("13800000000");
        double balance = server.wallets.balance(user, "balance");
        int before = orders(user, 203).size();
        // at least 4 × 999.00
        pay(checkout(203, 0, true));
        waitForToast("余额不足");
        // A refused payment leaves no new order and the balance untouched.
        assertEquals(before, orders(user, 203).size());
        assertEquals(balance, server.wallets.balance(user, "balance"), 0.001);
    }
}
