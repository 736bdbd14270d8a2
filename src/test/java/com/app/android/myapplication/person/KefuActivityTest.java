package com.app.android.myapplication.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;

import org.junit.Test;

public class KefuActivityTest extends AppTestBase {

    @Test
    public void serviceChatShowsTheConfiguredPageWithLoadProgress() {
        signIn("13800000000");
        KefuActivity screen = launch(KefuActivity.class, new Intent());
        WebView web = screen.findViewById(R.id.webview);
        ProgressBar bar = screen.findViewById(R.id.pb_bar);
        assertEquals("https://support.example/im_client/", shadowOf(web).getLastLoadedUrl());

        WebChromeClient client = shadowOf(web).getWebChromeClient();
        client.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        client.onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
