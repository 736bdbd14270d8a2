/*
 * Runs QnUploadHelper against the test server's upload store, which maps each key to the bytes it
 * received. On success the callback gets the key; on failure it gets an empty string.
 */
package com.app.android.myapplication.comon.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.android.myapplication.AppTestBase;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class QnUploadHelperTest extends AppTestBase {

    @Test
    public void uploadsTheFileUnderATimeStampedKeyAndCallsBackWithIt() throws Exception {
        signIn("13800000000");
        File photo = File.createTempFile("voucher", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        // A one-element array lets the lambda record the key, since lambdas can capture only
        // effectively final locals.
        String[] key = new String[1];

        QnUploadHelper.uploadPic(photo.getPath(), k -> key[0] = k);
        waitFor("the upload", () -> key[0] != null);

        // Passing the key as the message shows what was produced when it is not seventeen digits
        // followed by ".png".
        assertTrue(key[0], key[0].matches("\\d{17}\\.png"));
        assertArrayEquals(bytes, server.uploads.files.get(key[0]));
    }

    @Test
    public void failedUploadCallsBackWithEmptyKey() {
        String[] key = new String[1];
        QnUploadHelper.uploadPic("/no/such/file.png", k -> key[0] = k);
        waitFor("the refusal", () -> key[0] != null);
        assertEquals("", key[0]);
    }
}
