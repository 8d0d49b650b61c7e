/*
 * Holds one goods entry for a category listing, with its id, price, discount and search fields.
 * castString derives a comma-joined text from cast, unless a value was stored and cast is
 * non-empty.
 */
package com.alvito.main.model.mall

class MallCategorySliceModel {

    /**
     * 商品id
     */
    var goodsId: Long? = null

    /**
     * 图片地址
     */
    var imgUrl: String? = null

    /**
     * 链接地址
     */
    var linkUrl: String? = null

    /**
     * 价格
     */
    var price: String? = null

    /**
     * sku编码
     */
    var skuCode: String? = null

    /**
     * spu id
     */
    var spuId: Long? = null

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 原价
     */
    var linePrice: String? = ""

    /**
     * 优惠
     */
    var discount: String = ""

    /**
     * 优惠价
     */
    var discountPrice: String? = ""

    /**
     * 是否有优惠
     */
    var isDiscount: Boolean = false

    //适用于部分场景下的 "进行中"
    var isStart: Boolean? = false

    var priceImg:String? = null

    /**
     * 搜索关键字
     */
    var keyWord: List<String>? = null

    var cast: List<String>? = null

    /**
     * 已设置时直接返回，否则将 cast 以逗号拼接
     */
    var castString: String? = null
        get() {
            // This check runs before the stored value is read, so a null or empty cast gives an
            // empty string even after castString was set.
            if (cast == null || cast?.size == 0) {
                return ""
            }
            if (!field.isNullOrEmpty()) return field
            var result = ""
            // A comma goes before every item except the first, so cast [A, B, C] gives A,B,C.
            cast?.forEachIndexed { index, castItem ->
                result += if (index != 0) ",$castItem" else castItem
            }
            return result
        }
        set(value) {
            field = value
        }
}
