package com.alvito.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Image loading for the common module. Plain loads share the cache options of
 * com.alvito.base.utils.GlideUtils; nothing is loaded without a context or a view.
 */
public class GlideUtils {

    public static void loadPic(Context context, String url, ImageView imageView) {
        if (imageView == null) return;
        com.alvito.base.utils.GlideUtils.loadPic(context, url, imageView);
    }

    public static void loadPic(Context context, int resId, ImageView imageView) {
        if (imageView == null) return;
        com.alvito.base.utils.GlideUtils.loadPic(context, resId, imageView);
    }

    /**
     * Loads the picture center-cropped and blurred, for backgrounds behind a cover image.
     */
    public static void loadBlurPic(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) return;
        Glide.with(context)
                .load(url == null ? "" : url.trim())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                        new CenterCrop(), new BlurTransformation(25, 3))))
                .into(imageView);
    }
}
