/*
 * Covers a return with refund from start to finish. It fills the form with a reason, a photo
 * voucher and a capped amount, then checks the stored request and the uploaded bytes. It then
 * takes a seeded agreed return through entering the shipment and viewing the return logistics.
 * Amounts are entered through the editor opened from the shown amount, and each detail screen is
 * launched from an intent and awaited until it shows the order number.
 */
package com.app.android.myapplication.mall.order.refund;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.ShopTestBase;
import com.app.android.myapplication.server.Shop;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsActivityTest extends ShopTestBase {

    /**
     * Tapping the shown amount opens the editor, and later() runs the pending work so the edit box
     * is ready. The IME done action applies the typed value.
     */
    private static void amount(ReturnGoodsActivity form, String typed) {
        form.findViewById(R.id.tv_amount).performClick();
        later();
        EditText amount = form.findViewById(R.id.ed_amount);
        amount.setText(typed);
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static ReturnGoodsDetailActivity detail(Intent intent, String orderNo) {
        ReturnGoodsDetailActivity detail = launch(ReturnGoodsDetailActivity.class, intent);
        waitFor("the return", () -> text(detail, R.id.tv_order_no).equals(orderNo));
        return detail;
    }

    @Test
    public void returnWithPhotoIsAgreedSentBackAndTracked() throws Exception {
        start();
        Shop.Order received = server.shop.order(4);
        tap(orderRow(orders(3), 3, received.order_no), "退货退款");
        // Built with a controller instead of launch, so the form can be taken through pause, stop
        // and destroy once it has finished.
        ActivityController<ReturnGoodsActivity> screen = Robolectric.buildActivity(ReturnGoodsActivity.class, waitForStart(ReturnGoodsActivity.class)).setup();
        ReturnGoodsActivity form = screen.get();
        form.findViewById(R.id.tv_reason).performClick();
        confirm("商品质量问题");
        ((EditText) form.findViewById(R.id.ed_explain)).setText("拉链坏了");
        RecyclerView photos = form.findViewById(R.id.rcy_img);
        // The first cell of the photo grid opens the picture picker.
        photos.getChildAt(0).performClick();
        // A three-byte temporary file stands in for the photo, and the same bytes are later
        // compared with the server upload.
        File photo = File.createTempFile("voucher", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(photo.getPath());
        Intent pick = waitForStart(PictureSelectorActivity.class);
        // The picker intent must resolve to an activity declared for the app.
        assertNotNull(pick.resolveActivityInfo(form.getPackageManager(), 0));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(picked))));
        // Typing 300 is capped at ¥269.00, while 50 is kept as typed.
        amount(form, "300");
        assertEquals("¥269.00", text(form, R.id.tv_amount));
        amount(form, "50");
        assertEquals("¥50.00", text(form, R.id.tv_amount));
        form.findViewById(R.id.btn_commit).performClick();
        waitFor("the form to close", form::isFinishing);
        screen.pause().stop().destroy();

        ReturnGoodsDetailActivity detail = detail(waitForStart(ReturnGoodsDetailActivity.class), received.order_no);
        assertEquals("售后中", text(detail, R.id.tv_status));
        // The refund amount is stored as the string "50.00".
        assertEquals("50.00", received.refund_info.refund_amount);
        String voucher = received.refund_info.vouchers.get(0);
        // The upload key is the voucher URL's last path segment, and the stored bytes equal the
        // file's.
        assertArrayEquals(new byte[]{1, 2, 3}, server.uploads.files.get(voucher.substring(voucher.lastIndexOf('/') + 1)));

        // the seeded return that the merchant has agreed to
        Shop.Order agreed = server.shop.order(5);
        // The agreed return is opened directly by orderId, not through the list.
        Intent again = intent(ReturnGoodsDetailActivity.class).putExtra("orderId", agreed.id);
        tap(detail(again, agreed.order_no), "去退货");
        ReturnGoodsInfoActivity info = launch(ReturnGoodsInfoActivity.class, waitForStart(ReturnGoodsInfoActivity.class));
        waitFor("the return address", () -> text(info, R.id.tv_address_name).equals("示例商城售后部"));
        info.findViewById(R.id.tv_express_company).performClick();
        confirm("顺丰速运");
        // Commit stays disabled after a company is picked and until an express number is typed.
        assertFalse(info.findViewById(R.id.btn_commit).isEnabled());
        ((EditText) info.findViewById(R.id.ed_express_no)).setText("SF2");
        info.findViewById(R.id.btn_commit).performClick();
        waitForToast("填写物流成功");
        // Submitting the shipment sets return_status 3 and stores the picked company's express
        // code.
        assertEquals(3, agreed.return_status);
        assertEquals("SF", agreed.refund_info.express_code);

        tap(detail(again, agreed.order_no), "退货信息");
        ReturnGoodsInfoDetailActivity shipment = launch(ReturnGoodsInfoDetailActivity.class, waitForStart(ReturnGoodsInfoDetailActivity.class));
        RecyclerView steps = shipment.findViewById(R.id.logistic_list);
        // The shipment screen lists one logistics step for the entered number.
        waitFor("the return shipment", () -> steps.getChildCount() == 1);
        assertEquals("顺丰速运", text(shipment, R.id.tv_express_company));
        assertEquals("SF2", text(shipment, R.id.tv_express_no));
    }
}
