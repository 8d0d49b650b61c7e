/*
 * Describes where a push message leads: urlType chooses between a local page key and a web
 * address, and param carries optional string arguments.
 */
package com.alvito.base.model

/**
 * urlType 为类型
 * 为1时按pageName 进行本地跳转
 * 为2时按jumpUrl进行H5跳转
 */
class PushMessageModel {

    // 跳转类型
    var urlType: Int? = 2
    var pageName: String? = null
    var jumpUrl: String? = null

    var param: Map<String, String>? = null

    companion object {
        const val TYPE_LOCAL = 1
        const val TYPE_H5 = 2
    }

}
