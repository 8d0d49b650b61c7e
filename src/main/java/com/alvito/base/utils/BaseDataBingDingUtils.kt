/*
 * Supplies data-binding adapters for the app:imgUrl and app:imgRes attributes on ImageView, and
 * both pass the image to GlideUtils.loadPic.
 */
package com.alvito.base.utils

import android.widget.ImageView

import androidx.databinding.BindingAdapter

class BaseDataBingDingUtils {
    companion object{
        @BindingAdapter(value = ["app:imgUrl"])
        @JvmStatic
        fun showImg(img: ImageView, url: String?) {
            // A null or empty URL skips loading, so the view keeps its current image.
            if (url != null && url.isNotEmpty()) {
                GlideUtils.loadPic(img.context, url, img)
            }
        }


        @BindingAdapter(value = ["app:imgRes"])
        @JvmStatic
        fun showImg(img: ImageView, res: Int?) {
            // Resource id 0 is never valid on Android, so only positive ids are loaded.
            if (res != null && res > 0) {
                GlideUtils.loadPic(img.context, res, img)
            }
        }
    }
}
