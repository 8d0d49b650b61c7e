package com.alvito.main.model.mall

/**
 * 按门店分组的优惠券信息
 */
data class SalesroomCouponStoreItem(
    val brandId: Int,
    val merchantId: Int,
    val goods: List<SalesroomCouponGood>? = null,
)
