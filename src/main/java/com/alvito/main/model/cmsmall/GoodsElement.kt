package com.alvito.main.model.cmsmall

/**
 * Every field has a default (placeholder rows have no id). The var fields (price, promotionTag,
 * isSkeleton, frontHeight, frontImgUrl, frontButtonImgUrl) are part of the generated equals and
 * hashCode, so changing one after the element is used as a hash key changes its equality and hash.
 */
data class GoodsElement(
    val id: Long? = null,
    val logo: String? = null,
    val name: String? = null,
    val type: String? = null,
    val actor: String? = null,
    val dimensional: String? = null,
    val director: String? = null,
    val duration: String? = null,
    val scheduleCount: Long? = null,
    val sellingPrice: String? = null,
    val highestPrice: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val venueName: String? = null,
    val address: String? = null,
    val spuId: Long? = null,
    val mallSpuId: Long? = null,
    val goodsId: Long? = null,
    val channel: Long? = null,
    val channelPy: Any? = null,
    val categoryId: Long? = null,
    val picUrl: String? = null,
    var price: String?=null,
    val promPrice: String? = null,
    val isPreSell: Boolean = false,
    val channelName: String = "",
    val specList: List<GoodsSpecList>? = null,
    var promotionTag: GoodsPromotionTag? = null,
    val imgUrl: String? = null,
    val linkUrl: String? = null,
    val position: Long? = null,
    val adv: Boolean = false,
    val goodsType: Int? = null,
    val height: Float = 0f,
    val width: Float = 0f,
    var isSkeleton: Boolean = false,
    val crossedPrice: Double? = null,
    val tagObjects: List<TagObject>? = null,
    val isMore:Boolean=false,
    //真正显示的itemLayout 的高度
    var frontHeight: Float = 0f,
    var frontImgUrl: String? = null,
    var frontButtonImgUrl:String? = null, // item上面下面按钮的image url
    val description: String? = null,
    val h5GoodsUrl: String? = null,
    val materialList: ArrayList<com.alvito.cms.components.model.MaterialItem>? = null,
    // 健康餐/门店: the list header row carries the location state, store rows the store fields
    val doesTheUserhaveLocationNeed: Boolean? = null,
    val brand: HealthFoodBrand? = null,
    val merchantId: Int? = null,
    val groupId: Int? = null,
    val distance: String? = null,
    val orderSkipUrl: String? = null,
    val exchangeUrl: String? = null,
    val storeDetailUrl: String? = null,
    val shoppingButton: com.alvito.cms.components.model.ShoppingButton? = null,
    val salesroomCouponGoods: ArrayList<com.alvito.cms.components.model.HealthFoodGood>? = null,
    val isCheckOpenLocation: Boolean = false
)

/** The brand of a health-food store. */
data class HealthFoodBrand(
    val id: String? = null,
    val name: String? = null,
    val logo: String? = null
)
