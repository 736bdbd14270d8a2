/*
 * Tests the recharge screen: picking an amount tile or typing a custom amount, confirming payment,
 * and checking the recharge orders the test server records. open signs in, builds the activity
 * into the screen field and waits for five amount tiles and a balance of 1000.00. text, tap and
 * pick all read that field. Each payment check takes the size of server.points.rechargeOrders
 * first and reads the new order at that index.
 */
package com.app.android.myapplication.luckyBuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class HBRechargeActivityTest extends AppTestBase {

    private HBRechargeActivity screen;

    private void open() {
        signIn("13800000000");
        screen = Robolectric.buildActivity(HBRechargeActivity.class).setup().get();
        // Both conditions must hold, because the tiles and the balance arrive separately.
        waitFor("the amounts and the balance", () -> ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildCount() == 5
                && text(R.id.tv_balance).equals("1000.00"));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        later();
        screen.findViewById(id).performClick();
    }

    /**
     * Tile positions are adapter positions. Position 4 brings up the custom amount field and
     * position 0 pays 100.00. If the tile is not laid out, the view holder is null and the click
     * throws.
     */
    private void pick(int tile) {
        later();
        ((RecyclerView) screen.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(tile).itemView.performClick();
    }

    private static String dialogText() {
        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.tv_info);
        // Returns "" when the latest dialog has no tv_info, so polling with dialogText keeps
        // working while other dialogs are showing.
        return info == null ? "" : info.getText().toString();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
    }

    private static List<JsonObject> orders() {
        return server.points.rechargeOrders;
    }

    @Test
    public void customAmountRechargeLeavesAnUnpaidRecord() {
        open();
        assertEquals("单笔充值金额最低10，最高5000", text(R.id.tv_tip));
        assertTrue(screen.findViewById(R.id.view_sd_ali3).isShown());
        assertTrue(!screen.findViewById(R.id.view_bank).isShown());
        pick(4);
        assertTrue(screen.findViewById(R.id.view_custom_amount).isShown());
        ((EditText) screen.findViewById(R.id.et_custom_amount)).setText("88");
        // The new order will be found at index before.
        int before = orders().size();
        tap(R.id.tv_confirm);
        assertEquals("确定去支付吗？", dialogText());
        confirm();
        // After payment is confirmed, the screen asks whether the order was paid. The recorded
        // order shows 88 as "88.00" with pay type hmalipay.
        waitFor("the paid? question", () -> "订单是否已支付?".equals(dialogText()));
        JsonObject order = orders().get(before);
        assertEquals("88.00", order.get("pay_amount").getAsString());
        assertEquals("hmalipay", order.get("pay_type").getAsString());
        waitForToast("用户取消支付");
        // After the cancel toast the order keeps status 0, which the record screen shows as
        // unpaid.
        assertEquals(0, order.get("status").getAsInt());

        // Confirming the paid question leads to the record list, whose first row must show ¥88.00
        // as unpaid.
        confirm();
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class,
                waitForStart(RechargeRecordActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.base_list);
        waitFor("the unpaid record", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_amount) != null
                && ((TextView) list.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString().equals("¥88.00"));
        assertEquals("未付款", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void rechargeChecksAmountAndPaysThroughTheChosenChannel() {
        open();
        pick(4);
        tap(R.id.tv_confirm);
        // An empty custom amount is rejected before any confirmation dialog appears.
        waitForToast("请输入自定义充值金额");
        int before = orders().size();
        ((EditText) screen.findViewById(R.id.et_custom_amount)).setText("0");
        // "0" gets past the empty check but fails the 10 to 5000 range after confirmation, so no
        // order is added.
        tap(R.id.tv_confirm);
        confirm();
        waitForToast("单笔充值金额最低10，最高5000");
        assertEquals(before, orders().size());

        pick(0);
        // view_sd_ali switches the channel, so tile 0's order records pay type sdalipay and an
        // amount of 100.00.
        tap(R.id.view_sd_ali);
        tap(R.id.tv_confirm);
        confirm();
        waitFor("the paid? question", () -> "订单是否已支付?".equals(dialogText()));
        assertEquals("100.00", orders().get(before).get("pay_amount").getAsString());
        assertEquals("sdalipay", orders().get(before).get("pay_type").getAsString());
    }
}
