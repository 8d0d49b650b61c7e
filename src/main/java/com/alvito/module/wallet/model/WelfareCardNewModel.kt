/*
 * Immutable data class grouping a card list with its display name, sort order and detail link;
 * every parameter has a default.
 */
package com.alvito.module.wallet.model

data class WelfareCardNewModel(
    val budgetShowName: String? = null, //额度显示名称
    val cardList: ArrayList<WelfareCardModel>? = null,//卡包明细列表
    val platformMode: Int = 0,
    val sort: Int = 0, //排序
    val url: String? = null, //明细跳转链接
    val unionCode: String? = null,
    val unionId: Int? = null,
    val pageCode: String? = null
)
