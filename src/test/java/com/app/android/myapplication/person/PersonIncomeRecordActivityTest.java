/*
 * Checks PersonIncomeRecordActivity's two record lists against one red-packet credit placed on the
 * fake backend. The status extra picks the list. The helper checks the title and today's date,
 * then waits for the single row. Choosing a later date reloads the list, which is then expected to
 * be empty.
 */
package com.app.android.myapplication.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.adapter.FGTxtRecordAdapter;
import com.base.core.widget.BaseTitleBar;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonIncomeRecordActivityTest extends AppTestBase {

    /**
     * Each call launches a new screen for the given status. The records arrive from the backend
     * after launch, so it polls until exactly one row with a tv_title view is laid out before
     * returning.
     */
    private PersonIncomeRecordActivity open(int status, String title) {
        PersonIncomeRecordActivity screen = launch(PersonIncomeRecordActivity.class, new Intent().putExtra("status", status));
        assertEquals(title, ((BaseTitleBar) screen.findViewById(R.id.titlebar)).tvCenter.getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(screen.getWindow().getDecorView(), R.id.tv_date));
        RecyclerView list = screen.findViewById(R.id.base_list);
        waitFor("the record", () -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_title) != null);
        return screen;
    }

    @Test
    public void redPacketIncomeIsListedPendingOrReceivedFromTheChosenDate() {
        signIn("13800000000");
        // One credit of 2.5 for the signed-in account. The same entry is expected in the status 0
        // list and the status 1 list, with the amount shown to two decimals as 2.50.
        server.wallets.credit(server.accounts.byPhone("13800000000"), "red_packet", 2.5, "red_packet", "拼团红包-已领取");

        View pending = ((RecyclerView) open(0, "待收益").findViewById(R.id.base_list)).getChildAt(0);
        assertTrue(text(pending, R.id.tv_title).startsWith("拼团红包-"));
        assertEquals("待领取", text(pending, R.id.tv_status));

        PersonIncomeRecordActivity received = open(1, "已收益");
        RecyclerView list = received.findViewById(R.id.base_list);
        assertEquals("拼团红包-已领取", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("2.50", text(list.getChildAt(0), R.id.tv_amount));
        assertEquals("已到账", text(list.getChildAt(0), R.id.tv_status));

        // The new date is one day ahead: 24 * 3600 * 1000 = 86,400,000 ms after now. The credit
        // was made earlier, so the list reloaded from that date is expected to be empty.
        received.onDateSet(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L), 0);
        waitFor("no record from tomorrow on", () -> ((FGTxtRecordAdapter) list.getAdapter()).getData().isEmpty());
    }
}
