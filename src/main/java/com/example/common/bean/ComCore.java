/*
 * init stores the Application and WXKey in static fields, then starts BaseCore with baseUrl and
 * LogUtils; both fields read null before init runs.
 */
package com.example.common.bean;

import android.app.Application;

import com.base.core.ui.BaseCore;
import com.example.common.utils.LogUtils;

public class ComCore {

    public static Application app;
    public static String wxKey;
    public static void init(Application application, ComInitBean initBean) {
        app = application;
        wxKey = initBean.WXKey;
        BaseCore.init(app, initBean.baseUrl, true);
        LogUtils.init();
    }


}
