/*
 * Declares what a goods slider 2 floor asks of its host: item and background clicks, promotion tag
 * and layout content queries, and exposure records per layout position. Both queries return
 * nothing, so their results reach the floor only through the callback object passed in. None of
 * the members declared here has a default body, so every implementer must supply each one.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentGoodsSlider2ContentBean
import com.alvito.cms.components.model.GoodsSliderBackgroundConfig
import com.alvito.cms.components.model.OperationGood
import org.json.JSONObject

interface CmsComponentGoodsSlider2InToOutCallBack : CmsComponentCommonCallBack {

    fun onGoodsSlider2ItemClickListener(
        floorNum: String, position: Int, operationGood: OperationGood,
        content: CmsComponentGoodsSlider2ContentBean,
        hasBackground: Boolean, easyTvOperationSubtitle: String
    )

    fun onGoodsSlider2BgClickListener(
        item: CmsComponentBean,
        backgroundConfig: GoodsSliderBackgroundConfig
    )

    fun queryGwTradePromotionTagsV2ForGoods(
        goodsElementList: CmsComponentGoodsSlider2ContentBean,
        callBack: CmsComponentGoodsSlider2TagsOutToInCallBack
    )

    fun onExposureEventCms(exposureJsonObject: JSONObject?)

    fun removeContainsKeyLayoutPosition(layoutPosition: Int)

    /**
     * Takes the same click data as onGoodsSlider2ItemClickListener, with the layout position in
     * place of the item position.
     */
    fun updateExposureEvent(
        floorNum: String,
        layoutPosition: Int,
        operationGood: OperationGood,
        content: CmsComponentGoodsSlider2ContentBean,
        hasBackground: Boolean,
        easyTvOperationSubtitle: String
    )

    /**
     * Returns a JSONObject, which need not be the object passed in, so callers should use the
     * returned one.
     */
    fun asyncExposureJsonObject(
        item: CmsComponentBean,
        backgroundConfig: GoodsSliderBackgroundConfig,
        exposureJsonObject: JSONObject
    ): JSONObject

    fun clearGoodsSlider2VisibleMap()

    fun bffCmsGetLayoutContent(
        item: CmsComponentBean,
        callBack: CmsComponentGoodsSlider2OutToInCallBack
    )
}
