/*
 * Adds an app:imgUrl binding attribute for ImageView that loads the URL through GlideUtils. A null
 * or empty URL leaves the view untouched.
 */
package com.alvito.common.utils

import android.widget.ImageView

import androidx.databinding.BindingAdapter

class BaseDataBingDingUtils {

    companion object {
        @BindingAdapter("app:imgUrl")
        @JvmStatic
        fun showImg(img: ImageView, url: String?) {
            if (!url.isNullOrEmpty()) {
                GlideUtils.loadPic(img.context, url, img)
            }
        }
    }
}
