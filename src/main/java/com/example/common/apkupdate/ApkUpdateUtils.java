/*
 * Checks a server for a newer app version, shows a VersionDialog for it, and downloads and
 * installs the APK when the user asks. appUpdate builds an UpdateAppManager whose callback parses
 * the reply, opens the dialog and wires its buttons to the download and install steps. Two static
 * fields carry state between callbacks: appVersionBean is written in parseJson and read when the
 * dialog is built, and apkFile is written when a download finishes and read by install. Install
 * therefore needs a finished download first, and each new check replaces both values.
 */
package com.example.common.apkupdate;

import android.app.Activity;
import android.widget.Toast;

import com.base.core.ui.BaseCore;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkUpdateUtils {

    /**
     * Latest parsed server reply, overwritten on every check and handed to the dialog for its
     * title, log text and force flag.
     */
    public static AppVersionBean appVersionBean;
    /**
     * APK from the last finished download; stays null until onFinish runs.
     */
    public static File apkFile;

    /**
     * hint decides whether a no-update result is shown as a toast; with false the check stays
     * silent.
     */
    public static void appUpdate(Activity activity, boolean hint) {
        String path = BaseCore.app.getExternalCacheDir().getAbsolutePath();
        UpdateAppManager updateAppManager = new UpdateAppManager.Builder()
                //必须设置，当前Activity
                .setActivity(activity)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new UpdateHttpUtil())
                .setTargetPath(path)
                //必须设置，更新地址
                .setUpdateUrl("http")
                //以下设置，都是可选
                //设置请求方式，默认get
                .setPost(false)
                .build();
        updateAppManager.checkNewApp(new UpdateCallback() {
            /**
             * 解析json,自定义协议
             *
             * @param json 服务器返回的json
             * @return UpdateAppBean
             */
            @Override
            protected UpdateAppBean parseJson(String json) {
                // Gson fills appVersionBean from the whole reply, independent of the JSONObject
                // check below.
                appVersionBean = new Gson().fromJson(json, AppVersionBean.class);
                UpdateAppBean updateAppBean = new UpdateAppBean();
                try {
                    // JSONObject only checks that the reply is a JSON object; if it throws, the
                    // bean is returned with none of the fields below set.
                    new JSONObject(json);
                    //更新地址
                    updateAppBean
                            .setUpdate("Yes")
                            .setNewVersion(appVersionBean.getVersion())
                            .setApkFileUrl(appVersionBean.getLink())
                            .setUpdateLog(appVersionBean.getDescription())
                            // 强制更新
                            .setConstraint(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return updateAppBean;
            }

            /**
             * 有新版本
             *
             * @param updateApp     新版本信息
             * @param updateAppManager app更新管理器
             */
            @Override
            public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {

                // The dialog reads appVersionBean rather than updateApp; both come from the same
                // reply in parseJson.
                VersionDialog versionDialog = new VersionDialog(activity, appVersionBean);
                versionDialog.setListerner(new VersionDialog.VersionListerner() {
                    @Override
                    public void startDownload() {
                        //下载
                        updateAppManager.download(new DownloadService.DownloadCallback() {

                            @Override
                            public void onStart() {
                                versionDialog.showProgressUi();
                            }

                            /**
                             * 更新进度
                             * @param progress 进度，0 - 100
                             * @param totalSize 总大小 bytes
                             */
                            @Override
                            public void onProgress(float progress, long totalSize) {
                                // The view update is posted to the UI thread; the cast truncates,
                                // e.g. 99.7 becomes 99, and only exactly 100 turns the button into
                                // 安装.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        versionDialog.updateProgress((int) progress);
                                    }
                                });

                            }

                            @Override
                            public void setMax(long totalSize) {
                                //总大小
                            }

                            /**
                             * 下载完成
                             * @param file 下载的新版本文件
                             * @return true：下载完成后不会进行安装操作，需要自己实现安装操作
                             */
                            @Override
                            public boolean onFinish(File file) {
                                // Keeps the file so the install button can hand it to
                                // AppUpdateUtils.installApp.
                                apkFile = file;
                                return true;
                            }

                            /**
                             * 更新错误信息
                             */
                            @Override
                            public void onError(String msg) {
                                // The progress area is hidden and the button shows 重新下载; unless
                                // progress had reached 100, its handler still starts a download,
                                // so tapping it retries.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        versionDialog.hideProgressUi();
                                    }
                                });

                            }

                            @Override
                            public boolean onInstallAppAndAppOnForeground(File file) {
                                return false;
                            }
                        });
                    }

                    @Override
                    public void install() {
                        // apkFile is only set in onFinish, so it is null if no download has
                        // finished yet.
                        AppUpdateUtils.installApp(activity, apkFile);
                    }
                });
                versionDialog.show();
            }

            /**
             * 无新版本
             *
             * @param error 错误信息
             */
            @Override
            public void noNewApp(String error) {
                if (hint) {
                    Toast.makeText(BaseCore.app, error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }
        });
    }
}
