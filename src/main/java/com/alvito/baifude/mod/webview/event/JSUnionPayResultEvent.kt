/*
 * A data class whose three nullable fields default to null, unlike the empty-string defaults of
 * the other payment result holders.
 */
package com.alvito.baifude.mod.webview.event

data class JSUnionPayResultEvent(
    var params: String? = null,
    var result: String? = null,
    var message: String? = null
)
