/*
 * Holds union-level settings; every field is nullable and defaults to null when omitted.
 */
package com.alvito.main.model.mall

data class UnionConfig(
    val userAvatar: String? = null,
    val specificLoginUrl: String? = null,
    /**
     * 是否展示首页位置
     */
    val displayHomepagePosition:Boolean? = null,
    /**
     * 是否支持o2o扫码
     */
    val supportO2oScan:Boolean? = null
)
