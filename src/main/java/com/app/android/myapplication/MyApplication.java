package com.app.android.myapplication;

import android.app.Application;

import com.base.core.ui.BaseCore;
import com.example.common.bean.ComCore;
import com.example.common.bean.ComInitBuilder;

/**
 * Starts the shared core (network, toasts, refresh headers) and sets the look of the base screens.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the core starts, so getInstance is non-null from here on.
        instance = this;
        // app.base.url points the app at another backend, e.g. one on this machine
        String baseUrl = System.getProperty("app.base.url", BuildConfig.BASE_URL);
        ComCore.init(this, new ComInitBuilder().setBaseUrl(baseUrl).creat());
        // The base screens read these values. Colours and images are resource ids, and the title
        // colours are hex strings.
        BaseCore.barColor = R.color.white;
        BaseCore.barColorBlack = R.color.black;
        BaseCore.barColorGrey = R.color.color_f5f5f5;
        BaseCore.titleColor = "#333333";
        BaseCore.titleColorBlack = "#FFFFFF";
        BaseCore.backImg = R.mipmap.icon_back_black;
        BaseCore.backImgBlack = R.mipmap.icon_back_white;
        BaseCore.emptyImg = R.mipmap.ic_empty;
    }
}
