/*
 * Sealed event with one payload-free singleton case requesting the coupon count.
 */
package com.alvito.module.wallet.effect

sealed class WelfareCouponIndexEvent {
	object FetchCouponCount: WelfareCouponIndexEvent()
}
