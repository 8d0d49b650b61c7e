/*
 * Holds the string identifiers for the kinds of mall page modules, as constants callers read
 * through MallMultiConfig.
 */
package com.alvito.main.adapter.mall

/**
 * The interface declares nothing to implement. It exists only to carry its companion constants.
 */
interface MallMultiConfig {
    companion object {

        //广告
        const val SLIDER = "slider"
        //金刚
        const val BEHAVE = "grid"
        //热点活动
        const val HOT_BEHAVE = "hotActivity"
        //楼层
        const val FLOOR = "floor"
        //优惠券
        const val COUPON = "coupon"
        //限时购
        const val TIME_LIMIT_PURCHASE = "timeLimitPurchase"
        //公告
        const val NOTICE = "notice"
        //加盟信息
        const val PROCELAIN = "procelain"

    }
}
