/*
 * Writes the df_ fields of the category-tab tracking payloads into JSONObjects. The exposure,
 * click and add-to-cart appenders add to a payload the caller owns and all start from
 * putGoodsIdentity, so goods id, spu, category, channel and name are written the same way in each.
 * The health-food store click instead builds a new payload of its own.
 */
package com.alvito.cms.components.tracking

import com.alvito.cms.components.model.GoodsElement
import com.alvito.common.utils.tracking.TrackingNames
import org.json.JSONObject

/**
 * Fields of the tracking payloads of the mall's category tabs: the tab title and the goods of a
 * tab (exposure, click, add to cart), and the health-food store list click.
 */
object CategoryTabsCmsTracking {

    fun putTabTitleForExposure(json: JSONObject, title: String?) {
        json.put("df_tabName", title)
    }

    fun putTabTitleForClick(json: JSONObject, title: String?) {
        json.put("df_tabName", title)
    }

    private fun putGoodsIdentity(json: JSONObject, item: GoodsElement) {
        json.put("df_goodsId", item.goodsId)
        // mallSpuId is used when present; spuId is reported only when mallSpuId is null.
        json.put("df_spuId", item.mallSpuId ?: item.spuId)
        json.put("df_categoryId", item.categoryId)
        json.put("df_channel", item.channel)
        json.put("df_content", item.name)
    }

    fun appendTabGoodsExposureGoodsFields(json: JSONObject, item: GoodsElement) {
        putGoodsIdentity(json, item)
        // goodsTypeLabel maps 0 and 1 to labels, other types to their number and null to an empty
        // string.
        json.put("df_goodsType", FlashSaleCmsTracking.goodsTypeLabel(item.goodsType))
    }

    fun appendTabGoodsClickFull(json: JSONObject, item: GoodsElement) {
        putGoodsIdentity(json, item)
        json.put("df_goodsType", FlashSaleCmsTracking.goodsTypeLabel(item.goodsType))
        json.put("df_price", item.price)
        json.put("df_JumpAddress", item.linkUrl)
    }

    fun appendTabGoodsClickAddCart(json: JSONObject, item: GoodsElement) {
        // The add-to-cart payload carries identity and price but no goods type.
        putGoodsIdentity(json, item)
        json.put("df_price", item.price)
    }

    fun buildHealthFoodStoreListTrackingPayload(
        item: GoodsElement,
        index: Int,
        floorNo: String?,
        pageName: String?,
        pageType: String?,
        csIdSource: String?
    ): JSONObject = JSONObject().apply {
        put("df_pagename", pageName)
        put("df_pageType", pageType)
        put("df_modulename", TrackingNames.Modules.mallTabLabel.value)
        put("df_elementname", TrackingNames.Elements.clickTabGoods.value)
        // index is written as passed, with no shift to 1-based as the flash-sale exposure payload
        // does.
        put("df_HPbanenrNum", index)
        put("df_floorNum", floorNo)
        put("df_content", item.name)
        put("df_JumpAddress", item.linkUrl)
        put("df_csId", csIdSource)
    }
}
