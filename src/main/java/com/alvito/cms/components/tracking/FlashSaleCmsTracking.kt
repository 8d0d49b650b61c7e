package com.alvito.cms.components.tracking

import com.alvito.cms.components.model.CmsGoodsList
import com.alvito.cms.components.model.MarketListAndGoods
import org.json.JSONObject

/**
 * Tracking values shared by the CMS goods floors.
 */
object FlashSaleCmsTracking {

    /**
     * The df_goodsType label of a goods type: 0 physical goods, 1 virtual goods; any other type is
     * reported as its number, and a missing type as "".
     */
    fun goodsTypeLabel(goodsType: Int?): String = when (goodsType) {
        null -> ""
        0 -> "实物"
        1 -> "虚拟"
        else -> goodsType.toString()
    }

    /**
     * The exposure payload of one flash-sale goods: floor, session, 1-based position and goods.
     */
    fun buildGoodsExposurePayload(
        floorNum: String?,
        marketListAndGoods: MarketListAndGoods,
        item: CmsGoodsList,
        position: Int
    ): JSONObject = JSONObject().apply {
        put("df_modulename", "限时抢购")
        put("df_floorNum", floorNum)
        put("df_HPBanenrNum", position + 1)
        put("df_contentTitle", marketListAndGoods.name)
        put("df_marketId", marketListAndGoods.id)
        put("df_goodsid", item.goodsId)
        put("df_goodsname", item.name)
        put("df_goodsType", goodsTypeLabel(item.goodsType))
    }

    fun exposurePayloadToMap(payload: JSONObject): Map<String, Any?> =
        payload.keys().asSequence().associateWith { payload.opt(it) }
}
