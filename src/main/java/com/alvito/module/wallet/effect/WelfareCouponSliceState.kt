/*
 * Paging state whose currentPage starts at 1 and, being a var, can be changed in place.
 */
package com.alvito.module.wallet.effect

data class WelfareCouponSliceState(
	var currentPage: Int = 1
)
