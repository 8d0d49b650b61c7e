package com.alvito.cms.components.tracking

import com.alvito.cms.components.model.GoodSliderGoodsElement
import org.json.JSONObject

/**
 * The goods fields that goods-slider and goods-bar tracking payloads share: category, spu and
 * the shown prices of the goods.
 */
object GoodSliderCmsTracking {

    fun appendGoodSliderGoodsToMap(map: MutableMap<String, Any?>, goods: GoodSliderGoodsElement) {
        map["df_categoryId"] = goods.categoryId
        map["df_spu_code"] = goods.mallSpuId
        map["df_goodsPrice"] = goods.price
        map["df_promPrice"] = goods.promotionTag?.promPrice ?: goods.promPrice
    }

    fun appendGoodSliderGoodsFields(json: JSONObject, goods: GoodSliderGoodsElement) {
        val map = mutableMapOf<String, Any?>()
        appendGoodSliderGoodsToMap(map, goods)
        map.forEach { (key, value) -> if (value != null) json.put(key, value) }
    }
}
