/*
 * Immutable group of WelfareCardModel entries with a budget name, platform mode, sort value, link
 * and union fields; platformMode and sort default to zero, the rest to null.
 */
package com.alvito.user.model

import java.util.ArrayList

data class WelfareCardNewModel(
    val budgetShowName: String? = null, //预算槽名称
    val cardList: ArrayList<WelfareCardModel>? = null, //: 福利卡列表
    val platformMode: Int = 0, //: 平台模式
    val sort: Int = 0, //: 排序
    val url: String? = null, //: 跳转链接
    val unionCode: String? = null,
    val unionId: Int? = null,
    val pageCode: String? = null,
)
