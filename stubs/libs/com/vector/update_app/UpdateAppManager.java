/** Stand-in for the update-app library com.vector.update_app (not served by any registry): checks for a new version and downloads it through the app's HttpManager. */
package com.vector.update_app;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * checkNewApp asks the HttpManager for the version information (GET, or POST after
 * setPost(true)), lets the callback parse it, and offers the update when the parsed bean says
 * "Yes". download fetches that bean's package into the target path and, unless the app says it
 * installs it itself, opens the installer.
 */
public class UpdateAppManager {

    private final Activity activity;
    private final HttpManager httpManager;
    private final String targetPath;
    private final String updateUrl;
    private final boolean post;
    /**
     * This map stays empty, so every version request here carries no parameters; when the app
     * passes none, the library sends the app's version name and any app key it was given.
     */
    private final Map<String, String> params = new HashMap<>();
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        post = builder.post;
        if (TextUtils.isEmpty(builder.targetPath)) {
            File dir = activity.getExternalCacheDir();
            targetPath = (dir != null ? dir : activity.getCacheDir()).getAbsolutePath();
        } else {
            targetPath = builder.targetPath;
        }
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback httpCallback = new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            handleVersion(result, callback);
                        } finally {
                            callback.onAfter();
                        }
                    }
                });
            }

            @Override
            public void onError(final String error) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.noNewApp(error);
                        callback.onAfter();
                    }
                });
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, httpCallback);
        } else {
            httpManager.asyncGet(updateUrl, params, httpCallback);
        }
    }

    private void handleVersion(String json, UpdateCallback callback) {
        UpdateAppBean bean;
        try {
            bean = callback.parseJson(json);
        } catch (RuntimeException e) {
            callback.noNewApp("版本信息解析失败：" + e.getMessage());
            return;
        }
        // Matches "Yes" in any case, where the library's update check accepts only the exact
        // "Yes".
        if (bean != null && "Yes".equalsIgnoreCase(bean.getUpdate())) {
            updateApp = bean;
            callback.hasNewApp(bean, this);
        } else {
            callback.noNewApp("没有新版本");
        }
    }

    /**
     * Downloads the package of the version found by checkNewApp. Progress and the result are
     * reported on the thread the HttpManager calls back on; the install runs on the main thread.
     */
    public void download(final DownloadService.DownloadCallback callback) {
        final String url = updateApp == null ? null : updateApp.getApkFileUrl();
        if (TextUtils.isEmpty(url)) {
            callback.onError("没有可下载的新版本");
            return;
        }
        callback.onStart();
        httpManager.download(url, targetPath, fileNameOf(url), new HttpManager.FileCallback() {
            private boolean maxSent;

            @Override
            public void onBefore() {
                // onStart has already been reported.
            }

            @Override
            public void onProgress(float progress, long total) {
                if (!maxSent) {
                    maxSent = true;
                    callback.setMax(total);
                }
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onResponse(final File file) {
                // A true answer skips the install here; in the library's download callback, true
                // is the answer that goes on to the install and false stops it.
                if (callback.onFinish(file)) {
                    return;
                }
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        // The library asks this only while the app is in the foreground; here the
                        // only test is that the activity is not finishing.
                        if (!activity.isFinishing() && callback.onInstallAppAndAppOnForeground(file)) {
                            return;
                        }
                        AppUpdateUtils.installApp(activity, file);
                    }
                });
            }
        });
    }

    private static String fileNameOf(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? "update.apk" : name;
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static class Builder {

        private Activity activity;
        private HttpManager httpManager;
        private String targetPath;
        private String updateUrl;
        private boolean post;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        /**
         * Folder the package is downloaded to; defaults to the activity's cache folder.
         */
        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
                throw new IllegalStateException("UpdateAppManager needs an activity, an HttpManager and an update url");
            }
            return new UpdateAppManager(this);
        }
    }
}
