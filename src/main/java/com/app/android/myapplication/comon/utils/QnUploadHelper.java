package com.app.android.myapplication.comon.utils;

import com.app.android.myapplication.ApiStore;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseCallback;
import com.example.common.utils.FileUtils;
import com.example.common.utils.TimeUtils;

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
     * 按文件类型获取七牛上传 token，失败时回调空字符串
     */
    public static void uploadPic(String filePath, BaseCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        // The upload policy is "default" for images and "video" for everything else.
        if (FileUtils.isImageFile(filePath)) {
            map.put("policy", "default");
        } else {
            map.put("policy", "video");
        }
        // The null RxManager means this request is not tied to any lifecycle.
        RetrofitClient.createApi(ApiStore.class).getQnToken(map).compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, String>>(null) {
                    @Override
                    protected void onSuccess(Map<String, String> bean) {
                        try {
                            // This local shadows the static qn_key. The token and the time-stamped
                            // key are built, for example "20240101120000123.jpg", but the callback
                            // is not called on success.
                            String qn_key = bean.get("token");
                            String dateString = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmssSSS");
                            String keys = dateString + "." + FileUtils.getFormatName(filePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // On failure the callback receives an empty string, never null.
                        callBack.response("");
                    }
                });
    }
}
