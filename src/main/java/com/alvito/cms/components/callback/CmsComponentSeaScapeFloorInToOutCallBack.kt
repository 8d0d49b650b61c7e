/*
 * Declares what a seascape floor asks of its host: image and goods clicks, goods exposure,
 * promotion tags, layout content and image exposure records. The tag and layout queries return
 * nothing and answer only through their callback arguments. Only getBeanLinePriceUrl has a default
 * body, so every other member declared here must be implemented.
 */
package com.alvito.cms.components.callback

import com.alvito.base.usermanager.UserManager
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentSeascapeFloorConfigData
import com.alvito.cms.components.model.GoodsElement
import java.util.ArrayList
import org.json.JSONObject

interface CmsComponentSeaScapeFloorInToOutCallBack : CmsComponentCommonCallBack {

    fun getBeanIconUrl(): String

    fun onImageViewClickListener(
        position: Int,
        data: CmsComponentSeascapeFloorConfigData,
        floorNum: String
    )

    /**
     * Goods clicks and goods exposures both take the floor number, layout position and element, in
     * that order.
     */
    fun dealItemClickListener(floorNum: String,layoutPosition: Int, goodsElement: GoodsElement)
    fun updateElementExposure(floorNum: String,layoutPosition: Int, goodsElement: GoodsElement)
    fun queryGwTradePromotionTagsV2ForGoods(
        goodsElementList: ArrayList<GoodsElement>,
        callBack: CmsComponentSeaScapeTagsOutToInCallBack
    )

    fun bffCmsGetLayoutContent(
        item: CmsComponentBean,
        callBack: CmsComponentSeaScapeFloorOutToInCallBack
    )

    fun updateExposureSeascapeFloorImageMap(
        floorNum: String,
        exposureJsonObject: JSONObject?
    )

    /**
     * Takes an exposure JSONObject and returns a nullable one, so callers must handle a null
     * result.
     */
    fun updateExposureEvent(
        position: Int,
        cmsComponentSeascapeFloorConfigData: CmsComponentSeascapeFloorConfigData,
        floorNum: String,
        exposureJsonObject: JSONObject
    ): JSONObject?

    /** The user's configured icon before line prices; null or empty shows the bean icon. */
    fun getBeanLinePriceUrl(): String? = UserManager.getManager().user.strikethroughPriceIcon
}
