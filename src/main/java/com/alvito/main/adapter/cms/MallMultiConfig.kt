/*
 * Holds the string keys that tell mall page module kinds apart; they sit in the companion object,
 * so no instance is needed.
 */
package com.alvito.main.adapter.cms

interface MallMultiConfig {
    companion object {
        const val SLIDER = "slider"
        const val NOTICE = "notice"
        const val BEHAVE = "grid"
        const val COUPON = "coupon"
        const val FLOOR = "floor"
        const val PROCELAIN = "procelain"
        const val HOT_BEHAVE = "hotActivity"
        const val TIME_LIMIT_PURCHASE = "timeLimitPurchase"
    }
}
