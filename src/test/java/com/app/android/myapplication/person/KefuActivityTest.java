/*
 * Signs in, opens KefuActivity and checks the page its web view was asked to load; Robolectric's
 * WebView shadow records the last URL handed to it, and the assertion reads that back.
 */
package com.app.android.myapplication.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;

import org.junit.Test;

public class KefuActivityTest extends AppTestBase {

    @Test
    public void serviceChatShowsTheConfiguredPage() {
        signIn("13800000000");
        KefuActivity screen = launch(KefuActivity.class, new Intent());
        WebView web = screen.findViewById(R.id.webview);
        assertEquals("https://support.example/im_client/", shadowOf(web).getLastLoadedUrl());
    }
}
