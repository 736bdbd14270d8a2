/*
 * Hosts the online customer-service web page in a WebView, with a progress bar. initUi swaps the
 * default address for the configured service URL and sets up the WebView; initData then installs
 * download and chrome handlers and loads the page. Progress reports from UdeskWebChromeClient move
 * the bar. The back button steps through web history before closing. Activity results are passed
 * on to the chrome client, and onDestroy detaches and destroys the WebView.
 */
package com.app.android.myapplication.person;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.comon.widget.UdeskWebChromeClient;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseCallback;
import com.example.common.widgets.NoDoubleClickListener;

public class KefuActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView mwebView;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    /**
     * Always replaced in initUi by the configured service URL before initData loads it.
     */
    private String url = "https://support.example/im_client/?web_plugin_id=YOUR_PLUGIN_ID";
    /**
     * Kept as a field because onActivityResult forwards results to it; it is assigned in initData.
     */
    UdeskWebChromeClient client;

    @Override
    public void initUi() {
        url = KsstoreSp.getConfig().getService_url();
        base_title.setDefalutTtitle("在线客服");
        mwebView.requestFocusFromTouch();
        mwebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mwebView.setScrollbarFadingEnabled(false);
        WebSettings webSettings = mwebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.supportMultipleWindows();
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // setDisplayZoomControls exists from API 11 on; it hides the on-screen zoom buttons while
        // pinch zoom, enabled above, still works.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setLoadsImagesAutomatically(true);//打开图片功能
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    public void initData() {
        // Downloads are not handled in the WebView; the link is handed to another app through an
        // ACTION_VIEW intent.
        mwebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        client=new UdeskWebChromeClient(mActivity, new BaseCallback<Integer>() {
            @Override
            public void response(Integer data) {
                // Progress can arrive after the activity has started finishing, so the views are
                // left alone then.
                if(mActivity==null || mActivity.isFinishing()){
                    return;
                }
                // isDestroyed only exists from API 17, hence the version check.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed()){
                    return;
                }
                // A value such as 45 shows the bar at 45; 100 hides the bar and reveals the
                // WebView; 0 and anything else change nothing.
                if (data > 0 && data < 100) {
                    if(View.GONE == pbBar.getVisibility()){
                        pbBar.setVisibility(View.VISIBLE);
                    }
                    pbBar.setProgress(data);
                } else if (data == 100) {
                    pbBar.setVisibility(View.GONE);
                    mwebView.setVisibility(View.VISIBLE);
                }
            }
        });
        mwebView.setWebChromeClient(client);
        mwebView.loadUrl(url);
    }

    @Override
    public void initListener() {
        // The title-bar back button goes back one page while the WebView has history, and closes
        // the activity otherwise.
        base_title.rlLeft.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(mwebView.canGoBack()){
                    mwebView.goBack();
                }else {
                    finish();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mwebView != null) {
            //先从父布局移除，再销毁
            mwebView.clearHistory();
            ((ViewGroup) mwebView.getParent()).removeView(mwebView);
            // A blank page is loaded and both clients are cleared before destroy, so no page
            // callbacks reach the closing activity.
            mwebView.loadUrl("about:blank");
            mwebView.stopLoading();
            mwebView.setWebChromeClient(null);
            mwebView.setWebViewClient(null);
            mwebView.destroy();
            // Set to null so the null check above skips teardown if it runs again.
            mwebView = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key reuses the title-bar logic, so it also walks the web history
        // first.
        base_title.rlLeft.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the chrome client as well, for any request it started from the
        // page.
        client.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_kefu;
    }
}
