/*
 * Adapts the second goods-slider CMS floor to the app. Goods and background taps open their link
 * URL in a web page, and a goods tap also sends a click tracking event. goodsJson builds the one
 * payload shape that both clicks and exposures use. Exposure payloads of goods on screen are kept
 * in visibleMap by layout position, and the floor updates, removes and clears these entries
 * through the matching calls. Layout content comes from the shared request helper, and refreshes
 * go to the common callback.
 */
package com.alvito.main.utils

import android.content.Context
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsSlider2InToOutCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsSlider2OutToInCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsSlider2TagsOutToInCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentGoodsSlider2ContentBean
import com.alvito.cms.components.model.GoodsSliderBackgroundConfig
import com.alvito.cms.components.model.OperationGood
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.tracking.Tracking
import com.alvito.lib.widget.loading.LoadingDelegate
import org.json.JSONObject

/**
 * Goods slider 2 floor callbacks: opens goods and the background link, keeps the exposure
 * payloads of the visible goods and loads the floor.
 */
class CmsGoodsSlider2CallBack(
    private val context: Context,
    private val utils: CmsComponentCallBackUtils,
    private val callBack: CmsComponentCommonCallBack,
    private val exposureDispatcher: ExposureDispatcher?
) : CmsComponentGoodsSlider2InToOutCallBack {

    /**
     * Exposure payloads keyed by layout position; a second update at the same position replaces
     * the first.
     */
    private val visibleMap = HashMap<Int, JSONObject>()

    private fun goodsJson(floorNum: String, position: Int, operationGood: OperationGood, hasBackground: Boolean,
                          subtitle: String): JSONObject = JSONObject().apply {
        put("df_floorNum", floorNum)
        // Positions are zero-based but the tracked number is one-based: position 0 is sent as 1.
        put("df_HPBanenrNum", position + 1)
        put("df_JumpAddress", operationGood.linkUrl)
        put("df_content", operationGood.goodsName)
        put("df_contentSubtitle", subtitle)
        // The status marker is set only when the goods sit on a background; otherwise an empty
        // value is sent.
        put("df_status", if (hasBackground) "背景" else "")
    }

    override fun onGoodsSlider2ItemClickListener(floorNum: String, position: Int, operationGood: OperationGood,
                                                 content: CmsComponentGoodsSlider2ContentBean, hasBackground: Boolean,
                                                 easyTvOperationSubtitle: String) {
        TurnUtilsKt.turnWeb(context, operationGood.linkUrl, "", LoadingDelegate.typePartLoading)
        // The page is opened before tracking, and the click payload carries the same fields as a
        // stored exposure payload.
        Tracking.elementClickCms(goodsJson(floorNum, position, operationGood, hasBackground, easyTvOperationSubtitle))
    }

    override fun onGoodsSlider2BgClickListener(item: CmsComponentBean, backgroundConfig: GoodsSliderBackgroundConfig) {
        TurnUtilsKt.turnWeb(context, backgroundConfig.linkUrl, "", LoadingDelegate.typePartLoading)
    }

    override fun queryGwTradePromotionTagsV2ForGoods(goodsElementList: CmsComponentGoodsSlider2ContentBean,
                                                     callBack: CmsComponentGoodsSlider2TagsOutToInCallBack) {
        // Hands the content back unchanged and synchronously, so no promotion tags are added.
        callBack.onResponsePromotionTagsV2ForGoods(goodsElementList)
    }

    override fun onExposureEventCms(exposureJsonObject: JSONObject?) {
        // A null payload is dropped without sending anything.
        if (exposureJsonObject != null) {
            Tracking.exposureEventCms(exposureJsonObject)
        }
    }

    override fun removeContainsKeyLayoutPosition(layoutPosition: Int) {
        visibleMap.remove(layoutPosition)
    }

    override fun updateExposureEvent(floorNum: String, layoutPosition: Int, operationGood: OperationGood,
                                     content: CmsComponentGoodsSlider2ContentBean, hasBackground: Boolean,
                                     easyTvOperationSubtitle: String) {
        visibleMap[layoutPosition] = goodsJson(floorNum, layoutPosition, operationGood, hasBackground, easyTvOperationSubtitle)
    }

    override fun asyncExposureJsonObject(item: CmsComponentBean, backgroundConfig: GoodsSliderBackgroundConfig,
                                         exposureJsonObject: JSONObject): JSONObject {
        // Writes into the caller's object and returns that same instance; existing df_floorNum or
        // df_JumpAddress values are overwritten.
        exposureJsonObject.put("df_floorNum", item.floorNum)
        exposureJsonObject.put("df_JumpAddress", backgroundConfig.linkUrl)
        return exposureJsonObject
    }

    override fun clearGoodsSlider2VisibleMap() {
        visibleMap.clear()
    }

    override fun bffCmsGetLayoutContent(item: CmsComponentBean, callBack: CmsComponentGoodsSlider2OutToInCallBack) {
        // Each value the request emits is passed on to the floor, not only the first.
        utils.requestBffCmsGetLayoutContent(item).observeForever {
            callBack.onResponseBffCmsGetLayoutContent(it)
        }
    }

    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }
}
