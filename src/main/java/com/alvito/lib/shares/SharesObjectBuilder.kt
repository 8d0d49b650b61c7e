package com.alvito.lib.shares

import android.content.Context
import com.umeng.socialize.media.UMWeb

/**
 * 构建分享对象
 */
object SharesObjectBuilder {

    /**
     * 网页分享：链接、标题、缩略图地址、描述
     */
    fun buildWebObj(ctx: Context, title: String, linkUrl: String, thumbnailPic: String, dec: String): UMWeb {
        val web = UMWeb(linkUrl)
        web.title = title
        web.thumbUrl = thumbnailPic
        web.description = dec
        return web
    }
}
