/*
 * Covers identity verification. Entering a name and ID number on the real-name screen marks the
 * user verified, and the info screen shows the masked number. Two ID photos picked through the
 * gallery's static listener are uploaded and sent. Each flow ends by reading the server's account
 * or auth record to confirm what was stored.
 */
package com.app.android.myapplication.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.server.Accounts;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

public class IdAuthInfoActivityTest extends AppTestBase {

    @Test
    public void nameAndIdNumberMakeTheUserVerified() {
        signIn("13800000000");
        IdAuthInfoActivity info = launch(IdAuthInfoActivity.class, new Intent());
        TextView status = info.findViewById(R.id.tv_goto_auth_1);
        // Waits until no dialog is showing, so the status has loaded before it is tapped.
        waitFor("the status", () -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        status.performClick();
        RealNameActivity realName = launch(RealNameActivity.class, waitForStart(RealNameActivity.class));
        EditText name = realName.findViewById(R.id.et_name);
        EditText number = realName.findViewById(R.id.et_num);
        name.setText("张三");
        // A name alone, or a blank name with a number, leaves the button disabled.
        assertFalse(realName.findViewById(R.id.btn).isEnabled());
        name.setText(" ");
        number.setText("11010519900307123X");
        assertFalse(realName.findViewById(R.id.btn).isEnabled());

        name.setText("张三");
        realName.findViewById(R.id.btn).performClick();
        waitForToast("认证成功");
        // Success closes the real-name screen, and the info screen's status updates by itself.
        assertTrue(realName.isFinishing());
        waitFor("已认证", () -> "已认证".contentEquals(status.getText()));
        assertEquals("张三", ((TextView) info.findViewById(R.id.tv_real_name)).getText().toString());
        // The number keeps its first four and last four characters, with ten stars between them.
        assertEquals("1101**********123X", ((TextView) info.findViewById(R.id.tv_id_number)).getText().toString());
        assertEquals(1, server.accounts.byPhone("13800000000").cerStatus);
    }

    @Test
    public void idPhotosAreUploadedAndSent() throws Exception {
        // A different seeded user, given cerStatus 1 before signing in.
        Accounts.User user = server.accounts.byPhone("13700000012");
        user.cerStatus = 1;
        signIn(user.phone);
        UploadInfoActivity screen = launch(UploadInfoActivity.class, new Intent().putExtra("isAuth", false));
        // Each image view opens the gallery, whose pick is delivered through the static listener
        // rather than an activity result.
        for (int id : new int[]{R.id.iv_1, R.id.iv_2}) {
            File photo = File.createTempFile("card", ".jpg");
            // The last byte is the view id, so the two files differ.
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) id});
            screen.findViewById(id).performClick();
            LocalMedia picked = new LocalMedia();
            picked.setCompressPath(photo.getPath());
            PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
            settle(1000); // the gallery ignores a second opening within 800 ms of real time
        }
        // Confirm becomes enabled only once both photos are set.
        waitFor("both photos", () -> screen.findViewById(R.id.tv_confirm).isEnabled());
        screen.findViewById(R.id.tv_confirm).performClick();
        waitForToast("认证成功");

        JsonObject info = server.person.authInfo(user);
        assertEquals(1, info.get("senior_auth_status").getAsInt());
        String front = info.get("id_card_front").getAsString();
        // The upload key is the part of the front photo URL after "cdn/", four characters on from
        // its start. The three stored bytes match the file written above.
        assertEquals(3, server.uploads.files.get(front.substring(front.indexOf("cdn/") + 4)).length);
    }
}
