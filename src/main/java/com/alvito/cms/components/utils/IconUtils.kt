package com.alvito.cms.components.utils

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide

/**
 * Member-price icons: the full icon where the card leaves room for it, the small one otherwise.
 */
object IconUtils {

    /** The full icon needs this much width beside the price. */
    private val FULL_ICON_MIN_WIDTH = SizeUtils.dp2px(40f)

    fun loadAppropriateIcon(
        context: Context,
        imageView: ImageView,
        iconUrl: String?,
        smallIconUrl: String?,
        availableWidth: Int
    ) {
        val url = if (availableWidth >= FULL_ICON_MIN_WIDTH || smallIconUrl.isNullOrEmpty()) iconUrl else smallIconUrl
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
            return
        }
        Glide.with(context).load(url).into(imageView)
    }
}
