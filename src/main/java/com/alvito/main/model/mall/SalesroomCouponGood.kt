package com.alvito.main.model.mall

import com.alvito.cms.components.model.DfPriceVO
import com.alvito.cms.components.model.DiscountDetailBean

/**
 * 单个商品信息
 */
data class SalesroomCouponGood(
    val id: Long? = null,
    val goodsId: Long? = null,
    val goodsType: Int? = null,
    val categoryId: Long? = null,
    val name: String? = null,
    val type: Int? = null,
    val title: String? = null,
    val channel: Int? = null,
    val marketPrice: Double? = null,
    val faceValue: Double? = null,
    val sellingPrice: Double? = null,
    val image: String? = null,
    val merchantId: Int? = null,
    val brandId: Int? = null,
    val h5Url: String? = null,
    val pcUrl: String? = null,
    val dfPriceVo: DfPriceVO? = null,
    val discountDetails: List<DiscountDetailBean>? = null,
    val presale: Boolean? = null,
)
