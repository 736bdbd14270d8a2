/*
 * Uploads a local file to Qiniu storage in two steps. It first requests an upload token from the
 * app's API, with a policy chosen by file type. It then puts the file under a time-stamped key and
 * reports that key, or an empty string, through the callback. Each upload builds its own
 * UploadManager, and no state is kept between calls.
 */
package com.app.android.myapplication.comon.utils;

import com.app.android.myapplication.ApiStore;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseCallback;
import com.example.common.utils.FileUtils;
import com.example.common.utils.TimeUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 七牛云上传工具类
 * rxjava 封装
 */
public class QnUploadHelper {

    /**
     * qn 相关静态变量
     */
    public static final String qn_key = "qn_url";
    private final String TAG = QnUploadHelper.class.getSimpleName();
    private static long delayTimes = 3029414400L;


    /**
     * The upload host is the store's own unless app.upload.url names another, e.g. one on this
     * machine.
     */
    private static UploadManager uploadManager() {
        String host = System.getProperty("app.upload.url");
        if (host == null) {
            return new UploadManager();
        }
        // With the property set, uploads go over plain HTTP to that single host through a
        // FixedZone.
        return new UploadManager(new Configuration.Builder().useHttps(false).zone(new FixedZone(new String[]{host})).build());
    }

    /**
     * 按文件类型获取七牛上传 token，失败时回调空字符串
     */
    public static void uploadPic(String filePath, BaseCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        // An image gets the default policy, and any file FileUtils does not treat as an image gets
        // the video policy, so a.png maps to default and a.mp4 to video.
        if (FileUtils.isImageFile(filePath)) {
            map.put("policy", "default");
        } else {
            map.put("policy", "video");
        }
        RetrofitClient.createApi(ApiStore.class).getQnToken(map).compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, String>>(null) {
                    @Override
                    protected void onSuccess(Map<String, String> bean) {
                        try {
                            // The file goes up under a time-stamped key, for example
                            // "20240101120000123.jpg", and the callback gets that key, or "" when
                            // the upload fails.
                            String token = bean.get("token");
                            String dateString = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmssSSS");
                            String keys = dateString + "." + FileUtils.getFormatName(filePath);
                            // A new UploadManager is built for each upload, so app.upload.url is
                            // read on every call. The trailing null leaves the upload options at
                            // the library defaults.
                            uploadManager().put(filePath, keys, token, (key, info, response) -> callBack.response(info.isOK() ? key : ""), null);
                        } catch (Exception e) {
                            // An exception while preparing the upload is only printed, and
                            // callBack is not called on this path.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // A failed token request reports the same empty string as a failed upload,
                        // so callers see a single failure value.
                        callBack.response("");
                    }
                });
    }
}
