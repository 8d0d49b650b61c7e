package com.alvito.main.model.mall

/**
 * 优惠券商品列表请求
 */
data class SalesroomCouponRequest(
    val platform: Int,
    val cityId: String,
    val union: String,
    val unionFlag: Int,
    val merchantList: List<MerchantItem>,
    val channelId: String,
)
