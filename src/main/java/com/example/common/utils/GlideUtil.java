/*
 * Loads remote or local images into ImageViews through Glide, or fetches a Bitmap with no view.
 * Any non-null path that does not start with "http" is treated as relative and prefixed with
 * DefalutSp.QnUrl(). A null Context falls back to BaseCore.app. The variants differ only in
 * center-cropping, the placeholder/error drawable, GIF decoding and whether the prefix step runs.
 * Most of the named helpers just pick a drawable and hand off to the four-argument loadImage.
 */
package com.example.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.base.core.config.DefalutSp;
import com.base.core.ui.BaseCore;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.common.R;

public class GlideUtil {
    /**
     * Center-crops the image, caches it on disk and shows no placeholder or error drawable.
     */
    public static void loadImage(ImageView imageView, String url, Context mContent) {
        // The prefix check also lets "https" through unchanged; a null url skips it and is passed
        // to Glide as is.
        if (url != null && !url.startsWith("http")) {
            url = DefalutSp.QnUrl() + url;
        }
        if (mContent == null) {
            mContent = BaseCore.app;
        }
        Glide.with(mContent)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Always binds the request to BaseCore.app, so the load follows the application lifetime, not
     * a screen's; no crop is applied.
     */
    public static void loadImage(ImageView imageView, String url) {
        if (url != null && !url.startsWith("http")) {
            url = DefalutSp.QnUrl() + url;
        }
        Glide.with(BaseCore.app)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Same as the three-argument loadImage but without centerCrop, so the image keeps its
     * proportions as the ImageView's own scale type decides.
     */
    public static void loadImageLevel(ImageView imageView, String url, Context mContent) {
        if (url != null && !url.startsWith("http")) {
            url = DefalutSp.QnUrl() + url;
        }
        if (mContent == null) {
            mContent = BaseCore.app;
        }
        Glide.with(mContent)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * The uri is used exactly as given, with no QnUrl prefix, so local paths or content URIs reach
     * Glide untouched.
     */
    public static void loadFile(ImageView imageView, String uri, Context mContent) {
        if (mContent == null) {
            mContent = BaseCore.app;
        }
        Glide.with(mContent)
                .load(uri)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Forces GIF decoding and leaves Glide's default caching, with no crop or prefix.
     */
    public static void loadGif(ImageView imageView, String uri, Context mContent) {
        if (mContent == null) {
            mContent = BaseCore.app;
        }
        Glide.with(mContent)
                .asGif()
                .load(uri)
                .into(imageView);
    }

    /**
     * Prefixes a relative path, then delegates to the plain center-cropped loadImage with the
     * argument order swapped.
     */
    public static void loadImageKs(Context app, String string, ImageView imageView) {
        if (string != null && !string.startsWith("http")) {
            string = DefalutSp.QnUrl() + string;
        }
        loadImage(imageView, string, app);
    }

    public static void loadImageUser(Context context, String string, ImageView imageView) {
        if (string != null && !string.startsWith("http")) {
            string = DefalutSp.QnUrl() + string;
        }
        loadImage(imageView, string, context, R.drawable.ic_default_img);
    }

    public static void loadImageDefaultHead(Context context, String string, ImageView imageView) {
        if (string != null && !string.startsWith("http")) {
            string = DefalutSp.QnUrl() + string;
        }
        loadImage(imageView, string, context, R.drawable.ic_default_head);
    }

    /**
     * Unlike the other helpers, a null Context stops here without loading anything; barrage is the
     * drawable id used as both placeholder and error image.
     */
    public static void loadImageBarrage(Context it, String string, ImageView imageView, int barrage) {
        if(it == null) return;
        if (string != null && !string.startsWith("http")) {
            string = DefalutSp.QnUrl() + string;
        }
        loadImage(imageView, string, it, barrage);
    }

    /**
     * A string that StringUtils.isEmpty reports empty shows ic_default_img directly and never
     * starts a Glide request.
     */
    public static void loadImagePlace(Context it, String string, ImageView imageView) {
        if(StringUtils.isEmpty(string)){
            imageView.setImageResource(R.drawable.ic_default_img);
            return;
        }
        if (string != null && !string.startsWith("http")) {
            string = DefalutSp.QnUrl() + string;
        }
        loadImage(imageView, string, it, R.drawable.ic_default_img);
    }

    public static void loadImageStoreBg(Context it, String string, ImageView imageView) {
        if (string != null && !string.startsWith("http")) {
            string = DefalutSp.QnUrl() + string;
        }
        loadImage(imageView, string, it, R.drawable.ic_default_window_bg);
    }

    /**
     * Shows ic_default_img while loading and again if the load fails.
     */
    public static void loadUserImage(ImageView imageView, String url, Context mContent) {
        if (url != null && !url.startsWith("http")) {
            url = DefalutSp.QnUrl() + url;
        }
        if (mContent == null) {
            mContent = BaseCore.app;
        }
        Glide.with(mContent)
                .load(url)
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * def_image is the drawable id shown both while loading and on failure.
     */
    public static void loadImage(ImageView imageView, String url, Context mContent, int def_image) {
        if (url != null && !url.startsWith("http")) {
            url = DefalutSp.QnUrl() + url;
        }
        if (mContent == null) {
            mContent = BaseCore.app;
        }
        int def_res = 0;
        if (def_image != 0) {
            def_res = def_image;
        }
        Glide.with(mContent)
                .load(url)
                .placeholder(def_res)
                .error(def_res)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Loads a Bitmap with no target view. isSuccess is told only on success, and a null isSuccess
     * discards the result. A failed load calls only the superclass method, so the caller is never
     * notified.
     */
    public static void downLoadImage(String url, Context mContent, final IsSuccess isSuccess) {
        if (url != null && !url.startsWith("http")) {
            url = DefalutSp.QnUrl() + url;
        }
        if (mContent == null) {
            mContent = BaseCore.app;
        }
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(mContent)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (isSuccess != null) {
                            isSuccess.success(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }

    /**
     * Receives the decoded Bitmap from downLoadImage on success.
     */
    public interface IsSuccess {

        void success(Bitmap bitmap);
    }

}
