// Stand-in for XPopup's SmartGlideImageLoader (com.lxj.xpopup.util): loads an image viewer's
// picture with Glide.
package com.lxj.xpopup.util

import android.widget.ImageView
import com.bumptech.glide.Glide

class SmartGlideImageLoader {

    fun loadImage(url: Any?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
