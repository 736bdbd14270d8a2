/*
 * Follows a bank-paid membership purchase whose payment voucher was refused. The detail screen
 * shows the refusal, and its button leads to the upload screen. There a new photo is picked and
 * uploaded, and submitting puts the order back under review on the server. The photo picker's
 * result is delivered through its static listener rather than through its screens.
 */
package com.app.android.myapplication.fightGroup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.R;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

public class CouponPaymentTest extends WalletTestBase {

    /** The bank-paid purchase, opened from the membership purchase records. */
    private FGCouponOrderDetailActivity detail() {
        FGBuyVipRecordActivity records = launch(FGBuyVipRecordActivity.class, intent(FGBuyVipRecordActivity.class));
        // Both conditions are needed: tapRow needs a bound view holder at position 0, and the rows
        // can hold data before the list has laid it out.
        waitFor("the bank-paid purchase", () -> rows(records, R.id.base_list).size() == 1
                && ((RecyclerView) records.findViewById(R.id.base_list)).findViewHolderForAdapterPosition(0) != null);
        tapRow(records, R.id.base_list, 0);
        FGCouponOrderDetailActivity screen = launch(FGCouponOrderDetailActivity.class, waitForStart(FGCouponOrderDetailActivity.class));
        assertEquals("CP100001", screen.getIntent().getStringExtra("order_id"));
        waitFor("the order", () -> text(screen, R.id.tv_order_amount).equals("¥99.00"));
        return screen;
    }

    @Test
    public void aRefusedVoucherIsSubmittedAgainWithANewPhoto() throws Exception {
        signIn(SHOP);
        FGCouponOrderDetailActivity refused = detail();
        assertEquals("审核失败！请重新提交！", text(refused, R.id.tv_status));
        assertEquals("凭证金额与订单不符", text(refused, R.id.tv_reason));
        tap(refused, R.id.view_1);
        // The detail screen closes itself when it sends the user to upload again.
        assertTrue(refused.isFinishing());

        FGCouponUploadActivity upload = launch(FGCouponUploadActivity.class, waitForStart(FGCouponUploadActivity.class));
        waitFor("the payee", () -> text(upload, R.id.tv_account_num).equals("6222020200001234567"));
        tap(upload, R.id.tv_account_num);
        ClipboardManager clipboard = (ClipboardManager) upload.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the account number copies it to the clipboard.
        assertEquals("6222020200001234567", clipboard.getText().toString());
        // Pay stays disabled until a voucher has been uploaded.
        assertFalse(upload.findViewById(R.id.tv_pay).isEnabled());

        tap(upload, R.id.iv_voucher);
        waitForStart(PictureSelectorActivity.class);
        File photo = File.createTempFile("voucher", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(photo.getPath());
        // Handing the listener a picked photo with only a compress path set starts the upload, and
        // its completion enables pay.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        waitFor("the upload", () -> upload.findViewById(R.id.tv_pay).isEnabled());
        tap(upload, R.id.tv_pay);
        waitForToast("提交成功请等待审核");

        JsonObject order = server.walletApi.couponOrders.get(0);
        // Status 2 is what the reopened detail screen shows as 审核中. pay_image holds the upload
        // key, whose stored bytes must equal the photo's.
        assertEquals(2, order.get("status").getAsInt());
        assertArrayEquals(bytes, server.uploads.files.get(order.get("pay_image").getAsString()));
        FGCouponOrderDetailActivity reviewing = detail();
        assertEquals("审核中", text(reviewing, R.id.tv_status));
        assertEquals("审核中请耐心等待审核结果", text(reviewing, R.id.tv_reason));
    }
}
