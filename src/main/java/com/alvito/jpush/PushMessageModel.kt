/*
 * Describes a push target: page name, string parameters, jump URL, and local-or-H5 type,
 * defaulting to H5.
 */
package com.alvito.jpush

class PushMessageModel {

    companion object {
        const val TYPE_LOCAL = 1
        const val TYPE_H5 = 2
    }

    var pageName: String? = null
    var param: Map<String,String>? = null
    var urlType: Int? = TYPE_H5
    var jumpUrl: String? = null
}
