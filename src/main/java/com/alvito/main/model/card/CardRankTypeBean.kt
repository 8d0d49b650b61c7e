/*
 * Holds the available ranking types and the current one, all read-only and null by default.
 */
package com.alvito.main.model.card

/**
 * 卡片排行榜相关
 * */
class CardRankTypeBean {
    val allRankingTypes: ArrayList<Int>? = null
    val rankingType: Int? = null
    val rankingTypeStr: String? = null
}
