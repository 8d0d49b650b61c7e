package com.alvito.cms.components.model

/**
 * One goods of a goods slider or goods bar floor.
 */
class GoodSliderGoodsElement(
    var buttonTitle: String? = null,
    var categoryId: Long? = null,
    var channel: Long? = null,
    var currentPosition: Int? = null,
    var goodsId: Long? = null,
    var goodsType: Int? = null,
    var isFooterView: Boolean = false,
    var isPreSell: Boolean = false,
    var layoutId: Long? = null,
    var mallSpuId: Long? = null,
    var name: String? = null,
    var pageCode: String? = null,
    var picUrl: String? = null,
    var price: String? = null,
    var promPrice: String? = null,
    var promotionTag: GoodSliderPromotionTag? = null,
    var showType: Int? = null,
    var specList: List<com.alvito.main.model.cmsmall.GoodsSpecList>? = null,
    var spuId: Long? = null,
    var h5GoodsUrl: String? = null
)
