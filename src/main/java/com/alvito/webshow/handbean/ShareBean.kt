package com.alvito.webshow.handbean

/**
 * 分享的参数：标题、描述、链接和缩略图（链接和缩略图经过 URL 编码）
 */
data class ShareBean(
    var title: String? = null,
    var dec: String? = null,
    var linkUrl: String? = null,
    var thumbnailPic: String? = null
)
