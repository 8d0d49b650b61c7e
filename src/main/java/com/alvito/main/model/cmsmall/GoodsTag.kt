/*
 * Holds marketing tag fields for one goods item. Most values are typed Any?, so readers must check
 * their runtime type before use. mktFrontType, tagColor and tagName are var and can be changed
 * after construction.
 */
package com.alvito.main.model.cmsmall

/**
 * Every parameter has a default, so GoodsTag() needs no arguments; only mktFrontType is non-null,
 * defaulting to an empty string.
 */
data class GoodsTag(
    val mktCode: Any? = null,
    val startTime: Any? = null,
    val endTime: Any? = null,
    val preheatStartTime: Any? = null,
    val preheatEndTime: Any? = null,
    val promPrice: Any? = null,
    var mktFrontType: String = "",
    val remainStock: Any? = null,
    val saledRatio: Any? = null,
    val mktIcon: String? = null,
    val smallIcon: String? = null,
    val mktText: String? = null,
    val overLimitType: Any? = null,
    val overLimitNum: Any? = null,
    val type: String? = null,
    val rulesDtos: List<RulesDtos>? = null,
    val discount: Any? = null,
    val discountTagShow: Any? = null,
    val mktTagShow: Any? = null,
    val totalLimit: Any? = null,
    val saleNum: Any? = null,
    val backgroundColor: String? = null,
    val fontColor: String? = null,
    var tagColor: String? = null,
    var tagName: String? = null,
)
