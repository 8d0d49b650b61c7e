/*
 * Saves a web image to the gallery. A valid URL is fetched through Glide. Anything else is treated
 * as base64 data. The work runs on an IO thread, and the result is saved and toasted on the main
 * thread. Any thrown error ends in the same failure toast.
 */
package com.alvito.webshow.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.alvito.common.utils.ToastUtil;
import com.tencent.smtt.sdk.URLUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class DownLoadUtils {
    public static void saveImage(Activity activity, String imageUrl) {
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            Bitmap bitmap = null;
            // For example, "data:image/png;base64,iVBOR..." is not a valid URL, so it goes to
            // localBitmap.
            if (URLUtil.isValidUrl(imageUrl)){
                bitmap = netBitmap(activity,imageUrl);
            }else {
                bitmap = localBitmap(activity, imageUrl);
            }
            // 发射获取到的 bitmap
            emitter.onNext(bitmap);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()) //在子线程执行Base64解码、decodeByteArray操作
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (bitmap != null){
                        saveBitmapToGallery(activity,bitmap);
                    }else {
                        ToastUtil.show(activity, "保存失败");
                    }
               }, throwable -> ToastUtil.show(activity, "保存失败"));
    }

    private static Bitmap localBitmap(Activity activity, String imageUrl) {
        Bitmap bitmap = null;
        String base64Code = imageUrl;
        // Only the text between the first and second comma is decoded. For
        // "data:image/png;base64,AAAA", that is "AAAA".
        if (imageUrl.contains(",")){
            String[] split = imageUrl.split(",");
            base64Code = split[1];
        }
        // Malformed base64 makes decode throw. The error reaches the subscriber's error handler
        // and shows the failure toast. Bytes that are not an image make decodeByteArray return
        // null.
        byte[] decoderBit = Base64.decode(base64Code, Base64.NO_WRAP);//将字符串转换为byte数组
        bitmap = BitmapFactory.decodeByteArray(decoderBit, 0, decoderBit.length);
        return bitmap;
    }


    //自定义方法来获取图片的Bitmap对象
    private static Bitmap netBitmap(Activity activity, String url) {
        Bitmap bitmap = null;
        try {
            // get() blocks until Glide finishes, which is why this runs on the IO scheduler.
            // SIZE_ORIGINAL keeps the image at full resolution. A failed load is logged and
            // returns null.
            bitmap = Glide.with(activity)
                    .asBitmap()
                    .load(url)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //保存bitmap至本地相册
    private static void saveBitmapToGallery(Activity activity, Bitmap bitmap) {
        // The bitmap is saved as PNG. Success is reported only when the returned file exists and
        // is recognized as an image.
        File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        if (file != null && file.exists()) {
            if (ImageUtils.isImage(file)) {
                ToastUtil.show(activity, "保存成功");
            } else {
                ToastUtil.show(activity, "保存失败");
            }
        }else{
            ToastUtil.show(activity, "保存失败");
        }
    }
}
