/*
 * Mutable push payload; urlType chooses between TYPE_LOCAL and TYPE_H5 and starts as TYPE_H5 until
 * set.
 */
package com.alvito.common.model

class PushMessageModel {
    // 跳转地址
    var jumpUrl: String? = null

    // 跳转类型
    var urlType: Int? = TYPE_H5

    // 本地页面名称
    var pageName: String? = null

    // 参数
    var param: Map<String, String>? = null

    companion object {
        const val TYPE_LOCAL = 1
        const val TYPE_H5 = 2
    }
}
