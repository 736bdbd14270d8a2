/*
 * Exercises the group-buy order list FGOrderActivity against the server's order store: claiming
 * red packets, asking for shipping, confirming receipt, and opening tracking and order details.
 * open launches the screen on a tab index and returns the RecyclerView of the FGOrderJoinFragment
 * whose "status" argument matches. row waits until an order number is in the adapter and its view
 * is laid out. After each action the tests read the order back from server.groupBuy.orders, then
 * wait for the list to show the change.
 */
package com.app.android.myapplication.fightGroup.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.fightGroup.data.FGOrderBean;
import com.app.android.myapplication.server.Accounts;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class FGOrderActivityTest extends AppTestBase {

    /** The list of one tab (status as FGOrderJoinFragment takes it), on the tab it opened. */
    private RecyclerView open(String phone, int position, int status) {
        signIn(phone);
        waitFor("the config", () -> KsstoreSp.getConfig() != null);
        FGOrderActivity screen = launch(FGOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FGOrderActivity.class).putExtra("position", position));
        // Several tab fragments exist at once, so the wanted one is picked by its status argument;
        // for example position 3 opens the tab whose status is -2, the red packets.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof FGOrderJoinFragment && page.getArguments().getInt("status") == status) return page.getView().findViewById(R.id.base_list);
        }
        // Fails the test when no fragment with the expected status was created.
        throw new AssertionError("no tab " + status);
    }

    private static JsonObject order(int id) {
        // Maps an order id to index id - 1 (id 3 to index 2), which holds while the stored orders
        // run from id 1 without gaps.
        return server.groupBuy.orders.get(id - 1);
    }

    /** The row showing this order, scrolled to once the list has it. */
    private static View row(RecyclerView list, String orderNo) {
        // A one-element array lets the lambda hand back the view it found.
        View[] found = new View[1];
        waitFor("the row of " + orderNo, () -> {
            List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                if (((FGOrderBean) data.get(i)).getOrder_no().equals(orderNo)) {
                    // Scrolling brings the row into layout, but the holder can still be null until
                    // the next layout pass.
                    list.scrollToPosition(i);
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                    found[0] = holder == null ? null : holder.itemView;
                }
            }
            // Returning false while the holder is null makes waitFor scan again.
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void theRedPacketTabClaimsAllPacketsIntoTheBalance() {
        RecyclerView list = open("13800000000", 3, -2);
        // The list sits two levels under the tab's page view, which also holds tv_num and tv_draw.
        View page = (View) list.getParent().getParent();
        waitFor("the packet count", () -> "您当前有1个红包待领取".equals(text(page, R.id.tv_num)));
        // Waits until the packet row of SG100003 is shown before claiming.
        row(list, "SG100003");
        page.findViewById(R.id.tv_draw).performClick();
        // The claim result is a dialog naming the packet amount, 4.95元.
        waitFor("the packet dialog", () -> find(dialog(), "4.95元") != null);
        Accounts.User user = server.accounts.byPhone("13800000000");
        // This phone's balance of 1000 plus the 4.95 packet gives 1004.95.
        assertEquals(1004.95, server.wallets.balance(user, "balance"), 0.001);
        // Order 3's red_packet_status is expected to be 1 once claimed.
        assertEquals(1, order(3).get("red_packet_status").getAsInt());
        waitFor("the emptied tab", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                && "您当前有0个红包待领取".equals(text(page, R.id.tv_num)));
    }

    @Test
    public void aWonOrderAsksForShipping() {
        RecyclerView list = open("13800000000", 1, 2);
        row(list, "SG100008").findViewById(R.id.tv_apply_send).performClick();
        // Asking for shipping on a won order sets express_status to 0.
        waitFor("the shipping wanted", () -> order(8).get("express_status").getAsInt() == 0);
        waitFor("the reloaded row", () -> "未发货".equals(text(row(list, "SG100008"), R.id.tv_status)));
    }

    @Test
    public void wonOrdersAreShippedReceivedTrackedAndOpened() {
        // A second account whose won orders are at the asked stage (SG100004) and the shipped
        // stage (SG100005).
        RecyclerView list = open("13700000001", 1, 2);
        View asked = row(list, "SG100004");
        assertEquals("未发货", text(asked, R.id.tv_status));
        asked.findViewById(R.id.tv_deliver_goods).performClick();
        // Both actions go through a confirm dialog whose tv_continue sends the request.
        dialog().findViewById(R.id.tv_continue).performClick();
        waitFor("the shipping asked for", () -> order(4).get("express_status").getAsInt() == 1);
        waitForReplies();

        View shipped = row(list, "SG100005");
        assertEquals("确认收货", text(shipped, R.id.tv_deliver_goods));
        shipped.findViewById(R.id.tv_deliver_goods).performClick();
        dialog().findViewById(R.id.tv_continue).performClick();
        // Receipt sets express_status to 3, and the row then shows 已完成.
        waitFor("the receipt", () -> order(5).get("express_status").getAsInt() == 3);
        waitFor("the completed row", () -> "已完成".equals(text(row(list, "SG100005"), R.id.tv_status)));

        row(list, "SG100005").findViewById(R.id.tv_logistics).performClick();
        FGGiftLogisticActivity logistics = launch(FGGiftLogisticActivity.class, waitForStart(FGGiftLogisticActivity.class));
        waitFor("the tracking", () -> "SF1000000001".equals(text(logistics, R.id.tv_express_no)));
        assertEquals("顺丰速运", text(logistics, R.id.tv_style));
        // The tracking for SF1000000001 has two entries.
        assertEquals(2, ((RecyclerView) logistics.findViewById(R.id.logistic_list)).getAdapter().getItemCount());

        // Tapping the row itself, not a button, opens the details with the order id as an int
        // extra.
        row(list, "SG100005").performClick();
        Intent detail = waitForStart(FGOrderDetailsActivity.class);
        assertEquals(5, detail.getIntExtra("orderId", 0));
        FGOrderDetailsActivity details = launch(FGOrderDetailsActivity.class, detail);
        waitFor("the order and its delivery", () -> "物流单号：SF1000000001".equals(text(details, R.id.tv_express_no))
                && ((RecyclerView) details.findViewById(R.id.rv_order)).getAdapter().getItemCount() == 1);
        assertNotNull(find(details.findViewById(R.id.rv_order), "订单编号：SG100005"));
    }
}
