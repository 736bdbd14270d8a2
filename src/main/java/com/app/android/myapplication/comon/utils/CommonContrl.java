/*
 * Holds user and config requests shared across screens. getUserInfo loads the profile, caches it
 * through KsstoreSp, marks the session as logged in and, when no config is cached yet, chains
 * getQnUrl, which stores the CDN address and the config. upDataUserInfo sends profile edits,
 * caches the returned user and broadcasts a RefreshUserInfo event. toKefu opens KefuActivity.
 */
package com.app.android.myapplication.comon.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.bean.ApiConfig;
import com.app.android.myapplication.bean.UserBean;
import com.app.android.myapplication.person.KefuActivity;
import com.base.core.config.DefalutSp;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.net.RxManager;
import com.base.core.ui.BaseCallback;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//系统 控制类
public class CommonContrl {

    /**
     * 获取用户信息
     */
    public static void getUserInfo(RxManager rxManager, UserInfoListener listener) {
        RetrofitClient.createApi(ApiStore.class).getUserInfo()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<UserBean>(rxManager, false) {
                    @Override
                    protected void onSuccess(UserBean bean) {
                        // The bean is logged before the null check below, so a null bean is
                        // logged as "null".
                        Log.e("userinfo:", String.valueOf(bean));
                        // A null bean ends here without touching storage or calling the listener,
                        // so in that case the listener hears nothing; on a request failure it gets
                        // null instead.
                        if (bean == null) return;
                        // The user is cached before the listener runs, so a listener that reads
                        // KsstoreSp.getUserBean sees the fresh copy.
                        KsstoreSp.saveUserBean(bean);
                        DefalutSp.setLaunchHow(bean.getLaunch_how());
                        DefalutSp.putIsLogin(true);
                        // The config is requested only while none is cached; once getQnUrl has
                        // saved one, later profile loads skip this request.
                        if (null == KsstoreSp.getConfig()) {
                            getQnUrl(rxManager);
                        }
                        if (listener != null) {
                            listener.getUserInfo(bean);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        Log.e("userinfo:", msg + code);
                        if (listener != null) {
                            listener.getUserInfo(null);
                        }
                    }
                });
    }

    /**
     * Receives the loaded user on success and null when the request fails.
     */
    public interface UserInfoListener {
        public void getUserInfo(UserBean bean);
    }


    public static void getQnUrl(RxManager rxManager) {
        RetrofitClient.createApi(ApiStore.class).getApiConfig()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<ApiConfig>(rxManager) {
                    @Override
                    protected void onSuccess(ApiConfig bean) {
                        // A null config skips the CDN address but is still saved. Gson writes it
                        // as the JSON text null, which reads back as null, so the next getUserInfo
                        // requests the config again. A domain d is stored as d/, ready for paths
                        // to be appended.
                        if (bean != null)
                            DefalutSp.putQnUrl(bean.getCdn_domain() + "/");
                        KsstoreSp.saveConfig(bean);
                    }
                });
    }


    /**
     * 更新用户信息
     */
    public static void upDataUserInfo(RxManager rxManager, Map<String, Object> map, BaseCallback callback) {
        RetrofitClient.createApi(ApiStore.class).upDateUserInfo(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<UserBean>(rxManager) {
                    @Override
                    protected void onSuccess(UserBean bean) {
                        // The cache is updated before RefreshUserInfo is posted, so subscribers
                        // that reload from KsstoreSp get the new data; the callback comes last and
                        // may be null.
                        KsstoreSp.saveUserBean(bean);
                        EventBus.getDefault().post(new KSEventBusBean.RefreshUserInfo());
                        if (callback != null) {
                            callback.response(bean);
                        }
                    }

                });
    }

    //跳转客服页面
    public static void toKefu(Context context){
        // Starts KefuActivity from the given context and passes no extras.
        context.startActivity(new Intent(context, KefuActivity.class));
    }

}
