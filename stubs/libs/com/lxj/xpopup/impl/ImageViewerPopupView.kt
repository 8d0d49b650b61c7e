// Stand-in for XPopup's image viewer (com.lxj.xpopup.impl), returned by
// XPopup.Builder.asImageViewer(): the image at the given url fills the screen on black, loaded by
// the given loader; a tap closes it. No save button is built (the only caller hides it).
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.lxj.xpopup.util.SmartGlideImageLoader

class ImageViewerPopupView(
    context: Context,
    private val url: Any?,
    private val imageLoader: SmartGlideImageLoader
) : FullScreenPopupView(context) {

    private var showSaveButton = true

    fun isShowSaveButton(show: Boolean): ImageViewerPopupView {
        showSaveButton = show
        return this
    }

    override fun createImplView(parent: ViewGroup): View {
        val imageView = ImageView(context)
        imageView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener { dismiss() }
        imageLoader.loadImage(url, imageView)
        return imageView
    }
}
