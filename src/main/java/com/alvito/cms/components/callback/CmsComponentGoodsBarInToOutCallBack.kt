/*
 * Lets a goods bar request content and promotion tags from its host and report clicks and
 * exposure. It also reads the icon URLs and theme color through these calls. Each request passes a
 * callback, and the host delivers its answer through that callback.
 */
package com.alvito.cms.components.callback

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentGoodsBarContentBean
import com.alvito.cms.components.model.GoodSliderGoodsElement

interface CmsComponentGoodsBarInToOutCallBack : CmsComponentCommonCallBack {
    /**
     * currentPage and goodsIndex go along with the request, and the host answers through
     * onResponseBffCmsGetLayoutContent with an untyped, nullable value.
     */
    fun bffCmsGetLayoutContent(currentPage: Int, goodsIndex: Int, item: CmsComponentBean, callBack: CmsComponentGoodsBarOutToInCallBack)

    /**
     * The host answers through onResponsePromotionTagsV2ForGoods, possibly with null.
     */
    fun queryGwTradePromotionTagsV2ForGoods(goodsElementList: CmsComponentGoodsBarContentBean, callBack: CmsComponentGoodsBarTagsOutToInCallBack)

    fun getBeanIconUrl(): String

    fun getBeanLinePriceUrl(): String?

    fun onItemViewClickListener(item: GoodSliderGoodsElement, floorNum: String?, showType: Int, listPosition: Int)

    fun onMallCartClickListener(item: GoodSliderGoodsElement, activity: FragmentActivity?, floorNum: String?, listPosition: Int)

    fun onShowMoreClickListener(item: CmsComponentGoodsBarContentBean, floorNum: String?)

    fun getGlobalThemeColor(): String

    /**
     * onGoodsBarExposureCandidate is the only method here with a default body, so an implementer
     * must supply every other method.
     */
    fun onGoodsBarExposureBeginRefresh(key: String)

    /** Registers a goods of the bar for exposure; hosts without exposure tracking ignore it. */
    fun onGoodsBarExposureCandidate(key: String, itemView: View, payload: Map<String, Any?>, resetPageExposure: Boolean) {}
}
