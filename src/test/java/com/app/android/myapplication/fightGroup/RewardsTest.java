/*
 * Checks the monthly performance-rewards screen: it opens on the current year-month, shows four
 * per-level totals and a list of dated reward rows, and after the same month of last year is
 * picked it shows an empty list and zero totals.
 */
package com.app.android.myapplication.fightGroup;

import static org.junit.Assert.assertEquals;

import com.app.android.myapplication.R;
import com.app.android.myapplication.luckyBuy.data.HBPerformanceRewardsBean;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RewardsTest extends WalletTestBase {

    @Test
    public void monthTotalsByLevelAndTheDatedList() {
        signIn(SHOP);
        PerformanceRewardsActivity screen = launch(PerformanceRewardsActivity.class, intent(PerformanceRewardsActivity.class));
        // The label uses the yyyy-MM pattern of the device clock, so the expected text is computed
        // at run time.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), text(screen, R.id.tv_date));
        waitFor("the totals", () -> text(screen, R.id.province_num).equals("20.00"));
        assertEquals("30.00", text(screen, R.id.city_num));
        assertEquals("15.50", text(screen, R.id.district_num));
        assertEquals("0.00", text(screen, R.id.job_workroom_num));
        waitFor("the list", () -> rows(screen, R.id.base_list).size() == 3);
        HBPerformanceRewardsBean.ListBean first = (HBPerformanceRewardsBean.ListBean) rows(screen, R.id.base_list).get(0);
        assertEquals("区级贡献奖励", first.getTitle());
        assertEquals("已发放", first.getStatus_name());

        tap(screen, R.id.tv_date);
        // tv_date opened the date picker dialog; this picks last year in it and confirms.
        pickLastYear();
        waitFor("the empty month", () -> rows(screen, R.id.base_list).isEmpty() && text(screen, R.id.province_num).equals("0.00"));
    }
}
