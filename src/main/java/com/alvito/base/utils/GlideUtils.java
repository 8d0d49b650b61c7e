/*
 * Keeps two lazily built Glide RequestOptions shared across calls, and loads URLs or resources
 * into ImageViews with the source-caching set. Both sets skip transformations and request high
 * priority. They differ only in disk caching.
 */
package com.alvito.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 配置统一的GLide工具类
 */
public class GlideUtils {
    private static RequestOptions options;
    private static RequestOptions noCacheOptions;

    public static RequestOptions getNoCacheOptions() {
        // Sets no disk cache strategy, so Glide's default applies; onlyRetrieveFromCache(false)
        // keeps network loads allowed.
        if (noCacheOptions == null) {
            noCacheOptions = new RequestOptions()
                    .dontTransform()//不做图片变换
                    .priority(Priority.HIGH)
                    .onlyRetrieveFromCache(false);
        }
        return noCacheOptions;
    }
    //只缓存原图
    public static RequestOptions getOptions() {
        if (options == null) {
            // DATA caches only the undecoded source bytes, so other sizes are decoded again from
            // disk rather than fetched again.
            options = new RequestOptions()
                    .dontTransform()//不做图片变换
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
        }
        return options;
    }
    // 资源缓存机制
    //    DiskCacheStrategy.ALL  使用DATA和RESOURCE缓存远程数据，仅使用RESOURCE来缓存本地数据。
    //    DiskCacheStrategy.NONE  不使用磁盘缓存
    //    DiskCacheStrategy.DATA  在资源解码前保存原始数据
    //    DiskCacheStrategy.RESOURCE  在资源解码后保存数据
    //    DiskCacheStrategy.AUTOMATIC  根据原始图片数据和资源编码策略来自动选择磁盘缓存策略

    public static void loadPic(Context context, String url, ImageView imageView) {
        // Glide.with needs a non-null context, so a null one turns the call into a no-op.
        if (context == null) {
            return;
        }
        // Non-empty URLs are trimmed first. A blank URL still starts a request with an empty
        // string instead of returning, so the new request replaces any earlier load bound to this
        // ImageView.
        if (url != null && url.length() > 0) {
            Glide.with(context)
                    .load(url.trim())
                    .apply(getOptions())
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load("")
                    .apply(getOptions())
                    .into(imageView);
        }
    }


    public static void loadPic(Context context, int resId, ImageView imageView) {
        if (context == null) {
            return;
        }
        Glide
                .with(context)
                .load(resId)
                .apply(getOptions())
                .into(imageView);
    }

}
