package com.alvito.cms.components.model

/**
 * Content of a goods bar floor.
 */
class CmsComponentGoodsBarContentBean(
    var buttonTitle: String? = null,
    var categoryId: Long? = null,
    var channel: Long? = null,
    var goods: ArrayList<GoodSliderGoodsElement>? = null,
    var goodsId: Long? = null,
    var goodsIndex: Int? = null,
    var goodsType: Int? = null,
    var hideAddCart: Boolean = false,
    var imgUrl: String? = null,
    var layoutId: Long? = null,
    var mallSpuId: Long? = null,
    var name: String? = null,
    var pageCode: String? = null,
    var showMore: Boolean = false,
    var showType: Int? = null,
    var specList: List<com.alvito.main.model.cmsmall.GoodsSpecList>? = null
)
