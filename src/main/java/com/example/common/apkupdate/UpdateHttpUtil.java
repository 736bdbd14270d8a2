/*
 * Supplies the HTTP layer for an update library: a version check and an APK download. asyncGet
 * ignores url and params, asks a Retrofit API for the "android" version record, and passes it on
 * as JSON only when it is newer than the installed build. download streams the response body into
 * saveDir/fileName on an OkHttp worker thread, reporting progress and then the finished file.
 * asyncPost does nothing.
 */
package com.example.common.apkupdate;

import android.util.Log;

import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.net.RxManager;
import com.base.core.ui.BaseCore;
import com.example.common.utils.DeviceUtils;
import com.example.common.utils.IoUtils;
import com.google.gson.Gson;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateHttpUtil implements HttpManager {

  /**
   * 异步get
   *
   * @param url      path
   * @param params   参数
   * @param callBack 回调
   */
  @Override
  public void asyncGet(String url, Map<String, String> params, Callback
      callBack) {
    // The installed version code is read once, before the request, and compared later inside
    // onSuccess.
    int versionCode = DeviceUtils.getVersionCode(BaseCore.app);
    RetrofitClient.createApi(VersionApi.class).getAppVersions
        ("android")
        .compose(RxHelper.handleResult())
        .subscribe(new BaseObserver<AppVersionBean>(new RxManager(), false) {
          @Override
          protected void onSuccess(AppVersionBean o) {
            // Only a strictly higher server code counts as an update: installed 5 and server 6
            // sends the JSON, while server 5 or a null body goes to onError.
            if (o != null && versionCode < o.getVersion_code()){
              // The bean is turned back into JSON because the callback accepts only a string.
              callBack.onResponse(new Gson().toJson(o));
            }else {
              callBack.onError("已经是最新版本咯");
            }
          }
        });
  }

  /**
   * 异步post
   *
   * @param url      path
   * @param params   参数
   * @param callBack 回调
   */
  @Override
  public void asyncPost(String url, Map<String, String> params, Callback
      callBack) {

  }

  /**
   * @param url      下载连接
   * @param saveDir  储存下载文件的SDCard目录
   * @param callback 下载监听
   */
  @Override
  public void download(String url, String saveDir, final
  String fileName, final FileCallback callback) {
    // A new client is built for each download, with 60-second connect, read and write timeouts.
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build();

    Request request = new Request.Builder().url(url).build();
    // Both callbacks run on an OkHttp background thread, so listener code must not assume the main
    // thread.
    okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        Log.e("pdf", "onFailure: "+e.getMessage() );
        callback.onError("异常");
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // 储存下载文件的目录
        try {
          is = response.body().byteStream();
          // A non-success status ends the download here, but the finally block still closes the
          // stream.
          if (!response.isSuccessful()) {
            callback.onError("异常");
            return;
          }
          long total = response.body().contentLength();
          File dirFile = new File(saveDir);
          IoUtils.createFolder(dirFile);
          File file = new File(dirFile, fileName);
          // Any file already at the target path is removed before writing starts.
          IoUtils.delFileOrFolder(file);
          fos = new FileOutputStream(file);
          long sum = 0;
          // Copies in 2048-byte chunks; progress is bytes so far over contentLength, so 1024 of
          // 4096 reports 25.
          while ((len = is.read(buf)) != -1) {
            fos.write(buf, 0, len);
            sum += len;
            // without a content length (total -1) the progress is known only at the end
            int progress = total > 0 ? (int) (sum * 1.0f / total *100) : 0;
            Log.e("apk", "onLoad: "+progress );
            callback.onProgress(progress, total);
          }
          fos.flush();
          // When the length was unknown, progress stayed at 0, so 100 is sent once with the bytes
          // actually read.
          if (total <= 0) {
            callback.onProgress(100, sum);
          }
          // 下载完成
          callback.onResponse(file);
        } catch (Exception e) {
          // Any failure during the copy reports an error and leaves the partial file in place.
          callback.onError("异常");
        } finally {
          // Each stream is closed in its own try so that a failure closing one does not skip the
          // other.
          try {
            if (is != null) is.close();
          } catch (IOException e) {
          }
          try {
            if (fos != null) fos.close();
          } catch (IOException e) {
          }
        }
      }
    });
  }
}
