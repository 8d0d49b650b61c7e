package com.alvito.main.bean

/**
 * 街道信息
 */
data class Street(
    val streetEnName: String? = null,// 英文名称
    val streetId: Long? = null,// 街道id
    val streetName: String? = null// 街道名称
)
