/** Stand-in for the update-app library com.vector.update_app (not served by any registry): the network calls the app supplies to UpdateAppManager. */
package com.vector.update_app;

import java.io.File;
import java.util.Map;

/**
 * Implemented by the app: fetches the version information and downloads the package.
 * Callbacks may arrive on any thread.
 */
public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {

        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {

        /**
         * @param progress percent, 0 - 100
         * @param total    size in bytes
         */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
