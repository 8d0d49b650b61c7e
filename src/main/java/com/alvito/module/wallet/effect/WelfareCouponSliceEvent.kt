/*
 * Sealed events that either reload coupons or load more, each carrying an integer status.
 */
package com.alvito.module.wallet.effect

sealed class WelfareCouponSliceEvent {
	data class RefreshFetchCoupon(val status: Int): WelfareCouponSliceEvent()
	data class LoadMoreFetchCoupon(val status: Int): WelfareCouponSliceEvent()
}
