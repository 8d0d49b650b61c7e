/*
 * Holds an optional event name and a JSON text, both null by default.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class UploadGrowingIoDataRequestBean(
    val eventName: String? = null,
    val jsonObject: String? = null
)
