package com.alvito.main.model.mall

import com.alvito.cms.components.model.HealthFoodGood

/**
 * 借用现有大商品结构，字段直接映射 SalesroomCouponGood
 */
fun SalesroomCouponGood.toHealthFoodGood(): HealthFoodGood = HealthFoodGood(
    categoryId = categoryId?.toString(),
    channel = channel?.toString(),
    goodsId = goodsId?.toString(),
    goodsType = goodsType,
    id = id?.toString(),
    name = name ?: title,
    priceVO = null,
    discountDetails = discountDetails?.toCollection(ArrayList())
)
