/*
 * Loads the url from the Intent into a WebView with a title bar. The two starters set different
 * extras: one sets url and title, the other sets url and forResult, so a page opened by start has
 * an empty title. initUi must run before initData, because initData loads into the webView that
 * initUi looked up. Back steps through the page history before it leaves the screen.
 */
package com.base.core.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.core.MyEventBus;
import com.kotlin.core.fastbase.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a web page under a title. Opened for a result, it posts {@link MyEventBus} when closed.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    public static void startToWEBActivity(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("url", url)
                .putExtra("title", title));
    }

    public static void start(Context context, String url, boolean forResult) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("url", url)
                .putExtra("forResult", forResult));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initUi() {
        String title = getIntent().getStringExtra("title");
        // A missing title extra shows as an empty title, not null.
        base_title.setDefalutTtitle(title == null ? "" : title);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (getIntent().getBooleanExtra("forResult", false)) {
            EventBus.getDefault().post(new MyEventBus());
        }
        super.onDestroy();
    }
}
