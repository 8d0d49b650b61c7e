package com.alvito.maxstore.lib.sku.bean

/**
 * One marketing tag of a goods: mktFrontType picks its look ("1001", "2001", "9003", ...),
 * mktText is the shown text, rulesDtos hold the group-buying rule texts.
 */
data class Tag(
    val mktCode: String? = null,
    val mktFrontType: String? = null,
    val mktText: String? = null,
    val tagColor: String? = null,
    val rulesDtos: List<RulesDto>? = null
) {
    data class RulesDto(val assembleRuleDesc: String? = null)
}
