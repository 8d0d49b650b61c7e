/*
 * Immutable city record where only pinyin must be given; other fields default to null or zero.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class City(
    val aleph: String? = null,
    val cityCenter: Long = 0,
    val cityEnName: String? = null,
    val cityName: String? = null,
    val id: Long = 0,
    val pinyin: String,
    val provinceId: Long = 0
)
