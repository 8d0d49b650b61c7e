/*
 * Holds a coupon block's settings: titles with English variants, a link, a line style and an
 * optional list of coupon entries, all defaulting to null or false.
 */
package com.alvito.main.model.newcms

import java.util.ArrayList

/**
 * Only showCountdown is a var, so it alone can change after construction.
 */
data class NewCmsCouponsContentConfig(
    val coupons: Any? = null,
    val lineStyle: String? = null,
    val linkUrl: String? = null,
    val list: ArrayList<NewCmsCouponsContent>? = null,
    val subTitle: String? = null,
    val subTitleEn: String? = null,
    val title: String? = null,
    val titleEn: String? = null,
    val realLinkType: String? = null,
    var showCountdown: Boolean? = false,//是否显示优惠券领取返回时,查询详情时是否显示倒计时描述
    val showTypeBadge: Boolean? = false//是否显示优惠券标识（合作商标识）
)
