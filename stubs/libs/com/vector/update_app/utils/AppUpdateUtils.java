/** Stand-in for the update-app library com.vector.update_app (not served by any registry): hands a downloaded package to the system installer. */
package com.vector.update_app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public final class AppUpdateUtils {

    private static final String TAG = "AppUpdateUtils";
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private AppUpdateUtils() {
    }

    /**
     * Opens the package installer for the file. The file's Uri comes from the app's FileProvider
     * (authority "<package>.fileprovider") when one is declared for it, else it is a file:// Uri.
     */
    public static void installApp(Activity activity, File file) {
        if (file == null || !file.isFile()) {
            Log.w(TAG, "installApp: no package file " + file);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriOf(activity, file), APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "installApp: no installer", e);
        }
    }

    private static Uri uriOf(Activity activity, File file) {
        try {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }
}
