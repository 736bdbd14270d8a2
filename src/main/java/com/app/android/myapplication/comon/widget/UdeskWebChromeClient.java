package com.app.android.myapplication.comon.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.base.core.ui.BaseCallback;

/**
 * Chrome client of the customer-service web page: reports the page's load progress (0-100) to the
 * given callback, and serves the page's file inputs by opening a file picker from the activity.
 * The activity hands its onActivityResult to {@link #onActivityResult} so the picked files reach
 * the page.
 */
public class UdeskWebChromeClient extends WebChromeClient {

    /**
     * Must not clash with other request codes the hosting activity uses.
     */
    public static final int REQUEST_FILE_CHOOSER = 0x3301;

    private final Activity activity;
    private final BaseCallback<Integer> progressCallback;
    /**
     * The page's pending file input; it must be answered exactly once, with null when nothing was
     * picked.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public UdeskWebChromeClient(Activity activity, BaseCallback<Integer> progressCallback) {
        this.activity = activity;
        this.progressCallback = progressCallback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Without a callback, progress is simply dropped.
        if (progressCallback != null) {
            progressCallback.response(newProgress);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
                                     FileChooserParams params) {
        // A chooser still open from before is answered empty so the page is not left waiting.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        // Held until onActivityResult or a later chooser answers it.
        filePathCallback = callback;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Limits the picker to content that can be opened as a stream, which the page needs in
        // order to read the file.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType(params));
        // Several files are allowed only when the page's input asks for it. Those picks then
        // arrive as ClipData.
        if (params != null && params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            // The chooser lets the user pick which app to use when several handle GET_CONTENT.
            activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            // Returning false tells the WebView the callback will not be used.
            filePathCallback = null;
            return false;
        }
        return true;
    }

    /**
     * Forwards the picker's result to the page; results of other requests are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        Uri[] result = null;
        // A cancel, or a result with no data, leaves result null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            // Multiple picks come in ClipData, while a single pick may come only through getData.
            if (clipData != null && clipData.getItemCount() > 0) {
                result = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    result[i] = clipData.getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                result = new Uri[]{data.getData()};
            }
        }
        filePathCallback.onReceiveValue(result);
        // Cleared so the same callback is never answered twice.
        filePathCallback = null;
    }

    /**
     * The first MIME type the input accepts (e.g. "image/*"), or any type when it names none.
     */
    private String acceptType(FileChooserParams params) {
        if (params != null && params.getAcceptTypes() != null) {
            for (String type : params.getAcceptTypes()) {
                if (type != null && type.contains("/")) {
                    return type.trim();
                }
            }
        }
        return "*/*";
    }
}
