/*
 * Sealed effect whose single case delivers a non-null coupon detail result.
 */
package com.alvito.module.wallet.effect

import com.alvito.module.wallet.bean.WelfareCouponDetailResult

sealed class WelfareCouponDetailEffect {
	data class ReplyCouponDetail(val result: WelfareCouponDetailResult): WelfareCouponDetailEffect()
}
