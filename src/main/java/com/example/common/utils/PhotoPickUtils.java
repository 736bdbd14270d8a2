/*
 * Opens the PictureSelector gallery for one image, several images or one video. Every picker
 * compresses its result and renders thumbnails through GlideEngine. Three of the methods pass the
 * selection to the caller's listener, skipping the call when the listener is null.
 * pickMoreImageNoCallback instead asks for a result with request code
 * PictureConfig.CHOOSE_REQUEST, to be delivered back to the given Activity.
 */
package com.example.common.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class PhotoPickUtils {
    /**
     * 选择单张图片， 是否需要剪切
     */
    public static void pickSingle(Activity activity, boolean isCrop, OnResultCallbackListener<LocalMedia> callbackListener) {
        // Only image files are listed, and isCrop decides whether the single chosen image goes
        // through the crop step before the result arrives.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE ： PictureConfig.SINGLE 多选 or 单选
                .isEnableCrop(isCrop)// 是否裁剪
                .isCompress(true)// 是否压缩
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Forwards the chosen list unchanged; a null listener drops the selection
                        // without any other effect.
                        if (callbackListener != null)
                            callbackListener.onResult(result);
                    }

                    @Override
                    public void onCancel() {
                        if (callbackListener != null) callbackListener.onCancel();
                    }
                });
    }

    /**
     * 选择多张图片
     */
    public static void pickMoreImage(Activity activity, List<LocalMedia> selected, int maxSelectNum, OnResultCallbackListener callbackListener) {
        // selected marks items chosen earlier as already checked, and maxSelectNum caps the total
        // selection.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.MULTIPLE)//PictureConfig.MULTIPLE ： PictureConfig.SINGLE 多选 or 单选
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)//最大数
                .selectionData(selected)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // callbackListener is a raw type, so the LocalMedia list is passed to it
                        // without a compile-time type check.
                        if (callbackListener != null)
                            callbackListener.onResult(result);
                    }

                    @Override
                    public void onCancel() {
                        if (callbackListener != null) callbackListener.onCancel();
                    }
                });
    }

    /**
     * 选择多张图片
     */
    public static void pickMoreImageNoCallback(Activity activity, List<LocalMedia> selected, int maxSelectNum) {
        // With no listener, the selection comes back only through the Activity's result handling
        // under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.MULTIPLE)//PictureConfig.MULTIPLE ： PictureConfig.SINGLE 多选 or 单选
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .selectionData(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void pickVideo(Activity activity, OnResultCallbackListener callbackListener) {
        // Shows only videos, hides the camera entry and allows previewing before picking. Videos
        // between 2 and 60 seconds are listed, and recording is capped at 15 seconds.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE ： PictureConfig.SINGLE 多选 or 单选
                .isEnableCrop(false)// 是否裁剪
                .isCamera(false)
                .isCompress(true)// 是否压缩
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewVideo(true)
                .enablePreviewAudio(true)
                .minSelectNum(1)
                .videoMaxSecond(60)
                .videoMinSecond(2)
                .recordVideoSecond(15)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (callbackListener != null)
                            callbackListener.onResult(result);
                    }

                    @Override
                    public void onCancel() {
                        if (callbackListener != null) callbackListener.onCancel();
                    }
                });
    }
}
