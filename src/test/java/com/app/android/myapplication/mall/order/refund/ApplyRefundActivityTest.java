/*
 * Follows a refund request on a paid order. It is submitted, refused by changing the server
 * record, applied for again with the earlier reason prefilled, and then revoked. The detail screen
 * is launched again from the same intent to see each change on the server.
 */
package com.app.android.myapplication.mall.order.refund;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.ShopTestBase;
import com.app.android.myapplication.server.Shop;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ApplyRefundActivityTest extends ShopTestBase {

    /**
     * Launches the refund detail screen and waits until the status text reads the given value, so
     * later checks see loaded data.
     */
    private static ApplyRefundDetailActivity detail(Intent intent, String status) {
        ApplyRefundDetailActivity detail = launch(ApplyRefundDetailActivity.class, intent);
        waitFor(status, () -> text(detail, R.id.tv_status).equals(status));
        return detail;
    }

    @Test
    public void refundIsRequestedReappliedAfterRefusalAndRevokedAfterAsking() {
        start();
        Shop.Order paid = server.shop.order(2);
        tap(orderRow(orders(1), 1, paid.order_no), "退款");
        ApplyRefundActivity form = launch(ApplyRefundActivity.class, waitForStart(ApplyRefundActivity.class));
        // The form shows the paid order's amount, ¥159.00.
        assertEquals("¥159.00", text(form, R.id.tv_amount));
        ((EditText) form.findViewById(R.id.ed_explain)).setText("拍错了规格");
        // An explanation alone is not enough: commit stays disabled until a reason is picked.
        assertFalse(form.findViewById(R.id.btn_commit).isEnabled());
        form.findViewById(R.id.tv_reason).performClick();
        confirm("不想要了");
        form.findViewById(R.id.btn_commit).performClick();
        Intent shown = waitForStart(ApplyRefundDetailActivity.class);
        assertEquals("不想要了", text(detail(shown, "售后中"), R.id.tv_reason));
        // re_type 1 marks the order as having a refund request. Revoking sets it back to 0.
        assertEquals(1, paid.re_type);

        // The refusal is made on the server: return_status 3 with a reject reason, which the
        // detail screen shows as failed with that reason.
        paid.return_status = 3;
        paid.refund_info.reject_reason = "商品已出库";
        ApplyRefundDetailActivity refused = detail(shown, "退款失败");
        assertEquals("商品已出库", text(refused, R.id.tv_intro));
        tap(refused, "重新申请");
        form = launch(ApplyRefundActivity.class, waitForStart(ApplyRefundActivity.class));
        // The second form comes prefilled with the reason from the first request.
        assertEquals("不想要了", text(form, R.id.tv_reason));
        form.findViewById(R.id.btn_commit).performClick();
        ApplyRefundDetailActivity again = detail(waitForStart(ApplyRefundDetailActivity.class), "售后中");
        // Submitting again sets return_status to 1.
        assertEquals(1, paid.return_status);

        again.findViewById(R.id.btn_revoke_apply).performClick();
        assertEquals("确定取消退款申请吗？", text(ShadowDialog.getLatestDialog(), R.id.tv_info));
        confirm("确定");
        waitForToast("撤销成功");
        assertEquals(0, paid.re_type);
    }
}
