package com.alvito.cms.components.callback

import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import android.view.View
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


    /** Registers a goods of the slider for exposure; hosts without exposure tracking ignore it. */
    fun onGoodsSliderExposureCandidate(
        exposureKey: String,
        itemView: View,
        floorNum: String?,
        moduleName: String?,
        order: Int,
        goodsElement: GoodSliderGoodsElement,
        isGroupGoods: Boolean
    ) {}

    /** The company's theme colour (CompanyConfig), for the add-to-cart icon. */
    fun getGlobalThemeColor(): String = CompanyConfig.globalThemeColor ?: "#2C7DFF"

    /** The user's configured icon before line prices; null or empty shows the bean icon. */
    fun getBeanLinePriceUrl(): String? = UserManager.getManager().user.strikethroughPriceIcon
}
