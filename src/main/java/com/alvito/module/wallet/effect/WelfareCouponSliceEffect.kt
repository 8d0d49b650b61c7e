/*
 * Sealed effect delivering a nullable coupon list plus a flag telling whether it answers a
 * refresh.
 */
package com.alvito.module.wallet.effect

import com.alvito.module.wallet.bean.WelfareCouponBean

import java.util.ArrayList

sealed class WelfareCouponSliceEffect {
	data class ReplyCoupon(val result: ArrayList<WelfareCouponBean>?, val refresh: Boolean): WelfareCouponSliceEffect()
}
