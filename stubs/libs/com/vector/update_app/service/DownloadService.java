/** Stand-in for the update-app library com.vector.update_app (not served by any registry): holds the download listener interface. */
package com.vector.update_app.service;

import java.io.File;

/**
 * Only the listener of UpdateAppManager.download lives here; the download itself runs through
 * the app's HttpManager.
 */
public final class DownloadService {

    /**
     * Not constructible, unlike the library's DownloadService, which is an Android Service.
     */
    private DownloadService() {
    }

    public interface DownloadCallback {

        void onStart();

        /**
         * @param progress  percent, 0 - 100
         * @param totalSize size in bytes
         */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /**
         * @return true when the app installs the file itself; false lets UpdateAppManager install it
         */
        boolean onFinish(File file);

        void onError(String msg);

        /**
         * Asked before UpdateAppManager installs while the screen is still showing.
         *
         * @return true when the app has taken care of the install
         */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
