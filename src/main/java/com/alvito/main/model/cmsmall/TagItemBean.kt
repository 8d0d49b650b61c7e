/*
 * Holds one promotion tag as plain values: sale and preheat windows, promotional price and
 * discount, stock and sales figures, display icon and text, and limit rules.
 */
package com.alvito.main.model.cmsmall

/**
 * Only smallIcon, type and the two colors have null defaults; every other field must be given.
 */
data class TagItemBean(
    val mktCode: String,
    val startTime: String,
    val endTime: String,
    val preheatStartTime: String, // 预热开始时间
    val preheatEndTime: String, // 预热结束时间
    val promPrice: Double,
    val mktFrontType: String,
    val remainStock: String,
    val saledRatio: String, //销售进度
    val mktIcon: String,
    val smallIcon: String? = null,
    val mktText: String,
    val overLimitType: String,
    val overLimitNum: String,
    val type: Int? = null,
    val rulesDtos: MutableList<RulesDto>,
    val discount: Double, // 优惠
    val discountTagShow: String,
    val mktTagShow: String,
    val totalLimit: String,
    val saleNum: String, // 已售数量
    val backgroundColor: String? = null,
    val fontColor: String? = null,
)
