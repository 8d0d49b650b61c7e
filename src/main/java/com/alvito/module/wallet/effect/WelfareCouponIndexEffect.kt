/*
 * Sealed effects for the coupon index: showing a toast, hiding a loading indicator with or without
 * a message, and delivering a possibly null coupon count.
 */
package com.alvito.module.wallet.effect

import com.alvito.module.wallet.bean.WelfareCouponCountResult

sealed class WelfareCouponIndexEffect {
	data class ShowToast(val message: String?): WelfareCouponIndexEffect()
	data class HideLoadingToast(val message: String?): WelfareCouponIndexEffect()
	/**
	 * Declared as an object because it carries no payload.
	 */
	object HideLoading: WelfareCouponIndexEffect()
	data class ReplyCouponCount(val result: WelfareCouponCountResult?): WelfareCouponIndexEffect()
}
