/*
 * Turns an image given as a web URL or as base64 text into a Bitmap on an IO thread, then saves it
 * to the device album as PNG on the main thread and shows a toast with the result. saveImage and
 * saveShareUrlImage take the same path; the second also reports true or false to a
 * SaveShareUrlImageCallBack. URLUtil.isValidUrl picks the source: a valid URL goes to a blocking
 * Glide load, and anything else is decoded as base64.
 */
package com.alvito.baifude.mod.webview.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.alvito.baifude.mod.webview.interfaces.SaveShareUrlImageCallBack
import com.alvito.common.utils.ToastUtil
import com.tencent.smtt.sdk.URLUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutionException

object DownLoadUtils {


    fun saveImage(activity: Activity, data: String) {
        // A null bitmap ends the stream with onComplete and no onNext, so the failure toast must
        // be posted here; an exception thrown inside this block, such as bad base64, reaches the
        // error handler instead.
        Observable.create<Bitmap> { e ->
            val bitmap =
                if (URLUtil.isValidUrl(data)) //网络图片
                    netBitmap(activity, data)
                else
                    localBitmap(data) //base64图片
            if (bitmap != null)
                e.onNext(bitmap)
            else activity.runOnUiThread(Runnable {
                ToastUtil.show(activity, "保存失败")
            })
            e.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    saveBitmapToGallery(activity, it)
                } else {
                    ToastUtil.show(activity, "保存失败")
                }
            }, { ToastUtil.show(activity, "保存失败") })
    }

    fun saveShareUrlImage(activity: Activity, data: String,saveShareUrlImageCallBack: SaveShareUrlImageCallBack) {
        // Same flow as saveImage, but the callback gets false on the null-bitmap path and in the
        // error handler, and gets the album result otherwise.
        Observable.create<Bitmap> { e ->
            val bitmap =
                if (URLUtil.isValidUrl(data)) //网络图片
                    netBitmap(activity, data)
                else
                    localBitmap(data) //base64图片
            if (bitmap != null)
                e.onNext(bitmap)
            else activity.runOnUiThread(Runnable {
                ToastUtil.show(activity, "保存失败")
                saveShareUrlImageCallBack.saveImageCallBack(false)
            })
            e.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it != null) {
                saveShareUrlBitmapToGallery(activity, it,saveShareUrlImageCallBack)
            } else {
                ToastUtil.show(activity, "保存失败")
                saveShareUrlImageCallBack.saveImageCallBack(false)
            }
        }, {
            ToastUtil.show(activity, "保存失败")
            saveShareUrlImageCallBack.saveImageCallBack(false)
        })
    }

    /**
     * Anything after the first comma is the payload, so "data:image/png;base64,AAAA" yields
     * "AAAA". Returns null when the bytes are not a decodable image.
     */
    private fun localBitmap(data: String): Bitmap? {
        var url = data
        if (data.contains(","))
            url = data.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
        // Base64.decode throws IllegalArgumentException on malformed input, and the observable
        // turns that into its error path.
        val bs: ByteArray = Base64.decode(url, Base64.NO_WRAP)
        return BitmapFactory.decodeByteArray(bs, 0, bs.size)
    }

    /**
     * submit().get() blocks until Glide finishes, so this must run off the main thread, as
     * subscribeOn(Schedulers.io()) arranges. SIZE_ORIGINAL keeps the full source size. A load
     * failure or interrupt returns null.
     */
    private fun netBitmap(activity: Activity, data: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
             bitmap = Glide.with(activity)
                .asBitmap()
                .load(data)
                .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)
                .get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Runs on the main thread because of observeOn. It reports success only if save2Album returned
     * a file that exists and is an image.
     */
    private fun saveBitmapToGallery(activity: Activity, bitmap: Bitmap) {
        val file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
        if (file != null && file.exists()) {
            if (ImageUtils.isImage(file)) {
                ToastUtil.show(activity, "保存成功")
            } else {
                ToastUtil.show(activity, "保存失败")
            }
        } else {
            ToastUtil.show(activity, "保存失败")
        }
    }

    /**
     * Runs the same checks as saveBitmapToGallery, and calls the callback before each toast.
     */
    private fun saveShareUrlBitmapToGallery(activity: Activity, bitmap: Bitmap,saveShareUrlImageCallBack: SaveShareUrlImageCallBack) {
        val file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
        if (file != null && file.exists()) {
            if (ImageUtils.isImage(file)) {
                saveShareUrlImageCallBack.saveImageCallBack(true)
                ToastUtil.show(activity, "保存成功")
            } else {
                saveShareUrlImageCallBack.saveImageCallBack(false)
                ToastUtil.show(activity, "保存失败")
            }
        } else {
            saveShareUrlImageCallBack.saveImageCallBack(false)
            ToastUtil.show(activity, "保存失败")
        }
    }

}
