/*
 * Tests of the about screen's update check. Each test sets the server's published version code and
 * taps the check button. A code of 202, higher than the installed V2.0.1, opens the version
 * dialog, downloads the package and starts the installer on a file whose bytes match what the
 * server holds. A code of 201 gives only the "latest version" toast.
 */
package com.app.android.myapplication.person;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.example.common.apkupdate.VersionDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

public class AboutHtActivityTest extends AppTestBase {

    /**
     * The code is set before launch, so the check reads the value this test chose; 201 is the
     * installed version, the one shown as V2.0.1.
     */
    private AboutHtActivity checkUpdate(int publishedCode) {
        server.person.version.addProperty("version_code", publishedCode);
        AboutHtActivity screen = launch(AboutHtActivity.class, new Intent());
        assertEquals("V2.0.1", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
        screen.findViewById(R.id.tv_check_update).performClick();
        return screen;
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        downloadAndInstall();
    }

    @Test
    public void downloadWithoutContentLengthStillReachesInstall() throws Exception {
        // The server then sends the package without a Content-Length, and the finally block clears
        // the flag even when an assertion fails.
        server.uploads.unsizedFiles = true;
        try {
            downloadAndInstall();
        } finally {
            server.uploads.unsizedFiles = false;
        }
    }

    private void downloadAndInstall() throws Exception {
        checkUpdate(202);
        waitFor("the version dialog", () -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V2.0.2", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView commit = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
        commit.performClick();
        // The commit button turns into "安装" and stays visible once the download has finished.
        waitFor("the download", () -> "安装".contentEquals(commit.getText()) && commit.isShown());
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());

        // the download thread hands the file over just after posting 100%
        Intent[] started = new Intent[1];
        waitFor("the installer", () -> {
            // The click is repeated on every poll; a click made before the file is ready starts
            // nothing.
            commit.performClick();
            return (started[0] = nextStarted()) != null;
        });
        Intent install = started[0];
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer's data URI points to the downloaded file, whose bytes must equal the
        // package stored on the server.
        assertArrayEquals(server.uploads.files.get("apk/shop-2.0.2.apk"),
                Files.readAllBytes(Paths.get(install.getData().getPath())));
    }

    @Test
    public void sameVersionSaysItIsTheLatest() {
        checkUpdate(201);
        waitForToast("已经是最新版本咯");
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionDialog);
    }
}
