/*
 * Sealed event whose single case asks for one coupon's details by its id.
 */
package com.alvito.module.wallet.effect

sealed class WelfareCouponDetailEvent {
	data class FetchCouponDetail(val couponId: Long): WelfareCouponDetailEvent()
}
