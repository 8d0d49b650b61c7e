/*
 * Describes content to share: title, text, link, thumbnail and target platform names, all
 * nullable.
 */
package com.alvito.baifude.mod.webview.bean.busicess

import java.util.ArrayList

class ShareRequestBean(
    var title: String? = null, // "这是一个测试用的title"
    var dec: String? = null, // "分享文案"
    var linkUrl: String? = null,
    var thumbnailPic: String? = null,
    var platforms: ArrayList<String>? = null // ["wxFriend","wxTimeline"]
)
