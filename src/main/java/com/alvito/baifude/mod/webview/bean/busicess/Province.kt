/*
 * Immutable province record whose fields all default to null or zero.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class Province(
    val provinceEnName: String? = null,
    val provinceId: Long = 0,
    val provinceName: String? = null,
    val type: Long = 0
)
