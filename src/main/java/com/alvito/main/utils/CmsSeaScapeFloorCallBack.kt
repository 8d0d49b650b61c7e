/*
 * Adapts the seascape CMS floor to the app: image taps open the image's link, and goods taps open
 * the mall product-detail page for the current user's shortDomain. Goods exposures go to Tracking
 * at once, while image exposure payloads are stored per floor number in imageExposureMap.
 * updateExposureEvent stamps the floor, position and link onto a payload the floor supplies.
 * Layout content comes through the shared request helper, and refreshes go to the common callback.
 */
package com.alvito.main.utils

import android.content.Context
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentSeaScapeFloorInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentSeaScapeFloorOutToInCallBack
import com.alvito.cms.components.callback.CmsComponentSeaScapeTagsOutToInCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentSeascapeFloorConfigData
import com.alvito.cms.components.model.GoodsElement
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.tracking.Tracking
import com.alvito.lib.widget.loading.LoadingDelegate
import org.json.JSONObject

/**
 * Seascape floor callbacks: opens the floor images and goods, keeps the image exposure payloads
 * per floor and loads the floor.
 */
class CmsSeaScapeFloorCallBack(
    private val context: Context,
    private val utils: CmsComponentCallBackUtils,
    private val callBack: CmsComponentCommonCallBack,
    private val exposureDispatcher: ExposureDispatcher?
) : CmsComponentSeaScapeFloorInToOutCallBack {

    /**
     * One payload per floor number; values may be null, and a later update for the same floor
     * replaces the earlier one.
     */
    private val imageExposureMap = HashMap<String, JSONObject?>()

    override fun getBeanIconUrl(): String = UserManager.manager.user.icon ?: ""

    override fun onImageViewClickListener(position: Int, data: CmsComponentSeascapeFloorConfigData, floorNum: String) {
        TurnUtilsKt.turnWeb(context, data.linkUrl, "", LoadingDelegate.typePartLoading)
    }

    override fun dealItemClickListener(floorNum: String, layoutPosition: Int, goodsElement: GoodsElement) {
        // Built the same way as the slider floors' detail links, from categoryId, goodsId and
        // channel, joined without encoding.
        TurnUtilsKt.turnWeb(context, UrlConst.MALL_URL + "tmall/product/detail?union=" + UserManager.manager.user.shortDomain +
                "&cId=" + goodsElement.categoryId + "&gId=" + goodsElement.goodsId + "&channelId=" + goodsElement.channel, "",
            LoadingDelegate.typePartLoading)
    }

    override fun updateElementExposure(floorNum: String, layoutPosition: Int, goodsElement: GoodsElement) {
        // Sent immediately rather than stored; layout position 2 is reported as df_HPBanenrNum 3.
        Tracking.exposureEventCms(JSONObject().apply {
            put("df_floorNum", floorNum)
            put("df_HPBanenrNum", layoutPosition + 1)
            put("df_content", goodsElement.name)
        })
    }

    override fun queryGwTradePromotionTagsV2ForGoods(goodsElementList: ArrayList<GoodsElement>, callBack: CmsComponentSeaScapeTagsOutToInCallBack) {
        // Returns the list unchanged and synchronously.
        callBack.onResponsePromotionTagsV2ForGoods(goodsElementList)
    }

    override fun bffCmsGetLayoutContent(item: CmsComponentBean, callBack: CmsComponentSeaScapeFloorOutToInCallBack) {
        utils.requestBffCmsGetLayoutContent(item).observeForever {
            callBack.onResponseBffCmsGetLayoutContent(it)
        }
    }

    override fun updateExposureSeascapeFloorImageMap(floorNum: String, exposureJsonObject: JSONObject?) {
        // Storing null keeps the key present with a null value rather than removing it.
        imageExposureMap[floorNum] = exposureJsonObject
    }

    override fun updateExposureEvent(position: Int, cmsComponentSeascapeFloorConfigData: CmsComponentSeascapeFloorConfigData,
                                     floorNum: String, exposureJsonObject: JSONObject): JSONObject? {
        // Mutates and returns the given object, so the result is never null here even though the
        // type allows it; position 0 is written as 1.
        exposureJsonObject.put("df_floorNum", floorNum)
        exposureJsonObject.put("df_HPBanenrNum", position + 1)
        exposureJsonObject.put("df_JumpAddress", cmsComponentSeascapeFloorConfigData.linkUrl)
        return exposureJsonObject
    }

    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }
}
