/*
 * Holds app-wide settings in static fields and sets up shared libraries once at startup. init
 * stores the Application and makes every SmartRefreshLayout default to a black MaterialHeader and
 * a TSRefreshFooter. It also points RetrofitClient at the base URL and installs the toast style,
 * so it must run before any screen refreshes, sends requests or shows a toast.
 */
package com.base.core.ui;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import com.base.core.net.RetrofitClient;
import com.base.core.widget.refresh.TSRefreshFooter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BaseCore {

    private static final String TAG = "BaseCore";
    public static Application app;
    public static int backImg;//返回按钮
    /**
     * barColor, barColorBlack and barColorGrey hold color resource ids. BaseActivity resolves them
     * through getResources().getColor and picks one according to its title hooks.
     */
    public static int barColor;//状态栏和title的颜色
    public static boolean isRelease;
    public static String titleColor;
    public static int emptyImg;
    public static int backImgBlack;
    public static int barColorBlack;
    public static String titleColorBlack;
    public static int emptyImgBlack;
    public static int barColorGrey;
    public static String titleColorGrey;


    /**
     * 初始化
     *
     * @param context   上下文
     * @param isRelease 是否是正式环境
     */
    public static void init(Application context, String BaseUrl, boolean isRelease) {
        app = context;
        // The creators are static defaults, so they apply to every refresh layout created after
        // init.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context1, RefreshLayout layout) {
                MaterialHeader header = new MaterialHeader(context1);
                header.setColorSchemeColors(Color.parseColor("#000000"));
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context12, RefreshLayout layout) {
                return new TSRefreshFooter(context12);
            }
        });
        //初始化Retrofit
        RetrofitClient.init(BaseUrl);
        ToastUtils.init(context,new MyToastStyle(context));
    }

}
