package com.alvito.cms.components.callback

import androidx.fragment.app.FragmentActivity
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentGoodSliderContentBean
import com.alvito.cms.components.model.GoodSliderGoodsElement

/**
 * Same click and tag pattern as the flash sale callback, but items are GoodSliderGoodsElement.
 */
interface CmsComponentGoodsSliderInToOutCallBack : CmsComponentCommonCallBack {

    fun getBeanIconUrl(): String

    fun onArrowClickListener(jumpAddress: String, floorNum: String)
    fun onItemViewClickListener(item: GoodSliderGoodsElement, isShowStatus: Boolean, floorNum: String)
    /**
     * Tags are delivered later through callBack.
     */
    fun queryGwTradePromotionTagsV2ForGoods(
        goodsElementList: CmsComponentGoodSliderContentBean,
        callBack: CmsComponentGoodsSliderTagsOutToInCallBack
    )
    /**
     * Receives the FragmentActivity along with the item and floorNum.
     */
    fun onMallCartClickListener(
        item: GoodSliderGoodsElement,
        isShowStatus: Boolean,
        activity: FragmentActivity,
        floorNum: String
    )

    /**
     * Content is returned through callBack.
     */
    fun bffCmsGetLayoutContent(
        item: CmsComponentBean,
        callBack: CmsComponentGoodsSliderOutToInCallBack
    )

}
